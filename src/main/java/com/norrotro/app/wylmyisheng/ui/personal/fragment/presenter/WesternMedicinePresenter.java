/*
 * Runs the backend requests behind a prescription-editing fragment: diagnoses, recipes and their
 * detail lines, dosing-frequency and drug-usage lists, signature files, a real-name check and
 * saved prescription templates. Each public method starts one request and passes the reply back to
 * the attached fragment through a matching result method. All but one method use the same Rx
 * chain: the service call, the XApi API and scheduler transformers, then bindToLifecycle so the
 * subscription ends with the fragment. onNext unpacks the BaseResult and onFail clears any loading
 * state. The fragment decides the order of calls; the presenter keeps no per-request state between
 * them. judgeIsRealName instead uses a plain Retrofit callback against a separate server.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter;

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
import com.norrotro.app.wylmyisheng.model.RateModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateDocRecipesDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateIsChronicdiseasRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.WesternMedicinePrescriptionFragment;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every callback reads the view through getV() when it runs rather than holding it, except
 * judgeIsRealName, whose callback is not tied to the lifecycle.
 */
public class WesternMedicinePresenter extends XPresent<WesternMedicinePrescriptionFragment> {

    private String TAG = "WesternMedicinePresenterLog";

    public WesternMedicinePresenter() {
    }

    /**
     * Loads the diagnoses for one patient relation, sending a fixed type code with the id; both
     * onNext and onFail dismiss the loading dialog shown here and stop the refresh indicator.
     */
    public void getDiagnose(String patientRelationUserId) {
        getV().showLoading("加载中");
        Api.getService().getDiagnose(patientRelationUserId, "2")
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<DiagnoseModel.ResultValueBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> diagnoseModelBaseResult) {
                        // Indicators are cleared before any check, so they go away even when the
                        // reply is unusable.
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (diagnoseModelBaseResult == null) {
                            return;
                        }
                        // Error text appears only when the value is missing and the result code is
                        // not NETWORK_REQUEST_OK_CODE; a null value with an OK code, or a value
                        // with another code, still reaches getDiagnoseResult.
                        if (diagnoseModelBaseResult.getResultValue() == null && !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(diagnoseModelBaseResult.getResultCode())) {
                            getV().showMessage(diagnoseModelBaseResult.getErrorMsg());
                            return;
                        }
                        getV().getDiagnoseResult(diagnoseModelBaseResult.getResultValue());
                    }

                    // The NetError is not shown; failure only clears the loading and refresh
                    // indicators.
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Saves a diagnosis from the request's parameter map; the outcome is reported only as a
     * toast-style message, with no result callback, so any list reload is left to the fragment.
     */
    public void addDocDiagnose(AddDoctorDiagnoseRequest request) {
        getV().showLoading("保存中...");
        Api.getService().addDocDiagnose(request.getParams())
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        if (baseModel == null) {
                            return;
                        }
                        // Success is decided solely by the result code; any other code shows the
                        // server's error text.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())) {
                            getV().showMessage("保存成功");
                        } else {
                            getV().showMessage(baseModel.getErrorMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * Loads the patient's recipe list with a fixed type code. newPrescriptionId is not sent to the
     * server; it is captured and returned with the list so the fragment gets both together.
     */
    public void getRecipe(String patientRelationUserId, final String newPrescriptionId) {
        getV().showLoading("加载中");
        Api.getService().getRecipe(patientRelationUserId, "3")
                .compose(XApi.<BaseResult<RecipeListModel>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<RecipeListModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<RecipeListModel>>() {
                    @Override
                    public void onNext(BaseResult<RecipeListModel> recipeListModelBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null wrapper or null value ends here after the indicators are cleared,
                        // so the fragment keeps its current list.
                        if (recipeListModelBaseResult == null || recipeListModelBaseResult.getResultValue() == null) {
                            return;
                        }
                        getV().getRecipeResult(recipeListModelBaseResult.getResultValue(), newPrescriptionId);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Deletes one recipe by id; position is the row index the caller took the id from and is
     * echoed back so the fragment removes that same row. No loading dialog is shown, and a failure
     * leaves the list as it was.
     */
    public void deleteRecipe(String rp_Id, final int position) {
        Api.getService().deleteDocRecipesById(rp_Id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Only a null reply is ignored; the result code is not read here, so any
                        // non-null BaseModel is passed on as a completed delete.
                        if (baseModel == null) {
                            return;
                        }
                        getV().deleteRecipeResult(position);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Deletes a diagnosis by id; deleteDocDiagnoseResult is called on every onNext, since the
     * reply is not checked, even for null.
     */
    public void deleteDiagnose(String diagnoseId) {
        Api.getService().deleteDocDiagnose(diagnoseId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().deleteDocDiagnoseResult();
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Sends the id to the recipe-detail delete endpoint and, like deleteDiagnose, calls
     * deleteAdviseResult on every onNext without looking at the reply.
     */
    public void deleteAdvise(String diagnoseDtlId) {
        Api.getService().deleteDocRecipesDtlById(diagnoseDtlId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().deleteAdviseResult();
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Fetches the RateModel list. The fragment is called only when a non-null list arrives, so on
     * a null wrapper or a failure it keeps what it had.
     */
    public void findTreatfreqList() {
        Api.getService().findTreatfreqList()
                .compose(XApi.<BaseResult<List<RateModel>>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<List<RateModel>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<RateModel>>>() {
                    @Override
                    public void onNext(BaseResult<List<RateModel>> baseResult) {
                        if (baseResult == null) {
                            return;
                        }
                        // A non-null but empty list is still forwarded, so the fragment receives
                        // zero entries in that case.
                        if (baseResult.getResultValue() != null) {
                            getV().findTreatfreqListResult(baseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Requests drug-usage entries with a fixed first argument and an empty second one; neither
     * comes from the caller, so every call asks for the same list.
     */
    public void findMedidictUsage() {
        Api.getService().findMedidictUsage("2015121000006", "")
                .compose(XApi.<BaseResult<List<DrugUsageModel.ResultValueBean>>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<List<DrugUsageModel.ResultValueBean>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DrugUsageModel.ResultValueBean>>>() {
                    @Override
                    public void onNext(BaseResult<List<DrugUsageModel.ResultValueBean>> baseResult) {
                        if (baseResult == null) {
                            return;
                        }
                        if (baseResult.getResultValue() != null) {
                            getV().findMedidictUsageResult(baseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Adds or updates one recipe detail line, taking the reply value as the line's id. The flag,
     * the request and both positions are not used by the call; they are handed back so the
     * fragment can tell an add from an update and place the line under the right prescription and
     * row.
     */
    public void commitDocAdvise(final boolean isUpdate, final AddOrUpdateDocRecipesDtlRequest request, final int selectPrescriptionPosition, final int selectAdvisePosition){
        Api.getService().addOrUpdateDocRecipesDtl(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        // Starts empty so the fragment still gets its callback for a null wrapper;
                        // it then receives "" as the id, and a null value passes through as null.
                        String dtlId ="";
                        if(baseResult !=null){
                            dtlId = baseResult.getResultValue();
                        }
                        getV().addOrUpdateDocRecipesDtlResult(dtlId,isUpdate,request,selectPrescriptionPosition,selectAdvisePosition);
                    }

                    // A failed add or update produces no callback and no message, so the
                    // fragment's list stays as it was before the commit.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Saves all recipes in one call; the caller supplies the complete payload as a single string,
     * and a loading dialog covers the request.
     */
    public void saveRecipe(String request) {
        getV().showLoading("正在保存处方...");
        Api.getService().saveAllDocRecipes(request)
                .compose(XApi.<BaseResult>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        getV().hideLoading();
                        // Beyond this null check the reply is not read, so any non-null BaseResult
                        // is reported to the fragment as saved.
                        if (baseResult == null) {
                            return;
                        }

                        getV().saveAllDocRecipesResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * Builds a Retrofit instance for Api.Wylm_SingaTrueServer and uses an enqueue callback instead
     * of the Rx chain, so nothing unsubscribes with the fragment and each callback guards itself.
     */
    public void judgeIsRealName(JudgeIsRealNameRequest request) {
        // Captured once so both callbacks can ask this fragment whether it is still added before
        // touching it.
        final WesternMedicinePrescriptionFragment view = getV();
        getV().showLoading("正在验证身份...");
        XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true)
                .create(MyService.class)
                .judgeIsRealName(request.getParams())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A reply arriving after the fragment has been removed is dropped without
                        // touching the view.
                        if (!view.isAdded()) return;
                        getV().hideLoading();
                        try {
                            ResponseBody body = response.body();
                            // Retrofit gives a null body for non-2xx HTTP statuses as well as an
                            // empty success, and both end with the format message.
                            if (body == null) {
                                getV().showMessage("数据格式异常，请稍后重试");
                                return;
                            }
                            // string() reads the whole body and may throw IOException; Gson
                            // reports malformed JSON as a JsonParseException subclass, and both
                            // land in the catch below with the same message.
                            String bodyStr = body.string();
                            VerificationCodeModel codeModel = new Gson().fromJson(bodyStr, VerificationCodeModel.class);
                            getV().judgeIsRealNameResult(codeModel);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            getV().showMessage("数据格式异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only transport-level failures reach here, such as no connection or a
                        // timeout; HTTP error statuses arrive through onResponse instead.
                        if (!view.isAdded()) return;
                        getV().hideLoading();
                        getV().showMessage("网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Looks up the signature file for an id card and user name with a fixed type code; isSign is
     * only echoed back so the fragment knows which action started the lookup.
     */
    public void findSignaTrueFile(String idCard, String userName, final boolean isSign) {
        Api.getService().findSignaTrueFile(idCard, userName,"2")
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> baseResult) {
                        // A missing wrapper or value is shown as the prompt to save the
                        // prescription first, not as a generic error; a network failure shows
                        // nothing.
                        if (baseResult != null && baseResult.getResultValue() != null) {
                            getV().findSignaTrueFileResult(isSign, baseResult.getResultValue());
                        } else {
                            getV().showMessage("请先保存处方");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Updates the chronic-disease flag behind an empty-text loading dialog; the
     * WestMedicineRecipeModel in the reply is not read, and updateISChronicdiseasResult fires on
     * every onNext.
     */
    public void updateISChronicdiseas(UpdateIsChronicdiseasRequest request) {
        getV().showLoading("");
        Api.getService().updateISChronicdiseas(request.getParams())
                .compose(XApi.<BaseResult<WestMedicineRecipeModel>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<WestMedicineRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<WestMedicineRecipeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<WestMedicineRecipeModel> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().updateISChronicdiseasResult();
                    }
                });
    }

    /**
     * Sends the template check to the service from getRxbService; request is final because its
     * presName is read in the callback and returned with the answer.
     */
    public void checkDocPresModel(final CheckDocPresModelRequest request) {
        getV().showLoading("正在检查模板信息");
        Api.getRxbService().checkDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<Boolean>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<Boolean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<Boolean>>() {
                    @Override
                    public void onNext(BaseResult<Boolean> checkDocPresModelResponseBaseResult) {
                        getV().hideLoading();
                        // A null wrapper or null Boolean is reported as false, so the fragment
                        // always gets a definite answer paired with the name it asked about; a
                        // failure produces no callback at all.
                        if (checkDocPresModelResponseBaseResult != null && checkDocPresModelResponseBaseResult.getResultValue()!=null) {
                            getV().checkDocPresModelResult(checkDocPresModelResponseBaseResult.getResultValue(),request.getPresName());
                        }else{
                            getV().checkDocPresModelResult(false,request.getPresName());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * Saves a prescription template; the returned String is not read, and any onNext, even with a
     * null wrapper, shows the success message and then calls setDocPresModelResult.
     */
    public void setDocPresModel(SetDocPresModelRequest request){
        getV().showLoading("正在保存处方模板");
        Api.getRxbService().setDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> setDocPresModelResponseBaseResult) {
                        getV().hideLoading();
                        getV().showMessage("保存成功");
                        getV().setDocPresModelResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });

    }

    /**
     * Creates a recipe for a diagnosis and doctor id. Success, a null wrapper and a failure all
     * end in addDocRecipesResult, with null meaning nothing was created, so the fragment handles
     * every outcome in one place.
     */
    public void newRecipe(String diagnoseId, String doc_Id) {
        getV().showLoading("正在创建处方...");
        Api.getService().addDocRecipes(diagnoseId, doc_Id)
                .compose(XApi.<BaseResult<NewRecipeModel>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<NewRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<NewRecipeModel>>() {
                    @Override
                    public void onNext(BaseResult<NewRecipeModel> newRecipeModelBaseResult) {
                        getV().hideLoading();
                        if (newRecipeModelBaseResult != null) {
                            // getResultValue may itself be null, which reaches the fragment the
                            // same way as a failure.
                            getV().addDocRecipesResult(newRecipeModelBaseResult.getResultValue());
                        }else{
                            getV().addDocRecipesResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().addDocRecipesResult(null);
                    }
                });
    }

    /**
     * Queries the saved template list; as in newRecipe, the fragment receives null for a null
     * wrapper, a null value or a failed request, and cannot tell these apart.
     */
    public void findDocPresModel(FindDocPresModelRequest request){
        getV().showLoading("正在查询处方模板列表");
        Api.getRxbService().findDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<FindDocPresModelResponse>>getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseResult<FindDocPresModelResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocPresModelResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindDocPresModelResponse> findDocPresModelResponseBaseResult) {
                        getV().hideLoading();
                        if (findDocPresModelResponseBaseResult != null && findDocPresModelResponseBaseResult.getResultValue()!=null) {
                            getV().findDocPresModelResult(findDocPresModelResponseBaseResult.getResultValue());
                        }else{
                            getV().findDocPresModelResult(null);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().findDocPresModelResult(null);
                    }
                });
    }
}
