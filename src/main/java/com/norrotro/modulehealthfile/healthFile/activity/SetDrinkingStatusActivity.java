/*
 * An Android screen for viewing and editing a patient's drinking record. It fills the form from a
 * record passed in the launch intent and loads the wine-type and drinking-frequency option lists
 * through the presenter. Edits are gathered into one shared request object, with a flag noting any
 * change. Tapping the title bar's right text sends the request through the presenter, and a
 * successful result closes the screen. Closing is intercepted, so unsaved changes first show a
 * confirm dialog.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.SetDrinkingStatusPresenter;
import com.norrotro.modulehealthfile.healthFile.adapter.HealthTextAdapter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.CommonSymptomsItemResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SetDrinkingStatusActivity extends MBaseActivity<SetDrinkingStatusPresenter> implements View.OnClickListener {

    /**
     * Log tag used when printing the outgoing request before it is sent.
     */
    private String TAG = "SetDrinkingStatusActivityLog";

    /**
     * Read from the intent in initData; when false, no listeners are attached and the save action
     * is removed, so the screen is read-only.
     */
    private boolean isCanEdit = true;
    private RecyclerView rv_list4;
    private TextView rb_have1, rb_no1, rb_have6, rb_no6, tv_quitSmokingYear_tip;
    private View ll_content;
    /**
     * Despite the smoking names, et_numberOfSmoking holds the year drinking started and
     * et_quitSmokingYear the year drinking stopped, both as "yyyy-MM" text from the time picker.
     */
    private EditText et_numberOfSmoking, et_time, et_WineTypes, et_alcoholConsumption, et_quitSmokingYear;
    /**
     * Frequency options from the dictionary lookup, filled lazily the first time the frequency
     * field is tapped.
     */
    private List<SelectDictBaseResponse> frequencyList = new ArrayList<>();
    /**
     * Wine-type options from the dictionary lookup; each entry becomes one selectable chip in
     * textList4.
     */
    private List<SelectDictBaseResponse> typeWindList = new ArrayList<>();
    /**
     * Accumulates only the fields the user touches (status, years, frequency code), plus
     * patientId, drink type and amount set at save time; it is sent as a whole on save.
     */
    private InsertGeneralInfoRequest request = new InsertGeneralInfoRequest();
    private String patientId;
    private SelectGeneralInfoResponse generalInfoResponse;
    /**
     * Dirty flag: set by any user edit and by a non-empty type or amount at save time, cleared
     * after a successful save, and checked by finish() to decide whether to prompt.
     */
    private boolean isChangeParams = false;
    private HealthTextAdapter healthTextAdapter4;
    /**
     * Chip items backing healthTextAdapter4; the adapter holds this same list, so it is cleared
     * and refilled in place, never replaced.
     */
    private List<CommonSymptomsItemResponse> textList4 = new ArrayList<>();
    /**
     * Names of wine types already recorded, parsed from the incoming record; used only to
     * preselect chips when the wine-type list arrives.
     */
    private List<String> selectDrinkType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_drinking_status;
    }

    @Override
    public SetDrinkingStatusPresenter newP() {
        return new SetDrinkingStatusPresenter();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing patientId aborts the screen right away; at that point nothing has changed, so
        // the overridden finish() closes without a prompt.
        patientId = getIntent().getStringExtra("patientId");
        isCanEdit = getIntent().getBooleanExtra("IntentBooleanType", true);

        // May be null, for example when no record exists yet; setData then leaves every field
        // empty.
        generalInfoResponse = (SelectGeneralInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");

        if (TextUtils.isEmpty(patientId)) {
            showToast("-13001参数错误");
            finish();
            return;
        }

        // initView must run first because every later step uses the views it looks up.
        // initRecyclerView4 must run before setData, since the wine-type result path calls
        // setRecyclerViewData4, which uses healthTextAdapter4.
        initView();
        initRecyclerView4();
        if (isCanEdit) {
            initListener();
        } else {
            // In read-only mode the amount field is the only free-text field, so it alone needs
            // its focus removed here; the other fields are handled by initFocusable.
            et_alcoholConsumption.setFocusable(false);
        }
        initFocusable();
        setData();
    }

    private void initView() {
        MyTitleBar myTitleBar = findViewById(R.id.myTitleBar);
        rb_have1 = findViewById(R.id.rb_have1);
        rb_no1 = findViewById(R.id.rb_no1);
        ll_content = findViewById(R.id.ll_content);
        et_numberOfSmoking = findViewById(R.id.et_numberOfSmoking);
        et_time = findViewById(R.id.et_time);
        et_WineTypes = findViewById(R.id.et_WineTypes);
        et_alcoholConsumption = findViewById(R.id.et_alcoholConsumption);
        rb_have6 = findViewById(R.id.rb_have6);
        rb_no6 = findViewById(R.id.rb_no6);
        tv_quitSmokingYear_tip = findViewById(R.id.tv_quitSmokingYear_tip);
        et_quitSmokingYear = findViewById(R.id.et_quitSmokingYear);
        rv_list4 = findViewById(R.id.rv_list4);
        if (isCanEdit) {
            myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount is read as raw text at save time; it is not tracked through the
                    // dirty flag while typing.
                    String drinkNumber = et_alcoholConsumption.getText().toString();

                    // Joins the codes of the selected chips with commas; for example, selected
                    // codes a and c give "a,c" once the trailing comma is removed below.
                    StringBuilder sb4 = new StringBuilder();
                    if (ListUtils.isNoEmpty(textList4)) {
                        for (CommonSymptomsItemResponse itemResponse : textList4) {
                            if (itemResponse.isSelect()) {
                                sb4.append(itemResponse.getCode());
                                sb4.append(",");
                            }
                        }
                    }
                    String drinkType = sb4.toString();
                    if (drinkType.endsWith(",")) {
                        drinkType = drinkType.substring(0, drinkType.length() - 1);
                    }

                    // Typing an amount or having any chip selected counts as a change. Otherwise
                    // an untouched form saves nothing and just shows the success toast.
                    if (StringUtils.isNoEmpty(drinkType) || StringUtils.isNoEmpty(drinkNumber)) {
                        isChangeParams = true;
                    }

                    request.setPatientId(patientId);
                    request.setDrinkType(drinkType);
                    request.setDrinkNumber(drinkNumber);

                    // A real save closes only when insertGeneralInfoResult arrives. The no-change
                    // branch closes directly, and finish() lets it through because the flag is
                    // still false.
                    if (isChangeParams) {
                        insertGeneralInfo(request);
                    } else {
                        showToast("保存成功");
                        finish();
                    }
                }
            });
        } else {
            // Clearing the right text leaves a read-only screen with no visible save action.
            myTitleBar.setRightText("");
        }
    }

    private void initRecyclerView4() {
        // Chips flow left to right and wrap onto new lines, so a long list of wine types takes
        // several rows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        //设置主轴是横向还是纵向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //item在纵轴上的对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        //设置多个item在一行如何管理剩余空间
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_list4.setLayoutManager(flexboxLayoutManager);
        // The adapter gets isCanEdit, so it can decide whether taps may toggle selection; after a
        // tap this callback rebuilds the summary text.
        healthTextAdapter4 = new HealthTextAdapter(context, textList4, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList4)) {
                    // Unlike the save step, this joins the display titles of the selected chips,
                    // not their codes, for the text field.
                    StringBuilder sb4 = new StringBuilder();
                    for (CommonSymptomsItemResponse itemResponse : textList4) {
                        if (itemResponse.isSelect()) {
                            sb4.append(itemResponse.getTitle());
                            sb4.append(",");
                        }
                    }
                    String title4 = sb4.toString();
                    if (title4.endsWith(",")) {
                        title4 = title4.substring(0, title4.length() - 1);
                    }
                    et_WineTypes.setText(title4);
                    // Any chip tap marks the form changed, even if the final selection ends up the
                    // same as before.
                    isChangeParams = true;
                }
            }
        });
        rv_list4.setAdapter(healthTextAdapter4);
    }

    /**
     * Rebuilds the chips from the wine-type dictionary and preselects each one whose name appears
     * in selectDrinkType. Example: a recorded value split into names X and Y marks exactly those
     * two chips selected.
     */
    private void setRecyclerViewData4() {
        if (ListUtils.isNoEmpty(textList4)) {
            textList4.clear();
        }
        if (ListUtils.isNoEmpty(typeWindList)) {
            for (SelectDictBaseResponse response : typeWindList) {
                boolean isSelect = false;
                if (ListUtils.isNoEmpty(selectDrinkType)) {
                    if (selectDrinkType.contains(response.getNhName())) {
                        isSelect = true;
                    }
                }
                textList4.add(new CommonSymptomsItemResponse(response.getNhName(), response.getNhCode(), isSelect));
            }
        }
        // The list was changed in place, so a full refresh is needed for the adapter to show it.
        healthTextAdapter4.notifyDataSetChanged();
    }

    /**
     * Only the status toggles and picker-driven fields get click handling; the amount field is
     * edited by typing.
     */
    private void initListener() {
        rb_have1.setOnClickListener(this);
        rb_no1.setOnClickListener(this);
        et_numberOfSmoking.setOnClickListener(this);
        et_time.setOnClickListener(this);
        rb_have6.setOnClickListener(this);
        rb_no6.setOnClickListener(this);
        et_WineTypes.setOnClickListener(this);
        et_quitSmokingYear.setOnClickListener(this);
    }

    /**
     * These fields open pickers, so removing focus stops a tap from raising the keyboard and lets
     * the click handler run instead.
     */
    private void initFocusable() {
        et_numberOfSmoking.setFocusable(false);
        et_time.setFocusable(false);
        et_WineTypes.setFocusable(false);
        et_quitSmokingYear.setFocusable(false);
    }

    private void setData() {
        // The wine-type list is requested at once, so chips are ready to show and preselect;
        // frequencies load later, when the field is tapped.
        selectDictBase("health_records_drink_type", CommonSymptomsTypeBean.GENERAL_TYPES_OF_WINE_TYPE);
        // Dependent sections start hidden and are shown below only when the record's status is
        // "1".
        ll_content.setVisibility(View.GONE);
        tv_quitSmokingYear_tip.setVisibility(View.GONE);
        et_quitSmokingYear.setVisibility(View.GONE);
        if (generalInfoResponse != null) {


            if (StringUtils.isNoEmpty(generalInfoResponse.getDrinkStatus())) {
                // Status "1" selects yes and shows the detail section. "0" selects no. Any other
                // non-empty value leaves the toggles and visibility as they were set above.
                if ("1".equals(generalInfoResponse.getDrinkStatus())) {
                    rb_have1.setSelected(true);
                    rb_no1.setSelected(false);
                    ll_content.setVisibility(View.VISIBLE);
                } else if ("0".equals(generalInfoResponse.getDrinkStatus())) {
                    rb_have1.setSelected(false);
                    rb_no1.setSelected(true);
                    ll_content.setVisibility(View.GONE);
                }
            } else {
                rb_have1.setSelected(false);
                rb_no1.setSelected(false);
                ll_content.setVisibility(View.GONE);
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getDrinkYear())) {
                et_numberOfSmoking.setText(generalInfoResponse.getDrinkYear());
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getFrequency())) {
                et_time.setText(generalInfoResponse.getFrequency());
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getDrinkType())) {
                et_WineTypes.setText(generalInfoResponse.getDrinkType());
                // The stored type is split on ";" into names that setRecyclerViewData4 matches
                // against the dictionary's names.
                selectDrinkType = Arrays.asList(generalInfoResponse.getDrinkType().split(";"));
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getDrinkNumber())) {
                et_alcoholConsumption.setText(generalInfoResponse.getDrinkNumber());
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getQuitDrinkStatus())) {
                // The quit status drives the quit-year row the same way the drinking status drives
                // ll_content.
                if ("1".equals(generalInfoResponse.getQuitDrinkStatus())) {
                    rb_have6.setSelected(true);
                    rb_no6.setSelected(false);
                    tv_quitSmokingYear_tip.setVisibility(View.VISIBLE);
                    et_quitSmokingYear.setVisibility(View.VISIBLE);
                } else if ("0".equals(generalInfoResponse.getQuitDrinkStatus())) {
                    rb_have6.setSelected(false);
                    rb_no6.setSelected(true);
                    tv_quitSmokingYear_tip.setVisibility(View.GONE);
                    et_quitSmokingYear.setVisibility(View.GONE);
                }
            } else {
                rb_have6.setSelected(false);
                rb_no6.setSelected(false);
                tv_quitSmokingYear_tip.setVisibility(View.GONE);
                et_quitSmokingYear.setVisibility(View.GONE);
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getQuitDrinkYear())) {
                et_quitSmokingYear.setText(generalInfoResponse.getQuitDrinkYear());
            }
        }
    }

    /**
     * Called from outside this class to close the loading indicator, for example after a request
     * ends.
     */
    public void stopRefresh() {
        hideLoading();
    }

    /**
     * Only logs and hands off to the presenter; the result comes back through
     * insertGeneralInfoResult.
     */
    private void insertGeneralInfo(InsertGeneralInfoRequest request) {
        LogUtils.i(TAG, "InsertGeneralInfoRequest = " + request.toString());
        getP().insertGeneralInfo(request);
    }

    public void insertGeneralInfoResult(SelectGeneralInfoResponse response) {
        // The flag is cleared before finish() so the overridden finish() closes directly instead
        // of asking to discard changes.
        isChangeParams = false;
        generalInfoResponse = response;
        showLoading("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each toggle pair acts as a radio group: it selects one side, shows or hides its
        // dependent views, and records "1" or "0" in the request.
        if (v.getId() == R.id.rb_have1) {
            rb_have1.setSelected(true);
            rb_no1.setSelected(false);
            ll_content.setVisibility(View.VISIBLE);
            isChangeParams = true;
            request.setDrinkStatus("1");
        } else if (v.getId() == R.id.rb_no1) {
            rb_have1.setSelected(false);
            rb_no1.setSelected(true);
            ll_content.setVisibility(View.GONE);
            isChangeParams = true;
            request.setDrinkStatus("0");
        } else if (v.getId() == R.id.rb_have6) {
            rb_have6.setSelected(true);
            rb_no6.setSelected(false);
            tv_quitSmokingYear_tip.setVisibility(View.VISIBLE);
            et_quitSmokingYear.setVisibility(View.VISIBLE);
            isChangeParams = true;
            request.setQuitDrinkStatus("1");
        } else if (v.getId() == R.id.rb_no6) {
            rb_have6.setSelected(false);
            rb_no6.setSelected(true);
            tv_quitSmokingYear_tip.setVisibility(View.GONE);
            et_quitSmokingYear.setVisibility(View.GONE);
            isChangeParams = true;
            request.setQuitDrinkStatus("0");
        } else if (v.getId() == R.id.et_time) {
            // The first tap fetches the frequencies; selectDictBaseResult then opens the picker
            // itself, so a single tap is enough either way.
            if (ListUtils.isNoEmpty(frequencyList)) {
                initFrequencyData();
            } else {
                selectDictBase("health_records_drink_frequency", CommonSymptomsTypeBean.GENERAL_DRINKING_FREQUENCY_TYPE);

            }
        } else if (v.getId() == R.id.et_WineTypes) {
            // With types already loaded this only refreshes the chips. Otherwise it fetches them
            // again, and the result rebuilds the chips.
            if (ListUtils.isNoEmpty(typeWindList)) {
                healthTextAdapter4.notifyDataSetChanged();
            } else {
                selectDictBase("health_records_drink_type", CommonSymptomsTypeBean.GENERAL_TYPES_OF_WINE_TYPE);
            }
        } else if (v.getId() == R.id.et_numberOfSmoking) {
            selectTime(v, CommonSymptomsTypeBean.GENERAL_YEAR_OF_DRINKING_TYPE);
        } else if (v.getId() == R.id.et_quitSmokingYear) {
            selectTime(v, CommonSymptomsTypeBean.GENERAL_QUIT_DRINKING_YEAR_TYPE);
        }
    }

    /**
     * The first argument is the dictionary key; the type constant comes back in
     * selectDictBaseResult to tell which list the result belongs to.
     */
    private void selectDictBase(String selectDictBase, int type) {
        getP().selectDictBase(selectDictBase, type);
    }

    /**
     * Result callback for both dictionary lookups: it replaces the matching list in place, then
     * either opens the frequency picker or rebuilds the wine-type chips.
     */
    public void selectDictBaseResult(int type, List<SelectDictBaseResponse> list) {
        if (type == CommonSymptomsTypeBean.GENERAL_DRINKING_FREQUENCY_TYPE) {
            if (ListUtils.isNoEmpty(frequencyList)) {
                frequencyList.clear();
            }
            frequencyList.addAll(list);
            initFrequencyData();
        } else if (type == CommonSymptomsTypeBean.GENERAL_TYPES_OF_WINE_TYPE) {
            if (ListUtils.isNoEmpty(typeWindList)) {
                typeWindList.clear();
            }
            typeWindList.addAll(list);
            setRecyclerViewData4();
        }
    }

    /**
     * Picker labels, kept index-aligned with frequencyList so the picked position maps back to
     * a dictionary code.
     */
    private ArrayList<String> typeItems = new ArrayList<>();

    /**
     * Rebuilds the labels from frequencyList on each call, so index i in the picker always maps to
     * frequencyList entry i, then builds a fresh picker and shows it.
     */
    private void initFrequencyData() {
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }
        if (ListUtils.isNoEmpty(frequencyList)) {
            for (SelectDictBaseResponse response : frequencyList) {
                typeItems.add(response.getNhName());
            }
        }
        initTypePicker();
        pvOptions.show();
    }

    private void selectTime(View view, int type) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this range starts on 1970-01-01 and ends at the
        // current time.
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // On confirm, the chosen date is formatted and stored both in the field and in the
        // request, chosen by type: drinking start year or quit year.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = getDate(date);
                if (type == CommonSymptomsTypeBean.GENERAL_YEAR_OF_DRINKING_TYPE) {
                    et_numberOfSmoking.setText(dateStr);
                    isChangeParams = true;
                    request.setDrinkYear(dateStr);
                } else if (type == CommonSymptomsTypeBean.GENERAL_QUIT_DRINKING_YEAR_TYPE) {
                    et_quitSmokingYear.setText(dateStr);
                    isChangeParams = true;
                    request.setQuitDrinkYear(dateStr);
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .isDialog(false).build();

        // Passing the tapped view lets the selection listener receive it; the listener writes to
        // fields chosen by type, not by this view.
        pvTime.show(view);
    }

    public String getDate(Date date) {
        // Formats to year and month only; for example, a date in March 2015 gives "2015-03".
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        return sf.format(date);
    }

    /**
     * Rebuilt by initTypePicker on each frequency tap, so it always reflects the current
     * typeItems.
     */
    private OptionsPickerView pvOptions;

    private void initTypePicker() {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op1, int op2, int op3, View v) {
                // Guards against an out-of-range index before reading the label, so an empty list
                // sets nothing.
                if (op1 < 0 || op1 >= typeItems.size()) {
                    return;
                }
                String tx = typeItems.get(op1);
                et_time.setText(tx);
                // The request gets the dictionary code, not the shown label, so it relies on
                // typeItems and frequencyList staying index-aligned.
                if (ListUtils.isNoEmpty(frequencyList) && op1 < frequencyList.size()) {
                    isChangeParams = true;
                    request.setFrequency(frequencyList.get(op1).getNhCode());
                }
            }
        })
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();

        pvOptions.setPicker(typeItems);//一条数据的集合

    }

    /**
     * Reports whether there are unsaved user edits; finish() uses it to decide whether to show the
     * discard dialog.
     */
    public boolean isModify() {
        return isChangeParams;
    }

    private void showMessageDialog() {
        DialogUtils.showMessageDialog(context, "提示", "信息尚未保存，是否退出？", "继续编辑", "确认退出", Gravity.CENTER, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming exit sets the bypass flag first, so the nested finish() call closes
                // instead of reopening this dialog.
                isFinish = true;
                finish();
            }
        });
    }

    /**
     * One-way bypass for the unsaved-changes prompt; it is only set when the user confirms exit.
     */
    private boolean isFinish = false;

    /**
     * Every close path comes through here, including the save success and parameter-error exits.
     * The order is: bypass flag first, then the dirty check, then a normal close.
     */
    @Override
    public void finish() {
        if (isFinish) {
            super.finish();
        } else if (isModify()) {
            showMessageDialog();
        } else {
            super.finish();
        }
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }
}
