/*
 * Shows one medical record in full and can open its signed document. initData reads patientId,
 * nhCode and a serialized record bean from the Intent, and closes with a toast if any is missing.
 * Otherwise it asks the presenter for the record's details on load and on every pull-to-refresh.
 * findUserInfoTreadHealthDescResult keeps each response in descResponse and fills the header and
 * ten text fields, ending with diagnosis and treatment. The title bar's right text sends that
 * stored response's blId and trCode in a signed-file request. findSignaTrueFileResult picks a file
 * path and opens it through an ARouter route.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.LockMedicalRecordDetailsPresenter;
import com.norrotro.modulehealthfile.healthFile.activity.request.FindSignaTrueFileRequest;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindSignaTrueFileResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class LookMedicalRecordDetailsActivity extends MBaseActivity<LockMedicalRecordDetailsPresenter> {

    private MyTitleBar myTitleBar;
    private SwipeRefreshLayout srl;
    private View nsv_view;
    private TextView tv_noData;
    private TextView tv_titleTip;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_content3;
    private TextView tv_content4;
    private TextView tv_content5;
    private TextView tv_content6;
    private TextView tv_content7;
    private TextView tv_content8;
    private TextView tv_content9;
    private TextView tv_content10;

    private String patientId;
    private String nhCode;
    private FindUserInfoTreadHealthResponse.ResultBean resultBean;

    /**
     * Most recent detail response. It is null before the first result and is overwritten by every
     * result, null included; the signed-file request depends on it.
     */
    private FindUserInfoTreadHealthDescResponse descResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_medical_record_details;
    }

    @Override
    public LockMedicalRecordDetailsPresenter newP() {
        return new LockMedicalRecordDetailsPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        patientId = getIntent().getStringExtra("patientId");
        nhCode = getIntent().getStringExtra("nhCode");
        resultBean = (FindUserInfoTreadHealthResponse.ResultBean) getIntent().getSerializableExtra("IntentSerializableType");
        // An empty extra is rejected just like a missing one, and returning here leaves all views
        // unbound.
        if (TextUtils.isEmpty(patientId) || resultBean == null || TextUtils.isEmpty(nhCode)) {
            showToast("-15001参数错误");
            finish();
            return;
        }

        // initView has to run before the visibility changes and listeners that follow, since they
        // all use the bound views.
        initView();
        nsv_view.setVisibility(View.GONE);
        tv_noData.setVisibility(View.GONE);
        initListener();
        // The spinner is turned on by hand because the first request is not started by a pull
        // gesture.
        srl.setRefreshing(true);
        getData();
    }

    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);
        srl = findViewById(R.id.srl);
        nsv_view = findViewById(R.id.nsv_view);
        tv_noData = findViewById(R.id.tv_noData);
        tv_titleTip = findViewById(R.id.tv_titleTip);
        tv_content1 = findViewById(R.id.tv_content1);
        tv_content2 = findViewById(R.id.tv_content2);
        tv_content3 = findViewById(R.id.tv_content3);
        tv_content4 = findViewById(R.id.tv_content4);
        tv_content5 = findViewById(R.id.tv_content5);
        tv_content6 = findViewById(R.id.tv_content6);
        tv_content7 = findViewById(R.id.tv_content7);
        tv_content8 = findViewById(R.id.tv_content8);
        tv_content9 = findViewById(R.id.tv_content9);
        tv_content10 = findViewById(R.id.tv_content10);
    }

    private void initListener() {
        // The right title-bar text requests the signed file for the record currently loaded.
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findSignaTrueFile();
            }
        });
        //下拉刷新
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same detail request; the record and its parameters
                // never change during the screen's life.
                getData();
            }
        });
    }

    public void stopRefresh() {
        // Safe to call repeatedly; the spinner is switched off only if it is running.
        if (srl.isRefreshing()) srl.setRefreshing(false);
    }

    /**
     * 查看详情（根据类型，调用查看接口）
     */
    private void getData() {
        findUserInfoTreadHealthDesc(resultBean.getTreadId(), resultBean.getTreadType());
    }

    /**
     * 根据医疗记录id查询电子病历详情
     * resultBean.getTreadId()
     */
    private void findUserInfoTreadHealthDesc(String id, String treadType) {
        // rid carries the record id, alongside patientId and nhCode from the Intent.
        FindUserInfoTreadHealthDescRequest findUserInfoTreadHealthDescRequest = new FindUserInfoTreadHealthDescRequest();
        findUserInfoTreadHealthDescRequest.setPatientId(patientId);
        findUserInfoTreadHealthDescRequest.setRid(id);
        findUserInfoTreadHealthDescRequest.setNhCode(nhCode);
        findUserInfoTreadHealthDescRequest.setTreadType(treadType);
        getP().findUserInfoTreadHealthDesc(findUserInfoTreadHealthDescRequest);
    }

    /**
     * 获取电子签章文件
     * 接口
     */
    private void findSignaTrueFile() {
        // Before any response is loaded, or after a null one, there is nothing to identify the
        // file, so the user only gets a toast.
        if (descResponse != null) {
            //电子签章实体
            FindSignaTrueFileRequest findSignaTrueFileRequest = new FindSignaTrueFileRequest();
            findSignaTrueFileRequest.setPatientId(patientId);
            findSignaTrueFileRequest.setBusinessId(descResponse.getBlId());
            // The fixed business type "1" goes together with blId and trCode. The title "电子病历" is
            // the value findSignaTrueFileResult expects as pageTitle.
            findSignaTrueFileRequest.setBusinessType("1");
            findSignaTrueFileRequest.setBusinessCode(descResponse.getTrCode());
            getP().findSignaTrueFile("电子病历", findSignaTrueFileRequest);
        } else {
            showToast("该电子病历暂时不可以查看！");
        }
    }

    /**
     * 根据医疗记录id查询详情
     */
    public void findUserInfoTreadHealthDescResult(FindUserInfoTreadHealthDescResponse bean) {
        // Assigned before the null check, so a null result clears any response stored earlier.
        descResponse = bean;
        if (bean != null) {
            nsv_view.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);

            //机构全称
            tv_titleTip.setText(bean.getOrgName());
            //病历号
            tv_content1.setText("病历号：" + bean.getBlCode());
            //科室
            tv_content2.setText("科室：" + bean.getDeptName());
            //姓名
            tv_content3.setText("姓名：" + bean.getPatientName());
            //性别
            if (StringUtils.isNoEmpty(bean.getPatientSex())) {
                if ("1".equals(bean.getPatientSex())) {
                    tv_content4.setText("性别：男");
                } else if ("2".equals(bean.getPatientSex())) {
                    tv_content4.setText("性别：女");
                } else {
                    tv_content4.setText("性别：");
                }
            } else {
                tv_content4.setText("性别：");
            }
            //年龄
            tv_content5.setText("年龄：" + bean.getPatientAge());

            //主诉
            tv_content6.setText(bean.getChiefComplain());
            //病史
            tv_content7.setText(bean.getMedicalHistory());
            //检查
            tv_content8.setText(bean.getMedicalExamination());
            //诊断
            tv_content9.setText(bean.getDiagnosis());
            //处理
            tv_content10.setText(bean.getMedicalTreatment());
        } else {
            nsv_view.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 电子签章文件
     * 结果
     */
    public void findSignaTrueFileResult(String pageTitle, FindSignaTrueFileResponse response) {
        // Path priority is signaFilePath first, then filePath. For example, an empty signaFilePath
        // with filePath set uses filePath; when both are empty only the toast appears.
        if (StringUtils.isNoEmpty(response.getSignaFilePath())) {
            // Server base and path are concatenated directly, with no separator inserted.
            startFile(HealthApi.Wylm_SingaTrueServer + response.getSignaFilePath(), pageTitle);
        } else if (StringUtils.isNoEmpty(response.getFilePath())) {
            startFile(HealthApi.Wylm_SingaTrueServer + response.getFilePath(), pageTitle);
        } else {
            showToast("该" + pageTitle + "暂时不可以查看！");
        }
    }

    /**
     * 跳转预览文件
     */
    public void startFile(String fileUrl, String fileName) {
        // Starts the "/app/FileDisplayActivity" route, passing the built URL as fileUrl and the
        // page title as fileName.
        ARouter
                .getInstance()
                .build("/app/FileDisplayActivity")
                .withString("fileUrl", fileUrl)
                .withString("fileName", fileName)
                .navigation();
    }
}
