/*
 * Screen for applying for a consultation by choosing doctors. It keeps a list of doctor entries
 * shown in a vertical RecyclerView, starts with one blank editable entry, and appends another
 * blank entry each time the add-target text is tapped. Tapping the appointment time opens the time
 * screen for a result under request code 301, and the string it returns is written into the time
 * text. The title bar's right text opens the submit screen under request code 302. The adapter
 * must exist before any entry is added, because adding an entry notifies that adapter.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.consultation.adapter.SelectConsultationDoctorAdapter;
import com.norrotro.app.wylmyisheng.ui.consultation.info.SelectConsultationDoctorInfo;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请会诊-选择医生
 */

public class ApplyConsultationSelectDoctorActivity extends XActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;                          //标题栏
    @BindView(R.id.rv_list5)
    RecyclerView rv_list5;                          //数据列表
    @BindView(R.id.tv_initiateConsultation)
    TextView tv_initiateConsultation;               //新增会诊对象
    @BindView(R.id.tv_consultationTime)
    TextView tv_consultationTime;                   //预约时间
    @BindView(R.id.tv_cost)
    EditText tv_cost;                               //会诊费用

    private SelectConsultationDoctorAdapter doctorAdapter;       //会诊医生适配器
    /**
     * This same list instance is handed to the adapter in initRecyclerView5. Appending to it and
     * then notifying the adapter is how new rows appear.
     */
    private List<SelectConsultationDoctorInfo> list5 = new ArrayList<>();   //列表数据

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_consultation_select_doctor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Order matters here. doctorAdapter is null until initRecyclerView5 runs, so calling
        // addDoctor first would throw a NullPointerException.
        initListener();
        initRecyclerView5();
        addDoctor();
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

    /**
     * 初始化事件
     */
    private void initListener() {
        //标题栏右侧按钮
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到提交页面
                startActivityForResult(new Intent(context, ApplyConsultationSubmitActivity.class),302);
            }
        });
        //新增会诊对象
        tv_initiateConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDoctor();
            }
        });
        //预约时间
        tv_consultationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到选择时间页面
                startActivityForResult(new Intent(context, ApplyConsultationSelectTimeActivity.class),301);
            }
        });
    }

    /**
     * 配置RecyclerView
     */
    private void initRecyclerView5(){
        doctorAdapter = new SelectConsultationDoctorAdapter(context, list5, new SelectConsultationDoctorAdapter.onItemClickListener(){

            @Override
            public void onItemOneClick(View view, int postion) {

            }

            @Override
            public void onItemTwoClick(View view, int postion) {

            }

            @Override
            public void onItemThreeClick(View view, int postion) {

            }

            @Override
            public void onItemFourClick(View view, int postion) {

            }

            @Override
            public void onItemDeleteClick(View view, int postion) {

            }

        });

        // With nested scrolling off, the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        rv_list5.setNestedScrollingEnabled(false);
        rv_list5.setLayoutManager(new LinearLayoutManager(context));
        rv_list5.setAdapter(doctorAdapter);
    }

    /**
     * 新增会诊医生
     */
    private void addDoctor(){
        // Each tap adds a new blank entry marked editable. There is no limit and no duplicate
        // check, so repeated taps keep adding rows.
        SelectConsultationDoctorInfo info = new SelectConsultationDoctorInfo();
        info.setCanEdit(true);
        list5.add(info);
        // This rebinds every row, not just the appended one.
        doctorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results returned with RESULT_OK are handled. Backing out of the time screen leaves
        // the current text unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 301:
                    if (data != null) {
                        // The key must match the one the time screen puts into its result intent.
                        // The value is the year, the two-digit month, the two-digit day and the
                        // half-hour slot label, for example "08:30".
                        String strTime = data.getStringExtra("IntentStringType");
                        // A null or empty string keeps whatever time text is already shown.
                        if (StringUtils.isNoEmpty(strTime)) {
                            tv_consultationTime.setText(strTime);
                        }
                    }
                    break;
            }
        }
    }
}
