/*
 * Asks the server for the latest app version and hands the answer to CheckUpdatesActivity.
 * loadUpInfo sends the fixed argument "2" together with the local version code, runs the call on
 * the API scheduler and ties it to the activity's lifecycle. Both callbacks hide the loading
 * indicator that the activity showed before calling. A failure becomes a toast. A result reaches
 * getLastVersion only when its value is non-null and its code equals the OK code.
 */
package com.norrotro.app.wylmyisheng.ui.update.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.update.CheckUpdatesActivity;
import com.norrotro.app.wylmyisheng.widget.UpInfo;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.utils.StringUtils;

public class CheckUpdatePresenter extends XPresent<CheckUpdatesActivity> {

    public void loadUpInfo(final int localVersion) {

        try {
            Api.getRxbService().checkAppUpdate("2", localVersion)
                    .compose(XApi.<UpInfo>getApiTransformer())
                    .compose(XApi.<UpInfo>getScheduler())
                    .compose(getV().<UpInfo>bindToLifecycle())
                    .subscribe(new ApiSubscriber<UpInfo>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().hideLoading();
                            if (error != null) {

                                // Shows the error's own message when it has text, and a generic
                                // no-data toast otherwise.
                                if (StringUtils.isNoEmpty(error.getMessage())) {
                                    getV().showToast(error.getMessage());
                                } else {
                                    getV().showToast("无数据");
                                }

                            }
                        }

                        @Override
                        public void onNext(final UpInfo result) {
                            getV().hideLoading();
                            // A null response, a missing value or a result code other than
                            // NETWORK_REQUEST_OK_CODE ends here silently. The indicator is already
                            // hidden, and the version label is not changed.
                            if (result != null && result.getResultValue() != null) {
                                if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
                                    try {
                                        final UpInfo.ResultValueBean resultValue = result.getResultValue();
                                        // Any exception thrown while the view handles the result
                                        // is caught here, so it does not propagate out of onNext.
                                        getV().getLastVersion(resultValue);
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the call land here; request
            // errors arrive in onFail instead.
            e.printStackTrace();
        }
    }
}
