/*
 * Shows one prescription's header and its medicine lines so a doctor can review and sign it. The
 * int extra "IntentIntegerType" picks the mode: 1 expects a SingleDoctorRecpWaitSignResponse and
 * loads details through the presenter's selectDoctorMedicalDocumentDetail, while 2 expects a
 * DoctorMedicalDocumentResponse and loads through findDoctorMedicalDocumentDetail. initData checks
 * the extra, wires the listeners, sets up the list and starts the first load with the refresh
 * spinner on. selectDoctorMedicalDocumentDetailResult renders a detail response, and stopRefresh
 * ends the spinner. Only mode 2 shows the confirm button, which opens the signature screen; an OK
 * result from that screen closes this page.
 */
package com.norrotro.app.wylmyisheng.ui.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.prescription.adapter.PrescriptionSignatureAdapter;
import com.norrotro.app.wylmyisheng.ui.prescription.adapter.PrescriptionSignatureAdapter2;
import com.norrotro.app.wylmyisheng.ui.prescription.presenter.PrescriptionSignaturePresenter;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorMedicalDocumentDetailRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.request.SelectDoctorMedicalDocumentDetailRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.PrescriptionSignatureResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.SelectDoctorMedicalDocumentDetailResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.SingleDoctorRecpWaitSignResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 处方签名页
 */
public class PrescriptionSignatureActivity extends XActivity<PrescriptionSignaturePresenter> {
    /**
     * Values of the "IntentIntegerType" extra. Any other value skips both the extra check in
     * initData and the load in refreshData.
     */
    public static final int NO_PRESCRIPTION_TYPE = 1;
    public static final int GET_PRESCRIPTION_TYPE = 2;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_visitingNumber)
    TextView tv_visitingNumber;
    @BindView(R.id.tv_prescriptionNumber)
    TextView tv_prescriptionNumber;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_section)
    TextView tv_section;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_doctorType)
    TextView tv_doctorType;
    @BindView(R.id.tv_doctorName)
    TextView tv_doctorName;
    @BindView(R.id.tv_confirmSignature)
    TextView tv_confirmSignature;
    /**
     * Parsed medicine rows. The same list object is handed to the linear adapter, so it is cleared
     * and refilled in place, never replaced.
     */
    private List<PrescriptionSignatureResponse> list = new ArrayList<>();
    /**
     * Flattened table cells for adapter2: eleven header cells, then eleven cells per row.
     */
    private List<String> sList = new ArrayList<>();
    private SingleDoctorRecpWaitSignResponse signResponse;
    private DoctorMedicalDocumentResponse documentResponse;
    private PrescriptionSignatureAdapter adapter;
    private PrescriptionSignatureAdapter2 adapter2;
    /**
     * Mode read from the intent in initData; every later branch compares it with the two
     * constants.
     */
    private int type;

    @Override
    public PrescriptionSignaturePresenter newP() {
        return new PrescriptionSignaturePresenter();
    }

    /**
     * Extras are checked before any view setup because the load and the signature launch
     * dereference the response object of the chosen mode. A missing object shows a toast and
     * closes the page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getIntExtra("IntentIntegerType", 0);
        if (type == NO_PRESCRIPTION_TYPE) {
            signResponse = (SingleDoctorRecpWaitSignResponse) intent.getSerializableExtra("IntentSerializableType");
            if (signResponse == null) {
                showToast("参数错误");
                finish();
                return;
            }
        } else if (type == GET_PRESCRIPTION_TYPE) {
            documentResponse = (DoctorMedicalDocumentResponse) intent.getSerializableExtra("IntentSerializableType");
            if (documentResponse == null) {
                showToast("参数错误");
                finish();
                return;
            }
        }
        // The listeners and the adapter are prepared before the first load, so the spinner and the
        // result handler have views to update.
        initView();
        initRecyclerView();
        refreshData();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription_signature;
    }

    private void initView() {
        tv_confirmSignature.setOnClickListener(view -> {
            startSignatureActivity();
        });
        srl.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    /**
     * Turns the spinner on before sending the request, and stopRefresh turns it off. Each swipe
     * also comes through here and sends a fresh request for the current mode.
     */
    private void refreshData() {
        if (type == NO_PRESCRIPTION_TYPE) {
            srl.setRefreshing(true);
            selectDoctorMedicalDocumentDetail();
        } else if (type == GET_PRESCRIPTION_TYPE) {
            srl.setRefreshing(true);
            findDoctorMedicalDocumentDetail();
        }
    }

    private void findDoctorMedicalDocumentDetail() {
        DoctorMedicalDocumentDetailRequest request = new DoctorMedicalDocumentDetailRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without stored user info, the signing doctor id stays unset and the request is still
        // sent.
        if (userInfo != null) {
            request.setSigndocid(userInfo.getDoctorId());
        }
        // initData guarantees documentResponse is non-null in mode 2.
        request.setRecpcode(documentResponse.getRecipecode());
        request.setRecpId(documentResponse.getRecpid());
        request.setType("2");
        getP().findDoctorMedicalDocumentDetail(request);
    }

    private void selectDoctorMedicalDocumentDetail() {
        SelectDoctorMedicalDocumentDetailRequest request = new SelectDoctorMedicalDocumentDetailRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setSigndocid(userInfo.getDoctorId());
        }
        // signResponse is non-null here, because initData closes the page otherwise in mode 1.
        request.setRecpId(signResponse.getRecpid());
        request.setRecipetype("1");
        getP().selectDoctorMedicalDocumentDetail(request);
    }

    private void initRecyclerView() {
        // Vertical list backed by the shared list field; its item click callback does nothing.
        adapter = new PrescriptionSignatureAdapter(context, list, (view, position) -> {

        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(adapter);
    }

    private void initRecyclerView2() {
        // Table view backed by sList, with the same empty click callback.
        adapter2 = new PrescriptionSignatureAdapter2(context, sList, (view, position) -> {

        });
        // fillGridCells later switches this grid to 11 columns.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter2);
    }

    /**
     * Rebuilds sList as an eleven-column table: one header row, then one row per prescription line
     * in the same column order. Two lines give 11 + 22 = 33 cells, which the 11-span grid lays out
     * as three aligned rows. The days column gets a 天 suffix, so "7" becomes "7天".
     */
    private void fillGridCells(List<PrescriptionSignatureResponse> list) {
        // Cleared first so that a refresh replaces the table instead of appending a second header
        // and duplicate rows.
        if (ListUtils.isNoEmpty(sList)) {
            sList.clear();
        }
        sList.add("序号");
        sList.add("医嘱");
        sList.add("规格");
        sList.add("单量");
        sList.add("剂量单位");
        sList.add("频率");
        sList.add("天数");
        sList.add("总量");
        sList.add("包装单位");
        sList.add("给药途径");
        sList.add("嘱托");
        for (PrescriptionSignatureResponse response : list) {
            sList.add(response.getOrderNo());
            sList.add(response.getMedicalOrder());
            sList.add(response.getSpecification());
            sList.add(response.getEachVolume());
            sList.add(response.getDoseUnit());
            sList.add(response.getFrequency());
            sList.add(String.format("%s天", response.getDays()));
            sList.add(response.getTotal());
            sList.add(response.getPackagingUnit());
            sList.add(response.getAdministrationRoute());
            sList.add(response.getCommissioned());
        }
        // The span must equal the number of cells added per row above, or the header and rows
        // drift out of alignment.
        GridLayoutManager manager = new GridLayoutManager(context, 11);
        rv_list.setLayoutManager(manager);
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * 跳转到个人电子签章界面
     */
    private void startSignatureActivity() {
        Intent intent = new Intent(context, SignatureActivty.class);
        intent.putExtra("code", documentResponse.getRecipecode());
        intent.putExtra("businessId", documentResponse.getSignrecpid());
        intent.putExtra("doctorId", documentResponse.getSigndocid());
        intent.putExtra("businessType", "2");
        intent.putExtra("IntentIntegerType", 2);
        startActivityForResult(intent, 202);
    }

    /**
     * Ends the spinner started by refreshData, if it is still showing.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * Header fields come from the detail bean and are left unchanged when it is null, while the
     * medicine rows are rebuilt from the detail list either way. The response itself must be
     * non-null.
     */
    public void selectDoctorMedicalDocumentDetailResult(SelectDoctorMedicalDocumentDetailResponse response) {
        SelectDoctorMedicalDocumentDetailResponse.DocrecipesDetailBean docrecipesDetail = response.getDocrecipesDetail();
        List<SelectDoctorMedicalDocumentDetailResponse.DocrecipesDTLListBean> docrecipesDTLList = response.getDocrecipesDTLList();
        if (docrecipesDetail != null) {
            tv_visitingNumber.setText("就诊编号：" + docrecipesDetail.getTrcode());
            tv_prescriptionNumber.setText("处方编号：" + docrecipesDetail.getRecipecode());
            tv_name.setText("姓名：" + docrecipesDetail.getPatiname());
            tv_section.setText("科别：" + docrecipesDetail.getDeptname());
            tv_age.setText("年龄：" + docrecipesDetail.getPatientAge());
            // Mode 1 shows the doctor's name and hides the confirm button; mode 2 shows the button
            // and hides the name, so only mode 2 can start signing.
            if (type == NO_PRESCRIPTION_TYPE) {
                tv_doctorType.setText("韩国医生：");
                tv_confirmSignature.setVisibility(View.GONE);
                tv_doctorName.setVisibility(View.VISIBLE);
                tv_doctorName.setText(docrecipesDetail.getDoctorname());
            } else if (type == GET_PRESCRIPTION_TYPE) {
                tv_doctorType.setText("中国医生：");
                tv_confirmSignature.setVisibility(View.VISIBLE);
                tv_doctorName.setVisibility(View.GONE);
            }
            // Gender code "1" maps to 男 and "2" to 女; an empty or any other code leaves the label
            // without a value.
            if (StringUtils.isNoEmpty(docrecipesDetail.getPatientGender())) {
                if (docrecipesDetail.getPatientGender().equals("1")) {
                    tv_sex.setText("性别：男");
                } else if (docrecipesDetail.getPatientGender().equals("2")) {
                    tv_sex.setText("性别：女");
                } else {
                    tv_sex.setText("性别：");
                }
            } else {
                tv_sex.setText("性别：");
            }
            tv_date.setText("日期：" + docrecipesDetail.getCreatetime());
        }
        // Rows are cleared even when the new list is empty, so an empty response empties the
        // screen instead of keeping the old rows.
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (ListUtils.isNoEmpty(docrecipesDTLList)) {
            for (SelectDoctorMedicalDocumentDetailResponse.DocrecipesDTLListBean bean : docrecipesDTLList) {
                PrescriptionSignatureResponse signatureResponse = new PrescriptionSignatureResponse();
                signatureResponse.setOrderNo(bean.getOrderno());
                signatureResponse.setMedicalOrder(bean.getAdvicename());
                signatureResponse.setSpecification(bean.getSpec());
                signatureResponse.setEachVolume(bean.getEachdose());
                signatureResponse.setDoseUnit(bean.getDoseunit());
                signatureResponse.setFrequency(bean.getFrequency());
                // String.valueOf turns the day count into the text later suffixed in fillGridCells.
                signatureResponse.setDays(String.valueOf(bean.getDaytime()));
                signatureResponse.setTotal(bean.getTotaldose());
                signatureResponse.setPackagingUnit(bean.getPackunit());
                signatureResponse.setAdministrationRoute(bean.getDruguseroad());
                signatureResponse.setCommissioned(bean.getPolst());
                list.add(signatureResponse);
            }
        }
        // The table is filled only when rows exist and adapter2 has been created; otherwise sList
        // keeps its previous contents.
        if (ListUtils.isNoEmpty(list) && adapter2 != null) {
            fillGridCells(list);
        }
        // The linear adapter holds the same list object, so notifying it is enough to show the
        // rebuilt rows.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes this page only when the signature screen started with request code 202 returns
     * RESULT_OK. A cancelled signature leaves the prescription on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 202) {
                finish();
            }
        }
    }
}
