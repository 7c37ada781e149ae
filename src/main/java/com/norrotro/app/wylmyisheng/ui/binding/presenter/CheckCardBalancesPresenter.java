package com.norrotro.app.wylmyisheng.ui.binding.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.norrotro.app.wylmyisheng.ui.binding.CheckCardBalancesActivity;

import java.util.HashMap;
import java.util.Map;

public class CheckCardBalancesPresenter extends XPresent<CheckCardBalancesActivity> {




    /**
     * 查询余额
     */
    public void custAcctIdBalanceQuery(String cardId, String queryFlag, String pageNumber, String userId){

        // The map keys differ from the argument names: cardId goes in as "id" and pageNumber as
        // "pageNum".
        getV().showLoading();

        Map<String,String> params = new HashMap<>();
        params.put("id", cardId);
        params.put("queryFlag", queryFlag);
        params.put("pageNum", pageNumber);
        params.put("userId", userId);
    }


}
