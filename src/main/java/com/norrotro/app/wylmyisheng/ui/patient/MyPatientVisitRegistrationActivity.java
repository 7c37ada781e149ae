/*
 * Shows one follow-up record passed in as an intent extra and lets the doctor register it.
 * initData checks the extra and collects its recorded symptom IDs into visitMap, wires the
 * listeners, builds a three-column grid over visitRegistrationInfoList, fills the text fields,
 * then shows the refresh spinner and asks the presenter for the symptom dictionary.
 * getDictBaseBriefInfoListResult takes that dictionary and pre-checks the entries whose IDs are in
 * visitMap, and stopRefresh hides the spinner. Tapping the title bar's right text builds a
 * DengjiFollowUpRequest from the checked items and edited fields, and dengjiFollowUpResult either
 * posts an update event and closes, or reports the failure.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.VisitRegistrationAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientRecordsAccessInfoEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientVisitRegistrationPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.DengjiFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.DictBaseBriefInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 随访登记的Activity
 */
public class MyPatientVisitRegistrationActivity extends XActivity<MyPatientVisitRegistrationPresenter> {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    @Override
    public MyPatientVisitRegistrationPresenter newP() {
        return new MyPatientVisitRegistrationPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_visit_registration;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * Any missing piece of input ends the screen before a view is touched, so every later method
     * can read followRecordVoBean without a null check. The order matters: visitMap has to be
     * filled before the dictionary request is sent, because the result handler uses it to
     * pre-check items. The spinner is turned on by hand because only a user swipe starts it
     * otherwise.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        GetSingleFollowUpRecordResponse singleFollowUpRecordResponse =
                (GetSingleFollowUpRecordResponse) intent.getSerializableExtra("IntentSerializableType");
        if (singleFollowUpRecordResponse == null) {
            showToast("参数错误！");
            finish();
            return;
        }
        followRecordVoBean = singleFollowUpRecordResponse.getFollowRecordVo();
        List<GetSingleFollowUpRecordResponse.SympBean> sympList = singleFollowUpRecordResponse.getSympList();
        if (followRecordVoBean == null) {
            showToast("参数错误！");
            finish();
            return;
        }
        // Only membership of the ID counts later, so if an ID appears twice its later name simply
        // overwrites the earlier one.
        if (ListUtils.isNoEmpty(sympList)) {
            for (GetSingleFollowUpRecordResponse.SympBean sympBean : sympList) {
                visitMap.put(sympBean.getSymptomId(), sympBean.getSymptomName());
            }
        }
        initListener();
        initRecyclerView();
        initView();
        setData();
        srl.setRefreshing(true);
        getDictBaseBriefInfoList();
    }

    /**
     * This list object is handed to the adapter once and is never reassigned. Results are cleared
     * and added into it, and then the adapter is notified.
     */
    private VisitRegistrationAdapter adapter;
    private List<DictBaseBriefInfoResponse> visitRegistrationInfoList = new ArrayList<>();
    /**
     * Non-null once initData has passed its checks, because a null value finishes the activity
     * first.
     */
    private GetSingleFollowUpRecordResponse.FollowRecordVoBean followRecordVoBean;
    /**
     * Keyed by symptom ID. An item in the dictionary is pre-checked when its ID maps to a
     * non-empty name here.
     */
    private Map<String, String> visitMap = new HashMap<>();               //随访症状

    private void initRecyclerView() {
        adapter = new VisitRegistrationAdapter(context, visitRegistrationInfoList,
                new VisitRegistrationAdapter.onItemClickListener() {
                    @Override
                    public void onCheckedChanged(View view, boolean isChecked, int position) {

                    }
                });
        // The three-column grid lays the symptom checkboxes out in rows of three.
        rv_list.setLayoutManager(new GridLayoutManager(context, 3));
        rv_list.setAdapter(adapter);
    }

    private void initView() {
        tv_name.setText(followRecordVoBean.getPatName());
        tv_numbering.setText(followRecordVoBean.getCode());
        tv_sex.setText(StringUtils.getGender(followRecordVoBean.getPatSex()));
        tv_age.setText(followRecordVoBean.getPatBirthday());
        tv_phone.setText(followRecordVoBean.getPatPhone());
        tv_crowdClassification.setText(followRecordVoBean.getPatCrowdCategory());
        tv_interviewTime.setText(followRecordVoBean.getStartTime());
        et_sbp.setText(followRecordVoBean.getSbp());
        et_bpd.setText(followRecordVoBean.getBpd());
        et_glu.setText(followRecordVoBean.getGlu());
        et_bloodfat.setText(followRecordVoBean.getBloodfat());
        // The duration is read as whole seconds. For example, "45" shows "45秒钟", "90" shows "1分钟"
        // and "150" shows "2分钟", because integer division drops the remainder. Zero, a negative
        // value, or text that is not an integer shows an empty field.
        if (StringUtils.isInteger(followRecordVoBean.getDuration())) {
            int i = StringUtils.strToInt(followRecordVoBean.getDuration());
            if (i > 0) {
                if (i < 60) {
                    tv_callDuration.setText(i + "秒钟");
                } else {
                    tv_callDuration.setText((i / 60) + "分钟");
                }
            } else {
                tv_callDuration.setText("");
            }
        } else {
            tv_callDuration.setText("");
        }
        tv_homeAddress.setText(followRecordVoBean.getPatAddress());
        et_description.setText(followRecordVoBean.getContent());
    }

    private void initListener() {
        // Saving is started only from the title bar's right text.
        myTitleBar.setOnRightTextClickListener((View v) -> {
            dengjiFollowUp();
        });
        // A pull-to-refresh only reloads the symptom dictionary. The record fields filled from the
        // intent are not reloaded.
        srl.setOnRefreshListener(() -> {
            getDictBaseBriefInfoList();
        });
    }

    private void getDictBaseBriefInfoList() {
        Map<String, String> map = new HashMap<>();
        // The dictionary is requested with a fixed parent ID, and the query has no other filter.
        map.put("nhParentid", "607");
        getP().getDictBaseBriefInfoList(map);
    }

    /**
     * 登记随访记录
     */
    private void dengjiFollowUp() {
        // Each value is read from the screen at tap time, so unsaved edits are what gets sent.
        DengjiFollowUpRequest request = new DengjiFollowUpRequest();
        if (followRecordVoBean != null) {
            request.setId(followRecordVoBean.getId());//随访记录ID
        }
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());//医生用户ID
        }

        // The IDs of the checked items are joined with commas and the trailing comma is removed.
        // For example, checked items 12 and 15 give "12,15". If nothing is checked, an empty
        // string is sent. If the dictionary has not loaded yet, symptomId is never set.
        if (ListUtils.isNoEmpty(visitRegistrationInfoList)) {
            StringBuilder sb = new StringBuilder();
            for (DictBaseBriefInfoResponse item : visitRegistrationInfoList) {
                if (item.isCheck()) {
                    sb.append(item.getId());
                    sb.append(",");
                }
            }
            String str = sb.toString();
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
            request.setSymptomId(str);      //症状列表用”,”号分开 字典ID
        }

        // Every field is trimmed, so input made only of blanks is sent as an empty string.
        String content = et_description.getText().toString().trim();
        String sbp = et_sbp.getText().toString().trim();
        String bpd = et_bpd.getText().toString().trim();
        String glu = et_glu.getText().toString().trim();
        String bloodfat = et_bloodfat.getText().toString().trim();

        request.setContent(content);
        request.setSbp(sbp);
        request.setBpd(bpd);
        request.setGlu(glu);
        request.setBloodfat(bloodfat);
        getP().dengjiFollowUp(request);
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // The guard makes the call harmless when no refresh is in progress, for example after the
        // first load has already ended.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 随访症状字典列表，已登记的症状设为选中
     */
    public void getDictBaseBriefInfoListResult(List<DictBaseBriefInfoResponse> dictBaseBriefInfoList) {
        // The old items are removed first. Checks the user made on them are lost when a refresh
        // replaces them, because only IDs found in visitMap are checked again here.
        if (ListUtils.isNoEmpty(visitRegistrationInfoList)) {
            visitRegistrationInfoList.clear();
        }
        if (ListUtils.isNoEmpty(dictBaseBriefInfoList)) {
            visitRegistrationInfoList.addAll(dictBaseBriefInfoList);
            if (visitMap.size() > 0) {
                for (DictBaseBriefInfoResponse item : visitRegistrationInfoList) {
                    if (StringUtils.isNoEmpty(visitMap.get(item.getId()))) {
                        item.setCheck(true);
                    }
                }
            }
        }
        // The adapter can still be null if a result arrives before initRecyclerView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void dengjiFollowUpResult(boolean isSuccess) {
        // On success the update event goes to the default EventBus before the screen finishes. Any
        // subscriber can then reload its patient data. A failure keeps the screen open so the user
        // can retry.
        if (isSuccess) {
            showToast("保存成功");
            EventBus.getDefault().post(new UpdatePatientRecordsAccessInfoEvent());
            finish();
        } else {
            showToast("保存失败");
        }
    }

    private void setData() {

    }

    @BindView(R.id.tv_numbering)
    TextView tv_numbering;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_crowdClassificationTitle)
    TextView tv_crowdClassificationTitle;

    @BindView(R.id.tv_crowdClassification)
    TextView tv_crowdClassification;

    @BindView(R.id.tv_interviewTime)
    TextView tv_interviewTime;

    @BindView(R.id.tv_callDuration)
    TextView tv_callDuration;

    @BindView(R.id.tv_homeAddress)
    TextView tv_homeAddress;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.et_description)
    EditText et_description;                    //病情描述

    @BindView(R.id.et_sbp)
    EditText et_sbp;                           //收缩压

    @BindView(R.id.et_bpd)
    EditText et_bpd;                           //舒张压

    @BindView(R.id.et_glu)
    EditText et_glu;                           //血糖

    @BindView(R.id.et_bloodfat)
    EditText et_bloodfat;                      //血脂
}
