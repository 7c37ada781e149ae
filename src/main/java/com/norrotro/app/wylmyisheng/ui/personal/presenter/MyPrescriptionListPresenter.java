/*
 * Runs two requests for a prescription-list screen: one fetches the prescription list and one
 * fetches a reason text. Both follow the same steps: show loading, call the service with the
 * request's params, apply the XApi transformers and the view's lifecycle binding, then hide
 * loading and stop refresh on a reply or a failure. Only a non-null result with a non-null value
 * reaches the view, through getDocAllPresResult or seeReasonResult.
 */
package com.norrotro.app.wylmyisheng.ui.personal.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.personal.MyPrescriptionListActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.GetMyPresRequest;
import com.norrotro.app.wylmyisheng.ui.personal.request.SeeReasonRequest;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetDocAllPresResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class MyPrescriptionListPresenter extends XPresent<MyPrescriptionListActivity>
{
	private String TAG="MyPrescriptionListPresenterLog";
	/**
	 获取处方单列表
	 * */
	public void getDocAllPres(GetMyPresRequest request) {
		getV().showLoading("加载中...");
		// The request's params feed the service call, and then the API transformer, the scheduler
		// and the view's lifecycle binding are applied in that order before subscribing.
		Api.getRxbService().getDocAllPres(request.getParams())
				.compose(XApi.<BaseResult<GetDocAllPresResponse>>getApiTransformer())
				.compose(XApi.<BaseResult<GetDocAllPresResponse>>getScheduler())
				.compose(getV().<BaseResult<GetDocAllPresResponse>>bindToLifecycle())
				.subscribe(new ApiSubscriber<BaseResult<GetDocAllPresResponse>>() {
					@Override
					public void onNext(BaseResult<GetDocAllPresResponse> result) {
						// Indicators are cleared before the null check, so the loading dialog and
						// pull-to-refresh do not stay on when the reply carries no value.
						getV().hideLoading();
						getV().stopRefresh();
						// A missing result or value skips the callback and leaves the view's
						// current content as it was.
						if (result == null || result.getResultValue() == null) {
							return;
						}
						getV().getDocAllPresResult(result.getResultValue());
					}

					@Override
					protected void onFail(NetError error) {
						// A failure only clears the indicators; the view is given no error to
						// show.
						getV().hideLoading();
						getV().stopRefresh();
					}
				});
	}

	/**
	 查看原因
	 * */
	public void seeReason(SeeReasonRequest request)
	{
		getV().showLoading("加载中...");
		Api.getRxbService()
				.seeReason(request.getParams())
				.compose(XApi.<BaseResult<String>>getApiTransformer())
				.compose(XApi.<BaseResult<String>>getScheduler())
				.compose(getV().<BaseResult<String>>bindToLifecycle())
				.subscribe(new ApiSubscriber<BaseResult<String>>() {
					@Override
					public void onNext(BaseResult<String> result) {
						getV().hideLoading();
						getV().stopRefresh();
						if (result == null || result.getResultValue() == null) {
							return;
						}
						getV().seeReasonResult(result.getResultValue());
					}

					@Override
					protected void onFail(NetError error) {
						getV().hideLoading();
						getV().stopRefresh();
					}
				});
	}
}
