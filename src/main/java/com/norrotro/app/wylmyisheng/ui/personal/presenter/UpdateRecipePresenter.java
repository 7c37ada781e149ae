/*
 * Runs two requests for a recipe-editing screen: getChuFangInfo fetches a list of detail records
 * and addChuFangInfo submits changes. Both are built from a request object's params and pass
 * through the XApi transformers, the scheduler and the view's lifecycle binding. Each shows
 * loading first and then, on a reply or a failure, hides it and stops refresh before doing
 * anything else.
 */
package com.norrotro.app.wylmyisheng.ui.personal.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.personal.UpdateRecipeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.request.AddChuFangInfoRequest;
import com.norrotro.app.wylmyisheng.ui.personal.request.GetChuFangInfoRequest;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetChuFangInfoResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.List;

public class UpdateRecipePresenter extends XPresent<UpdateRecipeActivity>
{
	private String TAG="MyPrescriptionListPresenterLog";
	/**
	 获取处方单详情
	 * */
	public void getChuFangInfo(GetChuFangInfoRequest request) {
		getV().showLoading("加载中...");
		Api.getRxbService().getChuFangInfo(request.getParams())
				.compose(XApi.<BaseResult<List<GetChuFangInfoResponse>>>getApiTransformer())
				.compose(XApi.<BaseResult<List<GetChuFangInfoResponse>>>getScheduler())
				.compose(getV().<BaseResult<List<GetChuFangInfoResponse>>>bindToLifecycle())
				.subscribe(new ApiSubscriber<BaseResult<List<GetChuFangInfoResponse>>>() {
					@Override
					public void onNext(BaseResult<List<GetChuFangInfoResponse>> result) {
						getV().hideLoading();
						getV().stopRefresh();
						// A null list skips the callback, but an empty list is non-null and is
						// still handed to getChuFangInfoResult.
						if (result == null || result.getResultValue() == null) {
							return;
						}
						getV().getChuFangInfoResult(result.getResultValue());
					}

					@Override
					protected void onFail(NetError error) {
						getV().hideLoading();
						getV().stopRefresh();
					}
				});
	}

	/**
	 修改处方单
	 * */
	public void addChuFangInfo(AddChuFangInfoRequest request)
	{
		getV().showLoading("加载中...");
		Api.getRxbService().addChuFangInfo(request.getParams())
				.compose(XApi.<BaseResult<String>>getApiTransformer())
				.compose(XApi.<BaseResult<String>>getScheduler())
				.compose(getV().<BaseResult<String>>bindToLifecycle())
				.subscribe(new ApiSubscriber<BaseResult<String>>() {
					@Override
					public void onNext(BaseResult<String> result) {
						getV().hideLoading();
						getV().stopRefresh();
						// Any onNext counts as success: the returned string is never read before
						// addChuFangInfoResult is called.
						getV().addChuFangInfoResult();
					}

					@Override
					protected void onFail(NetError error) {
						// On failure addChuFangInfoResult is not called, so the view only sees the
						// loading indicator disappear.
						getV().hideLoading();
						getV().stopRefresh();
					}
				});
	}

}
