/*
 * Checks a chosen drug with the server for the recipe search screen. checkDrugsIsDuMa shows a
 * loading dialog and calls the Rxb service. In either callback it hides the dialog, stops the
 * screen's refresh, and reports back through checkDrugsIsDuMaResult with the same drug item it was
 * given.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.ui.personal.activity.RecipeSearchActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDrugsIsDuMaRequest;
import com.norrotro.libbase.http.model.BaseResult;

public class RecipeSearchPresenter extends XPresent<RecipeSearchActivity> {
    /**
     * 检查药品是否为毒麻药品
     */
    public void checkDrugsIsDuMa(CheckDrugsIsDuMaRequest request, RecipeMedicineMode.ResultValueBean.ResultBean data) {
        getV().showLoading("正在加载...");
        Api.getRxbService().checkDrugsIsDuMa(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // The flag is false for any failure and true for any delivered result. The
                        // returned String is not inspected, so the view decides what to do with
                        // the item from the flag alone.
                        getV().checkDrugsIsDuMaResult(false, data);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().checkDrugsIsDuMaResult(true, data);
                    }
                });
    }
}
