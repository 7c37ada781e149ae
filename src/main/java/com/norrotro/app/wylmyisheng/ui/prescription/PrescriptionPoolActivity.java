/*
 * Shows the pool of prescriptions waiting to be taken by a signer, searchable by keyword, and lets
 * the doctor receive one or open its details. Loading follows the same pattern as
 * PrescriptionActivity: search and pull-to-refresh copy the keyword and load page 1, load-more
 * requests the next page, and findDoctorRecpWaitsignListResult clears or appends. Receiving sends
 * a request with the doctor and organisation ids. doctorReceiveResult then posts
 * UpdatePrescriptionEvent, which makes PrescriptionActivity reload, and removes the received row
 * here. The title bar's right text opens PrescriptionActivity.
 */
package com.norrotro.app.wylmyisheng.ui.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.prescription.adapter.PrescriptionPoolAdapter;
import com.norrotro.app.wylmyisheng.ui.prescription.event.UpdatePrescriptionEvent;
import com.norrotro.app.wylmyisheng.ui.prescription.presenter.PrescriptionPoolPresenter;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorReceiveRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorRecpWaitsignRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.response.SingleDoctorRecpWaitSignResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrescriptionPoolActivity extends XActivity<PrescriptionPoolPresenter> {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private PrescriptionPoolAdapter simpleClinicAdapter;
    private String TAG = "PrescriptionPoolActivityLog";
    /**
     * Shared with the adapter; click positions and received-row removal both index into it.
     */
    private List<SingleDoctorRecpWaitSignResponse> recpList = new ArrayList<>();//处方列表
    /**
     * Page size for every request; a shorter page ends load-more.
     */
    private int rows = 20;

    /**
     * Copied from the name field only at search or refresh, so load-more keeps the keyword of the
     * last search.
     */
    private String keyword;

    @Override
    public PrescriptionPoolPresenter newP() {
        return new PrescriptionPoolPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prescription_pool;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
        initRecyclerView();

        // Starts the first load through the refresh listener, which reads the keyword and requests
        // page 1.
        rv_list.forceToRefresh();

    }

    private void initView() {

        myTitleBar.setOnRightTextClickListener(v -> {

            startActivity(new Intent(context, PrescriptionActivity.class));

        });

        tv_search.setOnClickListener(v -> {
            //recyclerView 关闭 to bottom
            rv_list.setNoMore(false);
            getSearchData();
            currentPage = 1;
            getData();

        });

    }

    private void initRecyclerView() {
        simpleClinicAdapter = new PrescriptionPoolAdapter(context, recpList, new PrescriptionPoolAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onReceive(View view, int position) {

                // Bounds check guards against a stale position; the row's id and position are both
                // passed on so the result can find the row again.
                if (ListUtils.isNoEmpty(recpList) && position < recpList.size()) {

                    //接收处方
                    doctorReceive(recpList.get(position).getId(), position);

                }

            }

            @Override
            public void onDetails(View view, int position) {

                // Opens the signing screen in NO_PRESCRIPTION_TYPE mode with the pool row as a
                // Serializable extra.
                if (ListUtils.isNoEmpty(recpList) && position < recpList.size()) {
                    //  处方详情
                    Intent intent = new Intent(PrescriptionPoolActivity.this.context, PrescriptionSignatureActivity.class);
                    intent.putExtra("IntentSerializableType", (Serializable) recpList.get(position));
                    intent.putExtra("IntentIntegerType", PrescriptionSignatureActivity.NO_PRESCRIPTION_TYPE);
                    startActivity(intent);

                }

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
                // Next page with the last searched keyword.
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

    private void getSearchData() {

        keyword = et_name.getText().toString();
    }

    /**
     * Builds the waiting-list request from the keyword snapshot and currentPage, adding the signer
     * id only when user info is stored.
     */
    private void getData() {

        /**
         *
         * 处方签名列表 加载
         *
         */
        DoctorRecpWaitsignRequest recpWaitsignRequest = new DoctorRecpWaitsignRequest();

        recpWaitsignRequest.setKeyword(keyword);

        recpWaitsignRequest.setPage(currentPage);
        recpWaitsignRequest.setRows(rows);

        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (null != userInfo) {
            recpWaitsignRequest.setSigndocid(userInfo.getDoctorId());
        }

        // 类型为处方
        recpWaitsignRequest.setRecipetype("1");

        getP().findDoctorRecpWaitsignList(recpWaitsignRequest);


    }


    public void stopRefresh() {

        rv_list.refreshComplete(ConstConfig.defaultPageSize);
    }

    public void stopNoMore() {

        rv_list.setNoMore(true);

    }

    @Override
    protected void setSettings() {

    }

    /**
     * 处方接收
     */
    private void doctorReceive(String id, int position) {

        // Signer id and organisation id are each added only if stored; otherwise the request goes
        // without them.
        DoctorReceiveRequest doctorReceiveRequest = new DoctorReceiveRequest();

        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (null != userInfo) {
            doctorReceiveRequest.setSigndocid(userInfo.getDoctorId());
        }

        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();

        if (null != doctorOrgListBean) {

            doctorReceiveRequest.setSigndocOrgid(doctorOrgListBean.getOrgId());
        }

        // 接收处方id
        doctorReceiveRequest.setId(id);

        // The position travels with the request so doctorReceiveResult can remove the matching
        // row.
        getP().doctorReceive(doctorReceiveRequest, position);

    }


    /**
     *
     * 处方签名列表 请求返回
     *
     * @param list
     */
    public void findDoctorRecpWaitsignListResult(List<SingleDoctorRecpWaitSignResponse> list) {

        // Page 1 replaces the old rows, while later pages append.
        if (currentPage == 1 && ListUtils.isNoEmpty(recpList)) {

            recpList.clear();

        }

        if (ListUtils.isNoEmpty(list)) {

            // With rows at 20, a page of 15 stops load-more; a full page allows one more load, and
            // an empty one stops it.
            if (list.size() < rows) {

                stopNoMore();
            }

            recpList.addAll(list);

            LogUtils.i(TAG, "simpleList = " + recpList.size() + "  list = " + list.size());

        } else {

            LogUtils.i(TAG, "  list is null. ");

            stopNoMore();
        }


        // The empty-state text follows the accumulated list, so an empty later page keeps earlier
        // rows shown.
        if (ListUtils.isNoEmpty(recpList)) {

            tv_noData.setVisibility(View.GONE);
        } else {

            tv_noData.setVisibility(View.VISIBLE);
        }

        simpleClinicAdapter.notifyDataSetChanged();


    }


    /**
     *
     * 处方接收 请求返回
     *
     * @param doctorReceiveRequest
     * @param position
     */
    public void doctorReceiveResult(DoctorReceiveRequest doctorReceiveRequest, int position) {
        //刷新处方签名列表
        EventBus.getDefault().post(new UpdatePrescriptionEvent());

        // The row is removed only if the id at that position still matches the received id. If a
        // refresh moved another item to position 3, nothing is removed.
        if (ListUtils.isNoEmpty(recpList) && position < recpList.size()) {

            if (StringUtils.isNoEmpty(doctorReceiveRequest.getId())
                    && doctorReceiveRequest.getId().equals(recpList.get(position).getId())) {

                recpList.remove(position);
                simpleClinicAdapter.notifyDataSetChanged();

            }

        }


    }
}
