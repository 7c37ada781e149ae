/*
 * Sends one video log record to the platform as a fire-and-forget call and only writes the outcome
 * to the log. A single shared instance is handed out by getInstance, and the class keeps no other
 * state, so calls from different places do not affect each other.
 */
package com.norrotro.app.wylmyisheng.service.impl;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.request.UploadVideoInfoRequest;
import com.norrotro.libbase.utils.LogUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

/**
 * The background service's platform calls: sends a video log of the rooms.
 */
public class BackgroundServiceImpl {
    private static final String TAG = "BackgroundServiceImpl";
    private static BackgroundServiceImpl instance;

    /**
     * Lazy creation under the class lock, so two threads asking at the same moment still get the
     * same object.
     */
    public static synchronized BackgroundServiceImpl getInstance() {
        if (instance == null) {
            instance = new BackgroundServiceImpl();
        }
        return instance;
    }

    /**
     * Sends the log; a failure is only logged, the room goes on.
     */
    public void insertAppVideoLog(UploadVideoInfoRequest request) {
        // getParams is read once, when the call is built, so changes to the request object after
        // this point are not sent; the subscription is not tied to any screen, so it runs until
        // the call ends.
        Api.getRxbService().insertAppVideoLog(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        // The returned value is not read; reaching onNext is the whole of the
                        // success path.
                        LogUtils.i(TAG, "insertAppVideoLog ok");
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failures stop here: there is no retry and nothing is reported back to
                        // the caller.
                        LogUtils.i(TAG, "insertAppVideoLog failed: " + error.getMessage());
                    }
                });
    }
}
