/*
 * Pages through the current user's business applications, ten rows at a time. A swipe on the outer
 * layout resets to page 1, and load-more on the list moves to the next page. getData reads the
 * shared page number, and its callbacks decide whether to replace or append rows and whether more
 * pages may exist. Buttons on a row just close this screen.
 */
package com.norrotro.app.wylmyisheng.ui.business;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.business.adapter.BusinessApplicationRecordAdapter;
import com.norrotro.app.wylmyisheng.ui.business.request.UserPlatBusiRecordRequest;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiApplyInfoResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiRecordResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录: the user's business applications with their audit state, paged.
 */
public class BusinessApplicationRecordActivity extends XActivity {
    /**
     * Page size for the request, the load-more footer and the end-of-list test, which must all
     * agree.
     */
    private static final int ROWS = 10;

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;

    private final List<UserPlatBusiApplyInfoResponse> list = new ArrayList<>();
    private BusinessApplicationRecordAdapter adapter;
    /**
     * Pages count from 1; page 1 is the only page that clears the list before adding.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_application_record;
    }

    @Override
    public Object newP() {
        return null;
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
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BusinessApplicationRecordAdapter(context, list, new BusinessApplicationRecordAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onBusinessApplication(View view, int position) {
                // Closes this screen and goes back to the one before it; the apply and leave
                // actions live on the application screen.
                finish();
            }

            @Override
            public void onTeamApplication(View view, int position) {
                finish();
            }

            @Override
            public void onMyTeam(View view, int position) {
            }

            @Override
            public void onExitApplication(View view, int position) {
                finish();
            }
        });
        rv_list.setAdapter(new LRecyclerViewAdapter(adapter));
        // The outer SwipeRefreshLayout handles pull-to-refresh, so the list's own pull gesture is
        // turned off to avoid two refresh paths.
        rv_list.setPullRefreshEnabled(false);
        rv_list.setOnLoadMoreListener(() -> {
            page++;
            getData();
        });
        srl.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        // Shows the spinner for the first load, since that load does not come from a swipe.
        srl.setRefreshing(true);
        getData();
    }

    private void getData() {
        UserPlatBusiRecordRequest request = new UserPlatBusiRecordRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no stored user the request goes out without a user id.
        if (userInfo != null) {
            request.setUserId(userInfo.getUserId());
        }
        request.setPage(page);
        request.setRows(ROWS);
        // bindToLifecycle ties the call to this screen, so callbacks do not touch views after the
        // screen has gone.
        Api.getRxbService().getUserPlatBusiRecordList(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<UserPlatBusiRecordResponse>>() {
                    @Override
                    public void onNext(BaseResult<UserPlatBusiRecordResponse> result) {
                        srl.setRefreshing(false);
                        // Tells the list that the current load has finished, so its load-more
                        // footer can accept the next one.
                        rv_list.refreshComplete(ROWS);
                        // A missing envelope, value or row list all count as no rows.
                        List<UserPlatBusiApplyInfoResponse> rows = result == null || result.getResultValue() == null
                                ? null : result.getResultValue().getResult();
                        if (page == 1) {
                            list.clear();
                        }
                        if (rows != null) {
                            list.addAll(rows);
                        }
                        // A short page ends paging: 7 rows means no more. Exactly 10 allows one
                        // more load, and an empty reply then ends it.
                        rv_list.setNoMore(rows == null || rows.size() < ROWS);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        srl.setRefreshing(false);
                        rv_list.refreshComplete(ROWS);
                        // Puts page back after a failed load-more, so the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        showToast(error.getMessage());
                    }
                });
    }
}
