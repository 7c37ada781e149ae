/*
 * Lets a doctor add one Western-medicine line to a prescription, or edit an existing one, and save
 * it to the server. initData reads the prescription id, the recipe type, the names already on the
 * prescription and an optional existing entry from the launching intent. With an entry it fills
 * the form; without one it opens drug search at once. getData loads the frequency and route option
 * lists. Enter keys, a dose-unit popup and option pickers step the user through the fields. toSave
 * validates the form; commitDocAdvise then posts the request, broadcasts a summary event, returns
 * result 203 and finishes.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.adapter.PopupWindowListAdapter;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;
import com.norrotro.app.wylmyisheng.model.RateModel;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateDocRecipesDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.event.UpdateDiagnoseInfoEvent;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddWestDoctorAdviseActivity extends XActivity {
    /**
     * Tag passed to every LogUtils call in this activity.
     */
    private String TAG = "AddWestDoctorAdviseActivityLog";
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_standard)
    TextView tv_standard;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.et_unit)
    EditText et_unit;
    @BindView(R.id.tv_dose_unit)
    EditText tv_dose_unit;
    @BindView(R.id.tv_pack)
    TextView tv_pack;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_advise)
    EditText etAdvise;
    /**
     * Both come from intent extras and are copied into every save request; an empty prescriptionId
     * ends the screen in initData.
     */
    private String prescriptionId,recipeType;
    /**
     * Selected frequency, set by setTv_rate or the frequency picker; its code, not its name, is
     * what gets saved.
     */
    private RateModel rateModel;
    /**
     * Selected route, set by setTv_way, initGivePicker or the MedicationRouteActivity result;
     * toSave refuses to continue while it is null.
     */
    private DrugUsageModel.ResultValueBean giveValueBean;
    /**
     * Drug picked in RecipeSearchActivity; when set, its name, code and spec take precedence over
     * westernMedicineListBean in the request.
     */
    private RecipeMedicineMode.ResultValueBean.ResultBean adviseDrug;
    /**
     * Existing entry being edited, taken from the intent; null when adding a new line.
     */
    private WestMedicineRecipeModel.WesternMedicineListBean westernMedicineListBean;

    /**
     * Frequency options from findTreatfreqList, also used directly as the picker's data.
     */
    private ArrayList<RateModel> stationItems = new ArrayList<>();
    private ArrayList<DrugUsageModel.ResultValueBean> giveItems = new ArrayList<>();
    /**
     * Names already on the prescription, used for exact-match duplicate checks; stays null when
     * the intent has no extras.
     */
    private ArrayList<String> adviceNameList;

    /**
     * Dose-unit choices for the popup, each wrapped in LoginUserInfo and read back with
     * getUserName; the popup adapter holds this same list instance, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<LoginUserInfo> list = new ArrayList<>();

    /**
     * Built lazily on the first showDosageUnitPopupWid call and reused afterwards.
     */
    private PopupWindow popupWindow;
    @Override
    public void initData(Bundle savedInstanceState) {
        prescriptionId = getIntent().getStringExtra("IntentStringType");
        recipeType = getIntent().getStringExtra("recipeType");

        Bundle bundle = getIntent().getExtras();
        // getExtras can be null, so the list and entry extras are read only when a bundle exists.
        if(bundle != null){
            adviceNameList = getIntent().getExtras().getStringArrayList("IntentStringListType");
            westernMedicineListBean = (WestMedicineRecipeModel.WesternMedicineListBean) getIntent().getExtras().getSerializable("IntentSerializableType");
        }

        // With no prescription id nothing can be saved, so the screen closes; the return keeps
        // listeners and network calls from starting.
        if(TextUtils.isEmpty(prescriptionId)){
            showToast("-6001参数错误");
            finish();
            return;
        }
        // Listeners are attached before the form is filled, so text set by setWesternData already
        // passes through the counter watcher on etAdvise.
        initEvent();
        // Edit mode fills the form from the entry; add mode goes straight to drug search under
        // request code 11.
        if(westernMedicineListBean != null){
            setWesternData();
        } else {
            startRecipeSearchActivity();
        }
        // Runs in both modes; on the first setWesternData pass the option lists are still empty,
        // so frequency and route names are resolved again when the responses arrive.
        getData();
    }

    /**
     * Copies the existing entry into the views; the frequency and route text depend on lists that
     * may not have loaded yet.
     */
    private void setWesternData() {
        if(westernMedicineListBean != null){
            tvName.setText(westernMedicineListBean.getAdvicename());
            tv_standard.setText(westernMedicineListBean.getSpec());
            et_unit.setText(westernMedicineListBean.getEachdose());
            tv_dose_unit.setText(westernMedicineListBean.getDoseunit());
            setTv_rate();
            // Appending "" turns the day value into text for the field.
            etDay.setText(westernMedicineListBean.getDaytime() + "");
            etNum.setText(westernMedicineListBean.getTotaldose());
            tv_pack.setText(westernMedicineListBean.getPackunit());
            setTv_way();
            etAdvise.setText(westernMedicineListBean.getPolst());
            // Counter shows the advice length over 100; for example 12 characters display as
            // "12/100".
            tv_number.setText(etAdvise.getText().toString().length() + "/100");

            // In edit mode the unit list holds at most the entry's own dose unit, so the popup
            // offers one choice.
            if(ListUtils.isNoEmpty(list)){
                list.clear();
            }
            if(StringUtils.isNoEmpty(westernMedicineListBean.getDoseunit())){
                list.add(new LoginUserInfo(westernMedicineListBean.getDoseunit()));
            }

            // With a unit available the field stops taking focus and a tap opens the popup
            // instead; with none it becomes a normal editable field and the click handler is
            // removed.
            if (ListUtils.isNoEmpty(list)) {
                tv_dose_unit.setFocusable(false);
                tv_dose_unit.setOnClickListener(view -> {
                  LogUtils.i(TAG,"tv_dose_unit.setOnClickListener()");
                    showDosageUnitPopupWid(myTitleBar);
                });
            } else {
                tv_dose_unit.setFocusable(true);//设置输入框可聚集
                tv_dose_unit.setFocusableInTouchMode(true);//设置触摸聚焦
                tv_dose_unit.setOnClickListener(null);
            }
        }
    }

    /**
     * Linear scan matching each option's code to the entry's frequency; if several match, the last
     * wins, and with no match both the text and rateModel stay unchanged.
     */
    private void setTv_rate() {
        if(ListUtils.isNoEmpty(stationItems)){
            for (RateModel item : stationItems) {
                if(item.getCode().equals(westernMedicineListBean.getFrequency())){
                    tv_rate.setText(item.getName());
                    rateModel = item;
                }
            }
        }
    }

    /**
     * Same scan for the route, matching option id against the entry's druguseroad.
     */
    private void setTv_way() {
        if(ListUtils.isNoEmpty(giveItems)){
            for (DrugUsageModel.ResultValueBean item : giveItems) {
                if(item.getId().equals(westernMedicineListBean.getDruguseroad())){
                    tv_way.setText(item.getNhName());
                    giveValueBean = item;
                }
            }
        }
    }

    /**
     * Wires the keyboard flow: Enter on the single-dose field opens the unit popup, and Enter on
     * the unit field opens the frequency picker.
     */
    private void initEvent() {


        et_unit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Acting only on ACTION_UP keeps one Enter press from firing twice, since
                    // ACTION_DOWN arrives with the same key code; returning false still lets the
                    // field handle the key.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        closeInputMethod();
                        getFocus(tv_dose_unit);
                        clearFocus(etDay);
                        showDosageUnitPopupWid(myTitleBar);
                    }
                    LogUtils.i(TAG,"event.getAction() = " + event.getAction());
                }
                return false;
            }
        });

        tv_dose_unit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 可以使用 switch...case 来进行按键的判断
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        clearFocus(etDay);
                        closeInputMethod();
                        getFocus(tv_rate);
                        initStationsPicker();
                    }
                    LogUtils.i(TAG,"tv_dose_unit event.getAction() = " + event.getAction());
                }
                return false;
            }
        });

        // Keeps the day field's cursor visible only while it has focus.
        etDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (focused) {
                    getFocus(etDay);
                    etDay.setCursorVisible(true);
                } else {
                    etDay.clearFocus();
                    etDay.setCursorVisible(false);
                }
            }
        });

        etAdvise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed from the whole field on every change, so pasting or deleting keeps
                // the count exact.
                tv_number.setText(etAdvise.getText().toString().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tapping the name reopens drug search so the drug can be replaced.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRecipeSearchActivity();
            }
        });

        tv_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is closed before the frequency picker opens.
                closeInputMethod();
                initStationsPicker();
            }
        });
        // Route is chosen on a separate screen; its result returns under request code 12.
        tv_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MedicationRouteActivity.class);
                startActivityForResult(intent, 12);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSave();
            }
        });
    }

    /**
     * Integer extra 1 is passed to the search screen; the chosen drug comes back under request
     * code 11.
     */
    private void startRecipeSearchActivity() {
        Intent intent = new Intent(context, RecipeSearchActivity.class);
        intent.putExtra("IntentIntegerType",1);
        startActivityForResult(intent, 11);
    }


    /**
     * Checks fields in order; the first empty one shows a toast and stops, so at most one message
     * appears per tap.
     */
    private void toSave() {
        if (TextUtils.isEmpty(tvName.getText().toString())){
            showToast("请选择药品名");
            return;
        }
        // Duplicate test is an exact string match between the displayed name and adviceNameList.
        if(ListUtils.isNoEmpty(adviceNameList) && adviceNameList.contains(tvName.getText().toString())){
            showToast("此药品已添加,暂不支持重复添加！");
            return;
        }

        if (TextUtils.isEmpty(tv_standard.getText().toString())){
            showToast("请输入规格");
            return;
        }
        if (TextUtils.isEmpty(et_unit.getText().toString())){
            showToast("请输入单量");
            return;
        }
        if (TextUtils.isEmpty(tv_dose_unit.getText().toString())){
            showToast("请输入剂量单位");
            return;
        }
        if (TextUtils.isEmpty(tv_rate.getText().toString())){
            showToast("请输入频率");
            return;
        }
        if(TextUtils.isEmpty(etDay.getText().toString())){
            showToast("天数不能为0或空");
            return;
        }
        if (TextUtils.isEmpty(tv_pack.getText().toString())){
            showToast("请输入包装单位");
            return;
        }
        if(TextUtils.isEmpty(etNum.getText().toString())){
            showToast("总量不能为0或空");
            return;
        }
        // Route is checked by object rather than by its text, because the request needs the
        // option's id.
        if(giveValueBean == null){
            showToast("请选择给药途径");
            return;
        }

        commitDocAdvise();
    }

    /**
     * Builds the request from the form and sends it; drug identity comes from a newly picked drug
     * if any, otherwise from the existing entry.
     */
    private void commitDocAdvise() {
        //请求参数
        AddOrUpdateDocRecipesDtlRequest request = new AddOrUpdateDocRecipesDtlRequest();
        request.setChufangId(prescriptionId);
        request.setChufangType(recipeType);
        if (adviseDrug != null) {
            request.setAdvicename(adviseDrug.getMediname());
            request.setTreatid(adviseDrug.getMedicode());
            request.setSpec(adviseDrug.getMedispec());
        } else {
            // Neither a picked drug nor an existing entry means there is no drug identity, so
            // nothing is sent.
            if(westernMedicineListBean == null){
                showToast("-6002参数错误");
                return;
            }
            // wmId is set only on this branch, i.e. when editing an entry without picking a new
            // drug.
            request.setWmId(westernMedicineListBean.getWmId());
            request.setAdvicename(westernMedicineListBean.getAdvicename());
            request.setTreatid(westernMedicineListBean.getTreatid());
            request.setSpec(westernMedicineListBean.getSpec());
        }

        // Order number comes from the int extra "count", default 0, sent as text; for example
        // count 3 sends "3".
        request.setOrderNo(getIntent().getIntExtra("count",0) + "");

        request.setEachdose(et_unit.getText().toString());//单量
        request.setTotaldose(etNum.getText().toString());//总量
        request.setDoseunit(tv_dose_unit.getText().toString());//剂量单位
        request.setDaytime(etDay.getText().toString());//天数
        // tv_rate only ever gets text in this class together with rateModel, so the non-empty
        // check in toSave implies a selection here.
        request.setFrequency(rateModel.getCode());//频率
        request.setDruguseroad(giveValueBean.getId());//给药途径
        request.setPolst(etAdvise.getText().toString()); //服药说明；
        request.setPackunit(tv_pack.getText().toString());//package
        LogUtils.i(TAG,"prescriptionId = " + prescriptionId);
        LogUtils.i(TAG,"AddOrUpdateDocRecipesDtlRequest = " + request.toString());

        // Lifecycle binding ties the call to this activity, so the response is not delivered after
        // it is destroyed.
        Api.getService()
                .addOrUpdateDocRecipesDtl(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseResult<String> result) {

                        // A null result is ignored and the form stays open.
                        if (result == null) return;

                        //呼叫给对话框内的药品列表更新用
                        UpdateDiagnoseInfoEvent updateDiagnoseInfoEvent = new UpdateDiagnoseInfoEvent();
                        // Summary for other listeners; with dose 2, unit mg, frequency code F, 3
                        // days, total 6 and pack box the usage line reads "2mg  F3天  6box", using
                        // the frequency code rather than its name.
                        updateDiagnoseInfoEvent.setPrescriptionInfo("药品名称:" + request.getAdvicename() +
                                "\n规格:" + request.getSpec() +
                                "\n用法:" + request.getEachdose() + request.getDoseunit() +
                                "  " + request.getFrequency() + request.getDaytime() + "天" +
                                "  " + request.getTotaldose() + request.getPackunit() +
                                "\n");
                        EventBus.getDefault().post(updateDiagnoseInfoEvent);
                        LogUtils.i(TAG,"UpdateDiagnoseInfoEvent = " + updateDiagnoseInfoEvent.toString());
                        ToastUtil.showShort(context,"保存成功");
                        // Result code 203 tells the caller a line was saved before the screen
                        // closes.
                        setResult(203);
                        finish();
                    }
                });
    }

    /**
     * Builds a fresh single-column picker over stationItems on every call; after a choice, focus
     * and the keyboard move to the day field.
     */
    private void initStationsPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= stationItems.size()) {
                    return;
                }
                rateModel = stationItems.get(options1);

                tv_rate.setText(rateModel.getName());
                showSoftInputFromWindow(context, etDay);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)//线颜色设置
                .setSelectOptions(0, 1)
                .setBgColor(0xFFFFFFFF)
                .setTextColorCenter(0xFFCCCCCC) //设置选中项文字颜色
                .isRestoreItem(true)//设置切换时，是否还原设置的默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .build();
        // Only one list is given, so the picker shows a single column.
        pvOptions.setPicker(stationItems);
        pvOptions.show();
    }

    /**
     * Same picker setup over giveItems; a choice sets giveValueBean and the route text.
     */
    private void initGivePicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                giveValueBean = giveItems.get(options1);
                tv_way.setText(giveValueBean.getNhName());
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)//线颜色设置
                .setSelectOptions(0, 1)
                .setBgColor(0xFFFFFFFF)
                .setTextColorCenter(0xFFCCCCCC) //设置选中项文字颜色
                .isRestoreItem(true)//设置切换时，是否还原设置的默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .build();
        pvOptions.setPicker(giveItems);
        pvOptions.show();
    }

    /**
     * Sends two independent requests whose responses may arrive in either order; each appends to
     * its list and then resolves the entry's code if editing.
     */
    private void getData() {
        Api.getService()
                .findTreatfreqList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseResult<List<RateModel>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<RateModel>>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseResult<List<RateModel>> result) {

                        if (result == null) return;


                        // addAll appends, so each list holds one copy only because getData runs
                        // once per screen.
                        stationItems.addAll(result.getResultValue());
                        if (westernMedicineListBean != null) {
                            setTv_rate();
                        }
                    }
                });
        Api.getService()
                .findMedidictUsage("2015121000006","")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseResult<List<DrugUsageModel.ResultValueBean>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DrugUsageModel.ResultValueBean>>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseResult<List<DrugUsageModel.ResultValueBean>> result) {

                        if (result == null) return;


                        giveItems.addAll(result.getResultValue());
                        if (westernMedicineListBean != null) {
                            setTv_way();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_west_doctor_advise;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves the form unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 12){
                // A returned route replaces the current one and moves the keyboard to the advice
                // field.
                giveValueBean = (DrugUsageModel.ResultValueBean) data.getSerializableExtra("recipe");
                if(giveValueBean != null){
                    tv_way.setText(giveValueBean.getNhName());
                    showSoftInputFromWindow(context, etAdvise);
                }
            } else if(requestCode == 11){
                if(data != null){
                    // A newly picked drug overwrites name, dose unit and spec; the pack unit is
                    // replaced only when the drug has one, otherwise the previous value stays.
                    adviseDrug = (RecipeMedicineMode.ResultValueBean.ResultBean) data.getSerializableExtra("recipe");
                    if(adviseDrug != null){
                        // A duplicate here only warns; toSave is what blocks saving it.
                        if(ListUtils.isNoEmpty(adviceNameList) && adviceNameList.contains(adviseDrug.getMediname())){
                            showToast("此药品已添加");
                        }
                        tvName.setText(adviseDrug.getMediname());
                        tv_dose_unit.setText(adviseDrug.getDoseunit());
                        if(StringUtils.isNoEmpty(adviseDrug.getOtpaunit())){
                            tv_pack.setText(adviseDrug.getOtpaunit());
                        }
                        tv_standard.setText(adviseDrug.getMedispec().trim());
                        showSoftInputFromWindow(context, et_unit);

                        // Unit choices are rebuilt from the drug's dose unit and calculation unit;
                        // for example "mg" and "tablet" give a two-row popup, and neither gives an
                        // editable field.
                        if(ListUtils.isNoEmpty(list)){
                            list.clear();
                        }
                        if(StringUtils.isNoEmpty(adviseDrug.getDoseunit())){
                            list.add(new LoginUserInfo(adviseDrug.getDoseunit()));
                        }
                        if (StringUtils.isNoEmpty(adviseDrug.getCalcunit())) {
                            list.add(new LoginUserInfo(adviseDrug.getCalcunit()));
                        }

                        if (ListUtils.isNoEmpty(list)) {
                            tv_dose_unit.setFocusable(false);
                            tv_dose_unit.setOnClickListener(view -> {
                             LogUtils.i(TAG,"tv_dose_unit.setOnClickListener()");
                               showDosageUnitPopupWid(myTitleBar);
                            });
                        }else {
                            tv_dose_unit.setFocusable(true);//设置输入框可聚集
                            tv_dose_unit.setFocusableInTouchMode(true);//设置触摸聚焦
                            tv_dose_unit.setOnClickListener(null);
                        }
                        // The adapter exists only after the popup has been shown once; it shares
                        // the list, so a refresh is enough.
                        if (popupWindowListAdapter != null) {
                            popupWindowListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
    /**
     * Makes the view focusable, including in touch mode, before requesting focus, because
     * requestFocus has no effect on a non-focusable view.
     */
    private void getFocus(View view) {
        view.setFocusable(true);//设置输入框可聚集
        view.setFocusableInTouchMode(true);//设置触摸聚焦
        view.requestFocus();//请求焦点
    }
    private void clearFocus(View view) {
        view.clearFocus();//清除焦点

    }
    /**
     * @param act
     * 一开始自动弹出输入法,需在弹出输入法的方法前加此方法
     */
    public void showSoftInputFromWindow(Activity act,EditText editText) {
        getFocus(editText);
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        showInputMethod(editText);
    }
    /**
     * popwindows中的适配器
     */

    private PopupWindowListAdapter popupWindowListAdapter;

    /**
     * 展示剂量单位选择界面
     */
    private void showDosageUnitPopupWid(View anchorView) {
        if (popupWindow == null) {
            View contentView = View.inflate(context, R.layout.item_list, null);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            tvTitle.setText("剂量单位");
            RecyclerView rvList = contentView.findViewById(R.id.rv_list);
            rvList.setLayoutManager(new LinearLayoutManager(context));
            // Picking a row dismisses the popup, sets the unit after an index check, then
            // continues to the frequency picker just as Enter on the unit field does.
            rvList.setAdapter(popupWindowListAdapter = new PopupWindowListAdapter(context, list, (view, position) -> {//设置适配器
                popupWindow.dismiss();
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    tv_dose_unit.setText(list.get(position).getUserName());
                }
                clearFocus(etDay);
                closeInputMethod();
                getFocus(tv_rate);
                initStationsPicker();
            }));
            // Full width and content height, so the list sits as a sheet across the screen.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // Restores full opacity on every dismissal path: tapping outside, picking a row, or
            // toggling closed.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = context.getWindow()
                            .getAttributes();
                    params.alpha = 1f;
                    context.getWindow().setAttributes(params);
                }
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Dims the activity window to half opacity while the popup is visible.
            WindowManager.LayoutParams params = context.getWindow()
                    .getAttributes();
            params.alpha = 0.5f;
            context.getWindow().setAttributes(params);

            // Shown at the bottom centre of the window that holds anchorView, with no offset.
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


}
