/*
 * Edits one basic health value (height, weight, blood pressure or random blood sugar), chosen by
 * the integer passed in the intent. initData reads the type, patientId and the current value, then
 * setData fills the field and sets the labels and unit for that type. Tapping the title bar's
 * right text sends the trimmed input through the presenter. The request carries patientId and only
 * the field for that type. insertBaseInfoResult then returns RESULT_OK and closes the screen.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.SetBloodPressurePresenter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertBaseInfoRequest;

/**
 * 设置身高、体重、血压、随机血糖
 *
 */
public class SetBloodPressureActivity extends MBaseActivity<SetBloodPressurePresenter> {
    private MyTitleBar myTitleBar;
    private TextView tv_title_tip;
    private EditText et_number;
    private TextView tv_danwei;

    private String patientId;
    private String number;//原数据
    private int basicType;//11.身高、12.体重、13.血压、14.随机血糖

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_blood_pressure;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public SetBloodPressurePresenter newP() {
        return new SetBloodPressurePresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to -1 when the extra is absent. A value matching none of the four
        // CommonSymptomsTypeBean constants leaves the labels unset and makes saving do nothing.
        basicType = getIntent().getIntExtra("IntentIntegerType", -1);
        patientId = getIntent().getStringExtra("patientId");
        number = getIntent().getStringExtra("IntentStringType");
        // Only patientId is required. The previous value may be absent, in which case the field
        // starts empty.
        if (TextUtils.isEmpty(patientId)) {
            showToast("-11001参数错误");
            finish();
            return;
        }
        initView();
        setData();
    }

    @Override
    protected void setSettings() {

    }

    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);
        tv_title_tip = findViewById(R.id.tv_title_tip);
        et_number = findViewById(R.id.et_number);
        tv_danwei = findViewById(R.id.tv_danwei);
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed first, so a field holding only spaces counts as empty and is
                // rejected with a toast.
                String content = et_number.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("参数不可为空");
                } else {
                    if (basicType == CommonSymptomsTypeBean.BASIC_HEIGHT_TYPE) {//身高
                        InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                        request.setPatientId(patientId);
                        request.setHeight(content);
                        insertBaseInfo(request);
                    } else if (basicType == CommonSymptomsTypeBean.BASIC_WEIGHT_TYPE) {//体重
                        InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                        request.setPatientId(patientId);
                        request.setWeight(content);
                        insertBaseInfo(request);
                    } else if (basicType == CommonSymptomsTypeBean.BASIC_BLOOD_PRESSURE_TYPE) {//血压
                        InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                        request.setPatientId(patientId);
                        // The text is sent as typed, for example "120/80", matching the hint's
                        // high/low format.
                        request.setBloodPressure(content);
                        insertBaseInfo(request);
                    } else if (basicType == CommonSymptomsTypeBean.BASIC_BLOOD_SUGAR_TYPE) {//随机血糖
                        InsertBaseInfoRequest request = new InsertBaseInfoRequest();
                        request.setPatientId(patientId);
                        request.setBloodSugar(content);
                        insertBaseInfo(request);
                    }
                }
            }
        });
    }

    private void setData() {
        // Pre-fills the current value so the user edits it rather than retyping it.
        if (StringUtils.isNoEmpty(number)) {
            et_number.setText(number);
        }

        if (basicType == CommonSymptomsTypeBean.BASIC_HEIGHT_TYPE) {//身高
            myTitleBar.setMiddleText("身高");
            tv_title_tip.setText("身高");
            et_number.setHint("请输入身高");
            tv_danwei.setText("CM");
        } else if (basicType == CommonSymptomsTypeBean.BASIC_WEIGHT_TYPE) {//体重
            myTitleBar.setMiddleText("体重");
            tv_title_tip.setText("体重");
            et_number.setHint("请输入体重");
            tv_danwei.setText("KG");
        } else if (basicType == CommonSymptomsTypeBean.BASIC_BLOOD_PRESSURE_TYPE) {//血压
            myTitleBar.setMiddleText("血压");
            tv_title_tip.setText("血压");
            et_number.setHint("请按 高压/低压 格式输入血压");
            tv_danwei.setText("mmhg");
        } else if (basicType == CommonSymptomsTypeBean.BASIC_BLOOD_SUGAR_TYPE) {//随机血糖
            myTitleBar.setMiddleText("随机血糖");
            tv_title_tip.setText("随机血糖");
            et_number.setHint("请输入随机血糖");
            tv_danwei.setText("mmol/L");
        }
    }

    /**
     * Public so the save flow can be ended from outside; it only hides the loading indicator.
     */
    public void stopRefresh() {
        hideLoading();
    }

    private void insertBaseInfo(InsertBaseInfoRequest request) {
        getP().insertBaseInfo(request);
    }

    /**
     * Reports RESULT_OK to a caller that started this screen for a result, then closes it.
     */
    public void insertBaseInfoResult() {
        showLoading("保存成功");
        setResult(RESULT_OK);
        finish();
    }

}
