/*
 * Loads treatment records for the FragmentOne view and changes a record's status on the server.
 * Every request shows the loading indicator, is passed through XApi's transformer and scheduler,
 * is bound to the view's lifecycle, and hides the indicator on both success and failure. The two
 * loading methods also end the refresh state. start reports success to the view and starts another
 * refresh. updateDocTreatByRId only hides the indicator.
 */
package com.norrotro.app.wylmyisheng.ui.records.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.model.FindDoctrTreatrecordModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentOne;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordNewResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.Map;

public class Pone extends XPresent<FragmentOne> {

    /**
     * isSwipeRefresh is accepted but does not change anything here. The loading indicator is
     * always shown, and both the loading indicator and the refresh state are always closed.
     */
    public void getData(Map<String, String> paramMap, final Boolean isSwipeRefresh) {
        getV().showLoading();
        Api.getRxbService().findDoctrTreatrecord(paramMap)
                .compose(XApi.<FindDoctrTreatrecordModel>getApiTransformer())
                .compose(XApi.<FindDoctrTreatrecordModel>getScheduler())
                .compose(getV().<FindDoctrTreatrecordModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<FindDoctrTreatrecordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(FindDoctrTreatrecordModel model) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        // Clear followed by addAll replaces the rows instead of appending them,
                        // and the adapter is then told to redraw.
                        getV().list.clear();
                        getV().list.addAll(model.getResultValue());
                        getV().adapter.notifyDataSetChanged();
                    }
                });

    }

    public void findDoctrTreatrecordNew(Map<String, String> paramMap) {
        getV().showLoading();
        Api.getRxbService().findDoctrTreatrecordNew(paramMap)
                .compose(XApi.<BaseResult<FindDoctorTreatRecordNewResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDoctorTreatRecordNewResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDoctorTreatRecordNewResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDoctorTreatRecordNewResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDoctorTreatRecordNewResponse> s) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        // A null body or a null result value stops here without touching the
                        // view's records. The indicators were already closed above.
                        if (s==null||s.getResultValue() == null) {
                            return;
                        }
                        getV().findDoctrTreatrecordNewResult(s.getResultValue().getResult());
                    }
                });
    }


    /**
     * bean is not sent with the request. It is captured so that, after success,
     * updateDoctorTreatRecordStatusResult receives the same entry that was acted on.
     */
    public void start(final Map<String, String> params, final FindDoctorTreatRecordModelResponse bean) {
        getV().showLoading();
        Api.getRxbService().updateDoctorTreatrecordStatus(params)
                .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                .compose(getV().<DoctorEnterRoomModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(DoctorEnterRoomModel model) {
                        getV().hideLoading();
                        // Order on success: show the success message, start a refresh of the list,
                        // then pass the bean to the view. A failure only hides the indicator, so
                        // no message or refresh happens.
                        getV().showMessage("开启成功");
                        getV().startRefresh();
                        getV().updateDoctorTreatRecordStatusResult(bean);
                    }
                });

    }

    /**
     * The string in the result is ignored. Success and failure both only hide the indicator, so
     * the view cannot tell which one happened.
     */
    public void updateDocTreatByRId(Map<String, String> params) {
        getV().showLoading();
        Api.getRxbService().updateDocTreatByRId(params)
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> s) {
                        getV().hideLoading();
                    }
                });
    }
}
