/*
 * Shows the notice pool as a paged list in an LRecyclerView. A resume, a pull-to-refresh or a
 * load-more sets or advances the shared currentPage counter and then calls getData(). getData()
 * fetches that page for the user id and org id held in MMKV, and the response either replaces the
 * list (page 1) or is appended to it. Tapping a row opens its detail by id, the search bar and tip
 * both open search, and the title bar's right button opens the pick history screen.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.NoticeListModel;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.home.adapter.NoticeAdapter;
import com.norrotro.app.wylmyisheng.ui.home.consultation.NoticeSearchActivity;

public class NoticePoolActivity extends XActivity {

    /**
     * tip and search_bar have the same click action: both open NoticeSearchActivity.
     */
    @BindView(R.id.tip)TextView tip;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    /**
     * Created in initView(); getData()'s callbacks and the row click handler dereference it, so it
     * must exist before any response arrives.
     */
    private NoticeAdapter noticeAdapter;
    @BindView(R.id.search_bar) TextView search_bar;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only wires views and listeners here; the first page load comes from onResume().
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and reloads from page 1, replacing the list.
        currentPage=1;
        getData();
    }

    /**
     * Requests page currentPage of size ConstConfig.defaultPageSize, with an empty first argument,
     * the stored userId and the stored "orgId". bindToLifecycle() ties the subscription to this
     * activity's lifecycle, so a late response is not delivered after it ends.
     */
    private void getData() {
        Api.getRxbService().getNoticePoolList("",MMKVUtil.getString(DocInfoConst.userId),currentPage, ConstConfig.defaultPageSize, MMKVUtil.getString("orgId"))
                .compose(XApi.<NoticeListModel>getApiTransformer())
                .compose(XApi.<NoticeListModel>getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<NoticeListModel>() {
                    @Override
                    public void onNext(NoticeListModel noticeListModel) {
                        // Called first on success as on failure, so the refresh or load-more
                        // indicator always stops whatever the payload holds.
                        recyclerView.refreshComplete(ConstConfig.defaultPageSize);

                        // Rows are applied only when resultValue is non-null and the result is
                        // non-null with at least one item. A null resultValue or a null or empty
                        // result sets no-more and leaves the list unchanged, even on page 1.
                        if(noticeListModel.getResultValue()!=null&&(noticeListModel.getResultValue().getResult()!=null && noticeListModel.getResultValue().getResult().size()>=1)){
                            // Page 1 (from resume or refresh) replaces the rows; e.g. after two
                            // load-mores currentPage is 3 and that page's rows are appended.
                            if(currentPage==1) {
                                noticeAdapter.setDataList(noticeListModel.getResultValue().getResult());
                            }else{
                                noticeAdapter.addAll(noticeListModel.getResultValue().getResult());
                            }
                        }else{
                            recyclerView.setNoMore(true);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failure stops the spinner and steps currentPage back so the failed page
                        // is requested again; the list is untouched.
                        recyclerView.refreshComplete(ConstConfig.defaultPageSize);
                        // Page 1 is never decremented, so a failed refresh stays on 1; e.g. a
                        // load-more that raised the page to 3 and failed falls back to 2, and the
                        // next load-more asks for 3 again.
                        if(currentPage>1){
                            currentPage--;
                        }
                    }
                });
    }

    private void initView() {

        myTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's right button opens PickNoticeHistoryActivity.
                startActivity(new Intent(NoticePoolActivity.this,PickNoticeHistoryActivity.class));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter(this);

        // The LRecyclerViewAdapter wraps noticeAdapter and is what the recycler view uses, while
        // rows are still set and read through noticeAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(noticeAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so getData() fetches the next page; onFail
                // undoes it.
                currentPage++;
                getData();
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the current rows rather than append to
                // them.
                currentPage=1;
                getData();
            }
        });
        noticeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current data list directly, and only the row's id
                // is passed on under IntentString.KEY.
                NoticeModel noticeModel = noticeAdapter.getDataList().get(position);
                Intent geMessage = new Intent(NoticePoolActivity.this, NoticeDetailActivity.class);
                geMessage.putExtra(IntentString.KEY,noticeModel.getId());
                startActivity(geMessage);
            }
        });
        search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoticePoolActivity.this,NoticeSearchActivity.class));
            }
        });
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoticePoolActivity.this,NoticeSearchActivity.class));
            }
        });
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_pool;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }
}
