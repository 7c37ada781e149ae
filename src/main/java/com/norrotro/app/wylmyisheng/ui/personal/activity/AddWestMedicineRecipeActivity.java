/*
 * Creates, edits, views, saves and signs one prescription, either western (recipeType "1") or
 * Chinese, and can save it as a named template. initData picks a start path: an existing
 * prescription is loaded with getWestData or getData, while a new one first needs a matching
 * diagnosis from getDiagnose, after which newRecipe creates it on the server. The prescription id
 * kept under DocInfoConst.recipeId in MMKV is the shared state that the load, save, sign-file and
 * delete calls read, so newRecipe or a load must write it first. saveRecipe leads straight into
 * signature. Returning with request code 201, or with 100 and RESULT_OK, reloads the data and
 * redraws the signed or unsigned layout.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.event.SignatureRefreshEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.http.request.SaveAllDocRecipesRequest;
import com.norrotro.app.wylmyisheng.model.ChMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.code.SendSingFileInfo;
import com.norrotro.app.wylmyisheng.ui.personal.activity.presenter.AddWestMedicineRecipePresenter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateChineseDocRecipesRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateIsChronicdiseasRequest;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.ChDocAdviseAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.WestDocAdviseAdapter;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增或修改处方（西药/中药）
 */
public class AddWestMedicineRecipeActivity extends XActivity<AddWestMedicineRecipePresenter> {

    /**
     * Log tag made from the runtime class name plus "Log", used by the LogUtils calls below.
     */
    private String TAG = this.getClass().getSimpleName() + "Log";
    /**
     * Chooses between the western ("1") branch and the Chinese branch in most methods. initData
     * replaces this default with the "recipeType" extra.
     */
    private String recipeType = "1";
    /**
     * Read once from MMKV in initData. isWylm and isQsc compare it, and isQsc decides whether the
     * send-sign-file button may appear.
     */
    private String objThirdCode;
    /**
     * Taken from the "rid" extra and passed to sendInfo and the chat helpers. getDiagnose and
     * newRecipe read the extra again themselves instead of using this field.
     */
    private String rid;
    /**
     * From the "orderNo" extra. It is only forwarded to the chat screen in
     * sendDataToTuiKitUIActivity.
     */
    private String orderNo;
    private SendSingFileInfo sendInfo = new SendSingFileInfo();
    /**
     * Set only by newRecipe. In the two new-prescription branches of initData, the add button
     * shows 参数错误 until this is non-null, so a tap before creation finishes opens nothing.
     */
    private NewRecipeModel recipeModel;
    /**
     * Rebuilt on each Chinese load in getData. The size of its list goes to the advice screen as
     * the "count" extra.
     */
    private ChDocAdviseAdapter chDocAdviseAdapter;
    /**
     * Latest western prescription from getWestData. updateISChronicdiseas and
     * sendDataToTuiKitUIActivity check it before resultRecipeValue, so when it is loaded it wins.
     */
    private WestMedicineRecipeModel westValue;
    /**
     * Holds the response of the last successful saveAllDocRecipes call.
     */
    private BaseResult saveResult;

    @BindView(R.id.tv_diagnose_num)
    TextView tv_diagnose_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_add)
    RTextView tvAdd;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Views shown while the prescription is unsigned. Both loaders set it opposite to group_sign.
     */
    @BindView(R.id.group_unsign)
    Group group_unsign;
    @BindView(R.id.group_sign)
    Group group_sign;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Shows the Chinese usage summary. A tap opens the usage editor only while isShowItemDelete is
     * 0.
     */
    @BindView(R.id.tv_usage)
    TextView tv_usage;
    @BindView(R.id.tv_prescriptionTemplate)
    RTextView tv_prescriptionTemplate;
    @BindView(R.id.tv_save)
    RTextView tv_save;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.tv_doctor_sign)
    TextView tv_doctor_sign;
    @BindView(R.id.tv_look_sign_file)
    TextView tv_look_sign_file;
    @BindView(R.id.iv_look_detial)
    ImageView iv_look_detial;
    @BindView(R.id.tv_sendSignFile)
    TextView tv_sendSignFile;
    @BindView(R.id.tv_sendSignFile2)
    TextView tv_sendSignFile2;
    @BindView(R.id.tv_sign)
    RTextView tv_sign;
    /**
     * Shown for a Chinese prescription that has medicines but no usage id yet. It leads to
     * SetChieneseUsageActivity.
     */
    @BindView(R.id.tv_set_used)
    TextView tv_set_used;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;
    @BindView(R.id.rb_check)
    RadioButton rb_check;
    @BindView(R.id.rb_uncheck)
    RadioButton rb_uncheck;
    /**
     * Chronic or ordinary flag. Its listener posts every change to the server, so
     * chronicDiseasePrescription detaches it while it sets the values that came from the server.
     */
    @BindView(R.id.rg_chronic_disease_prescription)
    RadioGroup rg_chronic_disease_prescription;
    @BindView(R.id.cb_uncheck)
    CheckBox cb_uncheck;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    /**
     * Edit state. 0 means unsigned: item delete icons and usage editing are allowed. 1 means
     * signed. The loaders only switch between 0 and 1 and leave a value of 2 untouched, and any
     * value other than 0 keeps the items read-only.
     */
    private int isShowItemDelete = 0;
    /**
     * Id of the current prescription, taken from the rid returned by newRecipe or from a loaded
     * presId. It goes to the advice and template screens and becomes the rid of a saved template.
     */
    private String prescriptionId;
    /**
     * Kept so that the cancel and confirm lambdas in showSavePrescriptionDialog can dismiss the
     * dialog returned by builder.show().
     */
    private AlertDialog dialog;
    /**
     * Latest Chinese prescription from getData. Its presId, dose and usage fields feed the usage
     * editor, signing and the chat message.
     */
    private ChMedicineRecipeModel resultRecipeValue;
    /**
     * Recreated on every western load. The delete and edit callbacks read this field when tapped,
     * so they always see the list from the newest load.
     */
    private WestDocAdviseAdapter westDocAdviseAdapter;

    /**
     * Reads the intent and takes one of four start paths. Branch order matters. A "WestRecipe"
     * extra wins over recipeType. recipeType "1" is tested before the "ChRecipe" extra, so a
     * Chinese edit must arrive with a recipeType other than "1". Listeners shared by all paths are
     * attached last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        myTitleBar.setRightText("设为模板");
        myTitleBar.setOnRightTextClickListener(v -> showSavePrescriptionDialog());

        lRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // This can be null when the caller omits the extra. "1".equals(null) is false, so a
        // missing type follows the Chinese branches here and in every later check.
        recipeType = getIntent().getStringExtra("recipeType");
        objThirdCode = MMKVUtil.getString("objThirdCode");
        rid = getIntent().getStringExtra("rid");
        orderNo = getIntent().getStringExtra("orderNo");
        sendInfo.setRid(rid);
        // Editing an existing western prescription. The id must already be in MMKV under
        // DocInfoConst.recipeId, because getWestData reads it from there and not from the extra.
        if (getIntent().hasExtra("WestRecipe")) {
            getWestData();
            myTitleBar.setMiddleText("修改西药处方");

        } else if ("1".equals(recipeType)) {
            getDiagnose();
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recipeModel != null) {
                        startAddWestDoctorAdviseActivity();
                    } else {
                        showToast("参数错误");
                    }
                }
            });
        } else if (getIntent().hasExtra("ChRecipe")) {
            getData();
        } else {//新增中药处方
            myTitleBar.setMiddleText("新增中药处方");
            //创建中药处方
            getDiagnose();
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recipeModel != null) {
                        Intent intent = new Intent(context, NewChDoctorAdviseActivity.class);
                        intent.putExtra("rid", recipeModel.getRid());
                        intent.putExtra("count", chDocAdviseAdapter == null ? "0" : chDocAdviseAdapter.getDataList().size());
                        intent.putExtra("IntentStringType", prescriptionId);
                        intent.putExtra("recipeType", recipeType);
                        // With request code 201, onActivityResult reloads the prescription
                        // whatever result comes back.
                        startActivityForResult(intent, 201);
                    } else {
                        showToast("参数错误");
                    }
                }
            });
        }
        initListener();
        setCheckListener();
    }

    /**
     * Wires the buttons shared by all start paths. Several handlers need fields that are filled
     * only after a network call, so they check those fields before use.
     */
    private void initListener() {
        if (getIntent().hasExtra("num")) {
            // The "num" extra numbers the heading. A value that converts to less than 1, such as
            // "0", is raised to 1 and reads 处方1:, while "3" reads 处方3:.
            tv_title.setText(String.format("处方%s:", Math.max(1, StringUtils.strToInt(getIntent().getStringExtra("num")))));
        } else {
            tv_title.setText("处方1:");
        }

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRecipe();
            }
        });
        iv_look_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookSignFile();
            }
        });

        tv_look_sign_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookSignFile();
            }
        });

        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signature();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener is empty, so only confirming reaches deleteRecipe.
                DialogUtils.showCommonDialog(context, "确认删除该处方吗?", "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteRecipe();
                    }
                });
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Opens the chat screen with a text summary of the medicines.
        tv_sendSignFile.setOnClickListener(v -> sendDataToTuiKitUIActivity());

        tv_sendSignFile2.setOnClickListener(v -> {
            // Sends a text message, built from a new CustomMessageData with no fields set, to the
            // conversation given by rid.
            MTuiUtils.sendMessage(MTuiUtils.createTextMessage(new CustomMessageDraw.CustomMessageData().toString()), rid);
        });

        tv_usage.setOnClickListener(v -> {
            // Only an unsigned prescription (state 0) opens the usage editor. Other states ignore
            // the tap.
            if (isShowItemDelete == 0) {
                Intent intent;
                if (resultRecipeValue != null) {
                    // Prefills the editor with the usage values last loaded from the server.
                    UpdateChineseDocRecipesRequest updateRecipeRequest = new UpdateChineseDocRecipesRequest();
                    updateRecipeRequest.setChufangId(resultRecipeValue.getPresId());
                    updateRecipeRequest.setChufangType(recipeType);
                    //剂量数值去掉多余的小数点，例如：2.0，处理为2

                    int doseInt = CalendarUtils.doubleToInt(resultRecipeValue.getDose());
                    // A dose such as 2.5 can never equal an int, so it keeps its fraction as "2.5"
                    // whatever doubleToInt returns. Only whole values lose the ".0".
                    String doseStr = "";
                    if (doseInt == (resultRecipeValue.getDose())) {
                        doseStr = String.valueOf(doseInt);
                    } else {
                        doseStr = String.valueOf(resultRecipeValue.getDose());
                    }
                    // The daily dose goes through the same whole-number check as the total dose.
                    int dosepdInt = CalendarUtils.doubleToInt(resultRecipeValue.getDosepd());
                    String dosepdStr = "";
                    if (dosepdInt == (resultRecipeValue.getDosepd())) {
                        dosepdStr = String.valueOf(dosepdInt);
                    } else {
                        dosepdStr = String.valueOf(resultRecipeValue.getDosepd());
                    }
                    updateRecipeRequest.setDose(doseStr);
                    updateRecipeRequest.setPartsometimestaking(resultRecipeValue.getPartsometimestaking());
                    updateRecipeRequest.setDosepd(dosepdStr);
                    updateRecipeRequest.setTcmPreparationId(resultRecipeValue.getTcmPreparationId());
                    updateRecipeRequest.setTcmPreparation(resultRecipeValue.getTcmPreparation());
                    updateRecipeRequest.setTcmUsageId(resultRecipeValue.getTcmUsageId());
                    updateRecipeRequest.setTcmUsage(resultRecipeValue.getTcmUsage());

                    intent = new Intent(context, SetChieneseUsageActivity.class);
                    intent.putExtra("rid", resultRecipeValue.getPresId());
                    intent.putExtra("IntentSerializableType", updateRecipeRequest);
                    startActivityForResult(intent, 201);
                } else {
                    showErrorToast();
                }
            }
        });

        tv_prescriptionTemplate.setOnClickListener(v -> {
            Intent intent = new Intent(context, PrescriptionTemplateActivity.class);
            intent.putExtra("recipeType", recipeType);
            intent.putExtra("prescriptionId", prescriptionId);
            // Request code 100 leads to a reload only when the template screen returns RESULT_OK.
            startActivityForResult(intent, 100);
        });

        // Pull-to-refresh reloads by recipeType, not by the extra that started the screen.
        srl.setOnRefreshListener(() -> {
            if ("1".equals(recipeType)) {
                getWestData();
            } else {
                getData();
            }
        });
    }

    /**
     * A radio group change posts the chronic flag through the presenter: rb_check sends "1" and
     * rb_uncheck sends "0". chronicDiseasePrescription calls this again to reattach the listener
     * after it sets the buttons itself.
     */
    private void setCheckListener() {
        rg_chronic_disease_prescription.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils.i(TAG, "checkedId");
            switch (checkedId) {
                case R.id.rb_check:
                    updateISChronicdiseas("1");
                    break;
                case R.id.rb_uncheck:
                    updateISChronicdiseas("0");
                    break;
            }
        });

        cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });

        cb_uncheck.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
    }

    /**
     * True only when the stored code equals "wylm". A null code gives false.
     */
    public boolean isWylm() {
        return objThirdCode != null && "wylm".equals(objThirdCode);
    }

    /**
     * True only when the stored code equals "qsc". It decides in setSendSignFileVisibility whether
     * the send button can show.
     */
    public boolean isQsc() {
        return objThirdCode != null && "qsc".equals(objThirdCode);
    }

    /**
     * Both conditions must hold: the code is "qsc" and the caller passes true. The loaders pass
     * true only for a signed prescription. In every other case the button is removed with GONE.
     */
    private void setSendSignFileVisibility(boolean isVisibility) {
        LogUtils.i(TAG, "isQsc() = " + isQsc() + " isVisible = " + isVisibility);
        if (isQsc() && isVisibility) {
            tv_sendSignFile.setVisibility(View.VISIBLE);
        } else {
            tv_sendSignFile.setVisibility(View.GONE);
        }
    }

    //电子签名
    private void signature() {
        // Checks in two steps before signing. First the server confirms that the user passed
        // real-name verification. Then it looks up the generated prescription file, and
        // SignatureActivty opens only when that file has a path. A user who fails the first step
        // gets the server message and is sent to VeriCardActivity.
        showLoading("正在验证身份...");
        String userId = (String) SPUtils.get(context, "key_userId", "userId");
        String userType = (String) SPUtils.get(context, "key_userType", "userType");
        JudgeIsRealNameRequest request = new JudgeIsRealNameRequest();
        request.setUserId(userId);
        request.setUserType(userType);
        FileSaveUserInfo.saveLocalLog(context, request.toString(), "dmz_041");
        // This call uses a Retrofit Callback instead of the RxJava chain used elsewhere. That is
        // why hideLoading appears in both onResponse and onFailure, and why the body is parsed by
        // hand with Gson.
        XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true).create(MyService.class)
                .judgeIsRealName(request.getParams()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    Gson gson = new Gson();
                    // A body that cannot be read or parsed shows the format error. A null model
                    // shows nothing, and the loading indicator is already hidden.
                    if (response.body() == null) {
                        ToastUtil.showShort(context, "服务异常，请稍后重试");
                        return;
                    }
                    // An OkHttp response body can be read only once, so the parsed model is the
                    // only copy of the reply.
                    VerificationCodeModel model = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                    if (model != null) {
                        boolean bizError = model.isBizError();
                        if (!bizError) {
                            // The sign-file lookup reads the doctor id and recipe id from MMKV. An
                            // empty result or an empty file path shows 请先保存处方 instead of opening
                            // the signer.
                            Api.getService().findSignaTrueFile(MMKVUtil.getString(DocInfoConst.doctorId),
                                    MMKVUtil.getString(DocInfoConst.recipeId), "2")
                                    .compose(XApi.getApiTransformer())
                                    .compose(XApi.getScheduler())
                                    .compose(bindToLifecycle())
                                    .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                                        @Override
                                        public void onNext(BaseResult<SignFileModel> result) {
                                            if (result == null) {
                                                return;
                                            }
                                            if (result.getResultValue() == null || TextUtils.isEmpty(result.getResultValue().getFilePath())) {
                                                showToast("请先保存处方");
                                            } else {
                                                // The western path signs with westValue under
                                                // request code 201, which onActivityResult answers
                                                // with a reload. Other types sign with
                                                // resultRecipeValue under code 202.
                                                if ("1".equals(recipeType)) {
                                                    if (westValue != null) {
                                                        Intent intent = new Intent(context, SignatureActivty.class);
                                                        intent.putExtra("code", westValue.getPresCode());
                                                        intent.putExtra("businessId", westValue.getPresId());
                                                        intent.putExtra("businessType", "2");
                                                        startActivityForResult(intent, 201);
                                                    } else {
                                                        showErrorToast();
                                                    }
                                                } else {
                                                    if (resultRecipeValue != null) {
                                                        Intent intent = new Intent(context, SignatureActivty.class);
                                                        intent.putExtra("code", resultRecipeValue.getPresCode());
                                                        intent.putExtra("businessId", resultRecipeValue.getPresId());
                                                        intent.putExtra("businessType", "2");
                                                        startActivityForResult(intent, 202);
                                                    } else {
                                                        showErrorToast();
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        protected void onFail(NetError error) {

                                        }
                                    });
                        } else {
                            // Failing the identity check shows the server message and opens the
                            // card verification screen instead of signing.
                            ToastUtil.showShort(context, model.getResultMsg());
                            Router.newIntent(context).to(VeriCardActivity.class).launch();
                        }
                    }
                } catch (IOException | JsonParseException e) {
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
     * 查看签名文件
     */
    private void lookSignFile() {
        // Opens the prescription document for viewing, using the signed file when the server has
        // one. Each path is relative and is appended to Api.Wylm_SingaTrueServer. A null result or
        // value shows nothing.
        Api.getService().findSignaTrueFile(MMKVUtil.getString(DocInfoConst.doctorId),
                MMKVUtil.getString(DocInfoConst.recipeId), "2")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        if (result == null || result.getResultValue() == null) {
                            return;
                        }
                        SignFileModel signFileModel = result.getResultValue();
                        // If only filePath is set, the unsigned file opens with its business code,
                        // id and type. If neither path is set, a toast asks to save first.
                        // Whenever signaFilePath is set, the signed file opens alone.
                        if (TextUtils.isEmpty(signFileModel.getSignaFilePath()) && !TextUtils.isEmpty(signFileModel.getFilePath())) {
                            FileDisplayActivity.actionStart(context, Api.Wylm_SingaTrueServer + signFileModel.getFilePath(), "电子签名",
                                    signFileModel.getBusinessCode(), signFileModel.getBusinessId(), signFileModel.getBusinessType());
                        } else if (TextUtils.isEmpty(signFileModel.getFilePath()) && TextUtils.isEmpty(signFileModel.getSignaFilePath())) {
                            showToast("请先保存处方");
                        } else {
                            FileDisplayActivity.actionStartWithoutS(context, Api.Wylm_SingaTrueServer + signFileModel.getSignaFilePath(), "电子签名");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Refuses to save when no model of the current type is loaded (参数错误) or when its medicine list
     * is empty (请新增医嘱). Otherwise it writes a local log, saves everything under the MMKV recipe id
     * and, on success, goes straight into signature, so saving and signing are one user action.
     */
    private void saveRecipe() {
        boolean isSave = true;
        //保存
        if ("1".equals(recipeType)) {
            if (westValue != null) {
                // The check counts advice rows, so a prescription with no rows can be neither
                // saved nor signed.
                if (westValue.getWesternMedicineList().size() < 1) {
                    isSave = false;
                }
            } else {
                showErrorToast();
                return;
            }

        } else {
            if (resultRecipeValue != null) {
                if (resultRecipeValue.getChineseMedicineList().size() < 1) {
                    isSave = false;
                }
            } else {
                showErrorToast();
                return;
            }
        }
        if (isSave) {
            //记录本地操作日志
            saveLocalLog();
            showLoading("正在保存处方...");
            Api.getService().saveAllDocRecipes(MMKVUtil.getString(DocInfoConst.recipeId)).compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .compose(bindToLifecycle())
                    .subscribe(new ApiSubscriber<BaseResult>() {

                        @Override
                        public void onNext(BaseResult result) {
                            hideLoading();
                            // A null result ends here without signing. The loading indicator is
                            // already hidden.
                            if (result == null) {
                                return;
                            }
                            //处方保存成功，则跳转文件签名（处方签名）
                            saveResult = result;
                            // Every successful save leads into the identity check and sign-file
                            // lookup in signature.
                            signature();
                        }

                        @Override
                        protected void onFail(NetError error) {
                            hideLoading();
                        }
                    });
        } else {
            ToastUtil.showShort(context, "请新增医嘱");
        }

    }

    /**
     * 保存日志到本地
     */
    private void saveLocalLog() {
        // Builds a SaveAllDocRecipesRequest only to log its text with tag dmz_04. This method does
        // not send it.
        SaveAllDocRecipesRequest request = new SaveAllDocRecipesRequest();
        request.setId(MMKVUtil.getString(DocInfoConst.recipeId));
        FileSaveUserInfo.saveLocalLog(context, request.toString(), "dmz_04");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every SignatureRefreshEvent with refresh set reloads the prescription by recipeType. The
     * handler runs on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignatureRefreshEvent event) {
        XLog.e("shuaxin");
        if (event != null) {
            if (event.refresh) {
                if ("1".equals(recipeType)) {
                    getWestData();
                } else {
                    getData();
                }
            }
        }
    }

    /**
     * Loads the prescription by the MMKV recipe id with the argument "5" and redraws the screen
     * from it: header, signed state, chronic flag, a new advice adapter and the usage line. It
     * also runs for recipeType "1", and in that case only the title and buttons change. presId is
     * written back to MMKV so that later calls use the id the server returned.
     */
    private void getData() {
        Api.getService().findDocRecipesById(MMKVUtil.getString(DocInfoConst.recipeId), "5").compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<ChMedicineRecipeModel>>() {
                    @Override
                    public void onNext(BaseResult<ChMedicineRecipeModel> result) {
                        // Ends any pull-to-refresh before the null check, so the spinner also
                        // stops on an empty body.
                        stopRefresh();
                        if (result == null) {
                            return;
                        }
                        resultRecipeValue = result.getResultValue();

                        if (resultRecipeValue != null) {
                            // prescriptionId follows the loaded presId, so the template and advice
                            // screens get the same id.
                            prescriptionId = resultRecipeValue.getPresId();
                            tv_diagnose_num.setText(resultRecipeValue.getPresCode());
                            tv_time.setText(resultRecipeValue.getCreateDate());
                            MMKVUtil.saveValue(DocInfoConst.recipeId, result.getResultValue().getPresId());
                            //当前处方是否已经签名
                            LogUtils.i(TAG, "resultRecipeValue.getIsSignaTrue() = " + resultRecipeValue.getIsSignaTrue());
                            // Signed: the add, template, save and sign buttons are hidden, the
                            // signed group shows, and the send-sign-file button may appear.
                            // Unsigned: the unsigned group shows and the send button is hidden.
                            if ("1".equals(resultRecipeValue.getIsSignaTrue())) {
                                // Moves between 0 and 1 only, and leaves a value of 2 as it was.
                                if (isShowItemDelete != 2) {
                                    isShowItemDelete = 1;
                                }
                                tvAdd.setVisibility(View.GONE);
                                tv_prescriptionTemplate.setVisibility(View.GONE);
                                tv_save.setVisibility(View.GONE);
                                tv_sign.setVisibility(View.GONE);
                                group_sign.setVisibility(View.VISIBLE);
                                group_unsign.setVisibility(View.GONE);
                                setSendSignFileVisibility(true);
                            } else {
                                if (isShowItemDelete != 2) {
                                    isShowItemDelete = 0;
                                }
                                group_sign.setVisibility(View.GONE);
                                //设置发送厂商按钮与未签名布局同步显示或隐藏
                                setSendSignFileVisibility(false);
                                group_unsign.setVisibility(View.VISIBLE);
                            }
                            //慢病处方初始化数据
                            chronicDiseasePrescription(resultRecipeValue.getIsChronicdiseas());

                            tv_doctor_sign.setText(resultRecipeValue.getDoctorName());
                            tv_doctor_name.setText(resultRecipeValue.getDoctorName());
                            //设置按钮对应接口
                            LogUtils.i(TAG, "tv_sendSignFile = " + tv_sendSignFile.getVisibility());
                            // Replaces the add listener set in initData so that it uses the loaded
                            // prescription and routes by recipeType.
                            tvAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (resultRecipeValue != null) {
                                        if ("1".equals(recipeType)) {
                                            startAddWestDoctorAdviseActivity();
                                        } else {
                                            startNewChDoctorAdviseActivity();
                                        }
                                    } else {
                                        showErrorToast();
                                    }
                                }
                            });


                            if (!"1".equals(recipeType)) {
                                //中药
                                chDocAdviseAdapter = new ChDocAdviseAdapter(context);
                                lRecyclerview.setAdapter(new LRecyclerViewAdapter(chDocAdviseAdapter));
                                chDocAdviseAdapter.setOnAdviseItemClickListener(new ChDocAdviseAdapter.OnAdviseItemClickListener() {
                                    @Override
                                    public void onDelete(View view, int position) {
                                        DialogUtils.showCommonDialog(context, "确认删除该医嘱吗?", "取消", "确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The row is looked up by position when 确认 is
                                                // pressed. Its cmId is deleted, and deleteAdvise
                                                // then reloads.
                                                ChMedicineRecipeModel.ChineseMedicineListBean chineseMedicineListBean = chDocAdviseAdapter.getDataList().get(position);
                                                String cmId = chineseMedicineListBean.getCmId();
                                                deleteAdvise(cmId);

                                            }
                                        });
                                    }

                                    @Override
                                    public void onEdit(View view, int position) {
                                        ChMedicineRecipeModel.ChineseMedicineListBean chineseMedicineListBean = chDocAdviseAdapter.getDataList().get(position);
                                        startNewChDoctorAdviseActivityEdit(chineseMedicineListBean);
                                    }
                                });
                                //中药医嘱内容处理
                                for (ChMedicineRecipeModel.ChineseMedicineListBean item : resultRecipeValue.getChineseMedicineList()) {
                                    // Delete icons show only in state 0, that is, on an unsigned
                                    // prescription.
                                    item.setShowDelete(isShowItemDelete == 0);
                                }

                                chDocAdviseAdapter.setDataList(resultRecipeValue.getChineseMedicineList());
                                // Refreshing is handled by srl, so the list's own pull-to-refresh
                                // and load-more are turned off.
                                lRecyclerview.setPullRefreshEnabled(false);
                                lRecyclerview.setLoadMoreEnabled(false);
                                tv_set_used.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (resultRecipeValue != null) {
                                            Intent intent = new Intent(context, SetChieneseUsageActivity.class);
                                            intent.putExtra("rid", resultRecipeValue.getPresId());
                                            startActivityForResult(intent, 201);
                                        } else {
                                            showErrorToast();
                                        }
                                    }
                                });

                                lRecyclerview.setVisibility(View.VISIBLE);
                                if (resultRecipeValue.getChineseMedicineList().size() > 0) {
                                    tv_empty.setVisibility(View.GONE);
                                } else {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                                // Three cases. Medicines but no usage id shows the set-usage
                                // button. Any usage id hides that button and shows the summary. An
                                // empty list with no usage id changes neither view. For example,
                                // dose 7.0, daily dose 1.0 and 3 parts give 共7剂,
                                // preparation,usage,每日1剂, 分3次服用.
                                if (resultRecipeValue.getChineseMedicineList().size() > 0 && resultRecipeValue.getTcmUsageId() == null) {
                                    tv_set_used.setVisibility(View.VISIBLE);
                                } else if (resultRecipeValue.getTcmUsageId() != null) {
                                    tv_set_used.setVisibility(View.GONE);
                                    tv_usage.setVisibility(View.VISIBLE);
                                    //剂量数值去掉多余的小数点，例如：2.0，处理为2

                                    int doseInt = CalendarUtils.doubleToInt(resultRecipeValue.getDose());
                                    String doseStr = "";
                                    if (doseInt == (resultRecipeValue.getDose())) {
                                        doseStr = String.valueOf(doseInt);
                                    } else {
                                        doseStr = String.valueOf(resultRecipeValue.getDose());
                                    }
                                    //剂量数值去掉多余的小数点，例如：2.0，处理为2
                                    int dosepdInt = CalendarUtils.doubleToInt(resultRecipeValue.getDosepd());
                                    String dosepdStr = "";
                                    if (dosepdInt == (resultRecipeValue.getDosepd())) {
                                        dosepdStr = String.valueOf(dosepdInt);
                                    } else {
                                        dosepdStr = String.valueOf(resultRecipeValue.getDosepd());
                                    }

                                    tv_usage.setText(String.format("共%s剂, %s,%s,每日%s剂, 分%s次服用",
                                            doseStr,
                                            resultRecipeValue.getTcmPreparation(),
                                            resultRecipeValue.getTcmUsage(),
                                            dosepdStr,
                                            resultRecipeValue.getPartsometimestaking()));
                                }

                                // The signed test again, now choosing the 查看 (view) or 修改 (edit)
                                // title. For a signed prescription it also hides the unsigned
                                // group.
                                if ("1".equals(resultRecipeValue.getIsSignaTrue())) {//1 已签名
                                    tvAdd.setVisibility(View.GONE);
                                    tv_prescriptionTemplate.setVisibility(View.GONE);
                                    tv_save.setVisibility(View.GONE);
                                    tv_sign.setVisibility(View.GONE);
                                    myTitleBar.setMiddleText("查看中药处方");
                                    group_unsign.setVisibility(View.GONE);
                                } else {
                                    myTitleBar.setMiddleText("修改中药处方");
                                    group_unsign.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // The western type loaded through this method only updates buttons
                                // and title. The advice list is not bound here.
                                if ("1".equals(resultRecipeValue.getIsSignaTrue())) {//1 已签名
                                    tvAdd.setVisibility(View.GONE);
                                    tv_save.setVisibility(View.GONE);
                                    tv_sign.setVisibility(View.GONE);
                                    myTitleBar.setMiddleText("查看西药处方");
                                } else {
                                    myTitleBar.setMiddleText("修改西药处方");
                                }

                            }

                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        stopRefresh();
                    }
                });
    }

    /**
     * Opens the Chinese advice screen to add a row, passing the presId, the current row count,
     * prescriptionId and recipeType. It reads resultRecipeValue without a check, and its caller in
     * getData makes sure it is non-null.
     */
    private void startNewChDoctorAdviseActivity() {
        Intent intent = new Intent(context, NewChDoctorAdviseActivity.class);
        intent.putExtra("rid", resultRecipeValue.getPresId());
        intent.putExtra("count", chDocAdviseAdapter == null ? 0 : chDocAdviseAdapter.getDataList().size());
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }

    /**
     * Same as the add screen, but the tapped row goes in under IntentSerializableType so the
     * screen opens in edit mode. Request 201 reloads on return.
     */
    private void startNewChDoctorAdviseActivityEdit(ChMedicineRecipeModel.ChineseMedicineListBean chineseMedicineListBean) {
        Intent intent = new Intent(context, NewChDoctorAdviseActivity.class);
        if (chineseMedicineListBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("IntentSerializableType", (Serializable) chineseMedicineListBean);
            intent.putExtras(bundle);
        }
        intent.putExtra("rid", resultRecipeValue.getPresId());
        intent.putExtra("count", chDocAdviseAdapter == null ? 0 : chDocAdviseAdapter.getDataList().size());
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }

    /**
     * Deletes one advice row by its id, either a western wmId or a Chinese cmId. Any response
     * reloads by recipeType; a failure leaves the list unchanged.
     */
    private void deleteAdvise(String wmId) {
        Api.getService().deleteDocRecipesDtlById(wmId).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel result) {
                        if ("1".equals(recipeType)) {
                            getWestData();
                        } else {
                            getData();
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Western counterpart of getData. It shows loading, loads by the MMKV recipe id with the
     * argument "1", and rebuilds the header, signed state, chronic flag and a new
     * WestDocAdviseAdapter. The loading and refresh indicators are cleared on both success and
     * failure.
     */
    private void getWestData() {
        showLoading();
        Api.getService().findWestDocRecipesById(MMKVUtil.getString(DocInfoConst.recipeId), "1")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<WestMedicineRecipeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<WestMedicineRecipeModel> result) {
                        hideLoading();
                        stopRefresh();
                        westValue = result.getResultValue();
                        if (westValue != null) {
                            prescriptionId = westValue.getPresId();

                            tv_diagnose_num.setText(westValue.getPresCode());
                            tv_time.setText(westValue.getCreateDate());
                            // Writing presId back keeps MMKV in step with the server's id for the
                            // later save, sign and delete calls.
                            MMKVUtil.saveValue(DocInfoConst.recipeId, result.getResultValue().getPresId());
                            //当前处方是否已经签名
                            if ("1".equals(westValue.getIsSignaTrue())) {
                                //已签名显示发送通知按钮
                                if (isShowItemDelete != 2) {
                                    isShowItemDelete = 1;
                                }
                                tvAdd.setVisibility(View.GONE);
                                tv_prescriptionTemplate.setVisibility(View.GONE);
                                tv_save.setVisibility(View.GONE);
                                tv_sign.setVisibility(View.GONE);
                                group_sign.setVisibility(View.VISIBLE);
                                //设置发送厂商按钮与未签名布局同步显示或隐藏
                                setSendSignFileVisibility(true);
                                group_unsign.setVisibility(View.GONE);
                            } else {
                                if (isShowItemDelete != 2) {
                                    isShowItemDelete = 0;
                                }
                                //设置发送厂商按钮与未签名布局同步显示或隐藏
                                setSendSignFileVisibility(false);
                                group_sign.setVisibility(View.GONE);
                                group_unsign.setVisibility(View.VISIBLE);
                            }
                            //慢病处方初始化数据
                            chronicDiseasePrescription(westValue.getIsChronicdiseas());

                            group_sign.requestLayout();
                            // The signer line shows the logged-in doctor's name from MMKV, while
                            // the doctor line shows the name stored on the prescription.
                            tv_doctor_sign.setText(MMKVUtil.getString(DocInfoConst.doctorName));
                            tv_doctor_name.setText(westValue.getDoctorName());
                            //设置按钮对应接口
                            LogUtils.i(TAG, "tv_sendSignFile = " + tv_sendSignFile.getVisibility());
                            tvAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (westValue != null) {
                                        startAddWestDoctorAdviseActivity();
                                    } else {
                                        showErrorToast();
                                    }

                                }
                            });


                            westDocAdviseAdapter = new WestDocAdviseAdapter(context);
                            westDocAdviseAdapter.setOnAdviseItemClickListener(new WestDocAdviseAdapter.OnAdviseItemClickListener() {
                                @Override
                                public void onDelete(View view, final int position) {
                                    // position is final so the confirm listener can use it. The
                                    // row is read from the current adapter when 确认 is pressed.
                                    DialogUtils.showCommonDialog(context, "确认删除该医嘱吗?", "取消", "确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            WestMedicineRecipeModel.WesternMedicineListBean westernMedicineListBean = westDocAdviseAdapter.getDataList().get(position);
                                            String id = westernMedicineListBean.getWmId();
                                            deleteAdvise(id);
                                        }
                                    });
                                }

                                @Override
                                public void onEdit(View view, int position) {
                                    WestMedicineRecipeModel.WesternMedicineListBean westernMedicineListBean = westDocAdviseAdapter.getDataList().get(position);
                                    startAddWestDoctorAdviseActivityEdit(westernMedicineListBean);
                                }
                            });
                            lRecyclerview.setAdapter(new LRecyclerViewAdapter(westDocAdviseAdapter));
                            lRecyclerview.setVisibility(View.VISIBLE);
                            lRecyclerview.setPullRefreshEnabled(false);
                            lRecyclerview.setLoadMoreEnabled(false);

                            // Same delete-icon rule as the Chinese list: icons show only in state
                            // 0.
                            for (WestMedicineRecipeModel.WesternMedicineListBean item : westValue.getWesternMedicineList()) {
                                item.setShowDelete(isShowItemDelete == 0);
                            }
                            westDocAdviseAdapter.setDataList(westValue.getWesternMedicineList());

                            // A non-empty list hides the empty hint; an empty list shows it
                            // again.
                            if (westValue.getWesternMedicineList().size() > 0) {
                                tv_empty.setVisibility(View.GONE);
                            } else {
                                tv_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Gathers the names of the advice rows already listed, skips empty names, and passes them to
     * the add screen. For example, rows named A, "" and B give [A, B]. With no adapter or an empty
     * list, null is passed.
     */
    private void startAddWestDoctorAdviseActivity() {
        if (westDocAdviseAdapter != null && ListUtils.isNoEmpty(westDocAdviseAdapter.getDataList())) {
            ArrayList<String> list = new ArrayList<>();
            for (WestMedicineRecipeModel.WesternMedicineListBean item : westDocAdviseAdapter.getDataList()) {
                if (StringUtils.isNoEmpty(item.getAdvicename())) {
                    list.add(item.getAdvicename());
                }
            }
            startAddWestDoctorAdviseActivity(list);
        } else {
            startAddWestDoctorAdviseActivity(null);
        }
    }

    /**
     * Attaches the name list only when it has entries, so a list whose names were all empty adds
     * nothing. prescriptionId and recipeType are always sent, and request 201 reloads on return.
     */
    private void startAddWestDoctorAdviseActivity(ArrayList<String> list) {
        Intent intent = new Intent(context, AddWestDoctorAdviseActivity.class);
        if (ListUtils.isNoEmpty(list)) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("IntentStringListType", list);
            intent.putExtras(bundle);
        }
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }

    /**
     * Edit variant of the add screen. It sends the tapped row under IntentSerializableType instead
     * of the name list.
     */
    private void startAddWestDoctorAdviseActivityEdit(WestMedicineRecipeModel.WesternMedicineListBean bean) {
        Intent intent = new Intent(context, AddWestDoctorAdviseActivity.class);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("IntentSerializableType", (Serializable) bean);
            intent.putExtras(bundle);
        }
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }


    /**
     * Request 201 comes from the advice screens, the usage screens and western signing. It reloads
     * whatever the result code and changes the save button's text to 签名. Request 100 comes from
     * the template list and reloads only on RESULT_OK. The superclass is called last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 201) {
            tv_save.setText("签名");
            if ("1".equals(recipeType)) {
                getWestData();
            } else {
                getData();
            }
        }
        if (resultCode == RESULT_OK && requestCode == 100) {
            if ("1".equals(recipeType)) {
                getWestData();
            } else {
                getData();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the header from the WestPrescriptionBean in the "WestRecipe" extra, and the doctor
     * name from SPUtils with "" as the fallback.
     */
    private void bindRecipe() {
        RecipeListModel.WestPrescriptionBean bean = (RecipeListModel.WestPrescriptionBean) getIntent().getSerializableExtra("WestRecipe");
        tv_diagnose_num.setText(bean.getPresCode());
        tv_time.setText(bean.getCreateDate());

        tv_doctor_name.setText((String) SPUtils.get(context, "key_doctorName", ""));
    }

    /**
     * Chinese counterpart: reads the ChinesePrescriptionBean from the "ChRecipe" extra.
     */
    private void bindChRecipe() {
        RecipeListModel.ChinesePrescriptionBean bean = (RecipeListModel.ChinesePrescriptionBean) getIntent().getSerializableExtra("ChRecipe");
        tv_diagnose_num.setText(bean.getPresCode());
        tv_time.setText(bean.getCreateDate());

        tv_doctor_name.setText((String) SPUtils.get(context, "key_doctorName", ""));
    }

    /**
     * Deletes the whole prescription by the MMKV recipe id. Only a result code equal to
     * NETWORK_REQUEST_OK_CODE shows 删除成功 and closes the screen. Other codes and failures leave it
     * open.
     */
    private void deleteRecipe() {
        Api.getService().deleteDocRecipesById(MMKVUtil.getString(DocInfoConst.recipeId)).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel result) {
                        if (result == null) {
                            return;
                        }
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
                            showToast("删除成功");
                            finish();
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }


    /**
     * Gate for new prescriptions. A western type needs a non-empty western diagnosis list, and any
     * other type needs a non-empty Chinese list. A null or empty list shows a toast asking for a
     * diagnosis first and closes the screen, while a match calls newRecipe. A non-OK code or a
     * failure does nothing, so the screen stays open with no prescription.
     */
    private void getDiagnose() {
        // The "rid" extra is the patient or visit id used to look up diagnoses.
        String rid = getIntent().getStringExtra("rid");
        Api.getService().getDiagnose(rid, "2").compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> result) {
                        if (result == null) {
                            return;
                        }
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
                            DiagnoseModel.ResultValueBean bean = result.getResultValue();
                            if ("1".equals(recipeType)) {
                                if (bean.getWestDiagnosisList() != null) {
                                    if (bean.getWestDiagnosisList().size() > 0) {
                                        newRecipe(recipeType);
                                    } else {
                                        ToastUtil.showShort(context, "请先下西医诊断，才可以开处方哦");
                                        finish();
                                    }

                                } else {
                                    ToastUtil.showShort(context, "请先下西医诊断，才可以开处方哦");
                                    finish();
                                }

                            } else {
                                if (bean.getChineseDiagnosisList() != null) {
                                    if (bean.getChineseDiagnosisList().size() > 0) {
                                        newRecipe(recipeType);
                                    } else {
                                        ToastUtil.showShort(context, "请先下中医诊断，才可以开处方哦");
                                        finish();
                                    }

                                } else {
                                    ToastUtil.showShort(context, "请先下中医诊断，才可以开处方哦");
                                    finish();
                                }
                            }
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Creates the prescription on the server for the "rid" extra and the given type. A network
     * failure closes the screen.
     */
    private void newRecipe(String type) {
        String rid = getIntent().getStringExtra("rid");
        Api.getService().addDocRecipes(rid, type).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<NewRecipeModel>>() {
                    @Override
                    public void onNext(BaseResult<NewRecipeModel> result) {

                        // A null value means no prescription was created: the toast asks the user
                        // to create it again and the screen closes.
                        if (result.getResultValue() == null) {
                            showToast("创建处方失败，请重新创建");
                            finish();
                        } else {
                            recipeModel = result.getResultValue();
                            prescriptionId = recipeModel.getRid();
                            // From here on, every load, save, sign and delete call uses this new
                            // id.
                            MMKVUtil.saveValue(DocInfoConst.recipeId, recipeModel.getRid());
                            tv_diagnose_num.setText(recipeModel.getRecipecode());
                            tv_time.setText(recipeModel.getCreatetime());
                            tv_doctor_name.setText((String) SPUtils.get(context, "key_doctorName", ""));

                            //慢病处方初始化数据
                            chronicDiseasePrescription(recipeModel.getIsChronicdiseas());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        finish();
                    }
                });
    }

    /**
     * Supplies the presenter that getP() returns for the chronic-flag and template calls.
     */
    @Override
    public AddWestMedicineRecipePresenter newP() {
        return new AddWestMedicineRecipePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_west_medicine_recipe;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return "加载中";
    }

    /**
     * 初始化慢病处方
     */
    private void chronicDiseasePrescription(String isChronicdiseas) {
        // A null or empty flag leaves both buttons as they were. The group listener is detached
        // while the buttons are set, so loading a recipe sends nothing back through
        // updateISChronicdiseas.
        if (StringUtils.isNoEmpty(isChronicdiseas)) {
            rg_chronic_disease_prescription.setOnCheckedChangeListener(null);
            //isChronicdiseas--1:慢病处方 0：普通处方
            if ("1".equals(isChronicdiseas)) {
                // "1" checks the chronic button. Any other non-empty value, such as "0", checks
                // the ordinary one.
                rb_check.setChecked(true);
                rb_uncheck.setChecked(false);
            } else {
                rb_check.setChecked(false);
                rb_uncheck.setChecked(true);
            }
            // The listener is reattached only after both buttons are set, so only later taps by
            // the user post updates.
            setCheckListener();
        }
    }

    /**
     * Both loaders call this on success and failure. It clears the spinner only when a
     * pull-to-refresh is running.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 更新慢病处方标识
     * isChronicdiseas: 1 慢病处方 0 普通处方
     */
    private void updateISChronicdiseas(String isChronicdiseas) {
        // The id comes from the western model when one is loaded, otherwise from the Chinese
        // model. With neither loaded, the request still goes to the presenter without an id.
        UpdateIsChronicdiseasRequest updateIsChronicdiseasRequest = new UpdateIsChronicdiseasRequest();
        updateIsChronicdiseasRequest.setIsChronicdiseas(isChronicdiseas);

        if (westValue != null) {
            updateIsChronicdiseasRequest.setId(westValue.getPresId());
        } else if (resultRecipeValue != null) {
            updateIsChronicdiseasRequest.setId(resultRecipeValue.getPresId());
        }
        getP().updateISChronicdiseas(updateIsChronicdiseasRequest);
    }

    /**
     * 跳转到tuikit的UI聊天界面，并带上数据
     */
    private void sendDataToTuiKitUIActivity() {
        //创建CustomMessageData数据，保存厂商需要的数据
        CustomMessageDraw.CustomMessageData customMessageData = new CustomMessageDraw.CustomMessageData();
        // Builds the custom message for the chat screen: the rid, the prescription ids, a
        // plain-text list of medicines and the organisation name as title. It then opens the chat
        // with rid, orderNo and the message's string form. The western model is used first. With
        // neither model loaded, only the rid and title are set.
        customMessageData.setRid(rid);
        if (westValue != null) {
            customMessageData.setId(westValue.getPresId());
            customMessageData.setPresId(westValue.getPresId());
            //通知模式：保存西药处方和药品列表数据
            List<WestMedicineRecipeModel.WesternMedicineListBean> westernMedicineList = westValue.getWesternMedicineList();
            if (ListUtils.isNoEmpty(westernMedicineList)) {
                StringBuilder message = new StringBuilder();
                // The loop runs from 1 to size and reads i - 1, so each row is visited once, in
                // order. Each row gets a name line, a spec line and a usage line.
                for (int i = 1; i <= westernMedicineList.size(); i++) {
                    WestMedicineRecipeModel.WesternMedicineListBean drugBean = westernMedicineList.get(i - 1);
                    message.append("药品名称：");
                    message.append(drugBean.getAdvicename());
                    message.append("\n");

                    message.append("规格：");
                    message.append(drugBean.getSpec());
                    message.append("\n");

                    message.append("用法：");
                    // Example: eachdose 1, doseunit 片, frequency 每日3次, daytime 7, totaldose 21 and
                    // packunit 盒 give "1片  每日3次7天  21盒".
                    String usage = drugBean.getEachdose() + drugBean.getDoseunit() + "  " + drugBean.getFrequency() + drugBean.getDaytime() + "天  "
                            + drugBean.getTotaldose() + drugBean.getPackunit();
                    message.append(usage);
                    message.append("\n");
                }
                customMessageData.setMessage(message.toString());
            }
        } else if (resultRecipeValue != null) {
            customMessageData.setId(resultRecipeValue.getPresId());
            customMessageData.setPresId(resultRecipeValue.getPresId());
            //通知模式：保存中药处方和药品列表数据
            List<ChMedicineRecipeModel.ChineseMedicineListBean> chineseMedicineList = resultRecipeValue.getChineseMedicineList();
            if (ListUtils.isNoEmpty(chineseMedicineList)) {
                StringBuilder message = new StringBuilder();
                // Chinese rows get only a name line and a packunit line. One shared usage line
                // follows after the loop.
                for (int i = 1; i <= chineseMedicineList.size(); i++) {
                    ChMedicineRecipeModel.ChineseMedicineListBean drugBean = chineseMedicineList.get(i - 1);
                    message.append("药品名称：");
                    message.append(drugBean.getAdvicename());
                    message.append("\n");

                    message.append("规格:");
                    message.append(drugBean.getPackunit());
                    message.append("\n");

                }

                //剂量数值去掉多余的小数点，例如：2.0，处理为2
                int doseInt = CalendarUtils.doubleToInt(resultRecipeValue.getDose());
                String doseStr = "";
                if (doseInt == (resultRecipeValue.getDose())) {
                    doseStr = String.valueOf(doseInt);
                } else {
                    doseStr = String.valueOf(resultRecipeValue.getDose());
                }
                //剂量数值去掉多余的小数点，例如：2.0，处理为2
                int dosepdInt = CalendarUtils.doubleToInt(resultRecipeValue.getDosepd());
                String dosepdStr = "";
                if (dosepdInt == (resultRecipeValue.getDosepd())) {
                    dosepdStr = String.valueOf(dosepdInt);
                } else {
                    dosepdStr = String.valueOf(resultRecipeValue.getDosepd());
                }
                // The summary line has no trailing newline. It sits inside the non-empty check, so
                // an empty list sends no message text at all.
                message.append(String.format("共%s剂, %s,%s,每日%s剂, 分%s次服用",
                        doseStr,
                        resultRecipeValue.getTcmPreparation(),
                        resultRecipeValue.getTcmUsage(),
                        dosepdStr,
                        resultRecipeValue.getPartsometimestaking()));
                customMessageData.setMessage(message.toString());
            }
        }
        // The title is set only when a doctor organisation is stored.
        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrgListBean != null) {
            customMessageData.setTitle(doctorOrgListBean.getOrgName());
        }
        MTuiUtils.startTuiKitUIActivity(context, rid, orderNo, customMessageData.toString());
    }


    /**
     * Shared 参数错误 toast for when a needed model is not loaded yet.
     */
    private void showErrorToast() {
        showToast("参数错误");
    }

    /**
     * 显示保存模板对话框
     */
    private void showSavePrescriptionDialog() {
        // Reuses the dialog_edit layout, retitled 保存模板, with input limited to 8 characters, so a
        // ninth character is refused. 确认 closes the dialog before the name is checked, so an empty
        // name only shows a toast and the dialog must be opened again.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_edit, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("保存模板");
        EditText nameInput = view.findViewById(R.id.et_pwd);
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        nameInput.setHint("请输入模板名称");
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            String presName = nameInput.getText().toString().trim();
            if (StringUtils.isNoEmpty(presName)) {
                checkDocPresModel(presName);
            } else {
                showToast("请输入模板名称");
            }
        });
        builder.setView(view);
        dialog = builder.show();
    }

    /**
     * 检查处方模板名称是否可以保存
     *
     * @param presName 处方模板名称
     */
    private void checkDocPresModel(String presName) {
        // Asks the presenter whether the name can be used. presType is 0 for recipeType "1" and 1
        // for "5"; any other type leaves it unset. Missing user info leaves the doctor id unset.
        CheckDocPresModelRequest request = new CheckDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(presName);
        //presType: 0 西药处方, 1 中药处方
        if ("1".equals(recipeType)) {
            request.setPresType(0);
        } else if ("5".equals(recipeType)) {
            request.setPresType(1);
        }
        getP().checkDocPresModel(request);
    }

    /**
     * 是否可以保存处方模板
     *
     * @param isOnlySave true 可以保存， false 存在匹配模板或不可保存
     * @param presName   处方模板名称
     */
    public void checkDocPresModelResult(boolean isOnlySave, String presName) {
        // true saves at once. false asks whether to replace the existing template: 是 saves under
        // the same name, and 否 has no listener.
        if (isOnlySave) {
            setDocPresModel(presName);
        } else {
            //模板名称已存在时提示替换
            DialogUtils.showMessageDialog(context, "提示", presName + "处方模板已存在，是否要替换？",
                    "否", "是", Gravity.CENTER, null, v -> {
                        setDocPresModel(presName);
                    });
        }
    }

    /**
     * 设置处方模板
     */
    private void setDocPresModel(String presName) {
        // Saves the current prescription, identified by prescriptionId, as a template with the
        // given name for the logged-in doctor, through the presenter.
        SetDocPresModelRequest request = new SetDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(presName);
        request.setRid(prescriptionId);
        getP().setDocPresModel(request);

    }


}
