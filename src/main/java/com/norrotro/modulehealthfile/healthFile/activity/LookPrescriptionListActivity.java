/*
 * Shows the prescription or lab-sheet entries of one treatment record as a sectioned list, and
 * opens the detail screen for a tapped entry. initData reads patientId, nhCode and the serialized
 * record from the intent, builds the views, then requests the record's details through the
 * presenter. Swipe-to-refresh repeats the same request. findUserInfoTreadHealthDescResult stores
 * the response in descResponse and rebuilds list from it, and the click handler later looks the
 * tapped row's id up in that same stored response to find the bean to pass on. nhCode picks the
 * sections: CHECKLIST gives inspection and examination sheets, and any other value gives Western
 * and Chinese prescriptions.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.info.LookPrescriptionInfo;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.LookPrescriptionListPresenter;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.adapter.LookPrescriptionListAdapter;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看处方单列表
 *
 */
public class LookPrescriptionListActivity extends MBaseActivity<LookPrescriptionListPresenter> {
    private MyTitleBar myTitleBar;
    private SwipeRefreshLayout srl;
    private RecyclerView rv_list;

    private LookPrescriptionListAdapter adapter;
    private String patientId;
    private String nhCode;//治疗记录类型；CHECKLIST=检验检查单
    private FindUserInfoTreadHealthResponse.ResultBean resultBean;
    /**
     * Last response received, kept so a click can map a row id back to its full bean. It is null
     * until the first result arrives, and while it is null taps do nothing.
     */
    private FindUserInfoTreadHealthDescResponse descResponse;
    /**
     * Rows backing the adapter. Header rows have type 1 and no id, and entry rows carry type 2 to
     * 5 plus a chufangId. This same list object is handed to the adapter and is refilled in place,
     * never reassigned.
     */
    private List<LookPrescriptionInfo> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_prescription_list;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public LookPrescriptionListPresenter newP() {
        return new LookPrescriptionListPresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        patientId = getIntent().getStringExtra("patientId");
        nhCode = getIntent().getStringExtra("nhCode");
        resultBean = (FindUserInfoTreadHealthResponse.ResultBean) getIntent().getSerializableExtra("IntentSerializableType");
        // All three extras are required. If any is missing, the screen shows an error toast and
        // closes before any view is set up, so later methods can rely on patientId, nhCode and
        // resultBean being present.
        if (TextUtils.isEmpty(patientId) || resultBean == null || TextUtils.isEmpty(nhCode)) {
            showToast("-15001参数错误");
            finish();
            return;
        }
        initView();
        initListener();
        initRecyclerView();
        // Shows the spinner for the first load; stopRefresh turns it off again.
        srl.setRefreshing(true);
        getData();
    }

    @Override
    protected void setSettings() {

    }

    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);
        srl = findViewById(R.id.srl);
        rv_list = findViewById(R.id.rv_list);

        // Only CHECKLIST changes the title; other codes keep the layout's default title.
        if ("CHECKLIST".equals(nhCode)) {
            myTitleBar.setMiddleText("检验检查单列表");
        }
    }

    private void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-sends the same request, and the result replaces the rows rather than
                // appending to them.
                getData();
            }
        });
    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LookPrescriptionListAdapter(context, list, new LookPrescriptionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a position past the end of the current list. Header rows (type 1) match
                // none of the branches below, so tapping them does nothing.
                if (ListUtils.isNoEmpty(list)) {
                    if (position < list.size()) {
                        LookPrescriptionInfo object = list.get(position);
                        // Needs the stored response and a non-empty row id. The row id is compared
                        // with each bean's chufangId in the source list that matches the row's
                        // type.
                        if (descResponse != null && StringUtils.isNoEmpty(object.getId())) {
                            if (object.getType() == 2) {//西药处方
                                if (ListUtils.isNoEmpty(descResponse.getXiYaoChuFang())) {
                                    for (FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean bean : descResponse.getXiYaoChuFang()) {
                                        if (StringUtils.isNoEmpty(bean.getChufangId())) {
                                            // The first bean with an equal chufangId wins. Its
                                            // bean, the row type and patientId go to the detail
                                            // screen and the handler returns. If no bean matches,
                                            // nothing happens and no toast is shown.
                                            if (object.getId().equals(bean.getChufangId())) {
                                                Intent intent = new Intent(context, LookPrescriptionDetailsActivity.class);
                                                intent.putExtra("IntentSerializableType", bean);
                                                intent.putExtra("IntentIntegerType", object.getType());
                                                intent.putExtra("patientId", patientId);
                                                startActivity(intent);
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    // This toast appears only when the whole source list is empty,
                                    // not when an id is simply not found.
                                    showToast("没有可查看的处方");
                                }
                            } else if (object.getType() == 3) {//中药处方
                                if (ListUtils.isNoEmpty(descResponse.getZhongYaoChuFang())) {
                                    for (FindUserInfoTreadHealthDescResponse.ZhongYaoChuFangBean bean : descResponse.getZhongYaoChuFang()) {
                                        if (StringUtils.isNoEmpty(bean.getChufangId())) {
                                            if (object.getId().equals(bean.getChufangId())) {
                                                Intent intent = new Intent(context, LookPrescriptionDetailsActivity.class);
                                                intent.putExtra("IntentSerializableType", bean);
                                                intent.putExtra("IntentIntegerType", object.getType());
                                                intent.putExtra("patientId", patientId);
                                                startActivity(intent);
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    showToast("没有可查看的处方");
                                }
                            } else if (object.getType() == 4) {//检验单
                                if (ListUtils.isNoEmpty(descResponse.getJianYanList())) {
                                    // Inspection sheets are iterated as XiYaoChuFangBean, the same
                                    // bean type as Western prescriptions, so the detail screen
                                    // receives that type for types 2, 4 and 5.
                                    for (FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean bean : descResponse.getJianYanList()) {
                                        if (StringUtils.isNoEmpty(bean.getChufangId())) {
                                            if (object.getId().equals(bean.getChufangId())) {
                                                Intent intent = new Intent(context, LookPrescriptionDetailsActivity.class);
                                                intent.putExtra("IntentSerializableType", bean);
                                                intent.putExtra("IntentIntegerType", object.getType());
                                                intent.putExtra("patientId", patientId);
                                                startActivity(intent);
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    showToast("没有可查看的检验单");
                                }
                            } else if (object.getType() == 5) {//检查单
                                if (ListUtils.isNoEmpty(descResponse.getJianChaList())) {
                                    for (FindUserInfoTreadHealthDescResponse.XiYaoChuFangBean bean : descResponse.getJianChaList()) {
                                        if (StringUtils.isNoEmpty(bean.getChufangId())) {
                                            if (object.getId().equals(bean.getChufangId())) {
                                                Intent intent = new Intent(context, LookPrescriptionDetailsActivity.class);
                                                intent.putExtra("IntentSerializableType", bean);
                                                intent.putExtra("IntentIntegerType", object.getType());
                                                intent.putExtra("patientId", patientId);
                                                startActivity(intent);
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    showToast("没有可查看的检查单");
                                }
                            }
                        }
                    }
                }
            }
        });
        rv_list.setAdapter(adapter);
    }

    /**
     * Public so it can be called from outside the activity when a request ends. It only clears the
     * spinner if the spinner is showing.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void getData() {
        // Always requests with the record passed in at start; its treatment id is sent as rid.
        findUserInfoTreadHealthDesc(resultBean.getTreadId(), resultBean.getTreadType());
    }

    private void findUserInfoTreadHealthDesc(String rid, String treadType) {
        FindUserInfoTreadHealthDescRequest request = new FindUserInfoTreadHealthDescRequest();
        request.setPatientId(patientId);
        request.setRid(rid);
        request.setNhCode(nhCode);
        request.setTreadType(treadType);
        // No result is returned here; the rows are rebuilt only when
        // findUserInfoTreadHealthDescResult is called.
        getP().findUserInfoTreadHealthDesc(request);
    }

    /**
     * Rebuilds the rows from scratch for each response, and a null response still yields the
     * section headers with no entries. Example with CHECKLIST, two inspection sheets and one
     * examination sheet: 检验单(1), 查看检验单1(4), 查看检验单2(4), 检查单(1), 查看检查单1(5), giving five rows.
     */
    public void findUserInfoTreadHealthDescResult(FindUserInfoTreadHealthDescResponse response) {
        descResponse = response;

        // Drops the previous rows so a refresh does not duplicate them.
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if ("CHECKLIST".equals(nhCode)) {
            list.add(new LookPrescriptionInfo("检验单", 1));
            if (response != null && ListUtils.isNoEmpty(response.getJianYanList())) {
                for (int i = 0; i < response.getJianYanList().size(); i++) {
                    // Entry titles are numbered from 1 by list position, and each row keeps the
                    // bean's chufangId for the click lookup.
                    list.add(new LookPrescriptionInfo("查看检验单" + (i + 1),
                            response.getJianYanList().get(i).getChufangId(),
                            4));
                }
            }
            list.add(new LookPrescriptionInfo("检查单", 1));
            if (response != null && ListUtils.isNoEmpty(response.getJianChaList())) {
                for (int i = 0; i < response.getJianChaList().size(); i++) {
                    list.add(new LookPrescriptionInfo("查看检查单" + (i + 1),
                            response.getJianChaList().get(i).getChufangId(),
                            5));
                }
            }
        } else {
            // Codes other than CHECKLIST show Western prescriptions (type 2) and then Chinese
            // prescriptions (type 3), each preceded by a header row.
            list.add(new LookPrescriptionInfo("西药处方", 1));
            if (response != null && ListUtils.isNoEmpty(response.getXiYaoChuFang())) {
                for (int i = 0; i < response.getXiYaoChuFang().size(); i++) {
                    list.add(new LookPrescriptionInfo("查看西药处方" + (i + 1),
                            response.getXiYaoChuFang().get(i).getChufangId(),
                            2));
                }
            }
            list.add(new LookPrescriptionInfo("中药处方", 1));
            if (response != null && ListUtils.isNoEmpty(response.getZhongYaoChuFang())) {
                for (int i = 0; i < response.getZhongYaoChuFang().size(); i++) {
                    list.add(new LookPrescriptionInfo("查看中药处方" + (i + 1),
                            response.getZhongYaoChuFang().get(i).getChufangId(),
                            3));
                }
            }
        }
        // The whole data set is reported as changed because rows were both removed and added.
        adapter.notifyDataSetChanged();
    }

}
