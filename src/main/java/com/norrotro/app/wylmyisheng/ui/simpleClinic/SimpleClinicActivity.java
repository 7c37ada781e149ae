/*
 * Lists clinic records page by page and lets the doctor grab one. initData wires the title bar and
 * the list, then triggers a refresh. A refresh resets currentPage to 1, and a load-more raises it
 * by one. Both call getData, which asks the presenter for one page of rows records.
 * getSelectTreatRecordResult merges each returned page into simpleList, the list the adapter
 * shows, and decides whether load-more should end. A grab sends a request for the chosen record,
 * and getDocRobSingleResult then posts a home-screen event and closes the activity.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.adapter.SimpleClinicAdapter;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.presenter.SimpleClinicPresenter;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.DocRobSingleRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.SelectTreatrecordPageRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SimpleClinicResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SimpleClinicActivity extends XActivity<SimpleClinicPresenter> {

    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.tv_noData)
    View tv_noData;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    private SimpleClinicAdapter simpleClinicAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SimpleClinicResponse> simpleList = new ArrayList<>();

    /**
     * Page size sent with each request, and also the test for the last page: a page shorter than
     * this ends load-more.
     */
    private int rows = 10;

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
        return  R.layout.activity_simple_clinnic;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public SimpleClinicPresenter newP() {
        return new SimpleClinicPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListener();
        initRecyclerView();
        // Starts the first load through the refresh listener, so it must run after
        // initRecyclerView has installed that listener.
        rv_list.refresh();
    }

    private void initListener(){
        myTitleBar.setOnRightTextClickListener((v)-> startActivity(new Intent(context, SimpleClinicOrderHistoryActivity.class)));
    }

    private void initRecyclerView(){
        simpleClinicAdapter = new SimpleClinicAdapter(context, simpleList, new SimpleClinicAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onGrabOrder(View view, int position) {
                // Checks the position against the list before use, so a click on a position the
                // list no longer holds is ignored.
                if (ListUtils.isNoEmpty(simpleList) && position < simpleList.size()) {
                    docRobSingle(simpleList.get(position));
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(new LRecyclerViewAdapter(simpleClinicAdapter));

        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getData();
            }
        });

        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which a short page from an earlier load may have turned
                // off.
                rv_list.setNoMore(false);
                currentPage = 1;
                getData();
            }
        });
    }

    private void getData(){
        SelectTreatrecordPageRequest request = new SelectTreatrecordPageRequest();
        request.setPage(currentPage);
        request.setRows(rows);
        // Both filter values are sent as fixed strings.
        request.setRegiType("2");
        request.setDocNotNull("0");
        //获取医生所属机构信息
        SaveUserInfoUtils.getInstance().getDoctorOrg();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without user info the doctor filter is left unset and the request is still sent.
        if (userInfo != null) {
            request.setTreatdocotorid(userInfo.getDoctorId());
        }
        getP().selectTreatrecordPage(request);
    }

    /**
     * 抢单
     */
    private void docRobSingle(SimpleClinicResponse response){
        DocRobSingleRequest docRobSingleRequest = new DocRobSingleRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // The doctor and organization ids are each set only when available; otherwise they are
        // left unset and the request is still sent.
        if (userInfo != null) {
            docRobSingleRequest.setDoctorId(userInfo.getDoctorId());
        }

        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrgListBean != null) {
            docRobSingleRequest.setOrgId(doctorOrgListBean.getOrgId());
        }

        // The record id comes from the clicked item.
        docRobSingleRequest.setRid(response.getRid());

        getP().docRobSingle(docRobSingleRequest);
    }

    public void stopRefresh(){
        // Ends the refresh animation using ConstConfig.defaultPageSize, not rows.
        rv_list.refreshComplete(ConstConfig.defaultPageSize);
    }

    public void stopNoMore(){
        rv_list.setNoMore(true);
    }

    /**
     * Trace with rows = 10: on page 1 with 7 records, the old list is cleared, 7 are added and
     * load-more stops. On page 2 with 10 records, they are appended and load-more stays on. A null
     * or empty page stops load-more and adds nothing.
     */
    public void getSelectTreatRecordResult(List<SimpleClinicResponse> list){
        if (currentPage == 1 && ListUtils.isNoEmpty(simpleList)) {
            simpleList.clear();
        }

        if (ListUtils.isNoEmpty(list)) {
            if(list.size()<rows){
                stopNoMore();
            }
            simpleList.addAll(list);
        }else {
            stopNoMore();
        }

        // The empty view follows the accumulated list, not the last page, so an empty later page
        // keeps earlier rows visible.
        if (ListUtils.isNoEmpty(simpleList)) {
            tv_noData.setVisibility(View.GONE);
        }else {
            tv_noData.setVisibility(View.VISIBLE);
        }

        simpleClinicAdapter.notifyDataSetChanged();
    }

    public void getDocRobSingleResult(){
        selectHomeActivityFragmentEvent();
    }

    private void selectHomeActivityFragmentEvent(){
        // Posts the event before finish() so that subscribers receive it while this screen closes.
        EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(2));
        finish();
    }
}
