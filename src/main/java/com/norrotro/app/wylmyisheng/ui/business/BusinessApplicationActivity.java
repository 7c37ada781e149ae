/*
 * Lets the user apply to, or leave, the businesses of one chosen platform. Startup asks the
 * presenter for the user's platforms; getMyCbbListResult selects the first one and loadBusiness
 * then asks for that platform's business list. An application passes through a rule check first,
 * then docApplyPlatBusiValidRuleResult asks the user to confirm, and confirming sends
 * userApplyPlatBusi. Leaving skips the rule check. userApplyPlatBusiResult reloads the list so the
 * new state shows. cbb is the shared "current platform" that each load reads.
 */
package com.norrotro.app.wylmyisheng.ui.business;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.business.adapter.BusinessApplicationAdapter;
import com.norrotro.app.wylmyisheng.ui.business.adapter.BusinessPopWindowAdapter;
import com.norrotro.app.wylmyisheng.ui.business.presenter.BusinessApplicationPresenter;
import com.norrotro.app.wylmyisheng.ui.business.request.UserApplyPlatBusiRequest;
import com.norrotro.app.wylmyisheng.ui.business.response.DocApplyPlatBusiValidRuleResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.MyCbbInfoResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiApplyInfoResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请开通业务: the businesses of one of the user's platforms, each with its state and an
 * apply/leave button. The title picks the platform when there are several; the right text opens
 * the application records.
 */
public class BusinessApplicationActivity extends XActivity<BusinessApplicationPresenter> {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * The user's platforms; replaced as a whole on each getMyCbbListResult.
     */
    private final List<MyCbbInfoResponse> cbbList = new ArrayList<>();
    /**
     * The rows the adapter draws; the adapter keeps this same list object, so it is only cleared
     * and refilled, never reassigned.
     */
    private final List<UserPlatBusiApplyInfoResponse> list = new ArrayList<>();
    private BusinessApplicationAdapter adapter;
    /**
     * The selected platform; it stays null until a non-empty platform list arrives, and
     * loadBusiness does nothing while it is null.
     */
    private MyCbbInfoResponse cbb;
    /**
     * The open platform picker; the item click reads this field when it runs, so it always
     * dismisses the latest dialog.
     */
    private Dialog cbbDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_application;
    }

    @Override
    public BusinessApplicationPresenter newP() {
        return new BusinessApplicationPresenter();
    }

    @Override
    protected void setSettings() {
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myTitleBar.setMiddleText("申请开通业务");
        myTitleBar.setRightText("申请记录");
        myTitleBar.setOnRightTextClickListener(v -> startActivity(new Intent(context, BusinessApplicationRecordActivity.class)));
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BusinessApplicationAdapter(context, list, new BusinessApplicationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onBusinessApplication(View view, int position) {
                // Business and team applications both send apply type "1" through the same rule
                // check.
                apply(list.get(position), "1");
            }

            @Override
            public void onTeamApplication(View view, int position) {
                apply(list.get(position), "1");
            }

            @Override
            public void onMyTeam(View view, int position) {
                // Only shows the business name; no screen is opened.
                showToast(list.get(position).getBusinessName());
            }

            @Override
            public void onExitApplication(View view, int position) {
                UserPlatBusiApplyInfoResponse data = list.get(position);
                // Leaving sends apply type "2" straight to userApplyPlatBusi once confirmed,
                // without the rule check that applying goes through.
                DialogUtils.showCommonDialog(context, "确定退出" + data.getBusinessName() + "？", "取消", "确定",
                        null, v -> getP().userApplyPlatBusi(request(data, "2")));
            }
        });
        rv_list.setAdapter(adapter);
        srl.setOnRefreshListener(this::loadBusiness);
        // Only the platform list is requested here; the business list follows once a platform has
        // been selected.
        getP().getMyCbbList(userInfo().getUserId(), userInfo().getUserType());
    }

    private UserInfo userInfo() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // An empty UserInfo stands in when no user is stored, so the getters below do not throw;
        // the ids sent are then whatever that empty object returns.
        return userInfo != null ? userInfo : new UserInfo();
    }

    private UserApplyPlatBusiRequest request(UserPlatBusiApplyInfoResponse data, String applyType) {
        UserApplyPlatBusiRequest request = new UserApplyPlatBusiRequest();
        request.setUserId(userInfo().getUserId());
        request.setUserType(userInfo().getUserType());
        request.setCbbCode(data.getBusinessCbbCode());
        request.setBusinessId(data.getBusinessId());
        // The row supplies the platform code and business id, and the shared user supplies the
        // user fields, so one helper serves both apply and leave.
        request.setApplyType(applyType);
        return request;
    }

    /** The rule check comes first; its answer leads to the confirmation. */
    private void apply(UserPlatBusiApplyInfoResponse data, String applyType) {
        getP().docApplyPlatBusiValidRule(request(data, applyType));
    }

    private void loadBusiness() {
        // With no platform chosen there is nothing to load, but a pull-to-refresh still has to
        // stop its spinner.
        if (cbb == null) {
            stopRefresh();
            return;
        }
        getP().getUserPlatBusiApplyInfoList(userInfo().getUserId(), cbb.getCbbCode());
    }

    private void selectCbb(MyCbbInfoResponse item) {
        cbb = item;
        myTitleBar.setMiddleText(item.getName());
        loadBusiness();
    }

    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    public void getMyCbbListResult(List<MyCbbInfoResponse> result) {
        cbbList.clear();
        // On an empty result cbb keeps its earlier value, which is null on first load, so no
        // business list is requested.
        if (ListUtils.isEmpty(result)) {
            showToast("暂无可申请的业务");
            return;
        }
        cbbList.addAll(result);
        // cbb has to be set before loadBusiness, which reads it; the title then shows the platform
        // name in place of the screen title.
        selectCbb(cbbList.get(0));
        // With a single platform the title is not clickable, because there is nothing to pick
        // between.
        if (cbbList.size() > 1) {
            // Setting this again on a later result replaces the earlier listener rather than
            // adding a second one.
            myTitleBar.findViewById(R.id.tv_title_middle).setOnClickListener(v -> {
                BusinessPopWindowAdapter popAdapter = new BusinessPopWindowAdapter(context, cbbList, (view, pos) -> {
                    cbbDialog.dismiss();
                    // Picking the current platform again still reloads its list.
                    selectCbb(cbbList.get(pos));
                });
                cbbDialog = DialogUtils.showListDialog(context, new LinearLayoutManager(context), popAdapter);
            });
        }
    }

    public void getUserPlatBusiApplyInfoListResult(List<UserPlatBusiApplyInfoResponse> result) {
        list.clear();
        // A null or empty result leaves the list empty, so the screen shows no rows rather than
        // the previous platform's rows.
        if (ListUtils.isNoEmpty(result)) {
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    public void docApplyPlatBusiValidRuleResult(DocApplyPlatBusiValidRuleResponse response, UserApplyPlatBusiRequest request) {
        // With no name the prompt still appears, just without a business name in it.
        String name = response != null && response.getBusinessName() != null ? response.getBusinessName() : "";
        DialogUtils.showCommonDialog(context, "确定申请开通" + name + "？", "取消", "申请",
                null, v -> getP().userApplyPlatBusi(request));
    }

    public void userApplyPlatBusiResult(DocApplyPlatBusiValidRuleResponse response) {
        // The response body is ignored; a reload of the current platform is enough to show the
        // changed state after an apply or a leave.
        loadBusiness();
    }
}
