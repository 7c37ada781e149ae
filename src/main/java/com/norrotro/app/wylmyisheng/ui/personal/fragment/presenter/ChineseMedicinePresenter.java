/*
 * Drives the Chinese-medicine prescription screen. Each public method sends one backend request
 * and answers by calling a matching result method on the attached
 * ChineseMedicinePrescriptionFragment, reached through getV(). Most requests use Api.getService()
 * or Api.getRxbService() and share one Rx pipeline: XApi's API transformer, then XApi's scheduler,
 * then the fragment's bindToLifecycle, ending in an ApiSubscriber whose onNext and onFail separate
 * replies from network errors. The identity check is the exception: it builds its own Retrofit
 * client and parses the raw body with Gson. The presenter keeps no request state; anything the
 * fragment needs afterwards, such as list positions or the request itself, is captured as a final
 * parameter and handed back in the callback.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.http.request.AddDoctorDiagnoseRequest;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateDocRecipesDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateChineseDocRecipesRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChineseMedicinePrescriptionFragment;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound to ChineseMedicinePrescriptionFragment through XPresent, so getV() returns that fragment.
 * Every method calls getV() while building its request, so a view must be attached before any
 * method here is called.
 */
public class ChineseMedicinePresenter extends XPresent<ChineseMedicinePrescriptionFragment> {
    private String TAG = "WesternMedicinePresenterLog";

    /**
     * 获取诊断结果
     */
    public void getDiagnose(String keyword) {
        // The loading dialog opened here is closed in both onNext and onFail, so it is cleared
        // whichever way the request ends.
        getV().showLoading("加载中");
        // The keyword is forwarded unchanged. The composes run in the same order as every other Rx
        // call in this class, with bindToLifecycle last so the subscription follows the fragment's
        // lifecycle.
        Api.getService().getDiagnose(keyword, "2")
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getApiTransformer())
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getScheduler())
                .compose(getV().<BaseResult<DiagnoseModel.ResultValueBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> result) {
                        // Loading and pull-to-refresh are cleared before the null check, so a null
                        // reply still leaves the screen idle.
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (result == null) {
                            return;
                        }
                        // Results are delivered only when both checks pass. For example, an OK
                        // code with a null value falls through to showMessage with the server's
                        // error text.
                        if (result.getResultValue() != null && NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
                            getV().getDiagnoseResult(result.getResultValue());
                        } else {
                            getV().showMessage(result.getErrorMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }


    /**
     * 保存医生诊断
     */
    public void addDocDiagnose(AddDoctorDiagnoseRequest request) {
        getV().showLoading("保存中...");
        Api.getService().addDocDiagnose(request.getParams())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        if (baseModel == null) {
                            return;
                        }
                        // Success is judged only by the result code. On success a fixed
                        // confirmation is shown; otherwise the server's error message is shown.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())) {
                            getV().showMessage("保存成功");
                        } else {
                            getV().showMessage(baseModel.getErrorMsg());
                        }

                    }

                    @Override
                    protected void onFail(NetError e) {
                        // A network failure only closes the dialog, with no message.
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 获取医生处方列表
     */
    public void getRecipe(final String docId, final String newPrescriptionId) {
        // newPrescriptionId is not sent to the server. It is captured and passed back unchanged
        // with the list to getRecipeResult.
        getV().showLoading("加载中");
        Api.getService().getRecipe(docId, "3")
                .compose(XApi.<BaseResult<RecipeListModel>>getApiTransformer())
                .compose(XApi.<BaseResult<RecipeListModel>>getScheduler())
                .compose(getV().<BaseResult<RecipeListModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<RecipeListModel>>() {
                    @Override
                    public void onNext(BaseResult<RecipeListModel> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Unlike getDiagnose, the result code is not read here. Any reply with a
                        // non-null value is delivered, and a null reply is dropped silently.
                        if (result == null || result.getResultValue() == null) {
                            return;
                        }
                        getV().getRecipeResult(result.getResultValue(), newPrescriptionId);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * 删除医生处方
     */
    public void deleteRecipe(String prescriptionId, final int position) {
        // No loading dialog is shown for deletion. The position is captured and handed back
        // unchanged to deleteRecipeResult.
        Api.getService().deleteDocRecipesById(prescriptionId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Any non-null reply counts as a completed delete, because the result code
                        // is not inspected.
                        if (baseModel == null) {
                            return;
                        }
                        getV().deleteRecipeResult(position);
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 删除医生诊断
     */
    public void deleteDiagnose(String diagnoseId) {
        Api.getService().deleteDocDiagnose(diagnoseId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // deleteDocDiagnoseResult is called for every reply, including a null one,
                        // because neither the body nor the result code is checked.
                        getV().deleteDocDiagnoseResult();
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 删除用药建议
     */
    public void deleteAdvise(String deleteRecipesDtlById) {
        Api.getService().deleteDocRecipesDtlById(deleteRecipesDtlById)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // As with deleteDiagnose, every reply reaches deleteAdviseResult without
                        // any result-code check.
                        getV().deleteAdviseResult();
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 查询中药用法
     */
    public void findMedidictUsage(final String nhParentId) {
        // nhParentId is captured and returned with the usage list, so the fragment receives the
        // list together with the id it was requested for.
        Api.getService().findMedidictUsage(nhParentId,"")
                .compose(XApi.<BaseResult<List<DrugUsageModel.ResultValueBean>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<DrugUsageModel.ResultValueBean>>>getScheduler())
                .compose(getV().<BaseResult<List<DrugUsageModel.ResultValueBean>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DrugUsageModel.ResultValueBean>>>() {
                    @Override
                    public void onNext(BaseResult<List<DrugUsageModel.ResultValueBean>> result) {
                        if (result == null) {
                            return;
                        }
                        // A null list is skipped silently, but an empty list is still delivered.
                        if (result.getResultValue()!=null) {
                            getV().findMedidictUsageResult(nhParentId, result.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 修改中药处方
     */
    public void updateChineseDocRecipes(UpdateChineseDocRecipesRequest request) {
        getV().showLoading("保存中...");
        Api.getService().updateChineseDocRecipes(request.getParams())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel result) {
                        // The dialog is closed before the null check, so a null reply ends the
                        // spinner without reporting either outcome.
                        getV().hideLoading();
                        if (result == null) {
                            return;
                        }
                        // Any non-null reply is reported as success; the result code is not
                        // consulted.
                        getV().updateChineseDocRecipesResult(true);

                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        // Network failure is reported as false, so the fragment hears true or
                        // false only from these two paths.
                        getV().updateChineseDocRecipesResult(false);

                    }
                });

    }

    /**
     * 保存或者修改用法用量
     */
    public void commitDocAdvise(final boolean isUpdate, final AddOrUpdateDocRecipesDtlRequest request, final int selectPrescriptionPosition, final int selectAdvisePosition) {
        // Adding and updating share one endpoint, and isUpdate is not sent. isUpdate, the request
        // and both positions are captured so the fragment gets them back along with the returned
        // id.
        Api.getService().addOrUpdateDocRecipesDtl(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        // The id starts empty so that a null reply still calls back with a string.
                        // When the reply is present, its value replaces the empty string and may
                        // itself be null.
                        String adviseId = "";
                        if (result != null) {
                            adviseId = result.getResultValue();
                        }
                        // This runs for every reply; a network failure calls nothing, so the
                        // fragment receives no callback in that case.
                        getV().addOrUpdateDocRecipesDtlResult(adviseId, isUpdate, request, selectPrescriptionPosition, selectAdvisePosition);
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 保存处方
     */
    public void saveRecipe(String diagnoseId) {
        getV().showLoading("正在保存处方...");
        // The raw BaseResult type is used because only the reply's presence matters; its payload
        // is never read.
        Api.getService().saveAllDocRecipes(diagnoseId)
                .compose(XApi.<BaseResult>getApiTransformer())
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        getV().hideLoading();
                        if (result == null) {
                            return;
                        }
                        // The fragment is told the save finished for any non-null reply,
                        // regardless of result code.
                        getV().saveAllDocRecipesResult();

                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 验证身份
     */
    public void judgeIsRealName(JudgeIsRealNameRequest request) {
        // The fragment is captured once before enqueueing, so both callbacks test isAdded on the
        // instance that started the request.
        final ChineseMedicinePrescriptionFragment view = getV();
        getV().showLoading("正在验证身份...");
        // This call builds its own Retrofit for the signature server and uses a plain Callback
        // instead of the Rx chain. No transformer or bindToLifecycle applies here, so each
        // callback returns early when the view has already been detached.
        XApi.getInstance()
                .getRetrofit(Api.Wylm_SingaTrueServer, true)
                .create(MyService.class)
                .judgeIsRealName(request.getParams())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!view.isAdded()) {
                            return;
                        }
                        // Loading is hidden only after the attachment check, so a detached
                        // fragment is never touched.
                        getV().hideLoading();
                        if (response.body() != null) {
                            try {
                                Gson gson = new Gson();
                                // The body stream is read once with string(). An I/O or JSON error
                                // lands in the catch below and shows the same format message as a
                                // missing body.
                                VerificationCodeModel dto = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                                getV().judgeIsRealNameResult(dto);
                            } catch (Exception e) {
                                e.printStackTrace();
                                getV().showMessage("数据格式异常，请稍后重试");
                            }
                        } else {
                            // Retrofit leaves body() null for unsuccessful HTTP responses, so
                            // server errors also end up here with the format message.
                            getV().showMessage("数据格式异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!view.isAdded()) {
                            return;
                        }
                        getV().hideLoading();
                        // onFailure covers transport problems such as no connection, so it shows a
                        // network message instead of the format one.
                        getV().showMessage("网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * 查询签章文件
     */
    public void findSignaTrueFile(String id, String doctorId) {
        // No loading dialog is shown. Failures and null replies both end silently, with no
        // callback to the fragment.
        Api.getService().findSignaTrueFile(id, doctorId, "2")
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
                .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        if (result == null || result.getResultValue() == null) {
                            return;
                        }
                        SignFileModel signFileModel = result.getResultValue();
                        // An empty or null file path means no signed file exists yet, so the user
                        // is told to save the prescription first. Only a non-empty path reaches
                        // findSignaTrueFileResult.
                        if (TextUtils.isEmpty(signFileModel.getFilePath())) {
                            getV().showMessage("请先保存处方");
                        } else {
                            getV().findSignaTrueFileResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }

    /**
     * 查询处方模板是否存在
     */
    public void checkDocPresModel(final CheckDocPresModelRequest request) {
        getV().showLoading("正在检查模板信息");
        // Template calls use getRxbService rather than getService, so they go to a different
        // service instance.
        Api.getRxbService().checkDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<Boolean>>getApiTransformer())
                .compose(XApi.<BaseResult<Boolean>>getScheduler())
                .compose(getV().<BaseResult<Boolean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<Boolean>>() {
                    @Override
                    public void onNext(BaseResult<Boolean> result) {
                        getV().hideLoading();
                        // A missing reply or value is reported as false, meaning "no template
                        // found". The requested template name is echoed back either way.
                        if (result == null || result.getResultValue() == null) {
                            getV().checkDocPresModelResult(false, request.getPresName());
                            return;
                        }
                        getV().checkDocPresModelResult(result.getResultValue(), request.getPresName());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // On network failure only the dialog closes, and checkDocPresModelResult
                        // is not called.
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 设置保存处方模板
     */
    public void setDocPresModel(SetDocPresModelRequest request) {
        getV().showLoading("正在保存处方模板");
        // The returned string is never read. Success is assumed for any reply that reaches onNext.
        Api.getRxbService().setDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        getV().hideLoading();
                        // The confirmation message and setDocPresModelResult both run for every
                        // onNext, regardless of the reply's content or code.
                        getV().showMessage("保存成功");
                        getV().setDocPresModelResult();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 创建处方
     */
    public void newRecipe(String patientId, String diagnoseId) {
        getV().showLoading("正在创建处方...");
        Api.getService().addDocRecipes(patientId, diagnoseId)
                .compose(XApi.<BaseResult<NewRecipeModel>>getApiTransformer())
                .compose(XApi.<BaseResult<NewRecipeModel>>getScheduler())
                .compose(getV().<BaseResult<NewRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<NewRecipeModel>>() {
                    @Override
                    public void onNext(BaseResult<NewRecipeModel> result) {
                        getV().hideLoading();
                        // The created prescription model is passed straight through, so the
                        // fragment receives whatever value the server returned.
                        getV().addDocRecipesResult(result.getResultValue());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        // Failure is signalled by null, so addDocRecipesResult has to handle a
                        // null argument.
                        getV().addDocRecipesResult(null);
                    }
                });
    }

    /**
     * 查询中药处方模板
     */
    public void findDocPresModel(FindDocPresModelRequest request) {
        getV().showLoading("正在查询处方模板列表");
        Api.getRxbService().findDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<FindDocPresModelResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDocPresModelResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDocPresModelResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocPresModelResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindDocPresModelResponse> result) {
                        getV().hideLoading();
                        if (result == null || result.getResultValue() == null) {
                            // A missing reply and a missing value are both passed as null, the
                            // same as a network failure below.
                            getV().findDocPresModelResult(null);
                            return;
                        }
                        getV().findDocPresModelResult(result.getResultValue());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        // Because failure also reports null, the fragment cannot tell "no
                        // templates returned" apart from a network error.
                        getV().findDocPresModelResult(null);
                    }
                });
    }
}
