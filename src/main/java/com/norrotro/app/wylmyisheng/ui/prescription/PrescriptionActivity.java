/*
 * Lists the signed-in doctor's prescription documents page by page and opens each one either for
 * signing or as a file. The list is filtered by order code, consultation code, name and a
 * signed/unsigned choice. Search clicks, pull-to-refresh and the two bus events all take the same
 * path: copy the input fields into the filter fields, reset the page to 1, and send a list request
 * to the presenter. Load-more reuses the last copied filters with the next page number.
 * findDoctorMedicalDocumentListResult handles list results, clearing on page 1 and appending
 * otherwise. doctorMedicalDocumentDetailFileResult turns a detail result into a file-viewer
 * launch.
 */
package com.norrotro.app.wylmyisheng.ui.prescription;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.SelectHomeActivityFragmentEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.SignatureRefreshEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.prescription.adapter.PrescriptionAdapter;
import com.norrotro.app.wylmyisheng.ui.prescription.event.UpdatePrescriptionEvent;
import com.norrotro.app.wylmyisheng.ui.prescription.presenter.PrescriptionPresenter;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorMedicalDocumentDetailRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorMedicalDocumentRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentDetailFileResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescriptionActivity extends XActivity<PrescriptionPresenter> {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.et_order)
    EditText et_order;
    @BindView(R.id.et_consultationCode)
    EditText et_consultationCode;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_OrderTotal)
    TextView tv_OrderTotal;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Built over documentList itself, so changes to that list reach the screen only after
     * notifyDataSetChanged.
     */
    private PrescriptionAdapter simpleClinicAdapter;
    private String TAG = "PrescriptionActivityLog";
    /**
     * Shared with the adapter, and click positions index straight into it; page 1 results replace
     * its contents and later pages append.
     */
    private List<DoctorMedicalDocumentResponse> documentList = new ArrayList<>();//处方列表
    /**
     * Page size sent with every request; a page shorter than this ends load-more.
     */
    private int rows = 20;
    /**
     * Built on the first tap of the filter label and reused afterwards.
     */
    private PopupWindow popupWindow;

    /**
     * These filters are copied from the input fields only at search or refresh, so text typed
     * afterwards does not affect load-more pages.
     */
    private String keyword;
    private String prescriptionCode;
    private String consultationCode;
    /**
     * Sign filter sent with each list request: "" for all, "1" signed, "0" unsigned. Taken from
     * the popup choice at each search or refresh; null until a choice is made.
     */
    private String isSign;//处方是否已签名    0:未签名   1:已签名
    /**
     * Popup choice held here until the next search or refresh copies it into isSign; picking an
     * option does not reload the list by itself.
     */
    private String pendingSign;

    @Override
    public PrescriptionPresenter newP() {
        return new PrescriptionPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
        initRecyclerView();

        // Starts the first load through the refresh listener set in initRecyclerView, which reads
        // the fields and requests page 1.
        rv_list.forceToRefresh();


    }

    private void initView() {


        tv_search.setOnClickListener(v -> {
            //recyclerView 关闭 to bottom
            rv_list.setNoMore(false);
            getSearchData();
            currentPage = 1;
            getData();

        });

        tv_OrderTotal.setOnClickListener(view -> showPopWindow(context, tv_OrderTotal));


    }

    private void initRecyclerView() {
        simpleClinicAdapter = new PrescriptionAdapter(context, documentList, new PrescriptionAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Guards against a position past the end of the list, for example after a refresh
                // has shrunk it.
                if (ListUtils.isNoEmpty(documentList) && position < documentList.size()) {

                    // A non-empty sign time marks a signed document, so its file detail is
                    // fetched; an unsigned one opens the signing screen with the row as a
                    // Serializable extra.
                    if (StringUtils.isNoEmpty(documentList.get(position).getSigntime())) {

                        findDoctorMedicalDocumentDetail(documentList.get(position));

                    } else {

                        Intent intent = new Intent(PrescriptionActivity.this.context, PrescriptionSignatureActivity.class);
                        intent.putExtra("IntentSerializableType", (Serializable) documentList.get(position));
                        intent.putExtra("IntentIntegerType", PrescriptionSignatureActivity.GET_PRESCRIPTION_TYPE);
                        startActivity(intent);

                    }

                }

            }

            @Override
            public void onSignature(View view, int position) {


                // Same routing as a plain item click, so the signature button and the row behave
                // alike.
                if (ListUtils.isNoEmpty(documentList) && position < documentList.size()) {
                    if (StringUtils.isNoEmpty(documentList.get(position).getSigntime())) {

                        findDoctorMedicalDocumentDetail(documentList.get(position));

                    } else {

                        Intent intent = new Intent(PrescriptionActivity.this.context, PrescriptionSignatureActivity.class);
                        intent.putExtra("IntentSerializableType", (Serializable) documentList.get(position));
                        intent.putExtra("IntentIntegerType", PrescriptionSignatureActivity.GET_PRESCRIPTION_TYPE);
                        startActivity(intent);

                    }
                }


            }

            @Override
            public void onGoBack(View view, int position) {

            }

        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(mLayoutManager);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(simpleClinicAdapter);
        rv_list.setAdapter(mLRecyclerViewAdapter);
        //设置下拉刷新和上拉加载事件
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page using the filters from the last search, not the current
                // field text.
                currentPage++;
                getData();
            }
        });
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //recyclerView 关闭 to bottom
                rv_list.setNoMore(false);
                getSearchData();
                currentPage = 1;
                getData();

            }
        });

    }

    /**
     * Takes a snapshot of all four filters so every later page of this search is sent with the
     * same values.
     */
    private void getSearchData() {
        prescriptionCode = et_order.getText().toString();
        consultationCode = et_consultationCode.getText().toString();

        keyword = et_name.getText().toString();
        isSign = pendingSign;
    }

    /**
     * Builds the request from the snapshot fields and currentPage; the signer id is added only
     * when stored user info exists, otherwise it is sent without one.
     */
    private void getData() {

        /**
         *
         * 处方签名列表 加载
         *
         */
        DoctorMedicalDocumentRequest documentRequest = new DoctorMedicalDocumentRequest();

        documentRequest.setKeyword(keyword);

        documentRequest.setRecpcode(prescriptionCode);

        documentRequest.setTrcode(consultationCode);

        documentRequest.setIsSign(isSign);

        documentRequest.setPage(currentPage);
        documentRequest.setRows(rows);

        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (null != userInfo) {
            documentRequest.setSigndocid(userInfo.getDoctorId());
        }

        // 类型为处方
        documentRequest.setRecipetype("1");

        getP().findDoctorMedicalDocumentList(documentRequest);


    }

    /**
     * Detail lookup keyed by the row's recipe code and id plus the signer id, with type fixed to
     * "2".
     */
    private void findDoctorMedicalDocumentDetail(DoctorMedicalDocumentResponse documentResponse) {
        DoctorMedicalDocumentDetailRequest detailRequest = new DoctorMedicalDocumentDetailRequest();

        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (null != userInfo) {
            detailRequest.setSigndocid(userInfo.getDoctorId());
        }

        detailRequest.setRecpcode(documentResponse.getRecipecode());

        detailRequest.setRecpId(documentResponse.getRecpid());

        detailRequest.setType("2");

        getP().findDoctorMedicalDocumentDetail(detailRequest);

    }


    public void stopRefresh() {

        // Ends the pull-to-refresh indicator, passing ConstConfig.defaultPageSize to the list
        // view.
        rv_list.refreshComplete(ConstConfig.defaultPageSize);
    }

    public void stopNoMore() {

        // Blocks further load-more calls until setNoMore(false) runs at the next search or
        // refresh.
        rv_list.setNoMore(true);

    }

    @Override
    protected void setSettings() {

    }


    /**
     * 切换首页页面并关闭当前页面
     */
    private void selectHomeActivityFragmentEvent() {

        // Posts a home-page switch event carrying 2 and then closes this screen.
        EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(2));
        finish();

    }


    /**
     *
     * 处方签名列表 请求返回
     *
     * @param list
     */
    public void findDoctorMedicalDocumentListResult(List<DoctorMedicalDocumentResponse> list) {

        // A page 1 result replaces the old rows; the isNoEmpty check only skips clearing a list
        // that is already empty.
        if (currentPage == 1 && ListUtils.isNoEmpty(documentList)) {

            documentList.clear();

        }

        if (ListUtils.isNoEmpty(list)) {

            // With rows at 20, a page of 12 stops load-more at once; a full page of 20 allows one
            // more load, and an empty next page also stops it.
            if (list.size() < rows) {

                stopNoMore();
            }

            documentList.addAll(list);

            LogUtils.i(TAG, "simpleList = " + documentList.size() + "  list = " + list.size());

        } else {

            LogUtils.i(TAG, "  list is null. ");

            stopNoMore();
        }


        // The empty-state text depends on the accumulated list, not on the last page, so an empty
        // later page keeps earlier rows visible.
        if (ListUtils.isNoEmpty(documentList)) {

            tv_noData.setVisibility(View.GONE);
        } else {

            tv_noData.setVisibility(View.VISIBLE);
        }

        simpleClinicAdapter.notifyDataSetChanged();


    }


    /**
     *
     * 处方详情获取
     *
     * @param detailFileResponse
     */
    public void doctorMedicalDocumentDetailFileResult(DoctorMedicalDocumentDetailFileResponse detailFileResponse) {

        // An empty signed-file path opens the original file and passes the business code, id and
        // type to the viewer; otherwise the signed file opens. Both paths are prefixed with
        // Api.Wylm_SingaTrueServer.
        if (TextUtils.isEmpty(detailFileResponse.getSignaFilePath())) {

            startFileWithNoSign(Api.Wylm_SingaTrueServer + detailFileResponse.getFilePath(), "处方详情", detailFileResponse.getBusinessCode(), detailFileResponse.getBusinessId(), detailFileResponse.getBusinessType());


        } else {

            startFile(Api.Wylm_SingaTrueServer + detailFileResponse.getSignaFilePath(), "处方详情");

        }

    }

    public void startFile(String path, String titleName) {

        FileDisplayActivity.actionStartWithoutS(context, path, titleName);

    }

    public void startFileWithNoSign(String path, String titleName, String businessCode, String businessId, String businessType) {

        FileDisplayActivity.actionStart(context, path, titleName, businessCode, businessId, businessType);

    }

    private void showPopWindow(final Context context, final View v) {

        // Inflates the popup and wires its three options only once; later taps reuse the same
        // window.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(context).inflate(R.layout.item_prescription_popup_win, null, false);

            popupView.findViewById(R.id.tv_all).setOnClickListener(view -> {
                popupWindow.dismiss();

                // Updates only pendingSign and the label, so the choice takes effect at the next
                // search or refresh.
                pendingSign = "";

                tv_OrderTotal.setText("全部");

            });
            popupView.findViewById(R.id.tv_yes).setOnClickListener(view -> {
                popupWindow.dismiss();

                pendingSign = "1";

                tv_OrderTotal.setText("是");

            });
            popupView.findViewById(R.id.tv_no).setOnClickListener(view -> {

                popupWindow.dismiss();

                pendingSign = "0";

                tv_OrderTotal.setText("否");

            });


            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touch, a background and focus together let a tap outside the popup dismiss
            // it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);

            popupWindow.setOnDismissListener(() -> {


            });
        }

        // A second tap on the label while the popup is open closes it instead of showing it again.
        if (popupWindow.isShowing()) {

            popupWindow.dismiss();

        } else {
            popupWindow.showAsDropDown(v);

        }


    }


    /**
     * Runs on the main thread and reloads page 1 through the refresh listener, picking up the
     * current field text and popup choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignatureRefreshEvent event) {
        //刷新列表
        rv_list.forceToRefresh();

    }


    /**
     * Posted by PrescriptionPoolActivity after a prescription is received, so a newly received one
     * appears here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePrescriptionEvent event) {
        //刷新列表
        rv_list.forceToRefresh();

    }

}
