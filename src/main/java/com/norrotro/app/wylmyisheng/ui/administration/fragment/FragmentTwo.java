/*
 * Shows a doctor's consultation list in a pull-to-refresh RecyclerView whose data comes from the
 * Ptwo presenter. Ptwo clears and refills the public list in place and then notifies the public
 * adapter. initData builds the request parameter map once from SPUtils values and runs the first
 * load with the loading dialog. Every pull-to-refresh and every startRefresh call reuses that same
 * map. Qualifying rows show three buttons: one enters the video room (asking Ptwo for room data,
 * which comes back through startVideo), one opens the notice screen and one opens the patient's
 * basic information.
 */
package com.norrotro.app.wylmyisheng.ui.administration.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.AdministrationOneModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.request.ConsultationRoomRequest;
import com.norrotro.app.wylmyisheng.ui.administration.activity.ConsultationNoticeActivity;
import com.norrotro.app.wylmyisheng.ui.administration.presenter.Ptwo;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.request.UploadVideoInfoRequest;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.SaveDataInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import shipin.activity.SRoomConsultationActivity;

public class FragmentTwo extends XFragment<Ptwo> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private TextView emptyView;

    /**
     * Ptwo mutates this exact instance and the adapter is built over it, so it must be changed in
     * place and never reassigned.
     */
    public List<AdministrationOneModel.ResultValueBean> list = new ArrayList<>();
    /**
     * Filled only in initData, so startRefresh and the refresh listener rely on initData having
     * run first.
     */
    private Map<String, String> parmas;
    public MyBaseRecyclerAdapter<AdministrationOneModel.ResultValueBean> adapter;
    /**
     * All four permissions are checked together on each tap of the enter button.
     */
    private String[] perms;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_records_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // Must run before the first getData, because Ptwo's onNext calls
        // adapter.notifyDataSetChanged() and needs the adapter to exist.
        initRecycle();

        parmas = new HashMap<>();
        String doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");
        String orgId = (String) SPUtils.get(context, "key_orgId", "orgId");
        parmas.put("doctorId", doctorId);
        parmas.put("orgId", orgId);
        parmas.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        // The ciphertext is built from doctorId, orgId and the stored key concatenated in that
        // order, using the same values put into the map just above.
        parmas.put("ciphertext", Md5Util.md5_32(doctorId + orgId + (String) SPUtils.get(context, "KEY", "key")));

        // false shows the loading dialog; Ptwo hides it again on both success and failure.
        getP().getData(parmas, false);
        // Only pull-to-refresh is enabled, since each getData replaces the whole list rather than
        // appending a page.
        refreshLayout.setEnableLoadMore(false);
        //刷新刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true makes Ptwo close the refresh indicator through finishRefresh instead of
                // hiding a loading dialog.
                getP().getData(parmas, true);
            }
        });
    }

    /**
     * Ptwo calls this when a refresh-mode request ends, on success or on failure.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        (adapter = new MyBaseRecyclerAdapter<AdministrationOneModel.ResultValueBean>(R.layout.item_administration_two, list) {
            @Override
            protected void convert(BaseViewHolder helper, AdministrationOneModel.ResultValueBean item) {
                helper.setText(R.id.tv_name, item.getPatiName());
                helper.setText(R.id.tv_odd_numbers, item.getConsCode());
                helper.setText(R.id.tv_time, item.getConsShenqingDate());
                // For example, status "3" with both dates present shows the start time and all
                // three buttons, while status "3" with a null start date falls to the else branch.
                if ("3".equals(item.getConsStatus()) && item.getConsStartDate() != null && item.getConsTongZhiDate() != null) {
                    helper.setText(R.id.tv_consultationTime, item.getConsStartDate());
                    helper.setVisible(R.id.rtv_enter, true);
                    helper.setVisible(R.id.rtv_notice, true);
                    helper.setVisible(R.id.rtv_healthFile, true);
                    // Click listeners are registered only in this branch, where the buttons are
                    // visible.
                    helper.addOnClickListener(R.id.rtv_enter);
                    helper.addOnClickListener(R.id.rtv_notice);
                    helper.addOnClickListener(R.id.rtv_healthFile);
                } else {
                    // Recycled holders keep their earlier state, so the time and buttons must be
                    // reset explicitly for rows that do not qualify.
                    helper.setText(R.id.tv_consultationTime, "");
                    helper.setVisible(R.id.rtv_enter, false);
                    helper.setVisible(R.id.rtv_notice, false);
                    helper.setVisible(R.id.rtv_healthFile, false);
                }
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps whose position no longer fits the list, for example after a refresh
                // has replaced it with fewer items.
                if (!ListUtils.isNoEmpty(list) || position >= list.size()) {
                    return;
                }
                switch (view.getId()) {
                    //进入
                    case R.id.rtv_enter:
                        // If any of the four permissions is missing, all of them are requested
                        // again and no room request is sent.
                        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                            if (ListUtils.isNoEmpty(list) && position < list.size()) {
                                ConsultationRoomRequest consultationRoomRequest = new ConsultationRoomRequest();
                                consultationRoomRequest.setConsulationcode(list.get(position).getConsCode());

                                UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                                // Without a stored UserInfo, the request carries only the
                                // consultation code.
                                if (userInfo != null) {
                                    consultationRoomRequest.setDoctorId(userInfo.getDoctorId());
                                    consultationRoomRequest.setSessionId(userInfo.getSessionId());
                                    // Here the ciphertext is consCode, doctorId and key
                                    // concatenated in that order.
                                    consultationRoomRequest.setCiphertext(Md5Util.md5_32(list.get(position).getConsCode() + userInfo.getDoctorId() + userInfo.getKey()));
                                }
                                // Writes the request's string form to a local log under the tag
                                // "dhz_05" before sending.
                                FileSaveUserInfo.saveLocalLog(context, consultationRoomRequest.toString(), "dhz_05");
                                // consId travels through Ptwo unchanged and comes back as the
                                // mainId argument of startVideo.
                                getP().consultationRoom(consultationRoomRequest.getParams(), list.get(position).getConsId());
                            }
                        } else {
                            // Uses request code 0 and a rationale message shown to the user.
                            EasyPermissions.requestPermissions(context, "获取视频就诊需要的权限", 0, perms);
                        }
                        break;
                    //通知单
                    case R.id.rtv_notice:
                        // Passes this row's consId under the key "mainid".
                        Router.newIntent(context)
                                .putString("mainid", list.get(position).getConsId())
                                .to(ConsultationNoticeActivity.class).launch();
                        break;

                    //健康档案
                    case R.id.rtv_healthFile:
                        // The patientId is also saved to MMKV under "patientId" before the
                        // information screen is opened.
                        MMKVUtil.saveValue("patientId", list.get(position).getPatientId());
                        if (list.get(position) != null) {
                            StartActivityUtils.startBasicInformationActivity(context, list.get(position).getPatientId());
                        }
                        break;
                }
            }
        });
        // The adapter shows this view whenever the list is empty, for example after a load returns
        // no items.
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Public entry for reloading with the refresh indicator instead of the loading dialog.
     */
    public void startRefresh() {
        getP().getData(parmas, true);
    }

    @Override
    public Ptwo newP() {
        return new Ptwo();
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    /**
     * Stores an upload request in the SaveDataInfoUtils singleton, with busiId set to the
     * consultation id and busiType set to "4".
     */
    private void setUploadVideoInfo(String busiId) {
        UploadVideoInfoRequest uploadVideoInfoRequest = new UploadVideoInfoRequest();
        uploadVideoInfoRequest.setBusiId(busiId);
        uploadVideoInfoRequest.setBusiType("4");
        SaveDataInfoUtils.getInstance().setUploadVideoInfoRequest(uploadVideoInfoRequest);
    }

    /**
     * Ptwo calls this only when the room response has a non-empty resultValue; the upload info is
     * stored before the activity starts, and the activity receives mainid plus that value as
     * "protocol".
     */
    public void startVideo(String resultValue, String mainId) {
        setUploadVideoInfo(mainId);
        Intent intent = new Intent(getActivity(), SRoomConsultationActivity.class);
        intent.putExtra("mainid", mainId);
        intent.putExtra("protocol", resultValue);
        startActivity(intent);
    }


}
