/*
 * Lets the doctor record how a follow-up was handled and saves it through dengjiFollowUp. initData
 * reads the record from the intent and closes at once if the record or its follow-up part is
 * missing; otherwise it shows the patient's name and code and the saved content. save copies the
 * record's id, symptom ids and readings into the request, adds the new content and the doctor's
 * user id, and on success posts an update event and closes.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientRecordsAccessInfoEvent;
import com.norrotro.app.wylmyisheng.ui.patient.request.DengjiFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * "Other handling" of a follow-up record: the doctor writes how the follow-up was handled, saved
 * as the record's content (dengjiFollowUp) together with the record's symptoms and readings. The
 * record comes in the "IntentSerializableType" extra.
 */
public class MyPatientFollowUpTreatmentActivity extends XActivity {

    private TextView tv_patient;
    private EditText et_content;
    private GetSingleFollowUpRecordResponse.FollowRecordVoBean followRecordVoBean;
    private GetSingleFollowUpRecordResponse recordResponse;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_follow_up_treatment;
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
        // The extra must hold the whole response, not just its follow-up part, because save also
        // needs the symptom list.
        recordResponse = (GetSingleFollowUpRecordResponse) getIntent().getSerializableExtra("IntentSerializableType");
        if (recordResponse == null || recordResponse.getFollowRecordVo() == null) {
            showToast("参数错误");
            finish();
            return;
        }
        followRecordVoBean = recordResponse.getFollowRecordVo();
        tv_patient = findViewById(R.id.tv_patient);
        et_content = findViewById(R.id.et_content);
        tv_patient.setText(String.format("%s  %s", followRecordVoBean.getPatName(), followRecordVoBean.getCode()));
        // The content already saved is preloaded, so saving it again unchanged is allowed.
        et_content.setText(followRecordVoBean.getContent());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String content = et_content.getText().toString().trim();
        // After the trim, text of only whitespace counts as empty, and the trimmed text is what
        // gets saved.
        if (TextUtils.isEmpty(content)) {
            showToast("请填写处理内容");
            return;
        }
        DengjiFollowUpRequest request = new DengjiFollowUpRequest();
        request.setId(followRecordVoBean.getId());
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no user in memory, the doctor's user id is left unset and the request is still
        // sent.
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        // Symptom ids are joined with commas in list order, so ids 3, 7 and 9 give "3,7,9". A
        // missing or empty list leaves the symptom id unset.
        if (ListUtils.isNoEmpty(recordResponse.getSympList())) {
            StringBuilder sb = new StringBuilder();
            for (GetSingleFollowUpRecordResponse.SympBean symp : recordResponse.getSympList()) {
                // A comma goes before every id except the first, so the string never starts or
                // ends with one.
                sb.append(sb.length() > 0 ? "," : "").append(symp.getSymptomId());
            }
            request.setSymptomId(sb.toString());
        }
        // The record's readings are copied exactly as loaded; this screen offers no way to edit
        // them.
        request.setSbp(followRecordVoBean.getSbp());
        request.setBpd(followRecordVoBean.getBpd());
        request.setGlu(followRecordVoBean.getGlu());
        request.setBloodfat(followRecordVoBean.getBloodfat());
        request.setContent(content);
        showLoading("正在保存...");
        Api.getRxbService().dengjiFollowUp(request.getParams())
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(this.<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        // Any failure shows the same toast, and the screen stays open with the
                        // text kept so the doctor can try again.
                        showToast("保存失败");
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        hideLoading();
                        showToast("保存成功");
                        // The event tells listeners that the patient's records changed, and it is
                        // posted before this screen closes.
                        EventBus.getDefault().post(new UpdatePatientRecordsAccessInfoEvent());
                        finish();
                    }
                });
    }
}
