/*
 * Presenter for the online consultation list view. Each public method makes one network call
 * through the shared Api services, passes it through the framework's API and scheduler
 * transformers, and binds it to the view's lifecycle. Results go back to the view through its
 * callbacks. importAccount shows a loading indicator around its request and hands the tapped
 * position and doctor id back on success. sendMsgWhenDocFirstResponse sends a single consultId
 * field and tells the view once the server answers.
 */
package com.norrotro.app.wylmyisheng.ui.home.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineListFragment;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class OnlineListFragmentPresenter extends XPresent<OnlineListFragment> {

    /**
     * Only doctorId and IDcard are sent to the server. The position is held by the callback and
     * handed back with doctorId to importAccountResult, so the view knows which row the call was
     * for. On failure the loader is hidden and no result callback runs.
     */
    public void importAccount(int position, String doctorId, String IDcard) {
        getV().showLoading("正在进入图文诊室...");
        Api.getWapPatService().importAccount(doctorId, IDcard).compose(XApi.<BaseWapPatResult<Integer>>getApiTransformer()).compose(XApi.<BaseWapPatResult<Integer>>getScheduler())
                .compose(getV().<BaseWapPatResult<Integer>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> baseWapPatResult) {
                        getV().hideLoading();
                        getV().importAccountResult(position, doctorId);
                    }
                });
    }

    public void sendMsgWhenDocFirstResponse(String consultId) {
        // The body is a one-entry map keyed consultId, and a null id is stored as-is.
        Map<String, String> map = new HashMap<>();
        map.put("consultId", consultId);
        Api.getRxbService().sendMsgWhenDocFirstResponse(map).compose(XApi.<BaseResult<String>>getApiTransformer()).compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        // Success and failure both hide the loader, but only success calls the
                        // view's result method.
                        getV().hideLoading();
                        getV().sendMsgWhenDocFirstResponseResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }
}
