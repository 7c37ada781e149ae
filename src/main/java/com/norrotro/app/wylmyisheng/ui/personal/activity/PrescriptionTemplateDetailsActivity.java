/*
 * Shows one prescription template's medicines as a read-only list. initData reads the template id,
 * name and recipe type from the Intent, wires an adapter over a single list kept in a field, and
 * starts the first load; a pull-to-refresh repeats that load. findDocPresModelDtl sends the
 * current doctor id and the template id through the presenter, and findDocPresModelDtlResult
 * refills the list from the reply. finishRefresh stops the refresh spinner. The list object never
 * changes, only its contents, so the adapter built once keeps seeing current data.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.personal.activity.adapter.PrescriptionTemplateDetailsAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.presenter.PrescriptionTemplateDetailsPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方模板详情（只读）：extras "templateName"、"IntentStringType"（模板id）、"recipeType"（1 西药，5 中药）
 */
public class PrescriptionTemplateDetailsActivity extends XActivity<PrescriptionTemplateDetailsPresenter> {

    private MyTitleBar myTitleBar;
    private SmartRefreshLayout refreshLayout;

    private String presId;
    private String recipeType;
    /**
     * Final and handed to the adapter once, so every update goes through clear and addAll followed
     * by a notify.
     */
    private final List<FindDocPresModeDtlResponse.MedicineVosBean> list = new ArrayList<>();
    private PrescriptionTemplateDetailsAdapter adapter;

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription_template_details;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public PrescriptionTemplateDetailsPresenter newP() {
        return new PrescriptionTemplateDetailsPresenter();
    }

    @Override
    protected void setSettings() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myTitleBar = findViewById(R.id.myTitleBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        presId = getIntent().getStringExtra("IntentStringType");
        recipeType = getIntent().getStringExtra("recipeType");
        // A missing extra falls back to "1", so the adapter and the result handler both default to
        // the western medicine list.
        if (recipeType == null) {
            recipeType = "1";
        }
        myTitleBar.setMiddleText(getIntent().getStringExtra("templateName"));

        adapter = new PrescriptionTemplateDetailsAdapter(context, list, recipeType);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Load-more is off because each reply replaces the whole list and the request has no page
        // field.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> findDocPresModelDtl());
        findDocPresModelDtl();
    }

    private void findDocPresModelDtl() {
        FindDocPresModelDtlRequest request = new FindDocPresModelDtlRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no stored user, the request still goes out, just without a doctor id.
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresId(presId);
        getP().findDocPresModelDtl(request);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void findDocPresModelDtlResult(FindDocPresModeDtlResponse response) {
        // Cleared first so a refresh replaces the list rather than appending to it, and so an
        // empty reply leaves an empty list.
        list.clear();
        if (response.getPresName() != null) {
            myTitleBar.setMiddleText(response.getPresName());
        }
        // Only "1" picks the western list; any other value, such as "5", picks the Chinese list.
        List<FindDocPresModeDtlResponse.MedicineVosBean> medicines = "1".equals(recipeType)
                ? response.getWesternMedicineVos() : response.getChineseMedicineVos();
        if (ListUtils.isNoEmpty(medicines)) {
            list.addAll(medicines);
        }
        // Needed because the adapter holds this same list and is not told about changes any other
        // way.
        adapter.notifyDataSetChanged();
    }
}
