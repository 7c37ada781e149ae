/*
 * Shows a patient's visit records as two lists: record types taken from a dictionary on one side,
 * and paged records of the selected type on the other. initData reads the patient id and asks the
 * presenter for the dictionary. selectDictBaseResult fills the types, selects the remembered
 * index, sets nhCode and requests page one. findUserInfoTreadHealthResult then fills or extends
 * the records and switches load-more on or off. Tapping a type resets paging and refetches.
 * Tapping a record requests its detail and opens a screen chosen by nhCode and the record's
 * treadType. The fields nhCode, type, page and rows are the shared state that every records
 * request is built from.
 */
package com.norrotro.modulehealthfile.healthFile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrotro.libbase.base.MBaseFragment;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.FirstVisitDataActivity;
import com.norrotro.modulehealthfile.healthFile.activity.LookMedicalRecordDetailsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.LookPrescriptionListActivity;
import com.norrotro.modulehealthfile.healthFile.activity.MedicalRecordDetailsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.adapter.VisitingRecordsAdapter;
import com.norrotro.modulehealthfile.healthFile.adapter.VisitingRecordsTypeAdapter;
import com.norrotro.modulehealthfile.healthFile.fragment.presenter.VisitingRecordsPresenter;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthRequest;
import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.VisitingRecordsTypeResponse;

import java.util.ArrayList;
import java.util.List;

public class VisitingRecordsFragment extends MBaseFragment<VisitingRecordsPresenter> {

    private SmartRefreshLayout refreshLayout;
    private String patientId;
    private RecyclerView rv_type;
    private RecyclerView rv_detailed;
    private VisitingRecordsTypeAdapter visitingRecordsTypeAdapter;
    private List<VisitingRecordsTypeResponse> typeList = new ArrayList<>();
    private VisitingRecordsAdapter visitingRecordsAdapter;
    /**
     * Shared by reference with the records adapter. It is replaced on page one and appended to on
     * later pages.
     */
    private List<FindUserInfoTreadHealthResponse.ResultBean> list = new ArrayList<>();


    /**
     * Null until a dictionary reply selects a type. It is sent with every records and detail
     * request.
     */
    private String nhCode;  //就诊类型代码
    /**
     * Index into typeList. It survives dictionary reloads and falls back to 0 when out of range.
     */
    private int type = 0; //选中的就诊类型
    private int rows = 10;  //每页显示条数
    /**
     * 1-based. Every fresh query sets it back to 1, and load-more raises it before requesting.
     */
    private int page = 1;   //页数


    @Override
    public int getLayoutId() {
        return R.layout.fragment_visiting_records;
    }

    @Override
    public VisitingRecordsPresenter newP() {
        return new VisitingRecordsPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            patientId = getArguments().getString("patientId");
        }
        initView();
        initListener();
        initRecyclerView();

        getData();
    }

    private void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        rv_type = rootView.findViewById(R.id.rv_type);
        rv_detailed = rootView.findViewById(R.id.rv_detailed);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If the types never arrived, a pull reloads the dictionary, which itself requests
                // page one. Otherwise only page one of the current type is reloaded.
                if (ListUtils.isEmpty(typeList)) {
                    getData();
                } else {
                    page = 1;
                    findUserInfoTreadHealth();
                }
            }
        });
        // Load-more stays off until the dictionary result turns it on, so no page two can be
        // requested before a type is chosen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with rows 10, page 2 returning 4 items is appended to make 14 rows,
                // and the result handler then turns load-more off.
                page = page + 1;
                findUserInfoTreadHealth();
            }
        });
    }

    private void initRecyclerView() {
        rv_type.setLayoutManager(new LinearLayoutManager(context));
        visitingRecordsTypeAdapter = new VisitingRecordsTypeAdapter(context, typeList, new VisitingRecordsTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(typeList) && position < typeList.size()) {
                    // Re-tapping the selected type does nothing, so it neither resets the list nor
                    // refetches.
                    if (typeList.get(position).isSelect()) return;
                    for (VisitingRecordsTypeResponse response : typeList) {
                        response.setSelect(false);
                    }
                    typeList.get(position).setSelect(true);
                    visitingRecordsTypeAdapter.notifyDataSetChanged();
                    type = position;

                    // The new code must be set before the request below, because
                    // findUserInfoTreadHealth reads the field.
                    nhCode = typeList.get(type).getCode();

                    page = 1;
                    findUserInfoTreadHealth();
                }
            }
        });
        rv_type.setAdapter(visitingRecordsTypeAdapter);

        rv_detailed.setLayoutManager(new LinearLayoutManager(context));
        visitingRecordsAdapter = new VisitingRecordsAdapter(context, list, new VisitingRecordsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    FindUserInfoTreadHealthResponse.ResultBean resultBean = list.get(position);
                    // A detail request is sent for every tapped record, independent of which
                    // screen is opened afterwards.
                    findUserInfoTreadHealthDesc(resultBean.getTreadId(), resultBean.getTreadType());

                    if ("0".equals(resultBean.getTreadType())) {
                    } else if ("2".equals(resultBean.getTreadType())) {
                    } else if ("6".equals(resultBean.getTreadType())) {
                    } else if ("7".equals(resultBean.getTreadType())) {
                    } else if ("50".equals(resultBean.getTreadType())) {
                    } else if ("51".equals(resultBean.getTreadType())) {
                    } else if ("52".equals(resultBean.getTreadType())) {
                    } else if ("100".equals(resultBean.getTreadType())) {
                    }

                    // Routing: MEDICAL opens MedicalRecordDetailsActivity for treadType "100" and
                    // LookMedicalRecordDetailsActivity otherwise. PRESCRIPTION and CHECKLIST open
                    // MedicalRecordDetailsActivity for "100" and LookPrescriptionListActivity
                    // otherwise. INSPECTION, MOTIONDATA and SLEEPDATA always open
                    // MedicalRecordDetailsActivity, and FIRSTDIAGNOSIS opens
                    // FirstVisitDataActivity. Any other code opens nothing. Each screen gets the
                    // same three extras: patient id, nhCode and the record.
                    if ("MEDICAL".equals(nhCode)) { //门诊病历
                        if ("100".equals(resultBean.getTreadType())) {
                            Intent intent = new Intent(context, MedicalRecordDetailsActivity.class);
                            intent.putExtra("patientId", patientId);
                            intent.putExtra("nhCode", nhCode);
                            intent.putExtra("IntentSerializableType", resultBean);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LookMedicalRecordDetailsActivity.class);
                            intent.putExtra("patientId", patientId);
                            intent.putExtra("nhCode", nhCode);
                            intent.putExtra("IntentSerializableType", resultBean);
                            startActivity(intent);
                        }

                    } else if ("PRESCRIPTION".equals(nhCode)) { //处方单
                        if ("100".equals(resultBean.getTreadType())) {
                            Intent intent = new Intent(context, MedicalRecordDetailsActivity.class);
                            intent.putExtra("patientId", patientId);
                            intent.putExtra("nhCode", nhCode);
                            intent.putExtra("IntentSerializableType", resultBean);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LookPrescriptionListActivity.class);
                            intent.putExtra("patientId", patientId);
                            intent.putExtra("nhCode", nhCode);
                            intent.putExtra("IntentSerializableType", resultBean);
                            startActivity(intent);
                        }

                    } else if ("CHECKLIST".equals(nhCode)) {    //检查检测单
                        // Non-"100" check-list records share the prescription list screen with
                        // PRESCRIPTION.
                        if ("100".equals(resultBean.getTreadType())) {
                            Intent intent = new Intent(context, MedicalRecordDetailsActivity.class);
                            intent.putExtra("patientId", patientId);
                            intent.putExtra("nhCode", nhCode);
                            intent.putExtra("IntentSerializableType", resultBean);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LookPrescriptionListActivity.class);
                            intent.putExtra("patientId", patientId);
                            intent.putExtra("nhCode", nhCode);
                            intent.putExtra("IntentSerializableType", resultBean);
                            startActivity(intent);
                        }

                    } else if ("INSPECTION".equals(nhCode)) {   //检查报告
                        // This type ignores treadType; every record goes to the same details
                        // screen.
                        Intent intent = new Intent(context, MedicalRecordDetailsActivity.class);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("nhCode", nhCode);
                        intent.putExtra("IntentSerializableType", resultBean);
                        startActivity(intent);

                    } else if ("MOTIONDATA".equals(nhCode)) {
                        Intent intent = new Intent(context, MedicalRecordDetailsActivity.class);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("nhCode", nhCode);
                        intent.putExtra("IntentSerializableType", resultBean);
                        startActivity(intent);

                    } else if ("SLEEPDATA".equals(nhCode)) {
                        Intent intent = new Intent(context, MedicalRecordDetailsActivity.class);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("nhCode", nhCode);
                        intent.putExtra("IntentSerializableType", resultBean);
                        startActivity(intent);

                    } else if ("FIRSTDIAGNOSIS".equals(nhCode)) {   //初诊信息
                        Intent intent = new Intent(context, FirstVisitDataActivity.class);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("nhCode", nhCode);
                        intent.putExtra("IntentSerializableType", resultBean);
                        startActivity(intent);
                    }
                }
            }
        });
        rv_detailed.setAdapter(visitingRecordsAdapter);
    }

    /**
     * Ends both the pull-to-refresh and the load-more animation, whichever of the two is running.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Navigates by ARouter path and passes the file's URL and display name as string extras.
     */
    public void startFile(String fileUrl, String fileName) {
        ARouter.getInstance().build("/app/FileDisplayActivity")
                .withString("fileUrl", fileUrl)
                .withString("fileName", fileName)
                .navigation();
    }

    //获取字典表就诊类型
    private void getData() {
        // Dictionary key whose entries become the record types.
        getP().selectDictBase("health_records_tread_typ");
    }


    /**
     * Built entirely from the current fields, so callers set page (and nhCode when the type
     * changes) before calling.
     */
    private void findUserInfoTreadHealth() {
        FindUserInfoTreadHealthRequest request = new FindUserInfoTreadHealthRequest();
        request.setPatientId(patientId);
        request.setNhCode(nhCode);
        request.setPage(page);
        request.setRows(rows);
        getP().findUserInfoTreadHealth(request);
    }

    //档案-就诊详情
    private void findUserInfoTreadHealthDesc(String rid, String tread_type) {
        FindUserInfoTreadHealthDescRequest request = new FindUserInfoTreadHealthDescRequest();
        request.setPatientId(patientId);
        request.setRid(rid);
        request.setNhCode(nhCode);
        request.setTreadType(tread_type);
        getP().findUserInfoTreadHealthDesc(request);
    }

    public void findUserInfoTreadHealthResult(FindUserInfoTreadHealthResponse response) {
        // Page one replaces the list, and any later page appends to it.
        if (page == 1) {
            list.clear();
            //新的第一页重新允许加载更多，不足一页时下面再关闭
            refreshLayout.setEnableLoadMore(true);
        }
        // A page shorter than rows marks the last page: with rows 10, a reply of 7 or of none
        // turns load-more off. Exactly 10 leaves it on, so one more request may return nothing.
        if (ListUtils.isEmpty(response.getResult()) || response.getResult().size() < rows)
            refreshLayout.setEnableLoadMore(false);
        if (ListUtils.isNoEmpty(response.getResult())) {
            list.addAll(response.getResult());
        }
        visitingRecordsAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the type list with every entry unselected, then selects the remembered index. For
     * example, if type is 3 and only 2 types come back, type resets to 0 and the first type is
     * selected. If the reply is empty, typeList stays empty and nhCode keeps its previous value,
     * yet page one is still requested.
     */
    public void selectDictBaseResult(List<SelectDictBaseResponse> response) {
        if (ListUtils.isNoEmpty(typeList)) {
            typeList.clear();
        }
        if (ListUtils.isNoEmpty(response)) {
            for (SelectDictBaseResponse responseInfo : response) {
                typeList.add(new VisitingRecordsTypeResponse(responseInfo.getNhName(), responseInfo.getNhCode(), false));

            }
            if (ListUtils.isNoEmpty(typeList)) {
                if (type >= typeList.size()) {
                    type = 0;
                }
                typeList.get(type).setSelect(true);
                nhCode = typeList.get(type).getCode();
            }
        }
        visitingRecordsTypeAdapter.notifyDataSetChanged();
        // Load-more is re-enabled before page one is requested, and the result handler switches it
        // off again if that page is short.
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        findUserInfoTreadHealth();
    }

    public void findUserInfoTreadHealthDescResult(FindUserInfoTreadHealthDescResponse response) {

    }

    @Override
    protected String getMessage() {
        return null;
    }
}
