/*
 * Shows one medication record, fetched for the id passed in the "RID" intent extra, in a
 * pull-to-refresh list that holds at most one entry. initData binds the views, starts the first
 * request and then sets up the list and its adapter. getData calls the API service directly, since
 * newP supplies no presenter. Each response either replaces the single list entry or leaves it as
 * it is, and complete() then redraws the list and stops the refresh animations. Pull-to-refresh
 * repeats the same request, while load-more is switched off.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.SpaceItemDecoration;
import com.norrotro.app.wylmyisheng.common.util.DimenUtils;
import com.norrotro.app.wylmyisheng.common.view.SupportRecyclerView;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.PharmacistUserBean;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.PharmacistHealthUserDetailAdapter;
import com.norrotro.libbase.code.NetworkRequestCode;

import java.util.ArrayList;

public class PharmacistHealthUserDetailActivity extends XActivity {
    @BindView(R.id.recyclerview)
    SupportRecyclerView recyclerView;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * Backing data for the adapter; onNext clears it before adding, so it never holds more than
     * one record.
     */
    private ArrayList<PharmacistUserBean.ResultValueBean> list = new ArrayList<>();
    private PharmacistHealthUserDetailAdapter adapter;
    /**
     * Record id from the intent; it is sent unchanged as the only argument of openMedicalRecord.
     */
    private String rid;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before any use of recyclerView, emptyView or refresh, because those fields are
        // filled by the binding.
        ButterKnife.bind(this);
        rid = getIntent().getStringExtra("RID");
        // The list is empty when the screen is first created, so the first load always starts
        // here: the spinner shows and the request goes out.
        if (list.size() < 1) {
            refresh.autoRefresh();
            getData();
        }

        // The request above is already in flight when the adapter is created below; complete()
        // uses adapter, so the response must be delivered after initData returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(DimenUtils.dpToPxInt(5)));
        refresh.setMaterialRefreshListener(new RefreshListener());
        // Load-more stays disabled because the screen only ever shows one record.
        refresh.setLoadMore(false);
        adapter = new PharmacistHealthUserDetailAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    public void getData() {
        // Asynchronous request for the record; bindToLifecycle ties the subscription to this
        // activity's lifecycle.
        Api.getService().openMedicalRecord(rid)
                .compose(XApi.<PharmacistUserBean>getApiTransformer())
                .compose(XApi.<PharmacistUserBean>getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<PharmacistUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Both finish calls stop whichever animation is running, so a failed
                        // request does not leave the spinner turning.
                        refresh.finishRefresh();
                        refresh.finishRefreshLoadMore();
                        showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(PharmacistUserBean healthUserBean) {
                        if (healthUserBean == null) {
                            return;
                        }
                        // Only a result code equal to the OK constant is processed; any other code
                        // makes no change to the list.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(healthUserBean.getResultCode())) {
                            PharmacistUserBean.ResultValueBean healthUserBeanChildren = healthUserBean.getResultValue();
                            // A record counts as ready only when getDrugmzemr is non-null.
                            // Otherwise the toast is shown and the previous entry, if any, stays
                            // in the list.
                            if (healthUserBeanChildren != null && healthUserBeanChildren.getDrugmzemr() != null) {
                                list.clear();
                                list.add(healthUserBeanChildren);
                                complete();
                            } else {
                                showToast("药历还未编写完成");
                                complete();
                            }
                        }
                    }
                });
    }

    @Override
    protected String getMessage() {
        return null;
    }

    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-to-refresh sends the same request again; the list is replaced only when a
            // complete record comes back.
            getData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // Only reachable if load-more is turned on. It stops the animations and reports that
            // everything is loaded without sending a request.
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
            showToast("已加载全部");
        }
    }

    private void complete() {
        // The empty view is attached only once data has come back, so it does not show while the
        // first load is still running.
        recyclerView.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
    }


    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pharmacis_health_user_detail;
    }

    @Override
    public Object newP() {
        return null;
    }
}
