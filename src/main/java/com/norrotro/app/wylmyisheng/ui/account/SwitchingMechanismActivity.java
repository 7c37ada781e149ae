/*
 * Lists the organizations of the doctor whose id is read from MMKV and lets the user switch the
 * current one. initData wires the list and pull-to-refresh, shows the spinner and fires the first
 * request. Each request, first or refresh, ends with the spinner stopped and loading hidden,
 * whether it succeeds or fails. A tap posts SwitchMechanismEvent, records the chosen org in three
 * stores, opens HomeActivity and closes this screen. Pull-to-refresh reuses the same request
 * method, so first load and refresh share one code path.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.adapter.ChooseHospitalAdapter;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.SwitchMechanismEvent;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换机构
 */
public class SwitchingMechanismActivity extends XActivity {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.lRecyclerview)
    RecyclerView lRecyclerview;

    private ChooseHospitalAdapter hospitalAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switching_mechanism;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // Calling setRefreshing(true) from code does not fire the refresh listener, so the first
        // request is started directly on the next line.
        srl.setRefreshing(true);
        getDoctorOrgList();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    /**
     * 初始化View
     */
    private void initView() {

        lRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        hospitalAdapter = new ChooseHospitalAdapter(context);
        lRecyclerview.setAdapter(hospitalAdapter);

        hospitalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The order on a tap is: post the event, save the chosen org to SaveUserInfoUtils,
                // to MMKV under "orgId" and to SPUtils under "key_orgId", open HomeActivity, then
                // finish this screen.
                EventBus.getDefault().post(new SwitchMechanismEvent());
                // position indexes the list last passed to setDataList; until a load succeeds
                // there are no rows to tap.
                MulitOrgIdModel.DoctorOrgListBean item = hospitalAdapter.getDataList().get(position);
                SaveUserInfoUtils.getInstance().setDoctorOrg(item);
                // The same orgId is written under "orgId" in MMKV and "key_orgId" in SPUtils, so
                // readers of either store see the new organization.
                MMKVUtil.saveValue("orgId", item.getOrgId());
                SPUtils.put(context, "key_orgId", item.getOrgId());
                Router.newIntent(context)
                        .to(HomeActivity.class)
                        .launch();
                // Finishing removes this screen from the back stack, so Back from HomeActivity
                // does not return to the organization list.
                finish();
            }
        });
        // Each pull starts a new request with the same doctorId; the listener does not check
        // whether a request is already running.
        srl.setOnRefreshListener(() -> {
            getDoctorOrgList();
        });
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // Only turns the spinner off when it is on, so calling this twice does no harm.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 获取机构列表
     */
    public void getDoctorOrgList() {
        // The doctorId comes from MMKV at call time. bindToLifecycle ties the subscription to this
        // activity's lifecycle, so results are not delivered after it ends.
        Api.getRxbService().getDoctorOrgList(MMKVUtil.getString(DocInfoConst.doctorId))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<MulitOrgIdModel>>() {
                    @Override
                    public void onNext(BaseResult<MulitOrgIdModel> result) {
                        // Stopping the spinner comes before the data check, so it stops even when
                        // the result is empty.
                        stopRefresh();
                        hideLoading();
                        // Data is replaced only when the list is non-empty; a refresh returning
                        // zero organizations leaves the previous rows on screen.
                        if (null != result
                                && null != result.getResultValue()
                                && ListUtils.isNoEmpty(result.getResultValue().getDoctorOrgList())) {
                            hospitalAdapter.setDataList(result.getResultValue().getDoctorOrgList());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failure also stops the spinner, otherwise it would keep turning after a
                        // network error.
                        stopRefresh();
                        hideLoading();
                    }
                });
    }
}
