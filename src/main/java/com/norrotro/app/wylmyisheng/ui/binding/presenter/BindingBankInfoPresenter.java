/*
 * Sends two card requests for the bank info screen, unbinding a card and fetching a card by id,
 * and reports back through the BindingBankInfoActivity view. Each call shows the loading
 * indicator, sends userId and id as a string map, and subscribes after passing the reply through
 * the shared API transformer, the scheduler transformer and the activity's lifecycle binding. In
 * both methods a failure only hides the indicator and gives the user no message.
 */
package com.norrotro.app.wylmyisheng.ui.binding.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.binding.BindingBankInfoActivity;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetBankInfoByIdResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class BindingBankInfoPresenter extends XPresent<BindingBankInfoActivity> {

    public BindingBankInfoPresenter() {
    }

    //解绑银行卡
    public void unbindRelateAcct(String id, String userId) {
        getV().showLoading();
        // Both keys are always put, so a null userId or id is kept in the map as a null value
        // rather than being left out.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        Api.getRxbService().unbindRelateAcct(params).compose(XApi.<BaseResult<String>>getApiTransformer())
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
                        // The view is only told that the unbind succeeded, and the string in the
                        // reply body is not passed on.
                        getV().unbindRelateAcctResult();
                    }

                });
    }


    // 通过ID查询银行卡信息
    public void getBankInfoById(String id, String userId) {
        getV().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        Api.getRxbService().getBankInfoById(params).compose(XApi.<BaseResult<GetBankInfoByIdResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<GetBankInfoByIdResponse>>getScheduler())
                .compose(getV().<BaseResult<GetBankInfoByIdResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetBankInfoByIdResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();

                    }

                    @Override
                    public void onNext(BaseResult<GetBankInfoByIdResponse> response) {
                        getV().hideLoading();


                    }

                });
    }


}
