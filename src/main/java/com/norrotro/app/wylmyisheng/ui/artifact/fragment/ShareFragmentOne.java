/*
 * Shows a paged list of user records for the stored user id, with a score total and a user count
 * above it. initData puts userId and pageSize into a shared params map, links the LRecyclerView's
 * pull-to-refresh and load-more to the currentPage counter, then calls getData. Each getData call
 * writes pageNum into the same map and sends two requests at once. The first request appends or
 * replaces the list rows. The second fills the two total TextViews. A failed list request rolls
 * back a load-more step, and a failed totals request is ignored.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.adapter.ShareOneAdapter;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.DetailResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.DetailResultResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.UserCountResponse;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* 用户列表
 * */
public class ShareFragmentOne extends XFragment {

    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.tv_integralNumber)
    TextView tv_integralNumber;
    @BindView(R.id.tv_userNumber)
    TextView tv_userNumber;

    private ShareOneAdapter shareOneAdapter;

    /**
     * Request parameters reused by every getData call: userId and pageSize are set once in
     * initData, and pageNum is overwritten before each request.
     */
    private Map<String,String> params = new HashMap<>();
    /**
     * Rows for the list, handed to the adapter in initRecyclerView and changed only in the list
     * request's onNext, which calls notifyDataSetChanged after each change.
     */
    private List<DetailResultResponse> list = new ArrayList<>();

    /**
     * Sent as the pageSize parameter; the end-of-list checks compare against the pageSize the
     * server returns, not this field.
     */
    private int pageSize = 20;


    /**
     * No presenter is used; the requests are made directly from this fragment.
     */
    @Override
    public Object newP() {
        return null;
    }

    /**
     * Order matters: params must hold userId and pageSize before getData sends them, and
     * initRecyclerView must build the adapter and listeners before a response calls
     * notifyDataSetChanged or setNoMore.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        params.put("userId", MMKVUtil.getString(DocInfoConst.userId));
        params.put("pageSize", String.valueOf(pageSize));

        initRecyclerView();
        initListener();
        getData();
    }
    private void initRecyclerView(){
        shareOneAdapter = new ShareOneAdapter(getContext(),list,new ShareOneAdapter.onItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(list)){
                    list.size();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(new LRecyclerViewAdapter(shareOneAdapter));
        // Load-more advances the page before requesting it; for example, after page 2 is shown,
        // currentPage becomes 3 and pageNum=3 is sent.
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getData();
            }
        });
        // Refresh goes back to page 1, which makes onNext clear the list before it adds the fresh
        // rows.
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getData();
            }
        });
    }



    private void getData(){
        // The map is shared, so pageNum must be rewritten here; both requests below receive the
        // same userId, pageSize and pageNum.
        params.put("pageNum",""+currentPage);

        Api.getRxbService().getDetailScoreUserList(params)
                .compose(XApi.<BaseBean<DetailResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<DetailResponse>>getScheduler())
                .compose(this.<BaseBean<DetailResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<DetailResponse>>(){
                    @Override
                    public void onNext(BaseBean<DetailResponse> t) {
                        // The refresh or load-more indicator is stopped before any check, so it
                        // also ends when the response is empty.
                        rv_list.refreshComplete(ConstConfig.defaultPageSize);
                        // A null body or an empty page means there is nothing more to load; the
                        // rows are left unchanged, so a refresh that returns nothing keeps the old
                        // list.
                        if (t == null ||  t.getData() == null || ListUtils.isEmpty(t.getData().getResult())){
                            rv_list.setNoMore(true);
                            return;
                        }
                        // Either check closes paging; with a server page size of 20, a total of 15
                        // or a page of 12 rows marks the end, while a full page of 20 with a total
                        // of 60 keeps load-more open.
                        if ((t.getData().getTotal() < t.getData().getPageSize())){
                            rv_list.setNoMore(true);
                        }
                        if (t.getData().getResult().size() < t.getData().getPageSize()){
                            rv_list.setNoMore(true);
                        }
                        // Page 1 (first load or refresh) replaces the rows, and later pages are
                        // appended.
                        if (currentPage == 1){
                            list.clear();
                        }
                        list.addAll(t.getData().getResult());
                        shareOneAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure the indicator stops and a load-more page is stepped back.
                        rv_list.refreshComplete(ConstConfig.defaultPageSize);
                        // For example, a failed load-more from page 2 to 3 sets currentPage back
                        // to 2, so the next load-more asks for page 3 again; page 1 is never
                        // lowered.
                        if (currentPage > 1){
                            currentPage--;
                        }
                    }
                });

        // Totals request; it runs alongside the list request and only updates the two header
        // TextViews.
        Api.getRxbService().getMyScoreAndUserCount(params)
                .compose(XApi.<BaseBean<UserCountResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<UserCountResponse>>getScheduler())
                .compose(this.<BaseBean<UserCountResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<UserCountResponse>>(){
                    @Override
                    public void onNext(BaseBean<UserCountResponse> t) {
                        // A missing body leaves the previous totals on screen.
                        if (t == null ||  t.getData() == null ){
                            return;
                        }
                        // The score is shown with the 分 suffix and the user count with the 人
                        // suffix.
                        tv_integralNumber.setText(String.valueOf(t.getData().getScore()) + "分");
                        tv_userNumber.setText(String.valueOf(t.getData().getMyUserCount()) + "人");
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_one;
    }

    /**
     * Loading text returned to the XFragment base.
     */
    @Override
    protected String getMessage() {
        return "加载中...";
    }


    private void initListener() {

    }

}
