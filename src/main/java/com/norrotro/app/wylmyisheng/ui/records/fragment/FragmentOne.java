/*
 * Shows a paged, pull-to-refresh list of treatment records requested with status "0,4", and lets
 * the doctor open one. Loading is lazy: setUserVisibleHint and initData both go through
 * isCanLoadData, so autoRefresh fires only once the views are set up and the page is visible. The
 * refresh listener calls refreshData and then getData. findDoctrTreatrecordNewResult takes each
 * returned page into the shared list that the adapter shows. Tapping RTextView may show a
 * return-patient or child dialog before OpenTheVisit sends a status update;
 * updateDoctorTreatRecordStatusResult then opens the workstation and reloads the list.
 */
package com.norrotro.app.wylmyisheng.ui.records.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.eventbus.SelectHomeActivityFragmentEvent;
import com.norrotro.app.wylmyisheng.eventbus.SelectRecordsFragmentEvent;
import com.norrotro.app.wylmyisheng.http.request.UpdateDoctorTreatByIdRequest;
import com.norrotro.app.wylmyisheng.http.request.UpdateDoctorTreatrecordStatusRequest;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.records.presenter.Pone;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 待接诊Fragment
 */
public class FragmentOne extends XFragment<Pone> {


    /**
     * Filled by FragmentOne_ViewBinding from the layout's recyclerView and refreshLayout ids.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    public MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse> adapter;
    /**
     * The adapter displays this list directly, and the result handler clears and appends to it in
     * place, so the adapter is never rebuilt. Click handlers index into it by position.
     */
    public List<FindDoctorTreatRecordModelResponse> list = new ArrayList<>();

    private String doctorId;
    /**
     * Set in initData. Every path that opens the workstation from a tap checks these first.
     */
    private String[] perms;

    /**
     * isInitView turns true only after initRecycle has run. isVisible marks a pending visible
     * request and is reset after lazyLoad, so each visibility change triggers at most one refresh.
     */
    private boolean isInitView = false;
    private boolean isVisible = false;
    /**
     * Rows requested per page. A returned page shorter than this is treated as the last one.
     */
    private int pageSize = 10;

    private TextView emptyView;

    /**
     * The hint can arrive before initData has built the views, so loading is routed through
     * isCanLoadData rather than started here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * A load needs both flags. For example, if the page becomes visible before initData, isVisible
     * stays true and the isCanLoadData call in initData performs the load.
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }
        if (isVisible) {
            lazyLoad();
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        // This fires the refresh listener set in initRecycle, which calls refreshData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        initRecycle();
        // Set only after initRecycle, so lazyLoad can never run before the adapter and listeners
        // exist.
        isInitView = true;
        isCanLoadData();
    }

    /**
     * Resets the page like refreshData, but calls getData directly instead of going through
     * autoRefresh.
     */
    public void startRefresh() {
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one is running.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse>(R.layout.item_records_one, list) {
            @Override
            protected void convert(BaseViewHolder helper, FindDoctorTreatRecordModelResponse item) {
                //订单号
                helper.setText(R.id.tv_order_number, item.getObjOrderNo() + "");
                // Fallback avatar: female when sex is "2" or "女"; male otherwise, including when
                // sex is empty.
                int headImg;
                if (StringUtils.isNoEmpty(item.getObjPatiSex()) &&
                        (("2").equals(item.getObjPatiSex()) || ("女").equals(item.getObjPatiSex()))) {
                    headImg = R.mipmap.patient_female;
                } else {
                    headImg = R.mipmap.patient_male;
                }
                //头像
                ImageLoadUtil.loadHeadImage(FragmentOne.this.context, item.getObjPhotoUrl(), (ImageView) helper.getView(R.id.iv_portrait), headImg);
                helper.setText(R.id.tv_name, item.getObjPatiName());
                helper.setText(R.id.tv_nickname, item.getObjNick());
                //接诊费用
                helper.setText(R.id.tv_price, StringUtils.formatCheck(item.getObjFee()));
                // Start and end times appear on two lines of one view.
                helper.setText(R.id.tv_time, item.getObjStartTime() + "\n" + item.getObjEndTime());
                // These child clicks are handled by the OnItemChildClickListener below.
                helper.addOnClickListener(R.id.RTextView);
                helper.addOnClickListener(R.id.tv_case);
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position check skips taps outside the current list, for example after a refresh
            // has cleared it. Without the permissions, it only asks for them, with request code 0,
            // and opens nothing.
            if (ListUtils.isNoEmpty(list) && position < list.size()) {
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    startDoctorWorkStationActivity(getActivity(), list.get(position), false);
                } else {
                    EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.RTextView:
                        if (ListUtils.isNoEmpty(list) && position < list.size()) {
                            FindDoctorTreatRecordModelResponse data = list.get(position);
                            // A record whose ObjIsFuZhen is "1" first asks for return-visit
                            // confirmation. Every other record goes straight to the age check.
                            if (StringUtils.isNoEmpty(data.getObjIsFuZhen()) && ("1").equals(data.getObjIsFuZhen())) {
                                showReturnPatientDialog(data);
                            } else {
                                patientVisits(data);
                            }
                        }
                        break;
                    case R.id.tv_case:
                        if (ListUtils.isNoEmpty(list) && position < list.size()) {
                            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                                startDoctorWorkStationActivity(getActivity(), list.get(position), false);
                            } else {
                                EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                            }
                        }
                        break;
                }
            }
        });
        // Shown by the adapter whenever list is empty.
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        // Load-more asks for the next page. Refresh goes back to page 1 and re-enables load-more,
        // which a short page may have switched off.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getData();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
    }

    private void refreshData() {
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    /**
     * Reads doctorId again on every call and keeps it in the field that OpenTheVisit and
     * updateDocTreatByRId reuse. SPUtils returns the given default string when a key is absent.
     * ciphertext is md5_32 of doctorId, then "0,4", then the stored KEY; for doctorId "12" that is
     * md5_32("120,4" + key).
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        //发起请求
        doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");
        map.put("doctorId", doctorId);
        map.put("status", "0,4");
        map.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        //md5_32(DoctorId+status+key) 进行MD5加密
        map.put("ciphertext", Md5Util.md5_32(doctorId + "0,4" + (String) SPUtils.get(context, "KEY", "key")));
        // tabType is fixed at 1. page and rows carry the paging state.
        map.put("tabType", String.valueOf(1));
        map.put("page", String.valueOf(currentPage));
        map.put("rows", String.valueOf(pageSize));
        getP().findDoctrTreatrecordNew(map);
    }


    /**
     * 患者是否是儿童判断
     */
    private void patientVisits(FindDoctorTreatRecordModelResponse data) {
        // An empty or non-integer age skips the dialogs. For example, age 5 gives the low-age
        // child message, age 10 gives the child message, and age 15 opens the visit directly.
        if (StringUtils.isNoEmpty(data.getObjPatiAge()) && StringUtils.isInteger(data.getObjPatiAge())) {
            int age = StringUtils.strToInt(data.getObjPatiAge());
            if (age <= 14) {
                if (age <= 6) {
                    showChildPatientDialog(data, "该患者为（低龄）儿童");
                } else {
                    showChildPatientDialog(data, "该患者为儿童");
                }
            } else {
                OpenTheVisit(data);
            }
        } else {
            OpenTheVisit(data);
        }
    }

    private void showChildPatientDialog(FindDoctorTreatRecordModelResponse data, String msg) {
        // Only the "知道了" button has a handler, and it continues to OpenTheVisit.
        DialogUtils.showMessageDialog(context, "提示", msg, null, "知道了", 17, null,
                v -> OpenTheVisit(data));
    }

    private void showReturnPatientDialog(FindDoctorTreatRecordModelResponse data) {
        // Only the "是" button has a handler. It sends updateDocTreatByRId and then runs the same
        // age check as a record that is not a return visit.
        DialogUtils.showMessageDialog(context, "提示", "请确认该患者是否为复诊患者？", "否", "是", 17, null,
                v -> {
                    updateDocTreatByRId(data);
                    patientVisits(data);
                });
    }

    /**
     * 开始就诊
     */
    private void OpenTheVisit(FindDoctorTreatRecordModelResponse data) {
        //打开就诊
        UpdateDoctorTreatrecordStatusRequest mRequest = new UpdateDoctorTreatrecordStatusRequest();
        // Uses the doctorId cached by the last getData. The ciphertext concatenates doctorId, rid,
        // "1" and KEY in that order. The request is logged locally before sending, and data is
        // passed along with it.
        mRequest.setDoctorId(doctorId);
        mRequest.setRid(data.getObjId());
        mRequest.setStatus("1");
        mRequest.setSessionId((String) SPUtils.get(context, "SESSIONID", "sessionId"));
        //md5_32(DoctorId+rid+status+key) 进行MD5加密
        String md5 = Md5Util.md5_32(doctorId + data.getObjId() + "1" + (String) SPUtils.get(context, "KEY", "key"));
        mRequest.setCiphertext(md5);
        FileSaveUserInfo.saveLocalLog(context, mRequest.toString(), "dmz_01");
        getP().start(mRequest.getParams(), data);
    }

    /**
     * 更新接诊记录状态（已接诊）
     */
    public void updateDoctorTreatRecordStatusResult(FindDoctorTreatRecordModelResponse data) {
        // Posts SelectRecordsFragmentEvent(1), opens the workstation with isFrist true, then
        // reloads from page 1.
        EventBus.getDefault().post(new SelectRecordsFragmentEvent(1));
        startDoctorWorkStationActivity(context, data, true);
        refreshData();
    }

    private void updateDocTreatByRId(FindDoctorTreatRecordModelResponse data) {
        UpdateDoctorTreatByIdRequest request = new UpdateDoctorTreatByIdRequest();
        request.setDoctorId(doctorId);
        request.setRid(data.getObjId());
        getP().updateDocTreatByRId(request.getParams());
    }

    /**
     * 根据医生id和状态获取接诊记录结果
     */
    public void findDoctrTreatrecordNewResult(List<FindDoctorTreatRecordModelResponse> models) {
        // Only page 1 clears the list, so later pages append. An empty or short page turns
        // load-more off until refreshData turns it back on. For example, with rows 10, a reply of
        // 7 records is the last page. notifyDataSetChanged shows the empty view when nothing is
        // left.
        if (currentPage == 1 && ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (ListUtils.isEmpty(models) || models.size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        }

        if (ListUtils.isNoEmpty(models)) {
            list.addAll(models);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_records_one;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    public Pone newP() {
        return new Pone();
    }

    /**
     * 切换到本页时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectHomeActivityFragmentEvent event) {
        // Only a selection value of 1 refreshes this list.
        if (event.getSelectFragment() == 1) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * isFrist is true only from updateDoctorTreatRecordStatusResult; taps on a row pass false.
     */
    private void startDoctorWorkStationActivity(Context context, FindDoctorTreatRecordModelResponse data, boolean isFrist) {
        StartActivityUtils.startDoctorWorkStationActivity(context, data, isFrist);
    }
}
