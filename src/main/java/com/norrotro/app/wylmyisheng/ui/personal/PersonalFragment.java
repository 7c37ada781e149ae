/*
 * Builds the personal-centre screen. On setup it fills the header from values stored through
 * SPUtils, shows or hides menu rows by the stored user type and pharmacist flag, and wires each
 * row to open another screen. Whenever the fragment resumes or is shown again, it fetches the
 * doctor profile, copies every field into MMKV, and turns the returned status into the
 * certification row's label and optional prompt dialogs. The real-name row calls a Retrofit
 * endpoint and opens the ID-card screen only after camera, storage and network-state permissions
 * are granted. Permission answers return through EasyPermissions to the callbacks at the end.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.model.BasicDocInfo;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.DocInfoTip;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.LocalDebugSwitchActivity;
import com.norrotro.app.wylmyisheng.ui.account.SignatureSettingsActivity;
import com.norrotro.app.wylmyisheng.ui.account.SwitchingMechanismActivity;
import com.norrotro.app.wylmyisheng.ui.artifact.ShareRecordsActivity;
import com.norrotro.app.wylmyisheng.ui.binding.BindingBankInfoActivity;
import com.norrotro.app.wylmyisheng.ui.binding.BindingCardActivity;
import com.norrotro.app.wylmyisheng.ui.binding.MyAccountBankInfoActivity;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.business.BusinessApplicationActivity;
import com.norrotro.app.wylmyisheng.ui.feedback.FeedbackActivity;
import com.norrotro.app.wylmyisheng.ui.home.activity.NoticePoolActivity;
import com.norrotro.app.wylmyisheng.ui.home.activity.SignatureActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureScanActivity;
import com.norrotro.app.wylmyisheng.ui.mine.activity.SettingActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.OperationManualActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.VeriCardActivity;
import com.norrotro.app.wylmyisheng.ui.personal.certification.DocCertificationActivity;
import com.norrotro.app.wylmyisheng.ui.setting.resetPwd.UpdatePasswordActivity;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 我的页面
 */
public class PersonalFragment extends XFragment<PPersonal> implements EasyPermissions.PermissionCallbacks {


    /**
     * Real-name check row; its click handler in initListener sends the remote check and reacts to
     * the reply.
     */
    @BindView(R.id.stv_certification)
    SuperTextView stvCertification;
    @BindView(R.id.stv_account)
    SuperTextView stvAccount;

    @BindView(R.id.stv_revise)
    SuperTextView stvRevise;
    @BindView(R.id.iv_portrait)
    RoundedImageView ivPortrait;

    @BindView(R.id.stv_scan)
    SuperTextView stvScan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_setup)
    ImageView ivSetup;
    @BindView(R.id.stv_doc_certification)
    SuperTextView stvDocCertification;
    @BindView(R.id.stv_reveal)
    SuperTextView stvRevealPool;
    @BindView(R.id.stv_shareRecords)
    SuperTextView stvShareRecords;
    @BindView(R.id.stv_switchingMechanism)
    SuperTextView stvSwitchingMechanism;
    @BindView(R.id.stv_signatureSettings)
    SuperTextView stvSignatureSettings;
    @BindView(R.id.stv_myAccount)
    SuperTextView stvMyAccount;
    @BindView(R.id.stv_myBankCard)
    SuperTextView stvMyBankCard;
    @BindView(R.id.stv_applyBusiness)
    SuperTextView stvApplyBusiness;
    /**
     * Prescription list row; checkUserType makes it visible for user type "2", and no code here
     * hides it.
     */
    @BindView(R.id.stv_myPrescription)
    SuperTextView stv_myPrescription;
    /**
     * Review-centre row, made visible in initData only when the cached user's pharmacist flag is
     * exactly "1".
     */
    @BindView(R.id.stv_verify)
    SuperTextView stv_verify;
    @BindView(R.id.stv_feedback)
    SuperTextView stvFeedback;
    /**
     * Debug switch row; initListener shows it only while LogUtils.isLocalTest is true.
     */
    @BindView(R.id.stv_localSwitch)
    SuperTextView stvLocalSwitch;
    /**
     * Starts with the stored doctor name; for user type "9", setUserType9 replaces it with
     * organisation and department.
     */
    @BindView(R.id.tv_docName)
    TextView tv_docName;
    /**
     * Starts with the stored phone number; for user type "9", setUserType9 overwrites it with the
     * cached doctor name.
     */
    @BindView(R.id.tv_docPhone)
    TextView tv_docPhone;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.v_line3)
    View v_line3;
    @BindView(R.id.stv_operationManual)
    SuperTextView stvOperationManual;
    /**
     * Scan icon; checkUserType sets it GONE on every path it takes.
     */
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.v_line4)
    View v_line4;
    /**
     * Certification badge, shown by getStatus only for cached status "4".
     */
    @BindView(R.id.iv_doctorCertification)
    ImageView iv_doctorCertification;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    /**
     * Filled from SPUtils just before each real-name request, falling back to the literal strings
     * "userId" and "userType" when nothing is stored.
     */
    private String userId;
    private String userType;

    private String TAG = "PersonalFragment";
    private PromptDialog promptDialog;
    /**
     * Camera, external-storage write and network-state permissions; the real-name and scan flows
     * both require all of them before opening their screens.
     */
    private String[] perms;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Order matters here: perms is set before any listener that reads it is registered, and the
     * header text is written before checkUserType so that the type "9" header can replace it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE};
        promptDialog = new PromptDialog(context);
        //设置姓名和手机号
        tvName.setText((String) SPUtils.get(context, "key_phoneNumber", ""));
        //设置医院/科室和姓名
        tv_docName.setText((String) SPUtils.get(context, "key_doctorName", ""));
        tv_docPhone.setText((String) SPUtils.get(context, "key_phoneNumber", ""));
        //动态显示允许开药门诊医生的“审方中心”

        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // The emptiness check comes first, so a null or empty flag leaves the review row at
            // its layout visibility.
            if (StringUtils.isNoEmpty(userInfo.getIspharmacist()) && "1".equals(userInfo.getIspharmacist())) {
                stv_verify.setVisibility(View.VISIBLE);
            }
        }

        // Must follow the header setup above; reversing the order would let the plain name and
        // phone overwrite the type "9" header.
        checkUserType();
        //监听
        initListener();
        //各个点击事件
        initEvent();
        // Runs once at setup from the cached user; getDoctorInfo later updates only the row label,
        // not this badge.
        getStatus();
    }

    /**
     * Hides the badge first and then shows it only for status "4", so any other status, including
     * null, leaves it hidden. With no cached user the badge keeps its layout visibility.
     */
    private void getStatus() {
        if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
            String status = SaveUserInfoUtils.getInstance().getUserInfo().getStatus();
            iv_doctorCertification.setVisibility(View.GONE);
            if ("4".equals(status)) {
                iv_doctorCertification.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Registers the row click handlers. Each handler reads stored values at click time, not at
     * registration, so it sees data saved after setup.
     */
    private void initListener() {
        stvCertification.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Every exit of the callback below calls hideLoading: success, read or parse
                // error, and network failure.
                showLoading();
                Map<String, String> addressParams = new HashMap<>();
                // The defaults are non-empty literal strings, so a missing stored value is still
                // sent as a parameter.
                userId = (String) SPUtils.get(context, "key_userId", "userId");
                userType = (String) SPUtils.get(context, "key_userType", "userType");
                addressParams.put("userId", userId);
                addressParams.put("userType", userType);

                //根据类型选择retrofit
                Retrofit retrofit = XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true);
                // Uses the Retrofit instance registered for Api.Wylm_SingaTrueServer and a raw
                // ResponseBody, unlike the Rx service used elsewhere in this class.
                Call<ResponseBody> call = retrofit.create(MyService.class).judgeIsRealName(addressParams);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideLoading();
                        try {
                            Gson gson = new Gson();
                            // For a non-2xx reply Retrofit leaves body() null and puts the content
                            // in errorBody, so that case takes the service-error toast.
                            if (response!=null&&response.body()!=null){
                                // string() reads the whole body once. A read failure throws
                                // IOException and malformed JSON throws a JsonParseException
                                // subtype; both are caught below. An empty body makes Gson return
                                // null, and then nothing is shown.
                                VerificationCodeModel vc = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                                if (vc != null) {
                                    // Without a business error the user is told they are already
                                    // verified. With one, the ID-card screen opens.
                                    if (!vc.isBizError()) {
                                        ToastUtil.showShort(context, "已实名认证成功!");
                                    } else {
                                        // Opens the screen only when all three permissions are
                                        // held. Otherwise it requests them with code 0, and
                                        // onPermissionsGranted opens the same screen once the user
                                        // allows them.
                                        if (EasyPermissions.hasPermissions(getActivity(),perms)){
                                            Intent intent = new Intent(context, VeriCardActivity.class);
                                            context.startActivity(intent);
                                        }else {
                                            EasyPermissions.requestPermissions(context,"获取签名需要的权限",0,perms);
                                        }
                                    }
                                }
                            }else {
                                // A reply with no body ends here, with the loading indicator
                                // already hidden.
                                ToastUtil.showShort(context,"服务异常，请稍后重试");
                            }

                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();

                            ToastUtil.showShort(context, "数据格式异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideLoading();
                        // Transport failures such as no connection or a timeout land here rather
                        // than in onResponse.
                        ToastUtil.showShort(context, "网络连接失败，请稍后重试");
                    }
                });
            }
        });
        stvAccount.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                ToastUtil.showShort(context, "账号与安全");
            }
        });
        //修改密码
        stvRevise.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                //修改密码
                Api.getRxbService().getDoctorInfoPhone(MMKVUtil.getString(DocInfoConst.userId), MMKVUtil.getString(DocInfoConst.type), "1")
                        .compose(XApi.getApiTransformer())
                        .compose(XApi.getScheduler())
                        .compose(bindToLifecycle())
                        .subscribe(new ApiSubscriber<BaseResult<DocInfoTip>>() {
                            // Runs through the API transformer, scheduler and lifecycle binding,
                            // so the screen is not launched after the fragment's lifecycle has
                            // ended.
                            @Override
                            public void onNext(BaseResult<DocInfoTip> docInfoTipBaseResult) {
                                // Passes the title, the MMKV user id, and the phone and type from
                                // the response as string extras to UpdatePasswordActivity.
                                Router.newIntent(context)
                                        .to(UpdatePasswordActivity.class)
                                        .putString("title", "修改密码")
                                        .putString("userId", MMKVUtil.getString(DocInfoConst.userId))
                                        .putString("phone", docInfoTipBaseResult.getResultValue().getUserPhone())
                                        .putString("type", docInfoTipBaseResult.getResultValue().getUserType())
                                        .launch();
                            }

                            // A failed request shows nothing and opens nothing; the user stays on
                            // this screen.
                            @Override
                            protected void onFail(NetError error) {
                            }
                        });
            }
        });
        //打开调试开关
        stvLocalSwitch.setOnSuperTextViewClickListener(view ->
                startActivity(new Intent(context, LocalDebugSwitchActivity.class))
        );
        // Opens the signature screen directly, without the permission check that the scan icon
        // uses.
        stvScan.setOnSuperTextViewClickListener(view -> {
            Router.newIntent(context).to(SignatureActivity.class).launch();
        });
        stvSwitchingMechanism.setOnSuperTextViewClickListener(view -> {
            startActivity(new Intent(context, SwitchingMechanismActivity.class));
        });
        stvSignatureSettings.setOnSuperTextViewClickListener(view ->
                startActivity(new Intent(context, SignatureSettingsActivity.class)));
        //爆料池
        stvRevealPool.setOnSuperTextViewClickListener(view -> {
            //爆料池
            startActivity(new Intent(getActivity(), NoticePoolActivity.class));

        });

        //爆料记录
        stvShareRecords.setOnSuperTextViewClickListener(view -> {
            //爆料记录
            startActivity(new Intent(context, ShareRecordsActivity.class));
        });
        //账号与安全
        stvMyAccount.setOnSuperTextViewClickListener(view -> {
            //账号与安全
        });
        //我的银行卡
        stvMyBankCard.setOnSuperTextViewClickListener(view -> {
            //我的银行卡
            startActivity(new Intent(context,MyAccountBankInfoActivity.class));
        });

        //申请开业务
        stvApplyBusiness.setOnSuperTextViewClickListener(view -> {
            startActivity(new Intent(context, BusinessApplicationActivity.class));
        });

        //问题反馈与建议
        stvFeedback.setOnSuperTextViewClickListener(view -> {
            // Passes the row's current left text as an extra. For user type "9", checkUserType
            // sets that label first, and an empty label sends no extra.
            Intent intent = new Intent(context, FeedbackActivity.class);
            String string = stvFeedback.getLeftString();
            if (StringUtils.isNoEmpty(string)) {
                intent.putExtra("IntentStringType", string);
            }
            startActivity(intent);
        });
        stvOperationManual.setOnSuperTextViewClickListener(view -> {
            startActivity(new Intent(context, OperationManualActivity.class));
        });
        // Goes through openSignatureScanActivity, which checks permissions before launching.
        iv_scan.setOnClickListener(view -> {
            //跳转到扫码二维码
            openSignatureScanActivity();
        });
        //显示切换调试的SuperTextView
        if (LogUtils.isLocalTest) {
            // The visibility is set only here, after the listener is registered, so a build
            // without local testing never shows the row.
            stvLocalSwitch.setVisibility(View.VISIBLE);
        } else {
            stvLocalSwitch.setVisibility(View.GONE);
        }

    }

    /**
     * Launches the scan screen only when every permission in perms is granted. Otherwise it
     * requests them with code 0, the same code and callbacks as the real-name flow, so a grant
     * leads to onPermissionsGranted.
     */
    private void openSignatureScanActivity() {
        if (EasyPermissions.hasPermissions(getActivity(),perms)){
            Router.newIntent(context)
                    .to(SignatureScanActivity.class)
                    .launch();
        }else {
            EasyPermissions.requestPermissions(context,"获取摄像头需要的权限",0,perms);
        }

    }

    /**
     * Shows or hides rows by the stored user type. Type "11" hides its rows and separators and
     * returns at once. Every other value, including an empty one, ends in the common block and
     * then the pharmacist check. For example, type "9" changes two labels, hides the manual and
     * switching rows, and fills the header; then the common block shows certification and feedback
     * and hides the pool, records, v_line2 and scan.
     */
    private void checkUserType() {
        // This local hides the userType field, which is left unchanged. The empty default makes a
        // missing value skip all three branches.
        String userType = (String) SPUtils.get(context, "key_userType", "");
        if (StringUtils.isNoEmpty(userType)) {
            if (userType.equals("11")) {
                stvDocCertification.setVisibility(View.GONE);
                stvRevealPool.setVisibility(View.GONE);
                stvShareRecords.setVisibility(View.GONE);
                stvMyBankCard.setVisibility(View.GONE);
                stvMyAccount.setVisibility(View.GONE);
                stvApplyBusiness.setVisibility(View.GONE);
                stvFeedback.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                v_line3.setVisibility(View.GONE);
                v_line4.setVisibility(View.GONE);
                //隐藏扫一扫
                iv_scan.setVisibility(View.GONE);

                // Skipping the code below keeps type "11" from having the certification and
                // feedback rows shown again by the common block.
                return;
            } else if (userType.equals("9")) {
                //更改tab文案，显示科室和姓名
                stvDocCertification.setLeftString("护师认证");
                stvFeedback.setLeftString("问题反馈与建议");
                stvOperationManual.setVisibility(View.GONE);
                stvSwitchingMechanism.setVisibility(View.GONE);
                setUserType9();

            } else if (userType.equals("2")) {
                // Type "2" only reveals the prescription row and then gets the same common block
                // as any other type.
                stv_myPrescription.setVisibility(View.VISIBLE);
            }
        }
        // Common block for every type except "11". It overrides visibility set in the branches
        // above for these views only; rows hidden only in the type "9" branch stay hidden.
        stvDocCertification.setVisibility(View.VISIBLE);
        stvRevealPool.setVisibility(View.GONE);
        stvShareRecords.setVisibility(View.GONE);
        stvFeedback.setVisibility(View.VISIBLE);
        v_line2.setVisibility(View.GONE);
        v_line3.setVisibility(View.VISIBLE);
        //隐藏扫一扫
        iv_scan.setVisibility(View.GONE);

        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        /**根据用户类型显示不同的布局*/
        if (userInfo != null) {
            String ispharmacistString = userInfo.getIspharmacist();
            // isInteger guards strToInt, so a non-numeric flag leaves the rows as set above.
            if (StringUtils.isNoEmpty(ispharmacistString) && StringUtils.isInteger(ispharmacistString)) {
                int userType_ispharmacist = StringUtils.strToInt(ispharmacistString);
                // Inclusive range: a flag of "8" hides the certification row, scan icon and pool
                // row. A flag of "1" falls outside and changes nothing here, though initData still
                // shows the review row for it.
                if (userType_ispharmacist >= 7 && userType_ispharmacist <= 14) {
                    stvDocCertification.setVisibility(View.GONE);
                    iv_scan.setVisibility(View.GONE);
                    stvRevealPool.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 在顶部显示医生姓名以及机构和科室
     */
    private void setUserType9() {
        // Called only from the type "9" branch. Each missing piece is logged and leaves the text
        // set in initData.
        if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (StringUtils.isNoEmpty(userInfo.getDoctorName())) {
                tv_docPhone.setText(userInfo.getDoctorName());
            } else {
                LogUtils.e(TAG, "doctorName is null.");
            }
        } else {
            LogUtils.e(TAG, "userInfo is null.");
        }
        // With no cached organisation, tv_docName keeps the stored doctor name from initData.
        if (SaveUserInfoUtils.getInstance().getDoctorOrg() != null) {
            MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
            StringBuilder stringBuilder = new StringBuilder();
            if (StringUtils.isNoEmpty(doctorOrgListBean.getOrgName())) {
                // The organisation name carries a trailing newline, so org "A" and department "B"
                // give "A\nB". Org "A" alone gives "A\n", and neither gives an empty text.
                stringBuilder.append(doctorOrgListBean.getOrgName()).append("\n");
            }
            if (StringUtils.isNoEmpty(doctorOrgListBean.getDeptName())) {
                stringBuilder.append(doctorOrgListBean.getDeptName());

            }
            tv_docName.setText(stringBuilder.toString());

        }
    }

    /**
     * A fragment shown again by hide/show does not pass through onResume, so this path also
     * refreshes the doctor info.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getDoctorInfo();
        }
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        // Fires the request before reading the sex below, so the portrait uses the sex saved by an
        // earlier fetch, not this one.
        getDoctorInfo();
        String doctorSex = MMKVUtil.getString(DocInfoConst.doctorSex, "0");
        // The default "0" is not empty, so with nothing stored the choice rests on
        // StringUtils.isMale("0"). Only an empty stored value is sure to take the male resource.
        if (!StringUtils.isEmpty(doctorSex) && !StringUtils.isMale(doctorSex)) {
            //女性
            ImageLoadUtil.loadHeadImage(context, (String) SPUtils.get(context, "key_photoUrl", ""), ivPortrait, R.mipmap.default_doc_woman);

        } else {
            //男性
            ImageLoadUtil.loadHeadImage(context, (String) SPUtils.get(context, "key_photoUrl", ""), ivPortrait, R.mipmap.default_doc_man);
        }


        super.onResume();
    }

    /**
     * 获取医生信息
     */
    private void getDoctorInfo() {
        // Queries the profile by the org id and "DoctorId" stored through SPUtils, both defaulting
        // to an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("orgId", (String) SPUtils.get(getActivity(), "key_orgId", ""));
        params.put("doctorId", (String) SPUtils.get(getActivity(), "DoctorId", ""));

        Api.getRxbService()
                .findDoctorInfoBydocId(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<BasicDocInfo>>() {

                    // Saves the profile into MMKV first, then derives the certification label from
                    // the status just saved. The order matters because the branches below read
                    // status back from MMKV.
                    @Override
                    public void onNext(BaseResult<BasicDocInfo> response) {


                        // A null wrapper ends the callback with nothing saved.
                        if (response == null) {
                            return;
                        }
                        BasicDocInfo basic = response.getResultValue();

                        //保存被拒原因
                        MMKVUtil.saveValue("reason", basic.getRejectreason());
                        // Status and ID card are written before the branches below, which read the
                        // status and, in the first-login check, the ID card back from MMKV.
                        MMKVUtil.saveValue(DocInfoConst.status, basic.getStatus());
                        MMKVUtil.saveValue(DocInfoConst.idCard, basic.getIdcard());
                        //保存医生性别
                        MMKVUtil.saveValue(DocInfoConst.doctorSex, basic.getGender());
                        //保存医生的真实姓名（不是昵称）
                        MMKVUtil.saveValue(DocInfoConst.doctorName, basic.getUsername());

                        //保存出生年月日
                        MMKVUtil.saveValue(DocInfoConst.doctorBirthday, basic.getBirthday());

                        MMKVUtil.saveValue(DocInfoConst.cellPhone, basic.getCellphone());
                        MMKVUtil.saveValue(ConstString.QUALIFICATIONSCODE, basic.getQualificationscode());
                        MMKVUtil.saveValue(ConstString.QUALIFICATIONSTIME, basic.getQualificationstime());
                        MMKVUtil.saveValue(ConstString.DOCTOR_LEVEL, basic.getDoctor_level());
                        //保存手机号
                        MMKVUtil.saveValue("key_phoneNumber", basic.getCellphone());
                        //保存执业证书编号
                        MMKVUtil.saveValue(DocInfoConst.qualificationscode, basic.getQualificationscode());
                        //保存执业证书有效日期
                        MMKVUtil.saveValue(DocInfoConst.qualiFicationsTime, basic.getQualificationstime());
                        //保存首次执业证书日期
                        MMKVUtil.saveValue(DocInfoConst.firstLicence, basic.getFirstlicence());

                        //保存工作地点
                        if (!TextUtils.isEmpty(basic.getWorkcity())) {
                            // Saved only when a city is present, otherwise the earlier value
                            // stays. A missing province or town is concatenated as "null", so
                            // province "P", city "C" and no town give "P-C-null".
                            MMKVUtil.saveValue(DocInfoConst.workPlace, basic.getWorkprovince() + "-" + basic.getWorkcity() + "-" + basic.getWorktown());
                        }
                        //保存执业范围
                        MMKVUtil.saveValue("licencerange", basic.getLicencerange());
                        //保存细分专业
                        MMKVUtil.saveValue(DocInfoConst.field, basic.getField());
                        //保存专业擅长
                        MMKVUtil.saveValue(DocInfoConst.doctorDesc, basic.getDoctorDesc());
                        //保存执业证类别名字
                        MMKVUtil.saveValue(DocInfoConst.licencetypeName, basic.getLicencetypeName());
                        // Both the type's display name and its raw value are stored, under
                        // separate keys.
                        MMKVUtil.saveValue(DocInfoConst.licenceType, basic.getLicencetype());
                        //保存医生级别
                        MMKVUtil.saveValue(DocInfoConst.doctor_level, basic.getDoctor_level());
                        MMKVUtil.saveValue(DocInfoConst.doctorLevelName, basic.getDoctorlevelName());
                        //保存证件照片和医生职称
                        MMKVUtil.saveValue(DocInfoConst.docHeadImage, basic.getPicStandard());
                        MMKVUtil.saveValue(DocInfoConst.docZhiYeImage, basic.getQualifications());
                        MMKVUtil.saveValue(DocInfoConst.docZhiChenImage, basic.getTitleCertificate());
                        MMKVUtil.saveValue(DocInfoConst.doctorTitle, basic.getDoctorTitle());
                        MMKVUtil.saveValue(DocInfoConst.doctorTitleName, basic.getDoctorTitleName());
                        //保存诊断项目
                        MMKVUtil.saveValue(DocInfoConst.licenceDept, basic.getLicencedept());
                        MMKVUtil.saveValue(DocInfoConst.licencedeptName, basic.getLicencedeptName());
                        //保存问诊费
                        MMKVUtil.saveValue(DocInfoConst.diagnosePrice, basic.getGuahaofee());
                        //保存组织ID
                        MMKVUtil.saveValue(DocInfoConst.orgId, basic.getOrgId());
                        // 保存科室名称
                        MMKVUtil.saveValue(DocInfoConst.deptMent, basic.getLicencerange());
                        //显示个人中心页面的认证状态
                        String status = MMKVUtil.getString(DocInfoConst.status);
                        // Status table: "4" sets certification status 3; "0" with no ID card sets
                        // 0, with one sets 1; "-2", "-3" and "-4" set 2; "2" and "3" set 1. Any
                        // other value leaves both the stored status and the label unchanged. The
                        // "0" cases test the ID card from the response, not MMKV.
                        if ("4".equals(status)) {
                            SaveUserInfoUtils.getInstance().setCertificationStatus(3);
                            stvDocCertification.setRightString("认证成功");
                        } else if ("0".equals(status) && TextUtils.isEmpty(basic.getIdcard())) {
                            SaveUserInfoUtils.getInstance().setCertificationStatus(0);
                            stvDocCertification.setRightString("立即认证");
                        } else if ("0".equals(status) && !TextUtils.isEmpty(basic.getIdcard())) {
                            SaveUserInfoUtils.getInstance().setCertificationStatus(1);
                            stvDocCertification.setRightString("审核中");
                        } else if ("-2".equals(status) || "-3".equals(status) || "-4".equals(status)) {
                            SaveUserInfoUtils.getInstance().setCertificationStatus(2);
                            stvDocCertification.setRightString("认证失败");

                            //认证被拒
                            if ("1".equals(MMKVUtil.getString(DocInfoConst.firstLoginFailure))) {
                                // Shown only while firstLoginFailure is "1". Both buttons set it
                                // to "0", so the rejection prompt appears once until the flag
                                // becomes "1" again.
                                DialogUtils.showCommonDialog(getActivity(), "提示", getResources().getString(R.string.tips_cert_refuse), getString(R.string.tips_cancel), getString(R.string.tips_cert_again), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MMKVUtil.saveValue(DocInfoConst.firstLoginFailure, "0");
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The flag is cleared before navigating, so coming back to
                                        // this screen does not show the dialog again.
                                        MMKVUtil.saveValue(DocInfoConst.firstLoginFailure, "0");
                                        //重新验证
                                        startActivity(new Intent(getActivity(), DocCertificationActivity.class));
                                    }
                                });
                            }
                        } else if ("2".equals(status) || "3".equals(status)) {
                            // Statuses "2" and "3" share level 1 and the in-review label with the
                            // "0" case that has an ID card.
                            SaveUserInfoUtils.getInstance().setCertificationStatus(1);
                            stvDocCertification.setRightString("审核中");
                        }

                        //认证前
                        if ("0".equals(response.getResultValue().getStatus()) && "1".equals(MMKVUtil.getString(DocInfoConst.firstLogin)) && TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.idCard))) {

                            // Separate from the chain above, so it runs after the label for the
                            // same case is already set to the certify-now text. It needs status
                            // "0", firstLogin "1" and an empty saved ID card.
                            DialogUtils.showCommonDialog(getActivity(), getResources().getString(R.string.tips_cert_no), getString(R.string.tips_cert_cancel), getString(R.string.tips_cert_confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MMKVUtil.saveValue(DocInfoConst.firstLogin, "0");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clears firstLogin before opening certification, so this
                                    // prompt does not return on the next resume.
                                    MMKVUtil.saveValue(DocInfoConst.firstLogin, "0");
                                    startActivity(new Intent(getActivity(), DocCertificationActivity.class));
                                }
                            });


                        }

                    }

                    // Failures keep the previous MMKV values and labels.
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    private void initEvent() {
        iv_setting.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
        // The listener is registered for every user, though the row is only made visible in
        // initData for pharmacist flag "1".
        stv_verify.setOnSuperTextViewClickListener(view -> {
            startActivity(new Intent(getActivity(), PharmacistReviewCenterActivity.class));
        });
        stv_myPrescription.setOnSuperTextViewClickListener(view -> {
            startActivity(new Intent(getActivity(), MyPrescriptionListActivity.class));
        });

        // Reads the "status" key with default "0", so a missing value opens the certification
        // screen. Status "-2" first asks in a dialog whose cancel button does nothing. Every other
        // branch opens DocCertificationActivity directly.
        stvDocCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未认证
                if (MMKVUtil.getString("status", "0").equals("0")) {
                    startActivity(new Intent(getActivity(), DocCertificationActivity.class));
                    //已认证
                } else if ("4".equals(MMKVUtil.getString("status", "0"))) {
                    Intent intent = new Intent(getActivity(), DocCertificationActivity.class);
                    startActivity(intent);
                } else if ("-2".equals(MMKVUtil.getString("status", "0"))) {
                    DialogUtils.showCommonDialog(getActivity(), "提示", getResources().getString(R.string.tips_cert_refuse), getString(R.string.tips_cancel), getString(R.string.tips_cert_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), DocCertificationActivity.class));
                        }
                    });
                    //其他状态
                } else {
                    startActivity(new Intent(getActivity(), DocCertificationActivity.class));
                }
            }
        });

    }


    /**
     * Sends the same real-name request as the certification row. On a business error it toasts the
     * server's message instead of opening the ID-card screen, and it has no branch for a null
     * body.
     */
    private void signature() {
        showLoading();
        Map<String, String> addressParams = new HashMap<>();
        userId = (String) SPUtils.get(context, "key_userId", "userId");
        userType = (String) SPUtils.get(context, "key_userType", "userType");
        addressParams.put("userId", userId);
        addressParams.put("userType", userType);

        //根据类型选择retrofit
        Retrofit retrofit = XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true);
        Call<ResponseBody> call = retrofit.create(MyService.class).judgeIsRealName(addressParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    Gson gson = new Gson();
                    VerificationCodeModel vc = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                    if (vc != null) {
                        if (!vc.isBizError()) {
                            ToastUtil.showShort(context, "已实名认证成功!");
                        } else {
                            ToastUtil.showShort(context, vc.getResultMsg());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(context, "数据格式异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                ToastUtil.showShort(context, "网络连接失败，请稍后重试");
            }
        });
    }


    /**
     * A non-null response goes to the bank-info screen as an extra; null opens the card-binding
     * screen instead.
     */
    public void findBindingBankInfo(BindingBankInfoResponse response) {
        if (response != null) {
            Intent intent = new Intent(context, BindingBankInfoActivity.class);
            intent.putExtra("IntentSerializableType", response);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, BindingCardActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public PPersonal newP() {
        return new PPersonal();
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @OnClick(R.id.iv_setup)
    public void onClick() {
        ToastUtil.showShort(context, "设置");
    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted and/or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Ignores the request code and which permissions came back. EasyPermissions calls it when at
     * least one was granted, so a partial grant also opens the ID-card screen, and so does a grant
     * from the scan request, which shares code 0.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intent intent = new Intent(context, VeriCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        XLog.e("onPermissionsDenied", "onPermissionsDenied");
        // Offers the app settings screen only when a permission is permanently denied ("don't ask
        // again"). An ordinary denial is just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setTitle("获取相机权限")
                    .setRationale("需要获取相机权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("去设置")
                    .setNegativeButton("关闭")
                    .build()
                    .show();
        }
    }
}
