/*
 * Fetches three pieces of data from the remote service and hands each result back to
 * HealthArtifactActivity. Every method follows the same path: build the service call, pass it
 * through the API transformer, then the scheduler, then the view's lifecycle binding, and
 * subscribe. On success the view's loading state is cleared, and the payload goes to a matching
 * result callback if the wrapper is not null. On failure only the loading state is cleared, so the
 * view gets no result call at all.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.artifact.HealthArtifactActivity;
import com.norrotro.app.wylmyisheng.ui.artifact.response.GetNodeDetailResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.response.GetOfficialContentResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class HealthArtifactPresenter extends XPresent<HealthArtifactActivity> {
    public void getActiveData() {
        // The user id is read from MMKV storage at call time, so whatever was last stored under
        // DocInfoConst.userId is sent.
        Api.getRxbService().getQCcode(MMKVUtil.getString(DocInfoConst.userId))
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> rxbDataEntity) {
                        getV().hideLoading();
                        if (rxbDataEntity != null) {
                            // This endpoint wraps its payload in BaseResult, so the value comes
                            // from getResultValue rather than from getData as in the other two
                            // methods.
                            getV().getQCcodeResult(rxbDataEntity.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request only clears the loading state; the view receives no
                        // result callback.
                        getV().hideLoading();
                    }
                });
    }

    public void getOfficialContent(String type) {
        Api.getRxbService().getOfficialContent(type)
                .compose(XApi.<BaseBean<GetOfficialContentResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<GetOfficialContentResponse>>getScheduler())
                .compose(getV().<BaseBean<GetOfficialContentResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<GetOfficialContentResponse>>() {
                    @Override
                    public void onNext(BaseBean<GetOfficialContentResponse> rxbDataEntity) {
                        getV().hideLoading();
                        if (rxbDataEntity != null) {
                            // The wrapper can be present while its data is null;
                            // getOfficialContentResult receives the value as it is.
                            getV().getOfficialContentResult(rxbDataEntity.getData());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    public void getNodeDetail(String nodeId) {
        // nodeId is passed to the service without any check.
        Api.getRxbService().getNodeDetail(nodeId)
                .compose(XApi.<BaseBean<GetNodeDetailResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<GetNodeDetailResponse>>getScheduler())
                .compose(getV().<BaseBean<GetNodeDetailResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<GetNodeDetailResponse>>() {
                    @Override
                    public void onNext(BaseBean<GetNodeDetailResponse> rxbDataEntity) {
                        getV().hideLoading();
                        if (rxbDataEntity != null) {
                            getV().getNodeDetailResult(rxbDataEntity.getData());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }
}
