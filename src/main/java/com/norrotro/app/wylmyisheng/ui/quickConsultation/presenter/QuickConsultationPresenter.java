/*
 * Presenter for the quick-consultation list screen, bound to QuickConsultationActivity. It pages
 * treatment records and sends the docQuickRobSingle and docRobSingleNew requests plus an account
 * import. Every method follows the same pattern: a loading indicator, one request through Api, the
 * shared XApi transformers, a lifecycle binding to the view, and a result callback on the view.
 * Parameters the view needs afterwards are captured as finals and returned with the result. The
 * presenter holds no state of its own.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.QuickConsultationActivity;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.request.QuickConsultationPageRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.DocRobSingleRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SelectTreatRecordResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.info.QuickWorkStationInfo;

public class QuickConsultationPresenter extends XPresent<QuickConsultationActivity> {
    private String TAG = "QuickConsultationPresenterLog";

    /**
     * Requests one page of treatment records. flag only decides whether the loading indicator is
     * shown. hideLoading and stopRefresh run on both outcomes regardless, so a call with flag
     * false still ends any running refresh.
     */
    public void selectQuickTreatrecordPage(QuickConsultationPageRequest request, boolean flag) {
        if (flag) {
            getV().showLoading();
        }
        Api.getRxbService()
                .selectQuickTreatrecordPage(request.getParams())
                .compose(XApi.<BaseResult<SelectTreatRecordResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectTreatRecordResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectTreatRecordResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectTreatRecordResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<SelectTreatRecordResponse> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null body or null result value shows the generic error toast.
                        // Otherwise the value's getResult() is passed to
                        // getSelectTreatRecordResult.
                        if (baseResult != null && baseResult.getResultValue() != null) {
                            getV().getSelectTreatRecordResult(baseResult.getResultValue().getResult());
                        } else {
                            getV().showToast("出错啦！");
                        }

                    }
                });
    }

    /**
     * Sends the docQuickRobSingle request. The reply's content is never read: any successful
     * emission calls getDocRobSingleResult with no arguments. A failure only clears loading and
     * refresh state.
     */
    public void docQuickRobSingle(DocRobSingleRequest request) {
        getV().showLoading("正在抢单...");
        Api.getRxbService()
                .docQuickRobSingle(request.getParams())
                .compose(XApi.<BaseResult<Object>>getApiTransformer())
                .compose(XApi.<BaseResult<Object>>getScheduler())
                .compose(getV().<BaseResult<Object>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().getDocRobSingleResult();
                    }
                });
    }

    /**
     * Sends the docRobSingleNew request. userPhone and info are not part of the request; they are
     * only carried through to docRobSingleNewResult together with the returned string. A null body
     * or null result value gives the generic toast instead.
     */
    public void docRobSingleNew(DocRobSingleRequest request, final String userPhone, final QuickWorkStationInfo info) {
        getV().showLoading("正在抢单...");
        Api.getRxbService()
                .docRobSingleNew(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (baseResult != null && baseResult.getResultValue() != null) {
                            getV().docRobSingleNewResult(baseResult.getResultValue(), userPhone, info);
                        }else {
                            getV().showToast("出错啦！");
                        }


                    }
                });
    }

    /**
     * Imports the account by userPhone and userImage on the WapPat service. request is not sent
     * here; it is handed back untouched with userPhone and info on success, while userImage goes
     * only to the server. The Integer result is ignored. On failure only loading is cleared, so
     * importAccountResult is not called.
     */
    public void importAccount(final String userPhone, final String userImage, final DocRobSingleRequest request, final QuickWorkStationInfo info) {
        getV().showLoading("正在检查患者信息...");
        Api.getWapPatService().importAccount(userPhone, userImage)
                .compose(XApi.<BaseWapPatResult<Integer>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<Integer>>getScheduler())
                .compose(getV().<BaseWapPatResult<Integer>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> integerBaseWapPatResult) {
                        getV().hideLoading();
                        getV().importAccountResult(userPhone, request, info);
                    }
                });
    }
}
