/*
 * Fetches a card's balance query page for CheckCardBalancesActivity. Whichever way the request
 * ends, it hides the loading indicator, calls stopRefresh, and then reports through a single
 * result callback.
 */
package com.norrotro.app.wylmyisheng.ui.binding.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.binding.CheckCardBalancesActivity;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.CustAcctIdBalanceQueryResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class CheckCardBalancesPresenter extends XPresent<CheckCardBalancesActivity> {




    /**
     * 查询余额
     */
    public void custAcctIdBalanceQuery(String cardId, String queryFlag, String pageNumber, String userId){

        getV().showLoading();

        // cardId is sent under the key id and pageNumber under pageNum. All four values are
        // strings, so the caller formats the page number, for example "1".
        Map<String,String> params = new HashMap<>();
        params.put("id", cardId);
        params.put("queryFlag", queryFlag);
        params.put("pageNum", pageNumber);
        params.put("userId", userId);
        Api.getRxbService().custAcctIdBalanceQuery(params).compose(XApi.<BaseResult<CustAcctIdBalanceQueryResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<CustAcctIdBalanceQueryResponse>>getScheduler())
                .compose(getV().<BaseResult<CustAcctIdBalanceQueryResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<CustAcctIdBalanceQueryResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A failure passes null to the same callback that success uses, so the
                        // view has to treat null as the failed case.
                        getV().custAcctIdBalanceQueryResult(null);
                    }

                    @Override
                    public void onNext(BaseResult<CustAcctIdBalanceQueryResponse> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // On success, the same two cleanup calls run first, and then
                        // getResultValue() is forwarded through the shared callback.
                        getV().custAcctIdBalanceQueryResult(response.getResultValue());
                    }
                });
    }


}
