/*
 * Shows a paged list of royalty entries for the stored user id, with two money totals above it.
 * initData puts userId and pageSize into a shared params map, links the LRecyclerView's refresh
 * and load-more to the currentPage counter, and calls getData. getData writes pageNum and sends
 * two requests at once. The first sets the order-money and royalty sums. The second appends or
 * replaces the list rows. A failed list request rolls back a load-more step, and a failed totals
 * request is ignored.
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
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.adapter.ShareTwoAdapter;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.CustomerMoneyResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.RoyaltyResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.UserRoyaltyResponse;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFragmentTwo extends XFragment {

    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.tv_integralNumber)
    TextView tv_integralNumber;
    @BindView(R.id.tv_userNumber)
    TextView tv_userNumber;

    /**
     * Adapter over list, created in initRecyclerView before the first request so that onNext can
     * notify it.
     */
    private ShareTwoAdapter shareOneAdapter;

    /**
     * Shared request parameters: userId and pageSize are set once, and pageNum is rewritten on
     * every getData call.
     */
    private Map<String,String> params = new HashMap<>();
    /**
     * Rows for the list, handed to the adapter and changed only in the list request's onNext.
     */
    private List<UserRoyaltyResponse> list = new ArrayList<>();

    /**
     * Sent as the pageSize parameter; the end-of-list check uses the pageSize the server returns.
     */
    private int pageSize = 20;

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Params must hold userId and pageSize, and the adapter and listeners must exist, before
     * getData runs and its responses arrive.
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
        shareOneAdapter = new ShareTwoAdapter(getContext(),list,new ShareTwoAdapter.onItemClickListener(){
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
        // Load-more moves to the next page first; for example, after page 1, currentPage becomes 2
        // and pageNum=2 is sent.
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getData();
            }
        });
        // Refresh resets to page 1, which makes onNext clear the rows before adding new ones.
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getData();
            }
        });
    }



    private void getData(){
        // Both requests below read this map, so they share userId, pageSize and this pageNum.
        params.put("pageNum",""+currentPage);
        // Totals request; its response only sets the two header TextViews.
        Api.getRxbService().getUserCustomerMoneyAndRoyaltySum(params)
                .compose(XApi.<BaseBean<CustomerMoneyResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<CustomerMoneyResponse>>getScheduler())
                .compose(this.<BaseBean<CustomerMoneyResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<CustomerMoneyResponse>>(){
                    @Override
                    public void onNext(BaseBean<CustomerMoneyResponse> t) {
                        // A missing body keeps the previous totals.
                        if (t == null ||  t.getData() == null ){
                            return;
                        }
                        // Both sums are shown with the 元 suffix: order money on the first view and
                        // royalty on the second.
                        tv_integralNumber.setText(String.valueOf(t.getData().getOrderMoneySum()) + "元");
                        tv_userNumber.setText(String.valueOf(t.getData().getRoyaltyAmountSum()) + "元");
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });

        Api.getRxbService().findMyUserRoyaltySourcesList(params)
                .compose(XApi.<BaseBean<RoyaltyResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<RoyaltyResponse>>getScheduler())
                .compose(this.<BaseBean<RoyaltyResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<RoyaltyResponse>>(){
                    @Override
                    public void onNext(BaseBean<RoyaltyResponse> t) {
                        // The indicator is stopped first, so it ends whatever the response holds.
                        rv_list.refreshComplete(ConstConfig.defaultPageSize);

                        // Rows are used only when the body has a non-empty result; otherwise the
                        // code falls through to setNoMore(true) below and keeps the current rows.
                        if (t.getData() != null &&  !ListUtils.isEmpty(t.getData().getResult())){
                            // Only the total is compared: with a page size of 20, a total of 15
                            // ends paging at once, while with a total of 60 a short last page
                            // leaves load-more open until an empty page arrives.
                            if ((t.getData().getTotal() < t.getData().getPageSize())){
                                rv_list.setNoMore(true);
                            }
                            // Page 1 replaces the rows, and later pages are appended.
                            if (currentPage == 1){
                                list.clear();
                            }
                            list.addAll(t.getData().getResult());
                            shareOneAdapter.notifyDataSetChanged();
                            // Returning skips the setNoMore(true) below, which is reached only for
                            // a missing or empty page.
                            return;
                        }
                        rv_list.setNoMore(true);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure the indicator stops and a load-more page is handed back for a retry.
                        rv_list.refreshComplete(ConstConfig.defaultPageSize);
                        // For example, a failed load-more from page 3 to 4 sets currentPage back
                        // to 3, so the next load-more asks for page 4 again; page 1 stays 1.
                        if (currentPage > 1){
                            currentPage--;
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_two;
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
