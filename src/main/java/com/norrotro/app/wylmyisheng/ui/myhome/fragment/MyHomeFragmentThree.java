/*
 * Builds a type-3 detail query from the stored doctor and org, and holds a request that sends it
 * to getDocDetail. initData fills params3; getActiveData issues the call, passing responses
 * through XApi's API transformer and scheduler before they reach the subscriber.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.DocDetailResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class MyHomeFragmentThree extends XFragment {


  /**
   * doctorId, deptId and orgId are added only when the stored user or org exists, so the map may
   * hold only type.
   */
  private Map<String, String> params3 = new HashMap<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_home_three;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
    if(userInfo != null) {
      params3.put("doctorId", userInfo.getDoctorId());
    }

    MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
    if(doctorOrg != null) {
      params3.put("deptId", doctorOrg.getDeptId());
      params3.put("orgId", doctorOrg.getOrgId());
    }

    // Type "3" sets this query apart from the "1" and "4" queries used by MyHomeFragmentOne, which
    // go to the same getDocDetail call.
    params3.put("type", "3");
  }

  private void getActiveData() {
    // The same transformer-then-scheduler chain that MyHomeFragmentOne.getActiveData uses for its
    // type-1 request.
    Api.getRxbService().getDocDetail(params3)
      .compose(XApi.<BaseResult<DocDetailResponse>>getApiTransformer())
      .compose(XApi.<BaseResult<DocDetailResponse>>getScheduler())
      .subscribe(new ApiSubscriber<BaseResult<DocDetailResponse>>() {

        @Override
        protected void onFail(NetError error) {

        }

        @Override
        public void onNext(BaseResult<DocDetailResponse> homePageResponseBaseResult) {
        }
      });
  }

  @Override
  protected String getMessage() {
    return null;
  }

  @Override
  public Object newP() {
    return null;
  }

}
