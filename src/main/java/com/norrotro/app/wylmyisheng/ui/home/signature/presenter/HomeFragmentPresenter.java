/*
 * Asks the server whether the user has completed real-name verification and reports a numeric
 * state to the HomeFragent view. The Retrofit call is queued asynchronously. The response and
 * failure callbacks both hide the loading indicator when isShowDialog is set. Each then passes the
 * state and that same flag to judgeIsRealNameResult, so the view knows whether a dialog was shown.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.net.MyService;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentPresenter extends XPresent<HomeFragent> {

    /**
     * 判断是否实名认证
     */
    public void judgeIsRealName(Map<String, String> map, final boolean isShowDialog) {
        XApi.getInstance().getRetrofit(Api.Wylm_SingaTrueServer, true).create(MyService.class).judgeIsRealName(map).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isShowDialog) {
                    getV().hideLoading();
                }
                // State codes: 0 for a null response, body or model, or an IOException while
                // reading or a body that cannot be parsed; 2 when the model has no business
                // error; 3 when it has one.
                int realNameState = 0;
                try {
                    Gson gson = new Gson();
                    if (response != null && response.body() != null) {
                        // string() reads and consumes the whole body, so the body can be read only
                        // once here.
                        VerificationCodeModel mRegisterModel = gson.fromJson(response.body().string(), VerificationCodeModel.class);
                        if (mRegisterModel != null) {
                            // Any parsed model gives 2 or 3 depending only on isBizError; no other
                            // field of the model is checked.
                            realNameState = mRegisterModel.isBizError() ? 3 : 2;
                        } else {
                            realNameState = 0;
                        }
                    } else {
                        realNameState = 0;
                    }

                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Also reached after a caught IOException or JsonParseException, in which case the
                // state stays 0.
                getV().judgeIsRealNameResult(realNameState, isShowDialog);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isShowDialog) {
                    getV().hideLoading();
                }
                // A network failure reports 0, the same code as an unreadable or empty response,
                // so the view cannot tell these cases apart.
                getV().judgeIsRealNameResult(0, isShowDialog);
            }
        });
    }

}
