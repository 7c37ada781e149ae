/*
 * Presenter for InspectionTwoFragment that runs the network calls for diagnoses, prescriptions,
 * inspection and examination sheets, the drug usage dictionary and the real-name check, then hands
 * each result back through a matching fragment callback. Most methods build an observable from
 * Api.getService() and pass it through the library's API transformer, its scheduler and the
 * fragment's bindToLifecycle before subscribing. judgeIsRealName is the exception: it enqueues a
 * plain Retrofit Call on a separate server and parses the JSON itself with Gson. The presenter
 * keeps no request state, so each method stands alone, but every callback reaches the fragment
 * through getV(), so a view must be attached when results arrive.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateInspectionRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.InspectionTwoFragment;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionTwoPresenter extends XPresent<InspectionTwoFragment> {
    private String TAG = "WesternMedicinePresenterLog";


    /**
     * 看病  --> 获取诊断列表
     */
    public void getDiagnose(String patientId){
        // Asks for the patient's diagnoses with the fixed type argument "2". Both onFail and
        // onNext call stopRefresh first, so the refresh indicator ends whether the request
        // succeeds or fails.
        Api.getService().getDiagnose(patientId, "2")
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getApiTransformer())
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getScheduler())
                .compose(getV().<BaseResult<DiagnoseModel.ResultValueBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> baseResult) {
                        getV().stopRefresh();
                        if (baseResult == null){
                            return;
                        }

                        // A message is shown only when the value is null and the code also differs
                        // from NETWORK_REQUEST_OK_CODE. A non-null value is passed on whatever its
                        // code, and a null value with the OK code also reaches getDiagnoseResult
                        // as null.
                        if (baseResult.getResultValue() == null
                                && !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseResult.getResultCode())){
                            getV().showMessage(baseResult.getErrorMsg());
                            return;
                        }

                        getV().getDiagnoseResult(baseResult.getResultValue());

                    }
                });
    }

    /**
     * 看病  --> 点 - 删除诊断
     */
    public void deleteDiagnose(String diagnoseId){
        // Sends the delete request, but both callbacks are empty, so the fragment gets neither a
        // confirmation nor an error from this call.
        Api.getService().deleteDocDiagnose(diagnoseId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                    }
                    @Override
                    public void onNext(BaseModel baseModel) {}
                });
    }

    /**
     * 看病  --> 添加诊断
     */
    public void addDocDiagnose(AddDoctorDiagnoseRequest request){
        // The loading dialog is shown before the request starts, and both callbacks hide it before
        // doing anything else, so it closes on every path, including a null response.
        getV().showLoading("保存中...");
        Api.getService().addDocDiagnose(request.getParams())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        if (baseModel == null){
                            return;
                        }

                        // Success is decided by the result code alone. On a match a fixed "saved"
                        // message is shown; any other code shows the server's errorMsg text.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())){
                            // 操作成功
                            getV().showMessage("保存成功");
                        }else {
                            getV().showMessage(baseModel.getErrorMsg());
                        }

                    }
                });
    }

    /**
     * 看病  --> 查询处方 - 处方
     */
    public void getRecipe(String patientId, final String newPrescriptionId){
        // Loads the patient's prescriptions with the fixed type "3". newPrescriptionId is never
        // sent to the server; it is captured as final and only handed back to getRecipeResult
        // together with the list.
        getV().showLoading("加载中");
        Api.getService().getRecipe(patientId, "3")
                .compose(XApi.<BaseResult<RecipeListModel>>getApiTransformer())
                .compose(XApi.<BaseResult<RecipeListModel>>getScheduler())
                .compose(getV().<BaseResult<RecipeListModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<RecipeListModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<RecipeListModel> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (baseResult == null){
                            return;
                        }

                        // A null result value ends the call silently, but only after the loading
                        // and refresh indicators have been cleared.
                        if (baseResult.getResultValue() == null){
                            return;
                        }

                        getV().getRecipeResult(baseResult.getResultValue(), newPrescriptionId);
                    }
                });
    }

    /**
     * 看病  --> 点 - 删除 - 处方
     */
    public void deleteDocRecipesById(String recipeId, final int position){
        // position is captured as final so the callback can pass it to deleteRecipeResult. onNext
        // reports the deletion for that index as soon as any response arrives, without checking
        // the result code or whether the body is null.
        getV().showLoading("正在删除...");
        Api.getService().deleteDocRecipesById(recipeId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        getV().deleteRecipeResult(position);
                    }
                });
    }

    /**
     * 处方单  --> 点 - 签名按钮 - 保存处方
     */
    public void saveRecipe(String recipes){
        getV().showLoading("正在保存...");
        // Sends all prescriptions as one string and reads the reply as a raw BaseResult. Only a
        // non-null result triggers saveAllDocRecipesResult, which carries no data.
        Api.getService().saveAllDocRecipes(recipes)
                .compose(XApi.<BaseResult>getApiTransformer())
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        getV().hideLoading();
                        if (baseResult == null){
                            return;
                        }
                        getV().saveAllDocRecipesResult();
                    }
                });
    }

    /**
     * 处方单  --> 点 - 电子签名
     */
    public void judgeIsRealName(JudgeIsRealNameRequest request){
        // The fragment is kept in a final local because this Retrofit Callback is not bound to the
        // lifecycle. Both callbacks check view.isAdded() and return early once the fragment has
        // been detached, before they touch any UI.
        final InspectionTwoFragment view = getV();
        getV().showLoading("正在验证身份...");
        // 验证身份
        XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true).create(MyService.class)
                .judgeIsRealName(request.getParams())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!view.isAdded()) return;
                        getV().hideLoading();
                        try {
                            // Retrofit returns a null body() for unsuccessful HTTP responses, so
                            // an error status shows the same format-error message as a response
                            // that cannot be parsed.
                            ResponseBody body = response.body();
                            if (body == null) {
                                getV().showMessage("数据格式异常，请稍后重试");
                                return;
                            }
                            // body.string() reads the whole response once. A Gson
                            // JsonParseException and an IOException from reading are caught
                            // separately but show the same message, and a parsed model goes to
                            // judgeIsRealNameResult without any check on its code.
                            VerificationCodeModel model = new Gson().fromJson(body.string(), VerificationCodeModel.class);
                            getV().judgeIsRealNameResult(model);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            getV().showMessage("数据格式异常，请稍后重试");
                        } catch (IOException e) {
                            e.printStackTrace();
                            getV().showMessage("数据格式异常，请稍后重试");
                        }

                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures such as no connection or a timeout land here and show
                        // a network error message.
                        if (!view.isAdded()) return;
                        getV().hideLoading();
                        getV().showMessage("网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * 电子病历  --> 点 - 申请CA锁- 查询签名信息
     */
    public void findSignaTrueFile(String idCard, String patientId){
        // Looks up the signature file for the ID card and patient with the fixed type "2". There
        // is no loading dialog, and network failures are silently ignored.
        Api.getService().findSignaTrueFile(idCard, patientId, "2")
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
                .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseResult<SignFileModel> baseResult) {
                        if (baseResult == null || baseResult.getResultValue() == null)
                            return;

                        // An empty or null filePath means no signed file exists yet, so the user
                        // is told to save the prescription first. Only a non-empty path calls
                        // findSignaTrueFileResult.
                        if (TextUtils.isEmpty(baseResult.getResultValue().getFilePath())) {
                            getV().showMessage("请先保存处方");
                            return;
                        }

                        getV().findSignaTrueFileResult();
                    }
                });
    }

    // 检验/检查   ----------------------------------------------------------------------------------

    /**
     * 看病  --> 新建检验检查单
     */
    public void newRecipe(String patientId, String recipeType){
        // Creates a new sheet of the given recipeType for the patient. The fragment always gets
        // exactly one addDocRecipesResult call: null after a network failure or a null response,
        // and otherwise the result value, which may itself be null.
        getV().showLoading("正在创建检验检查单...");
        Api.getService().addDocRecipes(patientId, recipeType)
                .compose(XApi.<BaseResult<NewRecipeModel>>getApiTransformer())
                .compose(XApi.<BaseResult<NewRecipeModel>>getScheduler())
                .compose(getV().<BaseResult<NewRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<NewRecipeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().addDocRecipesResult(null);
                    }

                    @Override
                    public void onNext(BaseResult<NewRecipeModel> baseResult) {
                        getV().hideLoading();
                        if (baseResult != null){
                            getV().addDocRecipesResult(baseResult.getResultValue());
                        }else {
                            getV().addDocRecipesResult(null);
                        }
                    }
                });
    }

    /**
     * 看病  --> 检验/检查  - 保存 - 编辑检验检查单
     */
    public void addOrUpdateDocRecipesDtl(AddOrUpdateInspectionRequest request){
        getV().showLoading("保存中...");
        // Saves or updates the sheet details from the request's params. The returned string is
        // ignored, and any response, whatever its code, triggers addOrUpdateDocRecipesDtlResult.
        Api.getService().addOrUpdateDocRecipesDtl(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        getV().hideLoading();
                        if (getV() != null){
                            getV().addOrUpdateDocRecipesDtlResult();
                        }
                    }
                });
    }

    /**
     * 查询字典 --查询药品用法
     */
    public void findMedidictUsage(){
        // Queries the usage dictionary with a fixed dictionary code and an empty second argument.
        // There is no loading dialog and failures are ignored; the list reaches
        // findMedidictUsageResult only when both the result and its value are non-null.
        Api.getService().findMedidictUsage("2015120800001", "")
                .compose(XApi.<BaseResult<List<DrugUsageModel.ResultValueBean>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<DrugUsageModel.ResultValueBean>>>getScheduler())
                .compose(getV().<BaseResult<List<DrugUsageModel.ResultValueBean>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DrugUsageModel.ResultValueBean>>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseResult<List<DrugUsageModel.ResultValueBean>> baseResult) {
                        if (baseResult == null)
                            return;

                        if (baseResult.getResultValue() == null)
                            return;

                        getV().findMedidictUsageResult(baseResult.getResultValue());
                    }
                });
    }
}
