/*
 * Shows and edits a patient's exercise and labour habits as two have/none toggle pairs that reveal
 * detail sections, plus four text fields whose values come only from a wheel picker of dictionary
 * entries. initData reads the patient id, edit flag and an optional earlier record from the
 * intent, binds views, wires click listeners only in edit mode, and prefills from the record.
 * Toggle clicks and picker choices write codes into one shared request object and raise a change
 * flag. The title bar's right text sends that request through the presenter only if something
 * changed. Strength and frequency dictionaries are fetched through the presenter and cached, and
 * the shared type field records which of the four fields the open picker fills.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.SetExerciseHabitsPresenter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: (运动信息)
 */
public class SetExerciseHabitsActivity extends MBaseActivity<SetExerciseHabitsPresenter> implements View.OnClickListener{

    /**
     * Required. When it is empty, initData shows an error toast and closes before any view is
     * bound.
     */
    private String patientId;
    /**
     * When false, no click listeners are attached and the title bar's right text is cleared, so
     * the screen is read-only.
     */
    private boolean isCanEdit = true;//是否可编辑 true 可以编辑
    /**
     * Record used only for prefilling. It may be null, in which case both detail sections stay
     * hidden and no toggle is selected.
     */
    private SelectGeneralInfoResponse generalInfoResponse;

    private TextView rb_have1;
    private TextView rb_no1;
    /**
     * ll_content is shown only while rb_have1 is selected, and ll_content2 only while rb_have4 is
     * selected.
     */
    private View ll_content,ll_content2;
    private EditText et_numberOfSmoking;
    private EditText et_time;
    private TextView rb_have4;
    private TextView rb_no4;
    private TextView tv_quitSmokingYear_tip;
    private EditText et_quitSmokingYear;
    private EditText et_LaborFrequency;
    private TextView tv_LaborFrequency_tip;

    /**
     * Cached dictionary entries. strengthList serves both strength fields and frequencyList serves
     * both frequency fields; a non-empty list means the picker opens without a new fetch.
     */
    private List<SelectDictBaseResponse> strengthList = new ArrayList<>();
    private List<SelectDictBaseResponse> frequencyList = new ArrayList<>();

    /**
     * Collects only what the user changes on this screen, plus patientId at save time. Values
     * shown from the prefill record are not copied into it.
     */
    private InsertGeneralInfoRequest request = new InsertGeneralInfoRequest();
    /**
     * Set by any toggle click or picker choice. It decides whether saving calls the server and
     * whether finish() asks for confirmation.
     */
    private boolean isChangeParams = false;//标记是否更改了值

    //选择器
    private ArrayList<String> typeItems = new ArrayList<>();
    /**
     * Holds one of four CommonSymptomsTypeBean constants. It is set on click before the picker
     * opens and read again both when items are built and when a choice comes back.
     */
    private int type;
    /**
     * A new picker is built every time initDictData runs.
     */
    private OptionsPickerView pvOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_exercise_habits;
    }

    @Override
    public SetExerciseHabitsPresenter newP() {
        return new SetExerciseHabitsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        patientId = getIntent().getStringExtra("patientId");
        //true 可以编辑  false 不能编辑
        isCanEdit = getIntent().getBooleanExtra("IntentBooleanType",true);
        generalInfoResponse = (SelectGeneralInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");

        // Without a patient id nothing can be saved, so the screen closes at once.
        if(TextUtils.isEmpty(patientId)){
            showToast("-13001参数错误");
            finish();
            return;
        }

        initView();
        // initFocusable runs in both modes, so the four fields never take typed input. In edit
        // mode their clicks open the picker instead.
        if(isCanEdit){
            initListener();
        }
        initFocusable();
        setData();
    }

    private void initView() {
        MyTitleBar myTitleBar = findViewById(R.id.myTitleBar);
        rb_have1 = findViewById(R.id.rb_have1);
        rb_no1 = findViewById(R.id.rb_no1);
        ll_content = findViewById(R.id.ll_content);
        ll_content2 = findViewById(R.id.ll_content2);
        et_numberOfSmoking = findViewById(R.id.et_numberOfSmoking);
        et_time = findViewById(R.id.et_time);
        rb_have4 = findViewById(R.id.rb_have4);
        rb_no4 = findViewById(R.id.rb_no4);
        tv_quitSmokingYear_tip = findViewById(R.id.tv_quitSmokingYear_tip);
        et_quitSmokingYear = findViewById(R.id.et_quitSmokingYear);
        tv_LaborFrequency_tip = findViewById(R.id.tv_LaborFrequency_tip);
        et_LaborFrequency = findViewById(R.id.et_LaborFrequency);

        if(isCanEdit){
            myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is attached only at save time, after the user's edits are already in
                    // the request.
                    request.setPatientId(patientId);
                    // With nothing changed the network call is skipped; because the flag is false,
                    // finish() closes directly without the dialog.
                    if(isChangeParams){
                        insertGeneralInfo(request);
                    }else{
                        showToast("保存成功");
                        finish();
                    }
                }
            });
        }else{
            myTitleBar.setRightText("");
        }
    }

    private void initListener() {
        rb_have1.setOnClickListener(this);
        rb_no1.setOnClickListener(this);
        et_numberOfSmoking.setOnClickListener(this);
        et_time.setOnClickListener(this);
        rb_have4.setOnClickListener(this);
        rb_no4.setOnClickListener(this);
        et_quitSmokingYear.setOnClickListener(this);
        et_LaborFrequency.setOnClickListener(this);
    }

    /**
     * Non-focusable fields never raise the keyboard but still receive clicks, which makes the
     * picker the only way to set a value.
     */
    private void initFocusable() {
        et_numberOfSmoking.setFocusable(false);
        et_time.setFocusable(false);
        et_quitSmokingYear.setFocusable(false);
        et_LaborFrequency.setFocusable(false);
    }

    private void setData() {
        // Both sections are hidden first, so a null record or an unknown status value leaves them
        // hidden.
        ll_content.setVisibility(View.GONE);
        ll_content2.setVisibility(View.GONE);
        if(generalInfoResponse!=null){
            //运动情况  1 有   0 无
            if(StringUtils.isNoEmpty(generalInfoResponse.getExerciseStatus())){
                // A status other than "1" or "0" falls through both branches and leaves the
                // toggles as they were.
                if("1".equals(generalInfoResponse.getExerciseStatus())){
                    rb_have1.setSelected(true);
                    rb_no1.setSelected(false);
                    ll_content.setVisibility(View.VISIBLE);
                }else if("0".equals(generalInfoResponse.getExerciseStatus())){
                    rb_have1.setSelected(false);
                    rb_no1.setSelected(true);
                    ll_content.setVisibility(View.GONE);
                }
            }else{
                rb_have1.setSelected(false);
                rb_no1.setSelected(false);
                ll_content.setVisibility(View.GONE);
            }

            //运动强度
            if(StringUtils.isNoEmpty(generalInfoResponse.getExerciseStrength())){
                // The stored string is shown as it is. A picker choice later replaces it with an
                // entry's nhName on screen and sends that entry's nhCode in the request.
                et_numberOfSmoking.setText(generalInfoResponse.getExerciseStrength());
            }
            //运动频率
            if(StringUtils.isNoEmpty(generalInfoResponse.getExerciseFrequency())){
                et_time.setText(generalInfoResponse.getExerciseFrequency());
            }

            //劳动情况  1 有   0 无
            if(StringUtils.isNoEmpty(generalInfoResponse.getLabourStatus())){
                if("1".equals(generalInfoResponse.getLabourStatus())){
                    rb_have4.setSelected(true);
                    rb_no4.setSelected(false);
                    ll_content2.setVisibility(View.VISIBLE);
                }else if("0".equals(generalInfoResponse.getLabourStatus())){
                    rb_have4.setSelected(false);
                    rb_no4.setSelected(true);
                    ll_content2.setVisibility(View.GONE);
                }
            }else{
                rb_have4.setSelected(false);
                rb_no4.setSelected(false);
                ll_content2.setVisibility(View.GONE);
            }

            //劳动强度
            if(StringUtils.isNoEmpty(generalInfoResponse.getLabourStrength())){
                et_quitSmokingYear.setText(generalInfoResponse.getLabourStrength());
            }
            //劳动频率
            if(StringUtils.isNoEmpty(generalInfoResponse.getLabourFrequency())){
                et_LaborFrequency.setText(generalInfoResponse.getLabourFrequency());
            }
        }
    }

    /**
     * Only hides the loading indicator.
     */
    public void stopRefresh() {
        hideLoading();
    }

    private void insertGeneralInfo(InsertGeneralInfoRequest request){
        // The result comes back through insertGeneralInfoResult.
        getP().insertGeneralInfo(request);
    }

    public void insertGeneralInfoResult() {
        // The flag must be cleared before finish(); otherwise the override would show the
        // unsaved-changes dialog instead of closing.
        isChangeParams = false;
        showLoading("保存成功");
        // RESULT_OK tells the caller that a save went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each toggle pair is mutually exclusive. A click selects one side, shows or hides its
        // section, and records "1" or "0" in the request.
        if(v.getId() == R.id.rb_have1){
            rb_have1.setSelected(true);
            rb_no1.setSelected(false);
            ll_content.setVisibility(View.VISIBLE);
            isChangeParams = true;
            request.setExerciseStatus("1");
        }else if(v.getId() == R.id.rb_no1){
            rb_have1.setSelected(false);
            rb_no1.setSelected(true);
            ll_content.setVisibility(View.GONE);
            isChangeParams = true;
            request.setExerciseStatus("0");
        }else if(v.getId() == R.id.rb_have4){
            rb_have4.setSelected(true);
            rb_no4.setSelected(false);
            ll_content2.setVisibility(View.VISIBLE);
            isChangeParams = true;
            request.setLabourStatus("1");
        }else if(v.getId() == R.id.rb_no4){
            rb_have4.setSelected(false);
            rb_no4.setSelected(true);
            ll_content2.setVisibility(View.GONE);
            isChangeParams = true;
            request.setLabourStatus("0");
        }else if(v.getId() == R.id.et_numberOfSmoking){
            // type is set before either path, because both the fetch result and the picker read it
            // to know which field to fill.
            type = CommonSymptomsTypeBean.GENERAL_EXERCISE_INTENSITY_TYPE;
            if (ListUtils.isNoEmpty(strengthList)) {
                initDictData();
            } else {
                selectDictBase("health_records_strength",CommonSymptomsTypeBean.GENERAL_EXERCISE_INTENSITY_TYPE);
            }
        }else if(v.getId() == R.id.et_time){
            type = CommonSymptomsTypeBean.GENERAL_EXERCISE_FREQUENCY_TYPE;
            if (ListUtils.isNoEmpty(frequencyList)) {
                initDictData();
            } else {
                selectDictBase("health_records_frequency",CommonSymptomsTypeBean.GENERAL_EXERCISE_FREQUENCY_TYPE);
            }
        }else if(v.getId() == R.id.et_quitSmokingYear){
            type = CommonSymptomsTypeBean.GENERAL_LABOR_INTENSITY_TYPE;
            // Labour strength reuses strengthList and the same dictionary key, so a fetch made for
            // either strength field fills the cache for both.
            if (ListUtils.isNoEmpty(strengthList)) {
                initDictData();
            } else {
                selectDictBase("health_records_strength",CommonSymptomsTypeBean.GENERAL_LABOR_INTENSITY_TYPE);
            }
        }else if(v.getId() == R.id.et_LaborFrequency){
            type = CommonSymptomsTypeBean.GENERAL_LABOR_FREQUENCY_TYPE;
            if (ListUtils.isNoEmpty(frequencyList)) {
                initDictData();
            } else {
                selectDictBase("health_records_frequency",CommonSymptomsTypeBean.GENERAL_LABOR_FREQUENCY_TYPE);
            }
        }
    }

    /**
     * 获取字典接口  nhType
     */
    private void selectDictBase(String nhType,int type) {
        // type is passed through so that selectDictBaseResult can tell which cache the returned
        // list belongs to.
        getP().selectDictBase(nhType,type);
    }
    /**
     * Replaces the cache for the group that the type belongs to, then opens the picker.
     * initDictData reads the field type, not this parameter. Example: tapping et_LaborFrequency
     * with an empty cache sets type to GENERAL_LABOR_FREQUENCY_TYPE, fetches
     * "health_records_frequency", refills frequencyList here, and lists its nhName values.
     */
    public void selectDictBaseResult(int type,List<SelectDictBaseResponse> list){
        if(type == CommonSymptomsTypeBean.GENERAL_EXERCISE_INTENSITY_TYPE || type == CommonSymptomsTypeBean.GENERAL_LABOR_INTENSITY_TYPE){
            if (ListUtils.isNoEmpty(strengthList)) {
                strengthList.clear();
            }
            strengthList.addAll(list);
            initDictData();
        }else if(type == CommonSymptomsTypeBean.GENERAL_EXERCISE_FREQUENCY_TYPE || type == CommonSymptomsTypeBean.GENERAL_LABOR_FREQUENCY_TYPE){
            if (ListUtils.isNoEmpty(frequencyList)) {
                frequencyList.clear();
            }
            frequencyList.addAll(list);
            initDictData();
        }
    }

    //从字典接口中获取数据，刷新下一个界面数据
    private void initDictData() {
        // typeItems is rebuilt from the current group on every open. Names are appended in list
        // order, so index i in typeItems matches index i in the source list.
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }
        if(type == CommonSymptomsTypeBean.GENERAL_EXERCISE_INTENSITY_TYPE || type == CommonSymptomsTypeBean.GENERAL_LABOR_INTENSITY_TYPE){
            if (ListUtils.isNoEmpty(strengthList)) {
                for (SelectDictBaseResponse dictBaseResponse : strengthList) {
                    typeItems.add(dictBaseResponse.getNhName());
                }
            }
        }else if(type == CommonSymptomsTypeBean.GENERAL_EXERCISE_FREQUENCY_TYPE || type == CommonSymptomsTypeBean.GENERAL_LABOR_FREQUENCY_TYPE){
            if (ListUtils.isNoEmpty(frequencyList)) {
                for (SelectDictBaseResponse dictBaseResponse : frequencyList) {
                    typeItems.add(dictBaseResponse.getNhName());
                }
            }
        }
        // The picker is rebuilt so that its listener and items match the current typeItems.
        initTypePicker();
        pvOptions.show();
    }

    //初始化选择器
    private void initTypePicker() {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an index outside the items shown.
                if(options1 < 0 || options1 >= typeItems.size()){
                    return;
                }
                String text = typeItems.get(options1);
                // The chosen name goes into the field and the entry's code goes into the request.
                // Example: picking index 2 for exercise strength shows typeItems.get(2) and sends
                // strengthList.get(2).getNhCode().
                if(type == CommonSymptomsTypeBean.GENERAL_EXERCISE_INTENSITY_TYPE){
                    et_numberOfSmoking.setText(text);
                    // The flag and request change only when the index also fits the source list,
                    // so a name with no matching entry is shown but not saved.
                    if(ListUtils.isNoEmpty(strengthList) && options1 < strengthList.size()){
                        isChangeParams = true;
                        request.setExerciseStrength(strengthList.get(options1).getNhCode());
                    }
                }else if(type == CommonSymptomsTypeBean.GENERAL_EXERCISE_FREQUENCY_TYPE){
                    et_time.setText(text);
                    if(ListUtils.isNoEmpty(frequencyList) && options1 < frequencyList.size()){
                        isChangeParams = true;
                        request.setExerciseFrequency(frequencyList.get(options1).getNhCode());
                    }
                }else if(type == CommonSymptomsTypeBean.GENERAL_LABOR_INTENSITY_TYPE){
                    et_quitSmokingYear.setText(text);
                    if(ListUtils.isNoEmpty(strengthList) && options1 < strengthList.size()){
                        isChangeParams = true;
                        request.setLabourStrength(strengthList.get(options1).getNhCode());
                    }
                }else if(type == CommonSymptomsTypeBean.GENERAL_LABOR_FREQUENCY_TYPE){
                    et_LaborFrequency.setText(text);
                    if(ListUtils.isNoEmpty(frequencyList) && options1 < frequencyList.size()){
                        isChangeParams = true;
                        request.setLabourFrequency(frequencyList.get(options1).getNhCode());
                    }
                }
            }
        })
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//设置选择的值
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        // Single-level picker: only options1 is used by the listener.
        pvOptions.setPicker(typeItems);
    }

    //该界面是否修改
    public boolean isModify() {
        // Read by finish() to decide whether to ask before leaving.
        return isChangeParams;
    }
    //是否确认退出提示框
    private void showMessageDialog() {
        // The first button passes null; the second sets isFinish so that the re-entered finish()
        // skips the change check and really closes.
        DialogUtils.showMessageDialog(context,"提示","信息尚未保存，是否退出？","继续编辑","确认退出",Gravity.CENTER,null,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFinish = true;
                finish();
            }
        });
    }

    /**
     * Once true, finish() closes without checking for changes.
     */
    private boolean isFinish = false;
    @Override
    public void finish() {
        // Every close path goes through here, including the save button and
        // insertGeneralInfoResult. Unsaved changes route to the dialog instead of closing.
        if(isFinish){
            super.finish();
        }else{
            if (isModify()) {
                showMessageDialog();
            } else {
                super.finish();
            }
        }

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

}
