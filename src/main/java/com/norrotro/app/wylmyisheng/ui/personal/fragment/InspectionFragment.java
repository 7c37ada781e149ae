/*
 * Shows two lists of orders for one rid in a single RecyclerView, one list per tab, and switches
 * between them by swapping adapters. onResume and pull-to-refresh call getData, which fetches one
 * RecipeListModel, caches it and refills only the selected tab's list. selectInspection and
 * selectCheck fill the other list from that cache when the user switches tabs. Row taps and the
 * add button open AddInspectionActivity, whose type follows the selected tab. A confirmed delete
 * calls the server and then reloads through getData.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddInspectionActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.CheckAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.InspectionAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionFragment extends XFragment implements View.OnClickListener {
    @BindView(R.id.tv_Inspection)
    TextView tv_Inspection;
    @BindView(R.id.tv_Check)
    TextView tv_Check;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_add_recipe)
    TextView tv_add_recipe;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rv_recyclerview;
    @BindView(R.id.srl)
    SwipeRefreshLayout refreshLayout;

    /**
     * rid comes from the fragment arguments and is sent both to getRecipe and to
     * AddInspectionActivity.
     */
    private String rid, patientAge, orderNo;
    /**
     * Both lists are given to their adapters at construction and are afterwards only cleared and
     * refilled, never reassigned, so each adapter keeps the same list object.
     */
    private List<JianChaProjectResponse> inspectionList = new ArrayList<>();
    private List<JianChaProjectResponse> checkList = new ArrayList<>();

    private InspectionAdapter inspectionAdapter;
    private CheckAdapter checkAdapter;
    /**
     * Holds the last response's result, or null before the first one; tab switches copy rows from
     * it without a network call.
     */
    private RecipeListModel recipeListModel;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments rid stays null, and getData and the activity intent then carry null.
        if (getArguments() != null) {
            rid = getArguments().getString("rid");
            patientAge = getArguments().getString("patientAge");
            orderNo = getArguments().getString("orderNo");
        }

        tv_Inspection.setOnClickListener(this);
        tv_Check.setOnClickListener(this);
        tv_add_recipe.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(() -> {
            getData();
        });
        // selectInspection runs before initRecyclerView, so here it sets a null adapter and
        // returns early because recipeListModel is still null; only the tab state and texts take
        // effect.
        selectInspection();
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Inspection://检验
                selectInspection();
                break;
            case R.id.tv_Check://检查
                selectCheck();
                break;
            case R.id.tv_add_recipe://新增处方
                startAddInspectionActivity(false,null);
                break;
        }
    }

    private void selectInspection() {
        tv_Inspection.setSelected(true);
        tv_Check.setSelected(false);
        tv_title.setText("检验单信息");
        tv_add_recipe.setText("新增检验单");
        // The same RecyclerView serves both tabs, so swapping the adapter is what changes the
        // visible rows.
        rv_recyclerview.setAdapter(inspectionAdapter);
        // Nothing to copy before the first response; the tab texts and adapter are already
        // switched by then.
        if (recipeListModel == null) return;
        // Clearing and then copying from the cache makes the list mirror the latest response: if
        // the cache holds 3 rows, the list ends with exactly 3, whatever it held before, and an
        // empty project list leaves it empty.
        if (ListUtils.isNoEmpty(inspectionList)) inspectionList.clear();
        if (ListUtils.isNoEmpty(recipeListModel.getJianYanProject()))
            inspectionList.addAll(recipeListModel.getJianYanProject());
        if (inspectionAdapter != null) inspectionAdapter.notifyDataSetChanged();
    }

    private void selectCheck() {
        tv_Inspection.setSelected(false);
        tv_Check.setSelected(true);
        tv_title.setText("检查单信息");
        tv_add_recipe.setText("新增检查单");
        rv_recyclerview.setAdapter(checkAdapter);
        if (recipeListModel == null) return;
        if (ListUtils.isNoEmpty(checkList)) checkList.clear();
        if (ListUtils.isNoEmpty(recipeListModel.getJianChaProject()))
            checkList.addAll(recipeListModel.getJianChaProject());
        if (checkAdapter != null) checkAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        rv_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        inspectionAdapter = new InspectionAdapter(context, inspectionList, new InspectionAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps whose position falls outside the current list are ignored rather than read.
                if (!ListUtils.isNoEmpty(inspectionList) || position>=inspectionList.size()) return;
                JianChaProjectResponse jianChaProjectResponse = inspectionList.get(position);
                // Passing true with the row's presId opens the activity on that existing entry
                // instead of a new one.
                startAddInspectionActivity(true,jianChaProjectResponse.getPresId());
            }

            @Override
            public void onDeleteClick(View view, int position) {
                if (!ListUtils.isNoEmpty(inspectionList) || position>=inspectionList.size()) return;
                // The first listener is empty, so cancelling deletes nothing.
                DialogUtils.showMessageDialog(getActivity(), "提示", "确认删除该检验检查单吗?",
                        "取消", "确认", Gravity.CENTER, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read when confirm is tapped, using the position
                                // captured when the delete icon was pressed.
                                deleteDocRecipesById(inspectionList.get(position).getPresId());
                            }
                        });
            }
        });

        // Same listener logic as the first adapter, but against checkList.
        checkAdapter = new CheckAdapter(context, checkList, new CheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!ListUtils.isNoEmpty(checkList) || position>=checkList.size()) return;
                JianChaProjectResponse jianChaProjectResponse = checkList.get(position);
                startAddInspectionActivity(true,jianChaProjectResponse.getPresId());
            }

            @Override
            public void onDeleteClick(View view, int position) {
                if (!ListUtils.isNoEmpty(checkList) || position>=checkList.size()) return;
                DialogUtils.showMessageDialog(getActivity(), "提示", "确认删除该检验检查单吗?",
                        "取消", "确认", Gravity.CENTER, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDocRecipesById(checkList.get(position).getPresId());
                            }
                        });
            }
        });
        // Attaches the first adapter now that it exists, matching the tab that initData already
        // selected.
        rv_recyclerview.setAdapter(inspectionAdapter);
    }

    private void startAddInspectionActivity(boolean update,String presId) {
        Intent intent = new Intent(context, AddInspectionActivity.class);
        intent.putExtra("rid", rid);
        // The selected tab picks the add type; row taps can only come from the attached adapter,
        // which is switched together with the tab, so both agree.
        if (tv_Inspection.isSelected()) {
            intent.putExtra("IntentIntegerType", AddInspectionActivity.TYPE_ADD_INSPECTION);
        } else {
            intent.putExtra("IntentIntegerType", AddInspectionActivity.TYPE_ADD_CHECK);
        }
        intent.putExtra("IntentBooleanType",update);
        // New entries pass null, so no chufangId extra is added.
        if (StringUtils.isNoEmpty(presId)) intent.putExtra("chufangId",presId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddInspectionActivity, so saved changes
        // appear; the spinner is shown by hand because setRefreshing does not call the refresh
        // listener.
        refreshLayout.setRefreshing(true);
        getData();
    }

    public void closeRefresh() {
        // Called from both the success and the failure callbacks, so the spinner stops whatever
        // the outcome.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    private void getData() {
        // The request is bound to the fragment's lifecycle, so its callbacks are dropped once that
        // binding ends.
        Api.getService().getRecipe(rid, "3")
                .compose(XApi.<BaseResult<RecipeListModel>>getApiTransformer())
                .compose(XApi.<BaseResult<RecipeListModel>>getScheduler())
                .compose(this.<BaseResult<RecipeListModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<RecipeListModel>>() {
                    @Override
                    public void onNext(BaseResult<RecipeListModel> baseResult) {
                        closeRefresh();
                        // The cache is overwritten before the null check, so a null result also
                        // replaces the earlier model, and later tab switches then return early and
                        // leave both lists as they are.
                        recipeListModel = baseResult.getResultValue();
                        if (recipeListModel == null) return;
                        //刷新 检验单
                        if (tv_Inspection.isSelected()) {
                            if (ListUtils.isNoEmpty(inspectionList)) inspectionList.clear();
                            if (ListUtils.isNoEmpty(recipeListModel.getJianYanProject()))
                                inspectionList.addAll(recipeListModel.getJianYanProject());
                            if (inspectionAdapter != null) inspectionAdapter.notifyDataSetChanged();
                        } else {
                            //刷新 检查单
                            if (ListUtils.isNoEmpty(checkList)) checkList.clear();
                            if (ListUtils.isNoEmpty(recipeListModel.getJianChaProject()))
                                checkList.addAll(recipeListModel.getJianChaProject());
                            if (checkAdapter != null) checkAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        closeRefresh();
                    }
                });
    }

    @Override
    protected String getMessage() {
        return null;
    }

    private void deleteDocRecipesById(String presId){
        // The loading dialog is hidden in both callbacks; a failed delete leaves the lists
        // untouched.
        showLoading("正在删除...");
        Api.getService().deleteDocRecipesById(presId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        hideLoading();
                        // Deleted rows disappear only through this reload; the local lists are not
                        // edited directly.
                        refreshLayout.setRefreshing(true);
                        getData();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }
                });
    }
}
