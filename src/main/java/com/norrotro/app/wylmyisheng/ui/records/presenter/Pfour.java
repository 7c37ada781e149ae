/*
 * Sends four server requests for the FragmentFour records view and writes each result back to that
 * view. Every request is passed through XApi's API transformer and scheduler and bound to the
 * view's lifecycle before subscribing. getData fills the view's own list and adapter directly.
 * findDoctrTreatrecordNew and doctorEnterChatRoom hand their results to view callbacks.
 * updateDocTreatOrStatus starts a new refresh after a successful status change, so the view
 * reloads its list.
 */
package com.norrotro.app.wylmyisheng.ui.records.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.model.FindDoctrTreatrecordModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentFour;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordNewResponse;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.Map;

public class Pfour extends XPresent<FragmentFour> {

    /**
     * 获取就诊记录信息
     *
     * @param paramMap       参数
     * @param isSwipeRefresh 是否下拉刷新
     */
    public void getData(Map<String, String> paramMap, final Boolean isSwipeRefresh) {
        // The loading indicator is shown only when this is not a pull-to-refresh, because the pull
        // gesture already shows its own indicator. The same Boolean later decides which of the two
        // to close. It is unboxed here.
        if (!isSwipeRefresh) {
            getV().showLoading();
        }
        // onFail receives a NetError for request or transformer failures. onNext runs on success,
        // with the scheduler deciding which thread each callback runs on.
        Api.getRxbService().findDoctrTreatrecord(paramMap)
                .compose(XApi.<FindDoctrTreatrecordModel>getApiTransformer())
                .compose(XApi.<FindDoctrTreatrecordModel>getScheduler())
                .compose(getV().<FindDoctrTreatrecordModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<FindDoctrTreatrecordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Closes only the indicator that matches how the load started. No message
                        // is shown, and the current list stays as it was.
                        if (!isSwipeRefresh) {
                            getV().hideLoading();
                        } else {
                            getV().finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(FindDoctrTreatrecordModel model) {
                        // Clearing before addAll replaces the rows instead of appending them, so
                        // repeated loads do not duplicate entries. notifyDataSetChanged makes the
                        // adapter redraw with the new contents.
                        getV().list.clear();
                        getV().list.addAll(model.getResultValue());
                        getV().adapter.notifyDataSetChanged();
                        if (!isSwipeRefresh) {
                            getV().hideLoading();
                        } else {
                            getV().finishRefresh();
                        }
                    }
                });

    }

    /**
     * Always shows the loading indicator, and in both callbacks closes the loading indicator and
     * the refresh state together, whichever one the view started.
     */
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
                        // A null body or a null result value returns without calling the view,
                        // which keeps the current records on screen.
                        if (s==null||s.getResultValue() == null) {
                            return;
                        }
                        // Only the inner getResult() part of the response is handed to the view.
                        getV().findDoctrTreatrecordNewResult(s.getResultValue().getResult());
                    }
                });
    }

    /**
     * 拒绝就诊
     */
    public void updateDocTreatOrStatus(Map<String, String> params) {
        getV().showLoading();
        Api.getRxbService().updateDocTreatOrStatus(params)
                .compose(XApi.<FindDoctrTreatrecordModel>getApiTransformer())
                .compose(XApi.<FindDoctrTreatrecordModel>getScheduler())
                .compose(getV().<FindDoctrTreatrecordModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<FindDoctrTreatrecordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(FindDoctrTreatrecordModel model) {
                        getV().hideLoading();
                        // On success a toast says the order has gone back to waiting for
                        // treatment. startRefresh then reloads so the list shows the new status.
                        ToastUtil.showShort(getV().getContext(), "该订单号已返回等待就诊");
                        getV().startRefresh();
                    }
                });

    }


    /**
     * id and groupName are not sent to the server. They are captured and passed to
     * doctorEnterChatRoomSuccess only after the request succeeds, so the view acts only once the
     * server has accepted the call.
     */
    public void doctorEnterChatRoom(Map<String, String> params, final String id, final String groupName) {
        getV().showLoading();
        Api.getRxbService().doctorEnterChatRoom(params)
                .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                .compose(getV().<DoctorEnterRoomModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure only hides the indicator, so the view gets no callback and id
                        // and groupName are dropped.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(DoctorEnterRoomModel model) {
                        getV().hideLoading();
                        getV().doctorEnterChatRoomSuccess(id, groupName);
                    }
                });
    }
}
