/*
 * Lets the user pick one inspection or check item from a paged, searchable server list and returns
 * the chosen item to the caller as the activity result. initData reads the mode and org id, wires
 * the list and keyword box, and then calls rv_list.refresh(). Pull-to-refresh, the search button
 * and every keyword edit go through search, which resets to page 1, while load-more bumps
 * currentPage and calls getData directly. getData builds one request from the keyword, org, type
 * and page, and its reply either replaces (page 1) or extends inspectionItemList, which the
 * adapter displays.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.adapter.InspectionItemSelectAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindJianYanJianChaProjectRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.JianYanJianChaProjectResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择检验/检查项目，选中后返回结果
 */
public class InspectionItemSelectActivity extends XActivity {

    /**
     * Type codes sent to the server: TYPE_ADD_INSPECTION when addType is 1, TYPE_ADD_CHECK for any
     * other addType.
     */
    private static final String TYPE_ADD_CHECK = "60";
    private static final String TYPE_ADD_INSPECTION = "50";
    private String TAG = "InspectionItemSelectActivityLog";

    private InspectionItemSelectAdapter adapter;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;

    /**
     * Rows requested per page; also passed to rv_list.refreshComplete after every reply, whether
     * it succeeds or fails.
     */
    private int pageSize = 20;
    /**
     * Backing list handed to the adapter; getData clears and appends to this same object before
     * notifying, and the item click reads positions from it.
     */
    private List<JianYanJianChaProjectResponse.ResultBean> inspectionItemList = new ArrayList<>();
    @BindView(R.id.tv_search)
    TextView tv_search;
    //1 检验  其他 检查
    private int addType;
    /**
     * Org id passed in by the caller; when non-empty it takes priority over the saved doctor org
     * in getData.
     */
    private String objOrgId ;


    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspection_item_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra defaults to 1, so the screen searches with TYPE_ADD_INSPECTION unless
        // the caller passes another value.
        addType = getIntent().getIntExtra("IntentIntegerType", 1);
        objOrgId = getIntent().getStringExtra("objOrgId");
        LogUtils.i(TAG,"objOrgId = "+objOrgId);

        // The adapter and listeners are wired before rv_list.refresh() starts the first load.
        initRecyclerView();
        initListener();
        rv_list.refresh();
    }

    private void initRecyclerView() {
        adapter = new InspectionItemSelectAdapter(context, inspectionItemList, new InspectionItemSelectAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check ignores a position that no longer fits the list, such as a
                // stale position after a new search has cleared it.
                if (ListUtils.isNoEmpty(inspectionItemList) && position < inspectionItemList.size()) {
                    JianYanJianChaProjectResponse.ResultBean resultBean = inspectionItemList.get(position);
                    Intent intent = new Intent();
                    // The chosen bean goes back under "IntentSerializableType" with RESULT_OK, and
                    // finishing right away returns exactly one item per visit.
                    intent.putExtra("IntentSerializableType", resultBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        rv_list.setLayoutManager(new LinearLayoutManager(context));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rv_list.setAdapter(lRecyclerViewAdapter);
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if it fails, onFail steps it back, so a
                // failed page 3 leaves currentPage at 2 and the next scroll asks for 3 again.
                currentPage++;
                showLoading("查询中...");
                getData();
            }
        });
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading("查询中...");
                // Pull-to-refresh restarts from page 1 with the current keyword, the same path the
                // search button takes.
                search();
            }
        });
        rv_list.setFooterViewHint("加载中...", "没有更多了", "无网络连接");

    }

    private void initListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();

            }
        });

        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit and sends the current keyword, starting again from page 1.
                search();
            }
        });

    }

    private void search() {
        currentPage = 1;
        // Clearing the no-more flag re-enables load-more, which an earlier reply may have turned
        // off by coming back empty.
        rv_list.setNoMore(false);
        getData();
    }

    //条目刷新，从网络上获取
    private void getData() {
        // The keyword is captured here so onNext can compare it with the box when the reply
        // arrives.
        String keyword = et_keyword.getText().toString();
        FindJianYanJianChaProjectRequest findJianYanJianChaProjectRequest = new FindJianYanJianChaProjectRequest();
        // The org id falls back to the saved doctor org when none was passed; if neither exists,
        // the request goes out with no org id set.
        if (StringUtils.isNoEmpty(objOrgId)){
            findJianYanJianChaProjectRequest.setOrgid(objOrgId);
        }else {
            MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
            if (doctorOrg!=null){
                findJianYanJianChaProjectRequest.setOrgid(doctorOrg.getOrgId());
            }
        }

        if (addType ==1) {//1 检验
            findJianYanJianChaProjectRequest.setType(TYPE_ADD_INSPECTION);
        }else {
            findJianYanJianChaProjectRequest.setType(TYPE_ADD_CHECK);
        }

        findJianYanJianChaProjectRequest.setTreatname(keyword);
        findJianYanJianChaProjectRequest.setPageNum(currentPage);
        findJianYanJianChaProjectRequest.setPageSize(pageSize);
        LogUtils.i(TAG,"FindJianYanJianChaProjectRequest = "+ findJianYanJianChaProjectRequest.toString());

        Api.getService().findJianYanJianChaProject(findJianYanJianChaProjectRequest.getParams())
                .compose(XApi.<BaseResult<JianYanJianChaProjectResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<JianYanJianChaProjectResponse>>getScheduler())
                .compose(InspectionItemSelectActivity.this.<BaseResult<JianYanJianChaProjectResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<JianYanJianChaProjectResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        // A failed later page is requested again on the next load-more.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        rv_list.refreshComplete(pageSize);
                    }

                    @Override
                    public void onNext(BaseResult<JianYanJianChaProjectResponse> inspectionItemBaseResult) {
                        hideLoading();
                        // The loading indicator and refresh state are closed before the keyword
                        // check, so a stale reply still ends them.
                        rv_list.refreshComplete(pageSize);
                        // A reply for a keyword that is no longer in et_keyword is dropped.
                        if (!keyword.equals(et_keyword.getText().toString())) {
                            return;
                        }
                        // An empty result list ends load-more; a null result list inside a
                        // non-null value does not set no-more and adds no rows below.
                        if (inspectionItemBaseResult == null || inspectionItemBaseResult.getResultValue() == null
                                || (inspectionItemBaseResult.getResultValue().getResult() != null && inspectionItemBaseResult.getResultValue().getResult().size() < 1)) {
                            rv_list.setNoMore(true);
                        }
                        if (inspectionItemBaseResult == null || inspectionItemBaseResult.getResultValue() == null) return;
                        List<JianYanJianChaProjectResponse.ResultBean> resultBean = inspectionItemBaseResult.getResultValue().getResult();
                        // Page 1 replaces the old rows and later pages append, so page 2's rows
                        // are shown after the 20 from page 1.
                        if (currentPage == 1 && ListUtils.isNoEmpty(inspectionItemList)) {
                            inspectionItemList.clear();
                        }
                        if (ListUtils.isNoEmpty(resultBean)) {
                            inspectionItemList.addAll(resultBean);
                        }
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected String getMessage() {
        return null;
    } @Override
    protected void setSettings() {

    }
    @Override
    public Object newP() {
        return null;
    }


}
