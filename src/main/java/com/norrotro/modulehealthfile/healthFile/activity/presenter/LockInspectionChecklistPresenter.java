/*
 * Serves LookInspectionChecklistDetailsActivity with two independent loads: the user's
 * health-description data and a signature file looked up under a caller-supplied title. Both show
 * a loader, run the usual XApi transformer, scheduler and lifecycle chain, and hide the loader and
 * stop refreshing on every path. They differ in how they report missing data: the description load
 * always calls back, possibly with null, while the file load either calls back with data or shows
 * a toast.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.LookInspectionChecklistDetailsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.request.FindSignaTrueFileRequest;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindSignaTrueFileResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class LockInspectionChecklistPresenter extends XPresent<LookInspectionChecklistDetailsActivity> {

    /**
     * Same contract as the description load in FirstVisitDataPresenter. The loader and refresh are
     * cleared first, then the view gets the value or null on every outcome, including failure.
     */
    public void findUserInfoTreadHealthDesc(FindUserInfoTreadHealthDescRequest request) {
        getV().showLoading("加载中");
        HealthApi.getRxbService().findUserInfoTreadHealthDesc(request.getParams())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getScheduler())
                .compose(getV().<BaseResult<FindUserInfoTreadHealthDescResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindUserInfoTreadHealthDescResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindUserInfoTreadHealthDescResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A non-null response with a null resultValue still passes null to the
                        // view, which is the same as the else branch and the failure path.
                        if (result != null) {
                            getV().findUserInfoTreadHealthDescResult(result.getResultValue());
                        } else {
                            getV().findUserInfoTreadHealthDescResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().findUserInfoTreadHealthDescResult(null);
                    }
                });
    }

    /**
     * title is not sent to the server. It is kept for the reply, where it is passed to
     * findSignaTrueFileResult or built into the toast text, which is why it is declared final for
     * the anonymous subscriber.
     */
    public void findSignaTrueFile(final String title, FindSignaTrueFileRequest request) {
        getV().showLoading("加载中");
        HealthApi.getRxbService().findSignaTrueFile(request.getParams())
                .compose(XApi.<BaseResult<FindSignaTrueFileResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindSignaTrueFileResponse>>getScheduler())
                .compose(getV().<BaseResult<FindSignaTrueFileResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindSignaTrueFileResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindSignaTrueFileResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Success needs both a response and a non-null resultValue. Otherwise the
                        // user sees a toast naming the title, and no result callback is made.
                        if (result != null && result.getResultValue() != null) {
                            getV().findSignaTrueFileResult(title, result.getResultValue());
                        } else {
                            getV().showToast("该" + title + "暂时不可以查看！");
                        }
                    }

                    // On failure only the loader and refresh are cleared. Unlike the missing-data
                    // case, no toast is shown and the view gets no callback.
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }
}
