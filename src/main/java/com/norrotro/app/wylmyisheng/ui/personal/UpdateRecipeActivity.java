/*
 * Shows the prescription entries linked to one doctor prescription passed in the intent, with
 * pull-to-refresh and a tap-through to a detail screen. initData validates the extra, highlights
 * the tab matching its recipe type, sets up the list, and sends an add request through the
 * presenter. addChuFangInfoResult and later resumes start a fetch through getData, whose answer
 * arrives in getChuFangInfoResult and replaces the shared list. The list field and the adapter
 * hold the same list object, so it is only ever cleared and refilled.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.UpdateRecipeAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.presenter.UpdateRecipePresenter;
import com.norrotro.app.wylmyisheng.ui.personal.request.AddChuFangInfoRequest;
import com.norrotro.app.wylmyisheng.ui.personal.request.GetChuFangInfoRequest;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetChuFangInfoResponse;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetDocAllPresResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改处方集合
 */
public class UpdateRecipeActivity extends XActivity<UpdateRecipePresenter> {

    @BindView(R.id.srl)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rv_recyclerview;
    @BindView(R.id.tv_add_recipe)
    TextView tv_add_recipe;
    @BindView(R.id.tv_west)
    TextView tv_west;
    @BindView(R.id.tv_zhongYi)
    TextView tv_zhongYi;

    /**
     * Mutated in place, never reassigned, because this object is the one handed to the adapter.
     */
    private List<GetChuFangInfoResponse> inspectionList = new ArrayList<>();
    private UpdateRecipeAdapter updateRecipeAdapter;
    /**
     * Set once in initData. getData and addChuFangInfo dereference it, so they rely on the check
     * there having passed.
     */
    private GetDocAllPresResponse.ResultBean resultBean;
    /**
     * Lets the first onResume skip fetching, since initData has just sent the add request.
     */
    private boolean isFirst = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_recipe;
    }

    @Override
    public UpdateRecipePresenter newP() {
        return new UpdateRecipePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing or wrong-typed extras give null here, which the check below treats as a
        // parameter error.
        resultBean = (GetDocAllPresResponse.ResultBean) getIntent().getSerializableExtra("IntentSerializableType");
        // Both a null extra and an empty id finish the screen. The early return stops the list
        // setup and the add request.
        if(resultBean == null || TextUtils.isEmpty(resultBean.getId())){
            showToast("参数错误");
            finish();
            return;
        }
        // Recipe type "5" highlights the zhongYi tab; any other value, including null, highlights
        // the west tab.
        if("5".equals(resultBean.getRecipeType())){
            selectZhongYi();
        }else{
            selectWest();
        }
        initRecyclerView();
        // A swipe runs only the fetch, not the add request.
        refreshLayout.setOnRefreshListener(this::getData);
        addChuFangInfo();
    }

    private void initRecyclerView() {
        rv_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        updateRecipeAdapter = new UpdateRecipeAdapter(context, inspectionList, new UpdateRecipeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against stale positions: an empty list or a position past the end does
                // nothing.
                if (ListUtils.isNoEmpty(inspectionList)) {
                    if (position < inspectionList.size()) {
                        GetChuFangInfoResponse response = inspectionList.get(position);
                        // Both recipe types currently open the same detail screen.
                        if("5".equals(resultBean.getRecipeType())){
                            lookDetail(response);
                        }else{
                            lookDetail(response);
                        }
                    }
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
            }
        });
        rv_recyclerview.setAdapter(updateRecipeAdapter);
    }

    private void selectWest(){
        tv_west.setSelected(true);
        tv_zhongYi.setSelected(false);
    }

    private void selectZhongYi(){
        tv_west.setSelected(false);
        tv_zhongYi.setSelected(true);
    }

    /**
     * 刷新停止
     */
    public void stopRefresh() {
        // Only turns the spinner off if it is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds a fetch request keyed by this prescription's id and passes it to the presenter.
     */
    private void getData() {
        GetChuFangInfoRequest request=new GetChuFangInfoRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no saved user info the request goes out without a doctor id.
        if(userInfo != null){
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPrescId(resultBean.getId());
        getP().getChuFangInfo(request);
    }

    private void addChuFangInfo() {
        AddChuFangInfoRequest request=new AddChuFangInfoRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if(userInfo != null){
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPrescId(resultBean.getId());
        getP().addChuFangInfo(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume after creation sees true, skips, and sets false. Returning
        // from the detail screen then shows the spinner and refetches.
        if (!isFirst) {
            refreshLayout.setRefreshing(true);
            getData();
        }
        isFirst = false;
    }

    /**
     * Shows the spinner and loads the list once the add step reports back.
     */
    public void addChuFangInfoResult() {
        refreshLayout.setRefreshing(true);
        getData();
    }

    public void getChuFangInfoResult(List<GetChuFangInfoResponse> list) {
        // A null or empty result leaves the list cleared, so the screen shows no rows rather than
        // the old ones.
        if (ListUtils.isNoEmpty(inspectionList)) {
            inspectionList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            inspectionList.addAll(list);
        }
        // Refreshes the adapter whether or not anything was added, so a cleared list is redrawn
        // too.
        updateRecipeAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    private void lookDetail(GetChuFangInfoResponse response) {
        Intent intent = new Intent(context, UpdateWestMedicineRecipeActivity.class);
        intent.putExtra("IntentSerializableType", response);
        // The entry's presId is stored in MMKV under DocInfoConst.recipeId before the detail
        // screen starts, alongside the entry passed as an extra.
        MMKVUtil.saveValue(DocInfoConst.recipeId,response.getPresId());
        startActivity(intent);
    }
}
