/*
 * Loads one visit's case record by rid, shows it in a set of editors, and drives saving and
 * electronic signing of that record. getData is the one loader: initData calls it when the visible
 * hint is true, setUserVisibleHint calls it on each page show, and SignatureRefreshEvent and a
 * successful saveCase call it again. Each load also starts getDiagnose, whose comma-joined
 * diagnosis names are what saveCase sends as the diagnosis. Text watchers copy every editor into a
 * matching LastData mirror, and getData, isEdit and the clear dialog read those mirrors together
 * with caseResultValue, id and isSign. Signing runs saveDocMzemrPDF, then the real-name check in
 * signature, then SignatureActivty.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.eventbus.event.SignatureRefreshEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.http.request.AddOrUpdateDocMzemrRequest;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.model.CaseModel;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddDiagnoseInfoActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.VeriCardActivity;
import com.norrotro.app.wylmyisheng.ui.personal.event.MedicalRecordSignatureEvent;
import com.norrotro.app.wylmyisheng.ui.personal.event.UpdateDiagnoseInfoEvent;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WindowUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows and edits the case record for one rid. It loads when shown and whenever the page becomes
 * visible, and once the server reports the record as signed it locks every field and leaves only
 * the view-signature button.
 */
public class CaseFragment extends XFragment {
    @BindView(R.id.et_complain)
    EditText etComplain;
    @BindView(R.id.tv_complain_number)
    TextView tvComplainNumber;
    @BindView(R.id.et_check_result)
    EditText et_check_result;
    @BindView(R.id.tv_check_result_number)
    TextView tv_check_result_number;
    @BindView(R.id.et_diagnose)
    EditText et_diagnose;
    @BindView(R.id.tv_diagnose_number)
    TextView tv_diagnose_number;
    @BindView(R.id.et_deal)
    EditText et_deal;
    @BindView(R.id.tv_deal_number)
    TextView tv_deal_number;

    @BindView(R.id.et_deal1)
    EditText et_deal1;
    @BindView(R.id.tv_clear)
    RTextView tv_clear;
    @BindView(R.id.tv_save)
    RTextView tv_save;
    @BindView(R.id.tv_back)
    RTextView tv_back;
    @BindView(R.id.tv_diagnose)
    TextView tv_diagnose;
    @BindView(R.id.tv_sign)
    RTextView tv_sign;
    @BindView(R.id.tv_look_sign)
    RTextView tv_look_sign;
    @BindView(R.id.tv_complain)
    TextView tv_complain;
    @BindView(R.id.et_case_history)
    EditText etCaseHistory;
    @BindView(R.id.tv_case_history_number)
    TextView tvCaseHistoryNumber;
    @BindView(R.id.group_sign_case)
    Group group_sign_case;
    /**
     * Built on the first showDiagnosePopWindow call and reused afterwards, so its listeners and
     * layout are set up only once.
     */
    private PopupWindow popupWindow;
    private String TAG = "CaseFragmentLog";
    /**
     * Both come from the fragment arguments; Bundle.getString returns null for a missing key, so
     * with arguments present but a key absent these become null rather than "". rid keys every
     * request here, and orderNo is passed to the signature screen as "code".
     */
    private String rid = "", orderNo = "";
    /**
     * Set by getDiagnose to the joined diagnosis names and sent by saveCase; stays null until a
     * getDiagnose call returns a result value.
     */
    private String diagnosis;
    /**
     * Kept as text; determinePatientAge only uses it when it is non-empty and parses as an
     * integer.
     */
    private String patientAge = "";
    /**
     * Read from the IntentBooleanType argument, true when the key is absent.
     */
    private boolean isUpdateDiagnose = true;
    /**
     * Server id of the case record, taken from each successful getData. saveCase sends it with the
     * request, signature and lookSignFile use it as the business id, and signature refuses to
     * continue while it is empty.
     */
    private String id;
    private CaseModel.ResultValueBean medicalRecord;
    /**
     * Per-field change flags; isEdit recomputes them and clear resets them all to false.
     */
    private boolean isEditComplain = false;
    private boolean isEditCaseHistory = false;
    private boolean isEditCheckResult = false;
    private boolean isEditDiagnose = false;
    private boolean isEditDeal = false;
    /**
     * Mirrors of the editor texts, written by the text watchers on every change, including changes
     * made by setText during a load.
     */
    private String editComplainLastData = "";
    private String editCaseHistoryLastData = "";
    private String editCheckResultLastData = "";
    private String editDiagnoseLastData = "";
    private String editDealLastData = "";
    /**
     * Last record returned by getData; it is the baseline isEdit compares against and the source
     * updateCaseInfoUI reads.
     */
    private CaseModel.ResultValueBean caseResultValue;
    private int isSign = 0; // 1:还未签名    2:已经签名
    /**
     * Prescription text from UpdateDiagnoseInfoEvent, placed ahead of the treatment in
     * updateCaseInfoUI; emptied by the clear dialog and after a successful save.
     */
    private String newAddPrescriptionInfo = "";
    /**
     * Set true on the first load that returns a record.
     */
    private boolean isGetData = false;
    private boolean isStartAdd = false;
    /**
     * False until the first successful getData finishes; afterwards getData lets non-empty mirror
     * text win over the server values.
     */
    private boolean isInitView = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_case;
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
    public void initData(Bundle savedInstanceState) {
        // Without arguments rid, orderNo and patientAge keep their "" defaults and
        // isUpdateDiagnose stays true.
        if (getArguments() != null) {
            rid = getArguments().getString("rid");
            orderNo = getArguments().getString("orderNo");
            patientAge = getArguments().getString("patientAge");
            isUpdateDiagnose = getArguments().getBoolean("IntentBooleanType", true);
        }

        // Watchers must be attached before any load, otherwise the setText calls in getData would
        // not update the counters and mirrors.
        initEvent();
        // Outside a pager (ModifyMedicalRecordsActivity) nothing calls setUserVisibleHint, so the
        // hint stays true and the record loads here.
        if (getUserVisibleHint()) {
            getData();
        }

        // Auxiliary processing and the diagnose section are hidden, and the treatment field is
        // read-only; saveCase still reads the hidden deal editor, so its text is sent even while
        // it is not shown.
        et_deal.setVisibility(View.GONE);
        tv_deal_number.setVisibility(View.GONE);
        et_deal1.setFocusable(false);
//屏蔽综合诊断
        et_diagnose.setVisibility(View.GONE);
        tv_diagnose_number.setVisibility(View.GONE);
        tv_diagnose.setVisibility(View.GONE);


        // clear only resets the change flags; the editor text is emptied only if the user confirms
        // the dialog opened by comfirmClean.
        tv_clear.setOnClickListener(v -> {
            clear();
            comfirmClean();
        });

        tv_save.setOnClickListener(v -> {
            saveCase(rid);
        });

        // Signing first asks the server to build the record PDF; signature is reached only after
        // that call succeeds.
        tv_sign.setOnClickListener(v -> {
            saveDocMzemrPDF(rid);
        });

        tv_back.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        tv_look_sign.setOnClickListener(v -> {
            lookSignFile();
        });
    }


    /**
     * Each watcher does the same two things after a change: writes "length/250" into the field's
     * counter (typing "abc" shows "3/250") and stores the full text in the field's mirror. The
     * counter only displays the length and does not stop longer input by itself.
     */
    @SuppressLint("SetTextI18n")
    private void initEvent() {
        etComplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                tvComplainNumber.setText(str.length() + "/250");
                editComplainLastData = editable.toString();
                LogUtils.i(TAG, "editComplainLastData addTextChangedListener = " + editComplainLastData);
            }
        });


        etCaseHistory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                tvCaseHistoryNumber.setText(str.length() + "/250");
                editCaseHistoryLastData = editable.toString();
            }
        });


        et_check_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                tv_check_result_number.setText(str.length() + "/250");
                editCheckResultLastData = editable.toString();
            }
        });

        et_diagnose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                tv_diagnose_number.setText(str.length() + "/250");
                editDiagnoseLastData = editable.toString();
                // The diagnose watcher also calls updateDiagnoseView after storing the text.
                updateDiagnoseView();
            }
        });
        et_deal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                tv_deal_number.setText(str.length() + "/250");
                editDealLastData = editable.toString();
            }
        });
    }

    /**
     * Touches only the flags, not the editor text or the mirrors.
     */
    private void clear() {
        isEditComplain = false;
        isEditCaseHistory = false;
        isEditCheckResult = false;
        isEditDiagnose = false;
        isEditDeal = false;
    }

    /**
     * 判断与服务器返回的数据是否一致
     */
    private boolean isEditParameter(String s, String s1) {
        boolean b;
        if (StringUtils.isNoEmpty(s) && StringUtils.isNoEmpty(s1)) {
            if (s.equals(s1)) {
                b = false;
            } else {
                b = true;
            }
            return b;
        } else {
            return !TextUtils.isEmpty(s) || !TextUtils.isEmpty(s1);
        }
    }

    /**
     * Recomputes each flag by comparing a mirror with the matching field of the last loaded
     * record. Before any load caseResultValue is null, so the flags keep their last values, which
     * are false after clear. The result is true if any one field differs.
     */
    public boolean isEdit() {
        if (caseResultValue != null) {
            isEditComplain = isEditParameter(editComplainLastData, caseResultValue.getChiefComplain());
            isEditCaseHistory = isEditParameter(editCaseHistoryLastData, caseResultValue.getMedicalHistory());
            isEditCheckResult = isEditParameter(editCheckResultLastData, caseResultValue.getMedicalExamination());
            isEditDiagnose = isEditParameter(editDiagnoseLastData, caseResultValue.getDiagnosis());
            isEditDeal = isEditParameter(editDealLastData, caseResultValue.getMedicalTreatment());
        }
        LogUtils.i(TAG, "isEditComplain = " + isEditComplain + " = " + isEditCaseHistory + " = " + isEditCheckResult + " = " + isEditDiagnose + " = " + isEditDeal);
        return isEditComplain || isEditCaseHistory || isEditCheckResult || isEditDiagnose || isEditDeal;
    }

    /**
     * 签名
     */
    private void signature() {
        String user_id = (String) SPUtils.get(getActivity(), "key_userId", "userId");
        String user_type = (String) SPUtils.get(getActivity(), "key_userType", "userType");
        JudgeIsRealNameRequest addOrUpdateDocMzemrRequest = new JudgeIsRealNameRequest();
        addOrUpdateDocMzemrRequest.setUserId(user_id);
        addOrUpdateDocMzemrRequest.setUserType(user_type);
        FileSaveUserInfo.saveLocalLog(context, addOrUpdateDocMzemrRequest.toString(), "dmz_042");

        // Uses a plain Retrofit Callback rather than the lifecycle-bound Rx chain used elsewhere;
        // on Android, Retrofit runs these callbacks on the main thread, so they can show toasts
        // and start activities directly.
        XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true).create(MyService.class).judgeIsRealName(addOrUpdateDocMzemrRequest.getParams()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    // The body stream is read once by string(); a null body leaves the model null,
                    // and then nothing is shown at all.
                    VerificationCodeModel addOrUpdateDocMzemr = response.body() == null ? null : new Gson().fromJson(response.body().string(), VerificationCodeModel.class);
                    if (addOrUpdateDocMzemr != null) {
                        // No business error means verified: continue to the signature screen. A
                        // business error shows the server's message and opens VeriCardActivity
                        // instead.
                        if (!addOrUpdateDocMzemr.isBizError()) {

                            String isPharmacist = (String) SPUtils.get(getActivity(), "key_ispharmacist", "doctorId");

                            // Checked only after the real-name call returns, so a record that was
                            // never saved still costs one round trip before this prompt.
                            if (StringUtils.isEmpty(id)) {
                                showMessage("请先添加病历");
                                return;
                            }

                            // Both pharmacist values launch the same screen with business type
                            // "1"; any other stored value launches nothing.
                            if ("0".equals(isPharmacist)) {
                                Router.newIntent(getActivity())
                                        .to(SignatureActivty.class)
                                        .putString("code", orderNo)
                                        .putString("businessId", id)
                                        .putString("businessType", "1")
                                        .launch();
                            } else if ("1".equals(isPharmacist)) {
                                Router.newIntent(getActivity())
                                        .to(SignatureActivty.class)
                                        .putString("code", orderNo)
                                        .putString("businessId", id)
                                        .putString("businessType", "1")
                                        .launch();
                            }

                        } else {
                            ToastUtil.showShort(getActivity(), addOrUpdateDocMzemr.getResultMsg());
                            Router.newIntent(getActivity())
                                    .to(VeriCardActivity.class).
                                    launch();
                        }
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(getActivity(), "数据格式异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                ToastUtil.showShort(getActivity(), "网络连接失败，请稍后重试");
            }
        });

    }

    /**
     * The argument is shown as the dialog message text. Cancel does nothing, and the confirm
     * button reruns the PDF-then-sign chain for the current rid.
     */
    private void showSignatureHintDialog(String businessType) {
        DialogUtils.showMessageDialog(context, "温馨提示", businessType, "取消",
                "已完成", Gravity.CENTER, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, view -> {
                    saveDocMzemrPDF(rid);
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume() " + editComplainLastData);
    }

    /**
     * Inside a pager this runs every time the page becomes visible, so each return to this tab
     * reloads the record and the diagnoses.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(TAG, "setUserVisibleHint = " + isVisibleToUser);
        if (isVisibleToUser) {
            getData();
        }
    }

    /**
     * 获取该患者已保存的综合诊断
     */
    private void getDiagnose() {
        Api.getService().getDiagnose(rid, "2")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> data) {
                        if (data == null) return;
                        // An error message is shown only when there is no value and the code is
                        // not OK; a value that comes with a non-OK code is still used.
                        if (data.getResultValue() == null && !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(data.getResultCode())) {
                            showMessage(data.getErrorMsg());
                            return;
                        }
                        if (data.getResultValue() == null) return;
                        DiagnoseModel.ResultValueBean model = data.getResultValue();
                        String symbol = ",";
                        String retData = "";
                        if (ListUtils.isNoEmpty(model.getWestDiagnosisList())) {
                            for (int i = 0; i < model.getWestDiagnosisList().size(); i++) {
                                retData = retData + model.getWestDiagnosisList().get(i).getDiagName() + symbol;
                            }
                        }
                        if (ListUtils.isNoEmpty(model.getChineseDiagnosisList())) {
                            for (int i = 0; i < model.getChineseDiagnosisList().size(); i++) {
                                retData = retData + model.getChineseDiagnosisList().get(i).getDiagName() + symbol;
                            }
                        }
                        diagnosis = StringUtils.removeLastSymbol(retData, symbol);
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * 病历
     */
    private void getData() {
        showLoading();
        // Each load also fetches the visit's saved diagnoses, which saveCase sends.
        getDiagnose();
        Api.getService().getCaseStation(rid, "4")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<CaseModel>() {
                    @Override
                    public void onNext(CaseModel resultBean) {
                        hideLoading();

                        if (resultBean == null) return;
                        if (resultBean.getResultValue() == null && !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(resultBean.getResultCode())) {
                            showMessage(resultBean.getErrorMsg());
                            return;
                        }
                        if (resultBean.getResultValue() == null) return;
                        // Replaced on every successful load, so what counts as "edited" is always
                        // measured against the latest server copy.
                        caseResultValue = resultBean.getResultValue();
                        isGetData = true;
                        id = resultBean.getResultValue().getId();

                        // Once the views have been filled, a non-empty mirror beats the server
                        // value. The watchers copy every setText into the mirrors, so after the
                        // first load each mirror holds whatever the editor last showed, and later
                        // reloads keep that text for any field that is not empty.
                        if (isInitView) {
                            if (StringUtils.isNoEmpty(editComplainLastData)) {
                                etComplain.setText(editComplainLastData);
                            } else {
                                etComplain.setText(resultBean.getResultValue().getChiefComplain());
                            }

                            if (StringUtils.isNoEmpty(editCaseHistoryLastData)) {
                                etCaseHistory.setText(editCaseHistoryLastData);
                            } else {
                                etCaseHistory.setText(resultBean.getResultValue().getMedicalHistory());
                            }

                            if (StringUtils.isNoEmpty(editDiagnoseLastData)) {
                                et_diagnose.setText(editDiagnoseLastData);
                            } else {
                                et_diagnose.setText(resultBean.getResultValue().getDiagnosis());
                            }

                            if (StringUtils.isNoEmpty(editCheckResultLastData)) {
                                et_check_result.setText(editCheckResultLastData);
                            } else {
                                et_check_result.setText(resultBean.getResultValue().getMedicalExamination());
                            }

                            if (StringUtils.isNoEmpty(editDealLastData)) {
                                et_deal.setText(editDealLastData);
                            } else {
                                et_deal.setText(resultBean.getResultValue().getAuxiliaryProcessing());
                            }

                            // The treatment always comes from the server and is hidden when it is
                            // empty, since the user cannot type into it.
                            et_deal1.setText(resultBean.getResultValue().getMedicalTreatment());

                            if (StringUtils.isNoEmpty(resultBean.getResultValue().getMedicalTreatment()) == true) {
                                et_deal1.setVisibility(View.VISIBLE);
                            } else {
                                et_deal1.setVisibility(View.GONE);
                            }

                        } else {
                            etComplain.setText(resultBean.getResultValue().getChiefComplain());
                            etCaseHistory.setText(resultBean.getResultValue().getMedicalHistory());
                            et_diagnose.setText(resultBean.getResultValue().getDiagnosis());
                            et_check_result.setText(resultBean.getResultValue().getMedicalExamination());
                            et_deal1.setText(resultBean.getResultValue().getMedicalTreatment());
                            et_deal.setText(resultBean.getResultValue().getAuxiliaryProcessing());
                            if (StringUtils.isNoEmpty(resultBean.getResultValue().getMedicalTreatment()) == true) {
                                et_deal1.setVisibility(View.VISIBLE);
                            } else {
                                et_deal1.setVisibility(View.GONE);
                            }
                        }

                        // With a treatment line shown above it, the deal editor drops its input
                        // hint; an empty treatment brings the hint back.
                        if (StringUtils.isNoEmpty(et_deal1.getText().toString()) == true) {
                            et_deal.setHint("");
                        } else {
                            et_deal.setHint("请输入处理结果");
                        }

                        // Runs after all the setText calls, so change flags raised while filling
                        // the editors are reset.
                        clear();

                        // Counters are recomputed from the server values; an empty or null value
                        // reads "0/250".
                        if (!TextUtils.isEmpty(resultBean.getResultValue().getChiefComplain())) {
                            tvComplainNumber.setText(resultBean.getResultValue().getChiefComplain().length() + "/250");
                        } else {
                            tvComplainNumber.setText("0/250");
                        }

                        if (!TextUtils.isEmpty(resultBean.getResultValue().getMedicalHistory())) {
                            tvCaseHistoryNumber.setText(resultBean.getResultValue().getMedicalHistory().length() + "/250");
                        } else {
                            tvCaseHistoryNumber.setText("0/250");
                        }

                        if (!TextUtils.isEmpty(resultBean.getResultValue().getMedicalExamination())) {
                            tv_check_result_number.setText(resultBean.getResultValue().getMedicalExamination().length() + "/250");
                        } else {
                            tv_check_result_number.setText("0/250");
                        }

                        // The deal counter is taken from the editor's own text instead of the
                        // server value.
                        tv_deal_number.setText(et_deal.getText().toString().length() + "/250");

                        // Issignatrue "1" means the record is signed. MedicalRecordSignatureEvent
                        // is posted only when this same fragment saw the record unsigned before
                        // (isSign 1). Opening an already signed record goes from 0 to 2 and posts
                        // nothing.
                        if ("1".equals(resultBean.getResultValue().getIssignatrue())) {
                            //已经签名
                            if (isSign == 1) {
                                EventBus.getDefault().post(new MedicalRecordSignatureEvent());
                            }
                            isSign = 2;
                            tv_clear.setVisibility(View.GONE);
                            tv_save.setVisibility(View.GONE);
                            tv_sign.setVisibility(View.GONE);
                            tv_look_sign.setVisibility(View.VISIBLE);
                            tv_back.setVisibility(View.GONE);

                            // Removing focusability is what makes the editors read-only; only the
                            // view-signature button is left visible.
                            etComplain.setFocusable(false);
                            etCaseHistory.setFocusable(false);
                            et_diagnose.setFocusable(false);
                            et_check_result.setFocusable(false);
                            et_deal.setFocusable(false);
                            et_deal1.setFocusable(false);
                            group_sign_case.setVisibility(View.VISIBLE);
                        } else {
                            // An unsigned record shows the clear, save and sign buttons and hides
                            // the signed-case group.
                            isSign = 1;
                            tv_clear.setVisibility(View.VISIBLE);
                            tv_save.setVisibility(View.VISIBLE);
                            tv_sign.setVisibility(View.VISIBLE);
                            tv_look_sign.setVisibility(View.GONE);
                            tv_back.setVisibility(View.GONE);

                            group_sign_case.setVisibility(View.GONE);
                            updateDiagnoseView();

                        }
                        // Set last, so the whole first fill above runs with the server-first
                        // branch.
                        isInitView = true;
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();

                    }
                });
    }

    /**
     * 查看签名文件
     */
    private void lookSignFile() {
        Api.getService().findSignaTrueFile(MMKVUtil.getString(DocInfoConst.doctorId), id, "1")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> signFileModelBaseResult) {
                        if (signFileModelBaseResult == null || signFileModelBaseResult.getResultValue() == null) {
                            return;
                        }
                        SignFileModel signaFileModel = signFileModelBaseResult.getResultValue();
                        if (TextUtils.isEmpty(signaFileModel.getFilePath()) && TextUtils.isEmpty(signaFileModel.getSignaFilePath())) {
                            ToastUtil.showShort(getActivity(), "请先保存处方");
                        } else if (TextUtils.isEmpty(signaFileModel.getSignaFilePath())) {
                            FileDisplayActivity.actionStart(context, Api.Wylm_SingaTrueServer + signaFileModel.getFilePath(), "电子签名", signaFileModel.getBusinessCode(), signaFileModel.getBusinessId(), signaFileModel.getBusinessType());
                        } else {
                            FileDisplayActivity.actionStartWithoutS(context, Api.Wylm_SingaTrueServer + signaFileModel.getSignaFilePath(), "电子签名");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so getData can touch the views; it reloads
     * the record, which picks up a new signed state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignatureRefreshEvent event) {
        XLog.e("shuaxin");
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i(TAG, "onDestroyView()");
    }

    /**
     * 处理病历之外的事件，例如处方中添加诊断回到病历综合诊断中来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDiagnoseInfoEvent event) {
        LogUtils.i(TAG, "UpdateDiagnoseInfoEvent = " + event.toString());
        if (isSign == 2) {
            //已经签名
        } else {
            if (StringUtils.isNoEmpty(event.getPrescriptionInfo())) {
                newAddPrescriptionInfo = event.getPrescriptionInfo();
                String s = et_deal.getText().toString();
                if (StringUtils.isNoEmpty(s)) {
                    LogUtils.i(TAG, "newAddPrescriptionInfo + s = " + newAddPrescriptionInfo + s);
                } else {
                    LogUtils.i(TAG, "newAddPrescriptionInfo = " + newAddPrescriptionInfo);
                }
            }
            LogUtils.i(TAG, "et_deal.getText() = " + et_deal.getText().toString());
        }
    }

    /**
     * Rebuilds two editors from the last loaded record. The diagnose editor gets the server
     * diagnosis or "". The deal editor gets the pending prescription text followed directly by the
     * server treatment, with no separator: "X" plus "Y" gives "XY". A null caseResultValue leaves
     * only the pending text.
     */
    private void updateCaseInfoUI() {
        StringBuilder syndrome = new StringBuilder();
        if (caseResultValue != null) {
            String str = caseResultValue.getDiagnosis();
            if (StringUtils.isNoEmpty(str)) {
                syndrome.append(str);
            }
        }
        et_diagnose.setText(syndrome.toString());
        updateDiagnoseView();


        StringBuilder process = new StringBuilder();
        if (StringUtils.isNoEmpty(newAddPrescriptionInfo)) {
            process.append(newAddPrescriptionInfo);
        }
        if (caseResultValue != null) {
            String str = caseResultValue.getMedicalTreatment();
            if (StringUtils.isNoEmpty(str)) {
                process.append(str);
            }
        }
        et_deal.setText(process.toString());
    }

    /**
     * Cancel changes nothing. Confirm empties five editors and drops the pending prescription
     * text, while the read-only treatment field stays as it is.
     */
    private void comfirmClean() {
        DialogUtils.showCommonDialog(getActivity(), "确认清空当前所编辑内容么？", "取消", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newAddPrescriptionInfo = "";
                // Clearing triggers the watchers, so the mirrors become "" too; the next reload
                // then shows the server values again instead of keeping the edited text.
                etComplain.getText().clear();
                etCaseHistory.getText().clear();
                et_diagnose.getText().clear();
                et_check_result.getText().clear();
                et_deal.getText().clear();
            }
        });
    }

    /**
     * 生成病历PDF，成功后进入签名流程
     */
    private void saveDocMzemrPDF(String id) {
        showLoading("正在校验信息...");
        Map<String, String> map = new HashMap<>();
        map.put("rid", id);
        Api.getService().saveDocMzemrPDF(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        hideLoading();
                        signature();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }
                });
    }

    /**
     * 保存病历
     */
    private void saveCase(String rid) {
        if (TextUtils.isEmpty(etComplain.getText().toString())) {
            ToastUtil.showShort(getActivity(), "请输入主诉");
            return;
        }

        if (TextUtils.isEmpty(etCaseHistory.getText().toString())) {
            ToastUtil.showShort(getActivity(), "请输入病史");
            return;
        }
        String chiefComplain = etComplain.getText().toString();
        String medicalHistory = etCaseHistory.getText().toString();
        et_diagnose.getText().toString();
        String medicalExamination = et_check_result.getText().toString();
        String auxiliaryProcessing = et_deal.getText().toString();
        String medicalTreatment = et_deal1.getText().toString();


        AddOrUpdateDocMzemrRequest request = new AddOrUpdateDocMzemrRequest();
        // id is null or empty until a load has returned a record, and is sent as it is.
        request.setId(id);
        request.setRid(rid);
        request.setChiefComplain(chiefComplain);
        request.setMedicalHistory(medicalHistory);
        request.setMedicalExamination(medicalExamination);
        // The diagnosis comes from getDiagnose, not from the hidden diagnose editor.
        request.setDiagnosis(this.diagnosis);
        request.setMedicalTreatment(medicalTreatment);
        request.setAuxiliaryProcessing(auxiliaryProcessing);
        // The full request is written to the local log under "dmz_05" before sending.
        FileSaveUserInfo.saveLocalLog(context, request.toString(), "dmz_05");
        LogUtils.i(TAG, "AddOrUpdateDocMzemrRequest = " + request.toString());
        showLoading("保存病历中...");
        Api.getService().addOrUpdateDocMzemr(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel resultBean) {
                        hideLoading();

                        if (resultBean == null) return;
                        // After a save the pending prescription text and the flags are reset, and
                        // the record is reloaded so id, isSign and the buttons match the server.
                        newAddPrescriptionInfo = "";
                        clear();
                        getData();
                        ToastUtil.showShort(getActivity(), "修改成功");
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();

                    }
                });
    }

    /**
     * Routes to AddDiagnoseInfoActivity, putting a notice first for child patients. Ages up to 6
     * get the young-child notice and 7 to 14 the child notice. Above 14, or when the age is empty
     * or not an integer, the screen opens at once: "5" shows the first notice, "10" the second,
     * and "15" or "abc" go straight through.
     */
    private void determinePatientAge(String type) {
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge) == true) {
            int age = StringUtils.strToInt(patientAge);
            if (age <= 14) {
                String hint;
                if (age <= 6) {
                    hint = "该患者为（低龄）儿童，需要录入体重、身高、体温等信息";
                } else {
                    hint = "该患者为儿童，需要录入体重、身高、体温等信息";
                }
                showChildPatientDialog(type, hint);
            } else {
                startAddDiagnoseInfoActivity(type);
            }
        } else {
            startAddDiagnoseInfoActivity(type);
        }
    }

    /**
     * The cancel text is null, and the confirm button continues to the add-diagnosis screen with
     * the same type.
     */
    private void showChildPatientDialog(String type, String message) {
        DialogUtils.showMessageDialog(context, "温馨提示", message, null, "知道了", Gravity.CENTER, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }, view -> {
            startAddDiagnoseInfoActivity(type);
        });
    }

    /**
     * 跳转添加诊断等信息界面
     */
    private void startAddDiagnoseInfoActivity(String type) {
        Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("rid", rid);
        startActivity(intent);
    }

    /**
     * 显示添加诊断的popwindow
     *
     * @param context 所在的Activity
     * @param v       弹窗显示所依附的View
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showDiagnosePopWindow(final Activity context, View v) {
        if (popupWindow == null) {
            View popView = LayoutInflater.from(context).inflate(R.layout.item_add_diagnose, null, false);
            popView.findViewById(R.id.tv_add1).setOnClickListener(v1 -> {
                popupWindow.dismiss();
                determinePatientAge("3");

            });
            popView.findViewById(R.id.tv_add1).setOnClickListener(v1 -> {
                popupWindow.dismiss();
                determinePatientAge("1");
            });
            popView.findViewById(R.id.tv_add1).setOnClickListener(v1 -> {
                popupWindow.dismiss();
                determinePatientAge("2");
            });

            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            popupWindow.setOutsideTouchable(true);
            //这两行代码是为了点击其他区域收起pop
            //背景需要加上
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //setFocusable必须为true,否则点击外部不会消失
            popupWindow.setFocusable(true);
            //关闭时恢复窗口亮度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.lightOn(context);
                }
            });
        }
        // Showing and hiding share one call, so the window's brightness follows the popup's state.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            WindowUtils.lightOff(context);
            popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    private void updateDiagnoseView() {
    }


}
