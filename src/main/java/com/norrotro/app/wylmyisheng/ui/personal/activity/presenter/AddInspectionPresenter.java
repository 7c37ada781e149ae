/*
 * Drives the inspection sheet screen: it loads a sheet by visit number, creates, saves and deletes
 * sheets and their items, looks up diagnoses, checks real-name identity and fetches the signature
 * file. Nearly every method shows a loading message, calls a service from Api.getService and
 * passes the stream through the XApi transformer, the scheduler and the activity's lifecycle
 * binding. When the reply or failure arrives, it hides the message and calls a matching result
 * method on the activity. The identity check instead builds its own Retrofit client through XApi,
 * enqueues a raw call and parses the body with Gson.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.presenter;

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
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddInspectionActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddInspectionPresenter extends XPresent<AddInspectionActivity> {

    /**
     * 获取检验检查单
     * @param jzNo
     */
    public void findDocRecipesById(String jzNo, String signFlag) {
        // Both onNext and onFail hide this message, so it never stays on screen after the request
        // ends.
        getV().showLoading("加载中...");
        Api.getService().findInspectionInfo(jzNo, signFlag)
                .compose(XApi.<BaseResult<JianChaProjectResponse>> getApiTransformer())
                .compose(XApi.<BaseResult<JianChaProjectResponse>> getScheduler())
                .compose(getV().<BaseResult<JianChaProjectResponse>> bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<JianChaProjectResponse>>() {
                    @Override
                    public void onNext(BaseResult<JianChaProjectResponse> result) {
                        getV().hideLoading();
                        // On a reply the activity always gets findDocRecipesResult, with null when
                        // the reply itself is null; onFail makes no result callback.
                        if (result != null) {
                            getV().findDocRecipesResult(result.getResultValue());
                        }else {
                            getV().findDocRecipesResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 删除检验检查单项
     * @param id
     */
    public void deleteDocRecipesDtlById(String id) {
        getV().showLoading("正在删除...");
        Api.getService().deleteDocRecipesDtlById(id)
                .compose(XApi.<BaseModel> getApiTransformer())
                .compose(XApi.<BaseModel> getScheduler())
                .compose(getV().<BaseModel> bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        // The returned model is not inspected: any reply counts as a successful
                        // item deletion.
                        getV().hideLoading();
                        getV().deleteDocRecipesDtlResult();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 删除检验检查单
     * @param jzNo
     */
    public void deleteDocRecipesById(String jzNo) {
        getV().showLoading("正在删除...");
        Api.getService().deleteDocRecipesById(jzNo)
                .compose(XApi.<BaseModel> getApiTransformer())
                .compose(XApi.<BaseModel> getScheduler())
                .compose(getV().<BaseModel> bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        // Same rule as item deletion: any reply, whatever its content, reports the
                        // whole sheet as deleted.
                        getV().hideLoading();
                        getV().deleteDocRecipesResult();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 查询诊断信息
     * @param diseasTxt
     */
    public void getDiagnose(String diseasTxt, String diseasId){
        getV().showLoading("正在查询诊断信息...");
        Api.getService()
                .getDiagnose(diseasTxt, diseasId)
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>> getApiTransformer())
                .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>> getScheduler())
                .compose(getV().<BaseResult<DiagnoseModel.ResultValueBean>> bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> result) {
                        getV().hideLoading();
                        // A null reply only hides the indicator and sends no callback.
                        if (result == null) {
                            return;
                        }
                        // The constant is on the left side of equals, so a null result code yields
                        // false instead of throwing; a non-OK code sends no callback at all.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
                            DiagnoseModel.ResultValueBean resultValueBean = result.getResultValue();
                            getV().getDiagnoseResult(resultValueBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        // Failure passes null, so getDiagnoseResult must accept null as "no
                        // diagnosis found".
                        getV().getDiagnoseResult(null);
                    }
                });
    }
    /**
     * 创建检验检查单
     * @param medicalRecordNo
     * @param docUserId
     */
    public void newRecipe(String medicalRecordNo, String docUserId) {
        getV().showLoading("正在创建检验检查单...");
        Api.getService()
                .addDocRecipes(medicalRecordNo,docUserId)
                .compose(XApi.<BaseResult<NewRecipeModel>>getApiTransformer())
                .compose(XApi.<BaseResult<NewRecipeModel>>getScheduler())
                .compose(getV().<BaseResult<NewRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<NewRecipeModel>>() {
                    @Override
                    public void onNext(BaseResult<NewRecipeModel> result) {
                        getV().hideLoading();
                        // A null reply and a failure both send addDocRecipesResult(null), so the
                        // activity must treat null as "sheet not created".
                        if (result != null) {
                            getV().addDocRecipesResult(result.getResultValue());
                        }else {
                            getV().addDocRecipesResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        getV().addDocRecipesResult(null);
                    }
                });
    }
    /**
     * 保存检验检查单
     * @param strings
     */
    public void saveRecipe(String strings) {
        getV().showLoading("正在保存检验检查单...");
        Api.getService()
                .saveAllDocRecipes(strings)
                .compose(XApi.<BaseResult>getApiTransformer())
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        getV().hideLoading();
                        // A null reply is reported the same way as a network failure: the
                        // save-failed toast is shown and no saveAllDocRecipesResult callback is
                        // made.
                        if (result == null) {
                            getV().showToast("保存失败");
                            return;
                        }
                        getV().saveAllDocRecipesResult();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        getV().showToast("保存失败");
                    }
                });
    }
    /**
     * 实名制认证
     * @param judgeIsRealNameRequest
     */
    public void signature(JudgeIsRealNameRequest judgeIsRealNameRequest) {
        getV().showLoading("正在验证身份...");
        // This builds a separate Retrofit client for the Wylm_SingaTrueServer base instead of
        // using Api.getService, and it uses a plain Callback, so none of the shared transformers
        // or the lifecycle binding apply here.
        XApi
        .getInstance()
        .getRetrofit(Api.Wylm_SingaTrueServer, true)
        .create(MyService.class)
        .judgeIsRealName(judgeIsRealNameRequest.getParams())
        .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The indicator is hidden before parsing, so it disappears even when reading or
                // parsing the body fails.
                getV().hideLoading();
                try {
                    ResponseBody responseBody = response.body();
                    // Retrofit leaves body null for unsuccessful HTTP responses, and that case is
                    // shown to the user as a connection failure.
                    if (responseBody == null) {
                        getV().showToast("网络连接失败，请稍后重试");
                        return;
                    }
                    // string() reads the whole body and can throw IOException, which the catch
                    // below turns into the data-format toast.
                    String body = responseBody.string();
                    VerificationCodeModel verificationCodeModel = new Gson().fromJson(body, VerificationCodeModel.class);

                    // Gson returns null for an empty body, and in that case neither a toast nor a
                    // callback is sent.
                    if (verificationCodeModel != null){
                        // If there is no business error, the check passes with true; otherwise the
                        // server's resultMsg is shown and false is reported.
                        if (!verificationCodeModel.isBizError()) {
                            getV().realNameAuthenticationResult(true);
                        }else{
                            getV().showToast(verificationCodeModel.getResultMsg());
                            getV().realNameAuthenticationResult(false);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    getV().showToast("数据格式异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure shows the connection toast but sends no
                // realNameAuthenticationResult.
                getV().hideLoading();
                getV().showToast("网络连接失败，请稍后重试");
            }
        });
    }
    /**
     * 查询、创建签名文件
     * @param patName
     * @param patIdcard
     * @param reciTypeId
     */
    public void findSignaTrueFile(String patName, String patIdcard, String reciTypeId) {
        getV().showLoading("正在生成文件...");
        Api.getService()
                .findSignaTrueFile(patName, patIdcard, reciTypeId)
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
                .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        getV().hideLoading();
                        if (result == null) {
                            return;
                        }
                        // A missing value or an empty filePath is treated as an unsaved sheet: the
                        // user is asked to save first, and findSignaTrueFileResult is skipped. The
                        // path itself is never passed on.
                        if (result.getResultValue() == null || TextUtils.isEmpty(result.getResultValue().getFilePath())) {
                            getV().showToast("请先保存检验检查单");
                            return;
                        }
                        getV().findSignaTrueFileResult();
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 查看检验单
     * @param patName
     * @param patIdcard
     * @param reciTypeId
     */
    public void lookSignFile(String patName, String patIdcard, String reciTypeId) {
        getV().showLoading("加载中...");
        Api.getService()
                .findSignaTrueFile(patName, patIdcard, reciTypeId)
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
                .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        getV().hideLoading();
                        if (result == null) {
                            return;
                        }
                        // Uses the same endpoint as findSignaTrueFile but skips the path check:
                        // the whole SignFileModel, possibly null, goes to lookSignFileResult.
                        getV().lookSignFileResult(result.getResultValue());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }
                });
    }
}
