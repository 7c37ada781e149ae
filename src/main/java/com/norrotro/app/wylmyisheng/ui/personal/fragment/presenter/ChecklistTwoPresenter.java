/*
 * Drives ChecklistTwoFragment's diagnosis records, inspection sheets, real-name check and
 * signature-file lookup, and reports each outcome back through the fragment's callback methods.
 * Most calls start from Api.getService() as reactive streams composed with XApi's API transformer
 * and scheduler and bound to the fragment's lifecycle, then handled by an ApiSubscriber split into
 * onFail and onNext. The real-name check instead builds a Retrofit service for
 * Api.Wylm_SingaTrueServer and parses the raw body itself with Gson in an enqueued Callback.
 * Methods that show a loading indicator hide it again in both their failure and response handlers,
 * the real-name check only while the fragment is still added.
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
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateInspectionRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChecklistTwoFragment;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChecklistTwoPresenter extends XPresent<ChecklistTwoFragment> {
    private String TAG = "WesternMedicinePresenterLog";

    //获取病情记录列表
    public void getDiagnose(String doctorId) {
        // bindToLifecycle ends the stream with the fragment's lifecycle, so neither handler runs
        // into a view that has been torn down.
        Api.getService().getDiagnose(doctorId, "2")
        .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getApiTransformer())
        .compose(XApi.<BaseResult<DiagnoseModel.ResultValueBean>>getScheduler())
        .compose(getV().<BaseResult<DiagnoseModel.ResultValueBean>>bindToLifecycle())
        .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
            @Override
            protected void onFail(NetError error) {
                // The refresh state is cleared on failure as well as on success, so the list never
                // stays stuck refreshing.
                getV().stopRefresh();
            }

            @Override
            public void onNext(BaseResult<DiagnoseModel.ResultValueBean> baseResult) {
                getV().stopRefresh();
                if (baseResult == null){
                    return;
                }
                //resultValue == null && resultCode == 200  并不代表没有数据
                if ((baseResult.getResultValue() != null) || NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseResult.getResultCode())) {
                    getV().getDiagnoseResult(baseResult.getResultValue());
                }else {
                    getV().showMessage(baseResult.getErrorMsg());
                }
            }
        });

    }

    //删除病情记录
    public void deleteDiagnose(String diagnoseId){
        Api.getService().deleteDocDiagnose(diagnoseId)
        .compose(XApi.<BaseModel>getApiTransformer())
        .compose(XApi.<BaseModel>getScheduler())
        .compose(getV().<BaseModel>bindToLifecycle())
        .subscribe(new ApiSubscriber<BaseModel>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(BaseModel baseModel) {
            }
        });
    }


    //添加一条病情记录
    public void addDocDiagnose(AddDoctorDiagnoseRequest request) {
        // The loading dialog opened here is closed in both handlers below.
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
                // Only the OK result code counts as saved; any other code shows the server's
                // errorMsg instead.
                if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())){
                    getV().showMessage("保存成功");
                }else {
                    getV().showMessage(baseModel.getErrorMsg());
                }
            }
        });

    }


    /**
     * 获取当前开的检验检查单列表
     *
     * @param doctorId 医生的Id
     */
    public void getRecipe(final String doctorId, final String newPrescriptionId) {
        // newPrescriptionId is not sent to the server; it is captured as final and handed back
        // unchanged with the list to getRecipeResult.
        getV().showLoading("加载中");
        Api.getService().getRecipe(doctorId, "3")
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
            public void onNext(BaseResult<RecipeListModel> listModelBaseResult) {
                getV().hideLoading();
                getV().stopRefresh();
                // A null result or null value delivers nothing to the view, which then only sees
                // loading and refresh stopped.
                if (listModelBaseResult != null && listModelBaseResult.getResultValue() != null) {
                    getV().getRecipeResult(listModelBaseResult.getResultValue(), newPrescriptionId);
                }

            }
        });
    }

    /**
     * 删除检验检查单
     *
     * @param mPosition 要删除的条目对应的列表中的下标
     * @param recipeId  要删除的检验检查单的id
     */
    public void deleteDocRecipesById(String recipeId, final int mPosition) {
        // mPosition is captured so the fragment can remove the matching row once the server call
        // returns.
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
                // onNext does not look at the result code, so any response reaching it calls
                // deleteRecipeResult with the original position.
                getV().deleteRecipeResult(mPosition);
            }
        });
    }

    /**
     * 打开的检验检查单删除或者其他操作后，保存该处方中的所有检验检查单
     *
     * @param recipes 所有的检验检查单的json字符串
     */
    public void saveRecipe(String recipes) {
        getV().showLoading("正在保存...");
        // recipes goes to the server exactly as given, already serialized to JSON by the caller.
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
            public void onNext(BaseResult result) {
                getV().hideLoading();
                // A null result skips the save callback, though the loading dialog has already
                // been hidden.
                if (result == null){
                    return;
                }
                getV().saveAllDocRecipesResult();
            }
        });
    }

    /**
     * 进行实名认证的校验
     *
     * @param request 参数
     */
    public void judgeIsRealName(JudgeIsRealNameRequest request) {
        // The view is captured before the call because this plain Retrofit callback is not tied to
        // the fragment lifecycle and may return after the fragment is detached.
        final ChecklistTwoFragment view = getV();
        getV().showLoading("正在验证身份...");
        XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true).create(MyService.class).judgeIsRealName(request.getParams())
        .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Returns before touching any UI when the fragment is no longer added, so a late
                // response does not act on a detached view.
                if (!view.isAdded()) return;
                getV().hideLoading();
                // A non-2xx status or a missing body is reported the same way as a connection
                // failure.
                if (!response.isSuccessful() || response.body() == null) {
                    getV().showMessage("网络连接失败，请稍后重试");
                    return;
                }
                try {
                    // string() reads the whole body once; an IOException while reading or a
                    // JsonParseException from Gson both lead to the data-format message below
                    // instead of a callback.
                    VerificationCodeModel fromJson = new Gson().fromJson(response.body().string(), VerificationCodeModel.class);
                    getV().judgeIsRealNameResult(fromJson);
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    getV().showMessage("数据格式异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same attachment guard as onResponse, since a failure can also arrive after the
                // fragment is gone.
                if (!view.isAdded()) return;
                getV().hideLoading();
                getV().showMessage("网络连接失败，请稍后重试");
            }
        });
    }


    /**
     * 确认开方，将盖章附件地址返回，用于后续的数字CA
     */
    public void findSignaTrueFile(String doctorId, String prescid) {
        Api.getService().findSignaTrueFile(doctorId, prescid, "2")
        .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
        .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
        .compose(getV().<BaseResult<SignFileModel>>bindToLifecycle())
        .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseResult<SignFileModel> signFileModelBaseResult) {
                // A null result or null value ends silently with no message or callback.
                if (signFileModelBaseResult != null && signFileModelBaseResult.getResultValue() != null) {
                    // An empty or null file path means no stamped file exists yet, so the user is
                    // asked to save the prescription first and findSignaTrueFileResult is not
                    // called.
                    if (TextUtils.isEmpty(signFileModelBaseResult.getResultValue().getFilePath())) {
                        getV().showMessage("请先保存处方");
                        return;
                    }
                    // The callback carries no data; the fragment only learns that a non-empty file
                    // path came back.
                    getV().findSignaTrueFileResult();
                }
            }
        });
    }

    /**
     * 开检验检查单
     */
    public void newRecipe(String doctorId, String prescid) {
        getV().showLoading("正在创建检验检查单...");
        Api.getService().addDocRecipes(doctorId, prescid)
        .compose(XApi.<BaseResult<NewRecipeModel>>getApiTransformer())
        .compose(XApi.<BaseResult<NewRecipeModel>>getScheduler())
        .compose(getV().<BaseResult<NewRecipeModel>>bindToLifecycle())
        .subscribe(new ApiSubscriber<BaseResult<NewRecipeModel>>() {
            @Override
            protected void onFail(NetError error) {
                getV().hideLoading();
                // Failure reports null, so the fragment gets exactly one addDocDiagnose-style
                // result call on every path and must treat null as "not created".
                getV().addDocRecipesResult(null);
            }

            @Override
            public void onNext(BaseResult<NewRecipeModel> newRecipeModelBaseResult) {
                getV().hideLoading();
                if (newRecipeModelBaseResult != null) {
                    // A non-null wrapper with a null value also reaches the fragment as null, the
                    // same as a failure.
                    getV().addDocRecipesResult(newRecipeModelBaseResult.getResultValue());
                } else {
                    getV().addDocRecipesResult(null);
                }
            }
        });
    }

    /**
     * 编辑完检验检查单详情内容后，提交保存
     *
     * @param request 请求数据
     */
    public void addOrUpdateDocRecipesDtl(AddOrUpdateInspectionRequest request) {
        getV().showLoading("保存中...");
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
            public void onNext(BaseResult<String> result) {
                // The returned string is not used; on any response the fragment is only told that
                // the save finished.
                getV().hideLoading();
                if (getV() == null) return;
                getV().addOrUpdateDocRecipesDtlResult();
            }
        });
    }
}
