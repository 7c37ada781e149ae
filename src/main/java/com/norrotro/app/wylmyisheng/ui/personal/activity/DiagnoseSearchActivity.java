/*
 * Lets the user search a paged list of diagnoses by keyword and return the tapped one to the
 * calling screen as an activity result. The first load, the search button, pull-to-refresh and
 * every edit to the keyword all go through getData, which resets to page one. Load-more raises
 * page and calls search directly. search tags each request with a rising sequence number and drops
 * any response whose number is no longer current, so only the latest request changes the list, the
 * page counter and the refresh state. The diagnosis type comes from the intent's type extra when
 * present, else from stored preferences.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DiagnoseInfoModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.DiagnoseItemAdapter;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.utils.LogUtils;

public class DiagnoseSearchActivity extends XActivity {
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;

    private String TAG = "DiagnoseSearchActivityLog";
    private DiagnoseItemAdapter itemAdapter;
    /**
     * Page sent with the next request, starting at 1, with rows as the page size. A response for
     * page 1 replaces the list and a response for a higher page appends to it.
     */
    private int page = 1;
    private int rows = 20;
    private String rid;
    private String type;
    /**
     * Raised by every search call. Each response compares the value it captured with this one, so
     * a reply to an older request is ignored.
     */
    private int requestSeq;

    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null here. search then falls back to the stored rid on its first run and keeps
        // that value for later pages.
        rid = getIntent().getStringExtra("rid");
        // The adapter must exist before the first getData, because the response fills it.
        initRecyclerView();
        initListener();
        getData();
    }

    private void initRecyclerView() {
        lRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        itemAdapter = new DiagnoseItemAdapter(this);
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(itemAdapter);
        lRecyclerview.setAdapter(recyclerViewAdapter);

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the inner adapter's data list. The chosen bean goes back under
                // the "diagnose" extra with result code 101, and the screen closes.
                DiagnoseInfoModel.ResultValueBean.ResultBean resultBean = itemAdapter.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra("diagnose", resultBean);
                setResult(101, intent);
                finish();
            }
        });

        lRecyclerview.setLoadMoreEnabled(true);
    }

    private void initListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("加载中");
                getData();
            }
        });
        lRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                showLoading("加载中");
                // page is raised before the request. If that request fails while still current,
                // onFail lowers it again, so the next load-more asks for the same page: 2 becomes
                // 3, and a failure brings it back to 2.
                page++;
                search();
            }
        });
        lRecyclerview.setOnRefreshListener(() -> {
            showLoading("加载中");
            getData();
        });

        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i(TAG, "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i(TAG, "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i(TAG, "afterTextChanged()");
                // Runs on every edit, so each keystroke starts a new page-one search. The sequence
                // check keeps only the last one's results.
                getData();
            }
        });
    }

    private void getData() {
        // Going back to 1 makes the response replace the list instead of appending to it.
        page = 1;
        search();
    }

    private void search() {
        // Captured by the callbacks below so they can tell a stale response from the current one.
        final int seq = ++requestSeq;
        String diagnoseName = et_keyword.getText().toString().trim();
        if (TextUtils.isEmpty(rid)) {
            rid = MMKVUtil.getString("rid");
        }
        String diagnoseType;
        // The type extra is read again on every call. "1" and "2" map to fixed codes and any other
        // value maps to ConstString.TYPE_CWEST. For "2" the title bar text is also changed.
        if (getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
            if ("1".equals(type)){
                diagnoseType = ConstString.TYPE_CHEASE;
            }else if("2".equals(type)){
                myTitleBar.setMiddleText("新增证型名称");
                diagnoseType = "416006";
            }else{
                diagnoseType = ConstString.TYPE_CWEST;
            }

        }else {
            // With no type extra, the code stored under ConstString.DIAGNOSETYPE is used.
            diagnoseType = MMKVUtil.getString(ConstString.DIAGNOSETYPE);
        }

        Api.getService().getDiagnoseList(diagnoseName, diagnoseType, rid, page, rows)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<DiagnoseInfoModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<DiagnoseInfoModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Loading is hidden before the staleness check, so any reply, even a stale
                        // one, clears the indicator.
                        hideLoading();
                        if (seq != requestSeq) {
                            return;
                        }
                        // Ends the pull-to-refresh or load-more animation.
                        lRecyclerview.refreshComplete(rows);
                        // Undoes the load-more increment so the failed page is asked for again.
                        // Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(DiagnoseInfoModel baseModel) {
                        hideLoading();
                        if (seq != requestSeq) {
                            return;
                        }
                        lRecyclerview.refreshComplete(rows);
                        if (baseModel == null) {
                            return;
                        }

                        // A missing result value, or a result code other than the OK code, shows
                        // the server's error message and leaves the list as it was.
                        if (baseModel.getResultValue() == null || !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())) {
                            showToast(baseModel.getErrorMsg());
                            return;
                        }

                        // An empty page marks the list as having no more items. On page 1 it also
                        // clears the old results, so a keyword with no matches shows an empty
                        // list.
                        if (baseModel.getResultValue().getResult().size() < 1) {
                            lRecyclerview.setNoMore(true);
                            if (page == 1) {
                                itemAdapter.clear();
                            }
                        } else {
                            // Page 1 replaces the whole list and later pages append.
                            if (page == 1) {
                                itemAdapter.setDataList(baseModel.getResultValue().getResult());
                            } else {
                                itemAdapter.addAll(baseModel.getResultValue().getResult());
                            }
                        }
                    }
                });
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnose_search;
    }

    @Override
    protected void setSettings() {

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
