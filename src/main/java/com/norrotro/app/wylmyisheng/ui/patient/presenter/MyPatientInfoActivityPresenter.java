/*
 * Sends the patient actions on this screen to the remote service and hands the results back to the
 * attached activity: loading details, toggling whether the patient may call, starting a call,
 * removing the family-doctor link, unbinding, and reporting a finished video call. Every method
 * builds the same reactive chain: the service call, XDroidMvp's api transformer and scheduler,
 * then a lifecycle binding to the view. The chain ends in an ApiSubscriber whose onFail and onNext
 * callbacks update the view. Most callbacks clear the loading indicator and stop the refresh
 * control on both paths, so a spinner shown by the view or by the presenter is taken down either
 * way. The presenter keeps no state of its own beyond the view reached through getV().
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInfoActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.CancelBindRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DelPatFamilyDoctorShipRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.FinishVideoCallbackRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.OpenPhoneRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.UpdAllowPatCallStateRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CancelBindResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.OpenPhoneResponse;

import java.util.Map;

public class MyPatientInfoActivityPresenter extends XPresent<MyPatientInfoActivity> {

    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * Loads patient details from a parameter map the caller has already built. It shows no loading
     * message itself, so any indicator on screen was started by the caller, and this method only
     * hides it.
     */
    public void getPatInfo(Map<String, String> params) {
       // The scheduler transformer runs the call off the main thread and delivers results on it.
       // bindToLifecycle ties the subscription to the activity's lifecycle. Errors raised along
       // the chain reach onFail as a NetError.
       Api.getRxbService().getPatInfo(params)
               .compose(XApi.<BaseBean<GetPatInfoResponse>>getApiTransformer())
               .compose(XApi.<BaseBean<GetPatInfoResponse>>getScheduler())
               .compose(getV().<BaseBean<GetPatInfoResponse>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<GetPatInfoResponse>>() {

                   @Override
                   protected void onFail(NetError error) {
                       // On failure the view only gets its indicators reset; getPatInfoResult is
                       // not called in this case.
                       getV().hideLoading();
                       getV().stopRefresh();
                   }

                   @Override
                   public void onNext(BaseBean<GetPatInfoResponse> getPatInfoResponseBaseBean) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       // A null envelope is skipped, but a non-null envelope whose data is null is
                       // still passed on, so getPatInfoResult can receive null.
                       if (getPatInfoResponseBaseBean != null){
                           getV().getPatInfoResult(getPatInfoResponseBaseBean.getData());
                       }

                   }
               });
    }

    /**
     * aChecked is the switch state the caller asked for. The server's reply body is ignored, and
     * on success that same boolean is echoed to the view, so the state the view receives comes
     * from its own request rather than from the server.
     */
    public void updAllowPatCallState(UpdAllowPatCallStateRequest request, boolean aChecked) {
        Api.getRxbService().updAllowPatCallState(request.getParams())
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(getV().<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {

                    // On failure updAllowPatCallStateResult is not called, so the view gets no
                    // report about the requested state.
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<String> resultBaseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().updAllowPatCallStateResult(aChecked);
                    }
                });
    }

    /**
     * Shows a call-preparation message before the request is sent. On success it pairs the
     * response data with the call method read back from the same request object, not from the
     * server reply, so the view can tell which kind of call was set up.
     */
    public void openPhone(OpenPhoneRequest request) {
        getV().showLoading("正在准备呼叫...");
        Api.getRxbService().openPhone(request.getParams())
                .compose(XApi.<BaseBean<OpenPhoneResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<OpenPhoneResponse>>getScheduler())
                .compose(getV().<BaseBean<OpenPhoneResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<OpenPhoneResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<OpenPhoneResponse> resultBaseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().openPhoneResult(resultBaseBean.getData(),request.getMethod());
                    }
                });
    }

    /**
     * Removes the family-doctor relationship and shows a deleting message while the request runs.
     * The reply body is a plain string that is ignored, so success is reported to the view with no
     * data.
     */
    public void delPatFamilyDoctorShip(DelPatFamilyDoctorShipRequest request) {
        getV().showLoading("正在删除患者...");
       Api.getRxbService().delPatFamilyDoctorShip(request.getParams())
               .compose(XApi.<BaseBean<String>>getApiTransformer())
               .compose(XApi.<BaseBean<String>>getScheduler())
               .compose(getV().<BaseBean<String>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<String>>() {

                   @Override
                   protected void onFail(NetError error) {
                       getV().hideLoading();
                       getV().stopRefresh();
                   }

                   @Override
                   public void onNext(BaseBean<String> stringBaseBean) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       getV().delPatFamilyDoctorShipResult();
                   }
               });
    }

    /**
     * Shows the default loading indicator with no message. On success it only clears the
     * indicators; the CancelBindResponse data is not passed to the view.
     */
    public void cancelBind(CancelBindRequest request) {
        getV().showLoading();
        Api.getRxbService().cancelBind(request.getParams())
                .compose(XApi.<BaseBean<CancelBindResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<CancelBindResponse>>getScheduler())
                .compose(getV().<BaseBean<CancelBindResponse>>bindToLifecycle()).
                subscribe(new ApiSubscriber<BaseBean<CancelBindResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<CancelBindResponse> cancelBindResponseBaseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }


    /**
     * Reports the end of a video call. It touches no loading state, and both callbacks are empty,
     * so the view gets no signal of either success or failure.
     */
    public void finishVideoCallback(FinishVideoCallbackRequest request) {
        Api.getRxbService().finishVideoCallback(request.getParams())
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(getV().<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {

                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseBean<String> cancelBindResponseBaseBean) {
                    }
                });
    }
}
