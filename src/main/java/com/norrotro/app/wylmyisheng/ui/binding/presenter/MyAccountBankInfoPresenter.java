/*
 * Sends three account requests for the bank-info screen and reports each outcome back to the
 * activity: the list of bound bank cards, the account balance, and unbinding a related account.
 * Each method first shows the loading indicator and builds a string map of parameters. It then
 * sends the map through the shared service, the API transformer, the scheduler and the activity's
 * lifecycle binding, in that order. Results and failures come back through ApiSubscriber
 * callbacks, which hide the loading indicator before calling the matching result method on the
 * activity.
 */
package com.norrotro.app.wylmyisheng.ui.binding.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.binding.MyAccountBankInfoActivity;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.CustAcctIdBalanceQueryResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAccountBankInfoPresenter extends XPresent<MyAccountBankInfoActivity> {

    /**
     * Asks for the bank cards bound to this user and user type. The activity receives the card
     * list through findBindingBankInfoResult, or null when the server answers with code 400 or
     * 401.
     */
    public void findBindingBankInfo(String userId,String userType) {
        getV().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        Api.getRxbService().findBindingBankInfo(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<BindingBankInfoResponse>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null error only hides loading and stops the refresh, with no result
                        // callback and no message.
                        if (e != null) {
                            // Codes 400 and 401 are not treated as errors: the activity gets null
                            // and no toast is shown. Any other failure shows the server message,
                            // or a generic "something went wrong" text when the message is empty.
                            if (StringUtils.isNoEmpty(e.getErrorCode()) && (e.getErrorCode().equals("400") || e.getErrorCode().equals("401"))) {
                                getV().findBindingBankInfoResult(null);
                                return;
                            }
                            if (StringUtils.isNoEmpty(e.getMessage())) {
                                getV().showToast(e.getMessage());
                            } else {
                                getV().showToast("出错啦！");
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<BindingBankInfoResponse>> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null wrapper is ignored once loading is hidden, while a wrapper
                        // holding a null value is still passed on.
                        if (result != null) {
                            getV().findBindingBankInfoResult(result.getResultValue());
                        }
                    }
                });
    }

    /**
     * Queries the balance for the user. A failure is silent: it only hides loading and ends the
     * refresh, and custAcctIdBalanceQueryResult is not called.
     */
    public void custAcctIdBalanceQuery(String userId) {
        getV().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        Api.getRxbService().custAcctIdBalanceQuery(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<CustAcctIdBalanceQueryResponse>>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<CustAcctIdBalanceQueryResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (result != null) {
                            getV().custAcctIdBalanceQueryResult(result.getResultValue());
                        }
                    }
                });
    }

    /**
     * Unbinds the related account with this id for the user. Any successful response triggers
     * unbindRelateAcctResult, whatever its content. A failure only hides loading, without stopping
     * a refresh or showing a message.
     */
    public void unbindRelateAcct(String id,String userId) {
        getV().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        Api.getRxbService().unbindRelateAcct(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        getV().hideLoading();
                        getV().unbindRelateAcctResult();
                    }
                });
    }



}
