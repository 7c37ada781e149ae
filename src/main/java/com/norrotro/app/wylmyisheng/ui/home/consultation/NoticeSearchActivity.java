/*
 * Runs a paged keyword search over notices and lists the hits in an LRecyclerView. initData wires
 * the views: the search button, pull-to-refresh and load-more each set or advance the inherited
 * currentPage counter and then call search. search reads the text box and sends it with the user
 * and org ids stored in MMKV. Its callback replaces the list on page 1 and appends on later pages,
 * and tapping a row opens NoticeDetailActivity for that notice's id. initData itself sends no
 * request; loading starts only from one of those three triggers.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.NoticeListModel;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.home.activity.NoticeDetailActivity;
import com.norrotro.app.wylmyisheng.ui.home.adapter.NoticeAdapter;

public class NoticeSearchActivity
        extends XActivity {
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;


    /**
     * Holds the rows on screen. search writes into it and the item click listener reads from its
     * getDataList, so a row position maps straight to a notice in that list.
     */
    private NoticeAdapter onlineAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultations_search;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        et_search.setHint("标题，科室");
        tv_empty.setText("暂无相关咨询信息");
        // initEvent only adds a text watcher that swaps the right-hand drawable; typing never
        // starts a search.
        initEvent();

        // Starts with only the search icon on the left. afterTextChanged keeps this same left icon
        // and adds or drops the right one.
        et_search.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.mipmap.ic_search),
                null,
                null,
                null);
        String key = getIntent().getStringExtra(IntentString.KEY);
        lRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // LRecyclerView shows emptyView when the adapter has no rows, which is the state search
        // leaves after a page-1 request with no hits.
        lRecyclerview.setEmptyView(emptyView);
        onlineAdapter = new NoticeAdapter(this);
        // LRecyclerView takes its own wrapper adapter, and NoticeAdapter holds the data inside it;
        // item clicks are still set on NoticeAdapter.
        lRecyclerview.setAdapter(new LRecyclerViewAdapter(onlineAdapter));
        // Pull-to-refresh and the search button both restart at page 1, so onNext replaces the
        // list instead of appending.
        lRecyclerview.setOnRefreshListener(() -> {
            currentPage = 1;
            search();
        });
        lRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances first so search asks for the next page; onFail steps it back if that
                // request fails.
                currentPage++;
                search();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = 1;
                search();
            }
        });
        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped row in the adapter's list and passes only its id, under
                // IntentString.KEY, to the detail screen.
                NoticeModel onlineModel = onlineAdapter.getDataList().get(position);
                Intent intent = new Intent(NoticeSearchActivity.this, NoticeDetailActivity.class);
                intent.putExtra(IntentString.KEY, onlineModel.getId());
                startActivity(intent);
            }
        });
        ll_back.setOnClickListener(view -> finish());
    }

    /**
     * Requests one page for whatever the text box holds, using currentPage and
     * ConstConfig.defaultPageSize, with the user id and org id read from MMKV. The text is sent as
     * typed, so an empty box still goes out as the key.
     */
    private void search() {
        String key = et_search.getText().toString();
        // bindToLifecycle ties the subscription to this activity, so it is dropped when the
        // activity's lifecycle ends.
        Api.getRxbService()
                .getNoticePoolList(
                        key,
                        MMKVUtil.getString(DocInfoConst.userId),
                        currentPage,
                        ConstConfig.defaultPageSize,
                        MMKVUtil.getString("orgId"))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<NoticeListModel>() {
                    @Override
                    public void onNext(NoticeListModel baseModel) {
                        // Ends the refresh or load-more spinner before any branch, so it stops
                        // whether the page came back empty, short or full.
                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                        // No body or no rows switches load-more off. On page 1 the list is cleared
                        // and a toast shown; on a later page the rows already shown stay as they
                        // are.
                        if (baseModel == null
                                || baseModel.getResultValue().getResult().size() < 1) {
                            lRecyclerview.setNoMore(true);
                            if (currentPage == 1) {
                                onlineAdapter.setDataList(new ArrayList<>());
                                showToast("暂无相关咨询信息");
                            }
                            return;
                        }
                        // A short page is taken as the last one. With a page size of 10, a reply
                        // of 7 rows is still shown but load-more stops. Exactly 10 rows leaves
                        // load-more on, and the next, empty page then ends it in the branch above.
                        if (baseModel.getResultValue().getResult().size()
                                < ConstConfig.defaultPageSize) {
                            lRecyclerview.setNoMore(true);
                        }
                        // Page 1 replaces the rows so a new keyword's results don't mix with old
                        // ones; later pages append.
                        if (currentPage == 1) {
                            onlineAdapter.setDataList(baseModel.getResultValue().getResult());
                        } else {
                            onlineAdapter.addAll(baseModel.getResultValue().getResult());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Ends the spinner and undoes the load-more increment. If page 3 fails,
                        // currentPage goes back to 2 and the next load-more asks for 3 again; page
                        // 1 is left unchanged.
                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        showToast("搜索失败");
                    }
                });
    }

    /**
     * Only toggles the right-hand R.mipmap.delete drawable, based on whether the box holds text;
     * no search runs as the text changes.
     */
    private void initEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even a single space, shows the right icon; clearing the box
                // removes it.
                if (editable.toString().length() > 0) {
                    et_search.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.ic_search),
                            null,
                            getResources().getDrawable(R.mipmap.delete),
                            null);
                } else {
                    et_search.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.ic_search),
                            null,
                            null,
                            null);
                }
            }
        });
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {
    }
}
