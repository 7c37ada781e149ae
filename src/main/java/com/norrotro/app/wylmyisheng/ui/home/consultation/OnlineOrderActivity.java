/*
 * Shows a consultation order's number, patient name, phone, fee and pay time, and lets some
 * doctors turn a non-video consultation into an outpatient service. initData reads the order id,
 * type and status from the launching Intent, loads the order from one of two endpoints chosen by
 * type, and decides whether the transfer button shows. The button opens a confirm dialog whose
 * confirm action posts a conversion request, and a successful response becomes a chat card sent
 * over EventBus before the screen finishes. The orderId field set in initData is read later by the
 * dialog and the card builder, so initData must run before either.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.PatientConsulInfo;
import com.norrotro.app.wylmyisheng.model.PatientConsulVideoInfo;
import com.norrotro.app.wylmyisheng.ui.home.event.TransferOutpatientServiceEvent;
import com.norrotro.app.wylmyisheng.ui.home.request.DocConsultConvertClinicRequest;
import com.norrotro.app.wylmyisheng.ui.home.response.DocConsultConvertClinicResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends XActivity, which supplies the bindToLifecycle, showLoading and hideLoading calls used
 * below and takes the layout from getLayoutId.
 */
public class OnlineOrderActivity extends XActivity {
    /**
     * Each view field is filled by OnlineOrderActivity_ViewBinding and is null before binding and
     * after unbind.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_transferOutpatientService)
    TextView tv_transferOutpatientService;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    /**
     * Consultation id from the Intent extra under IntentString.KEY, or null if the extra is
     * absent. It is the query id, the consultId of the conversion request and the businessid of
     * the chat card.
     */
    private String orderId;

    @Override
    public void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra(IntentString.KEY);
        // Type "1" selects the video endpoint; any other value, null included, selects
        // docViewConsultInfo through getData.
        String AppointmentType = getIntent().getStringExtra("type");
        // Status is used only to decide whether the transfer button shows.
        String status = getIntent().getStringExtra("status");
        if ("1".equals(AppointmentType)){//视频
            // The video endpoint returns a BaseResult wrapper, so the fields come from
            // getResultValue. Each chain applies the API transformer and the scheduler, then ties
            // the subscription to this activity's lifecycle.
            Api.getRxbService().getVideoConsultDesc(orderId)
                    .compose(XApi.<BaseResult<PatientConsulVideoInfo>>getApiTransformer())
                    .compose(XApi.<BaseResult<PatientConsulVideoInfo>>getScheduler())
                    .compose(this.<BaseResult<PatientConsulVideoInfo>>bindToLifecycle())
                    .subscribe(new ApiSubscriber<BaseResult<PatientConsulVideoInfo>>() {
                        @Override
                        public void onNext(BaseResult<PatientConsulVideoInfo> patientConsulDesc) {
                            PatientConsulVideoInfo affirm=patientConsulDesc.getResultValue();
                            tv_num.setText(affirm.getConsultNo());
                            tv_name.setText(affirm.getPatientName());
                            tv_phone.setText(affirm.getPatientPhone());
                            tv_pay_time.setText(affirm.getPayTime());
                            // Concatenating with an empty string turns whatever getPrice returns
                            // into text before setTextPrice formats it into tv_fee.
                            PriceUtil.setTextPrice(tv_fee,""+affirm.getPrice());
                        }

                        // On failure nothing is shown; the fields keep their layout text.
                        @Override
                        protected void onFail(NetError error) {

                        }
                    });
        }else {
            getData(orderId);
        }

        // The button starts hidden and is shown only when every check below passes: a stored user,
        // an Ispharmacist value of "0" or "5", a non-empty permission entry under key "1", a type
        // other than "1", and a status other than "4". Failing any check leaves it hidden.
        tv_transferOutpatientService.setVisibility(View.GONE);
        UserInfo userInfo= SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo!=null && StringUtils.isNoEmpty(userInfo.getIspharmacist())){
            if( ("0".equals(userInfo.getIspharmacist()) || "5".equals(userInfo.getIspharmacist())) && StringUtils.isNoEmpty(SaveUserInfoUtils.getInstance().getPermMap().get("1"))){
                if ("1".equals(AppointmentType)){//视频
                    tv_transferOutpatientService.setVisibility(View.GONE);
                }else {
                    if (StringUtils.isNoEmpty(status) && "4".equals(status)){
                        tv_transferOutpatientService.setVisibility(View.GONE);
                    }else {
                        tv_transferOutpatientService.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        tv_back.setOnClickListener(v -> finish());
        // Tapping the button only opens the dialog; the conversion request is sent from the
        // dialog's confirm action.
        tv_transferOutpatientService.setOnClickListener(v -> showTransferOutpatientServiceDialog());
    }

    /**
     * The dialog tells the doctor that the transfer allows prescribing and that the patient must
     * pay the price difference. The lambda builds the request from the stored user's doctor id and
     * orderId, then hands it to getDocConsultConvertClinicInfo.
     */
    private void showTransferOutpatientServiceDialog() {
        DialogUtils.showMessageDialog(context, "提示",
                "转门诊业务可以开具处方，\n" +
                        "患者需要补齐网诊差价，\n" +
                        "是否继续？", "取消", "确定",
                Gravity.CENTER, null, v -> {
                    DocConsultConvertClinicRequest request = new DocConsultConvertClinicRequest();
                    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();

                    // With no stored user the request goes out with no doctor id set.
                    if (userInfo != null) {
                        request.setDoctorId(userInfo.getDoctorId());
                    }
                    request.setConsultId(orderId);

                    getDocConsultConvertClinicInfo(request);
                });
    }

    /**
     * Loads a non-video order from docViewConsultInfo, passing the stored user's getUserId as
     * doctor id, or an empty string when no user is stored. The conversion request in the dialog
     * uses getDoctorId instead.
     */
    private void getData(String orderId){
        UserInfo userInfo= SaveUserInfoUtils.getInstance().getUserInfo();
        String doctor_id="";
        if (userInfo!=null){
             doctor_id=userInfo.getUserId();
        }
        Api.getRxbService().docViewConsultInfo(orderId,doctor_id)
                .compose(XApi.<PatientConsulInfo>getApiTransformer())
                .compose(XApi.<PatientConsulInfo>getScheduler())
                .compose(this.<PatientConsulInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<PatientConsulInfo>() {
                    @Override
                    public void onNext(PatientConsulInfo t) {
                        // A null body is ignored and the fields keep their layout text.
                        if (t == null){
                            return;
                        }
                        PatientConsulInfo.ResultValueBean affirm=t.getResultValue();
                        tv_num.setText(affirm.getConsultno());
                        tv_name.setText(affirm.getPatientName());
                        tv_phone.setText(affirm.getPatientPhone());
                        tv_pay_time.setText(affirm.getPatientAge());
                        tv_pay_time.setText(affirm.getPayTime());
                        PriceUtil.setTextPrice(tv_fee,""+affirm.getPrice());
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Shows a loading dialog, then sends the request's getParams to the conversion endpoint. Both
     * callbacks call hideLoading first, so the loader closes on success and on failure.
     */
    private void getDocConsultConvertClinicInfo(DocConsultConvertClinicRequest request) {
        showLoading("正在获取网诊金...");
        Api.getRxbService().getDocConsultConvertClinicInfo(request.getParams())
                .compose(XApi.<BaseResult<DocConsultConvertClinicResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DocConsultConvertClinicResponse>>getScheduler())
                .compose(this.<BaseResult<DocConsultConvertClinicResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocConsultConvertClinicResponse>>() {
                    @Override
                    public void onNext(BaseResult<DocConsultConvertClinicResponse> doctorInfoCommand) {
                        hideLoading();
                        // The card is sent only when both the wrapper and its result are non-null;
                        // otherwise the loader closes and the screen stays open.
                        if (doctorInfoCommand != null) {
                            DocConsultConvertClinicResponse response = doctorInfoCommand.getResultValue();

                            if (response != null) {
                                sendConsultationTransferredToOutpatientService(response);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }
                });
    }

    /**
     * Builds the chat card for the conversion. Doctor-side and user-side texts differ, the same
     * treatfee feeds both the user text and the fee field, and isPay "0" marks it unpaid. The
     * card goes to the open chat as a TransferOutpatientServiceEvent, and the screen closes.
     */
    private void sendConsultationTransferredToOutpatientService(DocConsultConvertClinicResponse response) {
        CustomMessageDraw.CustomMessageData customMessageData = new CustomMessageDraw.CustomMessageData();
        customMessageData.setDocTitle("已向用户发起[咨询转门诊]申请");
        customMessageData.setDocMessage("用户补齐网诊差价后即可开始门诊业务。");
        customMessageData.setUserTitle("医师向您发起[咨询转门诊]服务，可以为您开具处方，进行购药。");
        // If getTreatfee returns 20, the user line reads "请补齐网诊差价: ¥ 20", and the same value goes
        // into setFee below.
        customMessageData.setUserMessage("请补齐网诊差价: ¥ " + response.getTreatfee());
        customMessageData.setBusinessid(orderId);
        customMessageData.setBusinessType("consultToClinc");
        customMessageData.setTime(response.getConvertTime());
        customMessageData.setFee(response.getTreatfee());
        customMessageData.setIsPay("0");
        customMessageData.setMessageType(CustomMessageDraw.CustomMessageData.CONSULTATION_TRANSFERRED_TO_OUTPATIENT_SERVICE);

        TransferOutpatientServiceEvent event = new TransferOutpatientServiceEvent();
        // The event carries the text from customMessageData.toString(), not the object.
        event.setMessage(customMessageData.toString());
        EventBus.getDefault().post(event);
        // The screen closes right after posting, without waiting for any subscriber to act.
        finish();
    }

    /**
     * No presenter is used; every request is made directly from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    /**
     * The layout must contain every id bound above, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_order;
    }



}
