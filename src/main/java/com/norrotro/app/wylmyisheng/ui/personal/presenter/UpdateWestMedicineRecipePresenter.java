/*
 * Drives an activity that loads, edits, saves, signs, views and deletes a prescription, with each
 * step a network call whose outcome goes back to the view through a matching callback. Every call
 * except signature uses Api.getService(), wrapped with the XApi transformers, the scheduler and
 * the view's lifecycle binding; signature uses a separate Retrofit client and parses its reply by
 * hand. Signing runs in order: signature checks real-name status and, when that passes, calls
 * findSignaTrueFile, which proceeds only if a saved file path already exists. findSignaTrueFile
 * and lookSignFile take the doctor and recipe ids from MMKV, and deleteRecipe takes its recipe id
 * from there, so those values must be stored first.
 */
package com.norrotro.app.wylmyisheng.ui.personal.presenter;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.model.ChMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.ui.personal.UpdateWestMedicineRecipeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateIsChronicdiseasRequest;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateWestMedicineRecipePresenter extends XPresent<UpdateWestMedicineRecipeActivity> {
    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * 通过处方id获取中医处方单
     *
     * @param doctorId
     * @param recipeId
     */
    public void findDocRecipesById(String doctorId, String recipeId) {
        getV().showLoading("加载中...");
        Api.getService().findDocRecipesById(doctorId, recipeId)
                .compose(XApi.<BaseResult<ChMedicineRecipeModel>>getApiTransformer())
                .compose(XApi.<BaseResult<ChMedicineRecipeModel>>getScheduler())
                .compose(getV().<BaseResult<ChMedicineRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<ChMedicineRecipeModel>>() {
                    @Override
                    public void onNext(BaseResult<ChMedicineRecipeModel> result) {
                        getV().hideLoading();
                        // Only a null result is filtered out. A null value inside it still reaches
                        // findDocRecipesByIdResult, so that handler must accept null.
                        if (result == null) {
                            return;
                        }
                        getV().findDocRecipesByIdResult(result.getResultValue());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }


    /**
     * 通过处方id获取西药处方单
     * * */
    public void findWestDocRecipesById(String doctorId, String recipeId) {
        getV().showLoading("加载中...");
        Api.getService().findWestDocRecipesById(doctorId, recipeId)
                .compose(XApi.<BaseResult<WestMedicineRecipeModel>>getApiTransformer())
                .compose(XApi.<BaseResult<WestMedicineRecipeModel>>getScheduler())
                .compose(getV().<BaseResult<WestMedicineRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<WestMedicineRecipeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<WestMedicineRecipeModel> result) {
                        getV().hideLoading();
                        // The same rule as the Chinese-medicine fetch applies: a null result value
                        // is passed through to findWestDocRecipesByIdResult.
                        if (result == null) {
                            return;
                        }
                        getV().findWestDocRecipesByIdResult(result.getResultValue());
                    }
                });
    }

    public void deleteDocRecipesDtlById(String detailId) {
        // Removes one detail row by its id. onNext reports success to the view without reading the
        // BaseModel's result code, unlike deleteRecipe, which checks it.
        Api.getService().deleteDocRecipesDtlById(detailId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().hideLoading();
                        getV().deleteDocRecipesResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();

                    }
                });
    }


    /**
     * 保存处方单
     *
     * @param recipesJson
     */
    public void saveAllDocRecipes(String recipesJson) {

        getV().showLoading("正在保存处方...");
        // recipesJson is sent as-is, so the caller must build the whole serialized recipe set. The
        // raw BaseResult reply is not inspected, and any onNext triggers saveAllDocRecipesResult.
        Api.getService().saveAllDocRecipes(recipesJson)
                .compose(XApi.<BaseResult>getApiTransformer())
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        getV().hideLoading();
                        getV().saveAllDocRecipesResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 开始签名，先判断是否是实名认证
     */
    public void signature(JudgeIsRealNameRequest request) {
        // This check goes to the Api.Wylm_SingaTrueServer base URL through its own Retrofit
        // instance and a plain Callback. The reply is therefore a raw ResponseBody parsed by hand
        // instead of passing through the XApi transformers.
        XApi.getInstance()
                .getRetrofit(Api.Wylm_SingaTrueServer, true)
                .create(MyService.class)
                .judgeIsRealName(request.getParams())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        getV().hideLoading();
                        // Retrofit leaves body() null for non-2xx responses, so HTTP errors get
                        // the same format toast as a missing body.
                        if (response.body() == null) {
                            getV().showToast("数据格式异常，请稍后重试");
                            return;
                        }
                        try {
                            // body().string() consumes the stream and can be read only once. Gson
                            // returns null for an empty body; model is then null, neither branch
                            // below runs, and the user sees no message.
                            VerificationCodeModel model = new Gson().fromJson(response.body().string(), VerificationCodeModel.class);
                            if (model != null) {
                                // isBizError decides the flow: true stops signing and opens the
                                // identity verification screen, and false continues straight to
                                // findSignaTrueFile.
                                if (model.isBizError()) {
                                    //需要实名认证
                                    getV().showToast(model.getResultMsg());
                                    getV().startVeriCardActivity();
                                } else {
                                    //已实名
                                    findSignaTrueFile();
                                }
                            }
                        } catch (IOException | JsonParseException e) {
                            // IOException comes from reading the body and JsonParseException from
                            // Gson, including its JsonSyntaxException subclass; both end in the
                            // same retry toast.
                            e.printStackTrace();
                            getV().showToast("数据格式异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached on transport failures such as no connection or a timeout, not on
                        // HTTP error codes.
                        getV().hideLoading();
                        getV().showToast("网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * The second step of signing, which can also be called alone. The doctor and recipe ids are
     * read from MMKV, so both keys must already be stored. The method neither shows nor hides
     * loading, and its onFail is empty, so a network failure leaves no trace in the UI.
     */
    public void findSignaTrueFile() {
        Api.getService().findSignaTrueFile(MMKVUtil.getString(DocInfoConst.doctorId),
                MMKVUtil.getString(DocInfoConst.recipeId), "2")
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
                .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        if (result == null) {
                            return;
                        }
                        // A missing value or an empty filePath means no saved file exists yet, so
                        // the user is told to save first. Only a non-empty path lets
                        // findSignaTrueFileResult run, and that callback receives no data.
                        if (result.getResultValue() == null || TextUtils.isEmpty(result.getResultValue().getFilePath())) {
                            getV().showToast("请先保存处方");
                        } else {
                            //这里返回数据
                            getV().findSignaTrueFileResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * 查看处方单
     * * */
    public void lookSignFile() {
        // Uses the same endpoint and arguments as findSignaTrueFile, but hands the whole
        // SignFileModel to the view without checking that filePath is present.
        getV().showLoading("加载中...");
        Api.getService().findSignaTrueFile(MMKVUtil.getString(DocInfoConst.doctorId),
                MMKVUtil.getString(DocInfoConst.recipeId), "2")
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
                .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        getV().hideLoading();
                        if (result == null || result.getResultValue() == null) {
                            return;
                        }
                        getV().lookSignFileResult(result.getResultValue());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });

    }

    public void deleteRecipe(String recipeId) {
        getV().showLoading("删除中...");
        // The id sent is the one stored in MMKV under DocInfoConst.recipeId.
        Api.getService().deleteDocRecipesById(MMKVUtil.getString(DocInfoConst.recipeId))
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        getV().hideLoading();
                        if (model == null) {
                            return;
                        }
                        // Only the OK code shows the toast and closes the activity; any other code
                        // clears loading and does nothing else. Because equals is called on the
                        // constant, a null result code simply compares as not OK.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(model.getResultCode())) {
                            getV().showToast("删除成功");
                            getV().finish();
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    public void updateISChronicdiseas(UpdateIsChronicdiseasRequest request) {
        getV().showLoading("");
        Api.getService().updateISChronicdiseas(request.getParams()).compose(XApi.<BaseResult<WestMedicineRecipeModel>>getApiTransformer())
                .compose(XApi.<BaseResult<WestMedicineRecipeModel>>getScheduler())
                .compose(getV().<BaseResult<WestMedicineRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<WestMedicineRecipeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }


                    @Override
                    public void onNext(BaseResult<WestMedicineRecipeModel> result) {
                        // The updated model in the reply is not read and no view callback follows,
                        // so the view is not told which outcome occurred beyond the indicators
                        // being cleared.
                        getV().hideLoading();
                        getV().stopRefresh();

                    }
                });
    }
}
