/*
 * A screen that shows and edits a patient's smoking record: whether they smoke now, how much they
 * smoke per day, the year they started, whether they have quit, and the year they quit. It reads
 * the patient id, an edit flag and any saved record from the launching intent, then fills the
 * views from that record. Each user choice updates the views, writes the matching field into a
 * pending request, and marks the screen as changed. Saving sends that request through the
 * presenter, which calls back into insertGeneralInfoResult. The overridden finish asks the user to
 * confirm before leaving while changes are unsaved.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.SetSmokingStatusPresenter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 吸烟情况
 */
public class SetSmokingStatusActivity extends MBaseActivity<SetSmokingStatusPresenter> implements View.OnClickListener {
    private String TAG = "SetSmokingStatusActivityLog";

    private String patientId;//患者id
    private boolean isCanEdit = true;//是否能编辑
    private EditText et_quitSmokingYear;//戒烟年份
    private EditText et_numberOfSmoking;//几支每天
    private EditText et_time;//吸烟起始年份
    private TextView rb_have1;//是
    private TextView rb_no1;//否
    private TextView rb_have4;//戒烟有
    private TextView rb_no4;//戒烟没有
    private View ll_content;
    private TextView tv_quitSmokingYear_tip;//戒烟年份细节
    private SelectGeneralInfoResponse generalInfoResponse;//个人一般健康信息返回参数
    private List<SelectDictBaseResponse> smokingNumberList = new ArrayList<>();//吸烟量字典返回参数
    /**
     * Starts empty and only receives the fields the user sets through clicks or pickers. The
     * patient id is added only when the user taps save, so the server receives just those fields.
     */
    private InsertGeneralInfoRequest request = new InsertGeneralInfoRequest();//提交修改参数
    /**
     * Set to true by any selection, even one that repeats the current value. It decides whether
     * saving calls the server and whether leaving asks for confirmation.
     */
    private boolean isChangeParams = false;//参数是否改变

    /**
     * Display names for the options picker, rebuilt from smokingNumberList each time the picker
     * opens.
     */
    private ArrayList<String> typeItems = new ArrayList<>();
    /**
     * A new picker is built every time the amount field is tapped, so this always refers to the
     * latest one.
     */
    private OptionsPickerView pvOptions;//选择器

    /**
     * Set only by the confirm button of the exit dialog, so the next finish call closes the screen
     * without checking for changes again.
     */
    private boolean isFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_smoking_status;
    }

    @Override
    public SetSmokingStatusPresenter newP() {
        return new SetSmokingStatusPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        patientId = getIntent().getStringExtra("patientId");
        // Editing is allowed unless the caller passes false. A missing saved record leaves
        // generalInfoResponse null, and setData then keeps its default hidden layout.
        isCanEdit = getIntent().getBooleanExtra("IntentBooleanType", true);
        generalInfoResponse = (SelectGeneralInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");

        // Without a patient id nothing can be saved. isChangeParams is still false at this point,
        // so the overridden finish closes the screen straight away with no dialog.
        if (TextUtils.isEmpty(patientId)) {
            showToast("-13001参数错误");
            finish();
            return;
        }

        initView();
        // In read-only mode no click listeners are attached, so taps on the choices and fields do
        // nothing.
        if (isCanEdit) {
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
        et_numberOfSmoking = findViewById(R.id.et_numberOfSmoking);
        et_time = findViewById(R.id.et_time);
        rb_have4 = findViewById(R.id.rb_have4);
        rb_no4 = findViewById(R.id.rb_no4);
        tv_quitSmokingYear_tip = findViewById(R.id.tv_quitSmokingYear_tip);
        et_quitSmokingYear = findViewById(R.id.et_quitSmokingYear);

        if (isCanEdit) {
            myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The patient id is set here rather than in initData, so every save request
                    // carries it whichever fields were changed.
                    request.setPatientId(patientId);
                    if (isChangeParams) {
                        insertGeneralInfo(request);
                    } else {
                        showToast("保存成功");
                        finish();
                    }
                }
            });
        } else {
            //不可编辑时隐藏保存按钮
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
    }

    /**
     * The three fields are filled only by pickers. Making them non-focusable stops the soft
     * keyboard from opening, and taps reach onClick instead.
     */
    private void initFocusable() {
        et_numberOfSmoking.setFocusable(false);
        et_time.setFocusable(false);
        et_quitSmokingYear.setFocusable(false);
    }

    /**
     * Maps the saved codes onto the views: "1" selects the yes choice and "0" the no choice.
     * Smoking "1" shows the detail block ll_content, and quit "1" shows the quit-year tip and
     * field. It only sets views and leaves the request untouched, so loading data never counts as
     * a change.
     */
    private void setData() {
        //默认隐藏数据
        ll_content.setVisibility(View.GONE);
        tv_quitSmokingYear_tip.setVisibility(View.GONE);
        et_quitSmokingYear.setVisibility(View.GONE);
        if (generalInfoResponse != null) {
            //现在是否吸烟（1 是， 0 否）
            if (StringUtils.isNoEmpty(generalInfoResponse.getSmokingStatus())) {
                if ("1".equals(generalInfoResponse.getSmokingStatus())) {
                    rb_have1.setSelected(true);
                    rb_no1.setSelected(false);

                    ll_content.setVisibility(View.VISIBLE);
                } else if ("0".equals(generalInfoResponse.getSmokingStatus())) {
                    rb_have1.setSelected(false);
                    rb_no1.setSelected(true);

                    ll_content.setVisibility(View.GONE);
                }
            } else {
                rb_have1.setSelected(false);
                rb_no1.setSelected(false);

                ll_content.setVisibility(View.GONE);
            }

            //吸烟量（几支每天）
            if (StringUtils.isNoEmpty(generalInfoResponse.getSmokingNumber())) {
                // The stored code is shown as it is here. After a pick from the dictionary, the
                // field shows the entry's name while the request gets its code.
                et_numberOfSmoking.setText(generalInfoResponse.getSmokingNumber());
            }

            //吸烟年限（起始年份）
            if (StringUtils.isNoEmpty(generalInfoResponse.getSmokingYear())) {
                et_time.setText(generalInfoResponse.getSmokingYear());
            }

            //戒烟状态
            if (StringUtils.isNoEmpty(generalInfoResponse.getQuitSmokingStatus())) {
                if ("1".equals(generalInfoResponse.getQuitSmokingStatus())) {
                    rb_have4.setSelected(true);
                    rb_no4.setSelected(false);

                    tv_quitSmokingYear_tip.setVisibility(View.VISIBLE);
                    et_quitSmokingYear.setVisibility(View.VISIBLE);
                } else if ("0".equals(generalInfoResponse.getQuitSmokingStatus())) {
                    rb_have4.setSelected(false);
                    rb_no4.setSelected(true);

                    tv_quitSmokingYear_tip.setVisibility(View.GONE);
                    et_quitSmokingYear.setVisibility(View.GONE);
                }
            } else {
                rb_have4.setSelected(false);
                rb_no4.setSelected(false);

                tv_quitSmokingYear_tip.setVisibility(View.GONE);
                et_quitSmokingYear.setVisibility(View.GONE);
            }

            //戒烟年份
            if (StringUtils.isNoEmpty(generalInfoResponse.getQuitSmokingYear())) {
                et_quitSmokingYear.setText(generalInfoResponse.getQuitSmokingYear());
            }
        }
    }

    //关闭加载ui
    public void stopRefresh() {
        hideLoading();
    }

    /**
     * 修改个人一般健康信息
     */
    private void insertGeneralInfo(InsertGeneralInfoRequest request) {
        getP().insertGeneralInfo(request);
    }

    /**
     * 修改个人一般健康信息返回
     *
     * @param response
     */
    public void insertGeneralInfoResult(SelectGeneralInfoResponse response) {
        // Cleared before finish so the overridden finish closes at once instead of showing the
        // unsaved-changes dialog. RESULT_OK lets the caller know the record was saved.
        isChangeParams = false;
        generalInfoResponse = response;
        showLoading("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 系统字典返回
     *
     * @param responseList
     */
    public void selectDictBaseResult(List<SelectDictBaseResponse> responseList) {
        // The list is replaced rather than appended to, so a second dictionary response does not
        // duplicate the options. The picker then opens with the new entries.
        if (ListUtils.isNoEmpty(smokingNumberList)) {
            smokingNumberList.clear();
        }

        smokingNumberList.addAll(responseList);

        initSmokingNumberData();
    }

    @Override
    public void onClick(View v) {
        // Each choice sets its pair so that exactly one choice in the pair is selected. It also
        // toggles the dependent views and stores "1" or "0" in the request.
        if (v.getId() == R.id.rb_have1) {
            rb_have1.setSelected(true);
            rb_no1.setSelected(false);

            ll_content.setVisibility(View.VISIBLE);
            isChangeParams = true;
            request.setSmokingStatus("1");
        } else if (v.getId() == R.id.rb_no1) {
            rb_have1.setSelected(false);
            rb_no1.setSelected(true);

            ll_content.setVisibility(View.GONE);
            isChangeParams = true;
            request.setSmokingStatus("0");
        } else if (v.getId() == R.id.rb_have4) {
            rb_have4.setSelected(true);
            rb_no4.setSelected(false);

            tv_quitSmokingYear_tip.setVisibility(View.VISIBLE);
            et_quitSmokingYear.setVisibility(View.VISIBLE);
            isChangeParams = true;
            request.setQuitSmokingStatus("1");
        } else if (v.getId() == R.id.rb_no4) {
            rb_have4.setSelected(false);
            rb_no4.setSelected(true);

            tv_quitSmokingYear_tip.setVisibility(View.GONE);
            et_quitSmokingYear.setVisibility(View.GONE);
            isChangeParams = true;
            request.setQuitSmokingStatus("0");
        } else if (v.getId() == R.id.et_numberOfSmoking) {
            // The dictionary is fetched only once. Later taps reuse the cached list, while the
            // first tap opens the picker only when selectDictBaseResult arrives.
            if (ListUtils.isNoEmpty(smokingNumberList)) {
                initSmokingNumberData();
            } else {
                selectDictBase("health_records_smoking_num");
            }
        } else if (v.getId() == R.id.et_time) {
            // Both year fields share selectTime, and the type constant decides which field and
            // request value receive the chosen date.
            selectTime(v, CommonSymptomsTypeBean.GENERAL_YEAR_OF_SMOKING_TYPE);
        } else if (v.getId() == R.id.et_quitSmokingYear) {
            selectTime(v, CommonSymptomsTypeBean.GENERAL_QUIT_SMOKING_YEAR_TYPE);
        }
    }

    /**
     * 系统字典查询
     *
     * @param nhType health_records_smoking_num使用量
     */
    private void selectDictBase(String nhType) {
        getP().selectDictBase(nhType);
    }

    /**
     * 填充类型选择器数据
     */
    private void initSmokingNumberData() {
        // typeItems mirrors smokingNumberList by index, so the picker position maps back to the
        // matching dictionary entry.
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }

        if (ListUtils.isNoEmpty(smokingNumberList)) {
            for (SelectDictBaseResponse response : smokingNumberList) {
                typeItems.add(response.getNhName());
            }
        }

        initTypePicker();
        pvOptions.show();
    }

    /**
     * 时间选择器，type 22：吸烟起始年份，23：戒烟年份
     */
    private void selectTime(View v, int type) {
        // The picker covers 1 January 1970 up to the current moment and starts on the current
        // moment. The type array turns on only the year and month columns, and the result is
        // formatted by getDate.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timesDate = getDate(date);
                // For example, picking March 2015 for the start-year field sets both et_time and
                // the request's smokingYear to "2015-03".
                if (type == CommonSymptomsTypeBean.GENERAL_YEAR_OF_SMOKING_TYPE) {
                    et_time.setText(timesDate);

                    isChangeParams = true;
                    request.setSmokingYear(timesDate);
                } else if (type == CommonSymptomsTypeBean.GENERAL_QUIT_SMOKING_YEAR_TYPE) {
                    et_quitSmokingYear.setText(timesDate);

                    isChangeParams = true;
                    request.setQuitSmokingYear(timesDate);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setRangDate(startDate, endDate).setDate(endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .isDialog(false).build().show(v);
    }

    // 转换日期
    public String getDate(Date date) {
        // Produces year and month only, such as "2015-03". The same string is shown in the field
        // and sent in the request.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * 初始化类型选择器
     */
    private void initTypePicker() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= typeItems.size()) {
                    // Ignores a position outside the current option list so that get below cannot
                    // throw.
                    return;
                }
                String tx = typeItems.get(options1);
                et_numberOfSmoking.setText(tx);

                // typeItems and smokingNumberList share indices, so position 2 shows the third
                // entry's name and submits that entry's nhCode. The size check keeps the lookup
                // inside the list.
                if (ListUtils.isNoEmpty(smokingNumberList) && smokingNumberList.size() > options1) {
                    isChangeParams = true;
                    request.setSmokingNumber(smokingNumberList.get(options1).getNhCode());
                }
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(0, 1).setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY).isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000)//设置外部遮罩颜色
                .build();

        // Only a single-level list is given, so only options1 carries a meaningful position in the
        // select callback.
        pvOptions.setPicker(typeItems);
    }

    /**
     * 判断健康档案是否需要修改
     *
     * @return true：需要修改
     */
    public boolean isModify() {
        // Reports whether there are unsaved changes; finish uses it to decide whether to show the
        // confirmation dialog.
        return isChangeParams;
    }

    /**
     * 提示对话框
     */
    private void showMessageDialog() {
        // The "继续编辑" button has no listener and only closes the dialog. The "确认退出" button sets
        // isFinish and calls finish again, which this time closes the screen.
        DialogUtils.showMessageDialog(context, "提示", "信息尚未保存，是否退出？", "继续编辑", "确认退出", Gravity.CENTER, null, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isFinish = true;
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Also runs on the early exit in initData and after a successful save. Neither of those
        // paths sees unsaved changes, so the dialog is skipped there.
        if (isFinish) {
            super.finish();
        } else {
            if (isModify()) {
                showMessageDialog();
            } else {
                super.finish();
            }
        }
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
