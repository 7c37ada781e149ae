/*
 * Drives the verification-code steps of card binding for
 * BindingCardVerificationCodeConfirmationActivity: requesting a new code, sending back a typed
 * code, starting UnionPay authentication and sending back its code. Each of the four methods shows
 * the loading indicator, calls the service, and hides the indicator in both callbacks, so it is
 * cleared whether the request succeeds or fails. The two code calls use bare response types, while
 * the UnionPay calls use BaseResult<String> and only signal success to the view. Failures are not
 * reported to the user here, and the view only sees the indicator disappear.
 */
package com.norrotro.app.wylmyisheng.ui.binding.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.binding.BindingCardVerificationCodeConfirmationActivity;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.BackFillCodeRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.BackfillVerificationCodeRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.request.UnionpayAuthenticationRequest;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BackfillVerificationCodeResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetRecaptureVerificationCodeResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class BindingCardCodeConfirmationPresenter extends XPresent<BindingCardVerificationCodeConfirmationActivity> {

    public BindingCardCodeConfirmationPresenter() {
    }

    //  重新获取验证码
    public void recaptureVerificationCode(String userId, String userType) {
        getV().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("userType", userType);
        // Unlike the UnionPay calls, this response type is used directly rather than wrapped in
        // BaseResult, so every transformer in the chain is typed on the bare response.
        Api.getRxbService().recaptureVerificationCode(params).compose(XApi.<GetRecaptureVerificationCodeResponse>getApiTransformer())
                .compose(XApi.<GetRecaptureVerificationCodeResponse>getScheduler())
                .compose(getV().<GetRecaptureVerificationCodeResponse>bindToLifecycle())
                .subscribe(new ApiSubscriber<GetRecaptureVerificationCodeResponse>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(GetRecaptureVerificationCodeResponse response) {
                        getV().hideLoading();
                        getV().getRecaptureVerificationCode(response);

                    }
                });
    }

    // 回输验证码
    public void backfillVerificationCode(BackfillVerificationCodeRequest request) {
        getV().showLoading();
        // Parameters come from request.getParams(), so the request object decides which fields are
        // sent and this presenter adds nothing.
        Api.getRxbService().backfillVerificationCode(request.getParams()).compose(XApi.<BackfillVerificationCodeResponse>getApiTransformer())
                .compose(XApi.<BackfillVerificationCodeResponse>getScheduler())
                .compose(getV().<BackfillVerificationCodeResponse>bindToLifecycle())
                .subscribe(new ApiSubscriber<BackfillVerificationCodeResponse>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BackfillVerificationCodeResponse response) {
                        getV().hideLoading();
                        // The whole response object is handed to the view, which handles its
                        // contents.
                        getV().backfillVerificationCodeResult(response);
                    }
                });
    }

    //银联认证
    public void unionpayAuthentication(UnionpayAuthenticationRequest request) {
        getV().showLoading();
        // The string payload of BaseResult is ignored, and reaching onNext is itself treated as
        // success.
        Api.getRxbService().unionpayAuthentication(request.getParams()).compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        // The callback carries no data, so the view cannot read anything the
                        // server returned for this step.
                        getV().unionpayAuthenticationResult();
                    }
                });
    }

    //银联认证验证码回输
    public void backFillCodeForUnionpayAuth(BackFillCodeRequest request) {
        getV().showLoading();
        Api.getRxbService().backFillCodeForUnionpayAuth(request.getParams()).compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {

                    @Override
                    protected void onFail(NetError error) {
                        // As in the other methods here, a failure just clears the indicator, and
                        // the user gets no message from this presenter.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        getV().backFillCodeForUnionpayAuthResult();
                    }
                });
    }


}
