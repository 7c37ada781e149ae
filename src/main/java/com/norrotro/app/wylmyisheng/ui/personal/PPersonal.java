/*
 * Presenter for PersonalFragment that sends its requests and drives the fragment's loading
 * indicator. getData posts the given credential map to the login endpoint and runs the response
 * through the API, scheduler and lifecycle transformers. It hides the indicator on failure and on
 * success. findBindingBankInfo shows the indicator and builds a map of the user id and user type.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class PPersonal extends XPresent<PersonalFragment> {

    public void getData(Map<String, String> userInfo) {
        getV().showLoading();
        Api.getRxbService().login(userInfo)

                .compose(XApi.<BaseResult<UserInfo>>getApiTransformer())
                .compose(XApi.<BaseResult<UserInfo>>getScheduler())
                .compose(getV().<BaseResult<UserInfo>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<UserInfo>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure only the loading indicator is hidden.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<UserInfo> result) {
                        // On success the doctor name from the result is written to the log before
                        // the indicator is hidden.
                        XLog.d("loginModel：：：："+result.getResultValue().getDoctorName());
                        getV().hideLoading();
                    }

                });

    }

    public void findBindingBankInfo(String userId, String userTypeCode) {
        getV().showLoading();
        Map<String, String> dataBean = new HashMap<>();
        dataBean.put("userId", userId);
        dataBean.put("userType", userTypeCode);
    }

}
