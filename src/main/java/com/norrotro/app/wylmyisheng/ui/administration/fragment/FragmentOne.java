/*
 * Lists consultation requests for the stored doctor and lets the doctor accept or refuse each
 * pending one. initData builds one signed parameter map from the stored doctor id, org id, session
 * id and key, and hands it to the Pone presenter for the first load and for every refresh. Accept
 * and refuse taps each build a separate signed map for the tapped item and call
 * updateDocConsDtlConStatus. The fields list and adapter are public.
 */
package com.norrotro.app.wylmyisheng.ui.administration.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.AdministrationOneModel;
import com.norrotro.app.wylmyisheng.ui.administration.presenter.Pone;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOne extends XFragment<Pone> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing data of adapter; the click handlers index into it by the clicked position.
     */
    public List<AdministrationOneModel.ResultValueBean> list = new ArrayList<>();
    public MyBaseRecyclerAdapter<AdministrationOneModel.ResultValueBean> adapter;
    /**
     * Built once in initData and reused by every refresh, so the signature is not recomputed.
     */
    private Map<String, String> parmas;
    private TextView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycle();
        parmas = new HashMap<>();
        String doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");
        String orgId = (String) SPUtils.get(context, "key_orgId", "orgId");

        parmas.put("doctorId", doctorId);
        parmas.put("orgId", orgId);
        parmas.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        // ciphertext is md5_32 over doctorId, orgId and the stored key joined without separators;
        // for doctorId "7" and orgId "3" the hashed text is "73" + key.
        parmas.put("ciphertext", Md5Util.md5_32(doctorId + orgId + (String) SPUtils.get(context, "KEY", "key")));

        // The first load passes false, whereas both refresh paths pass true.
        getP().getData(parmas, false);

        // Only pull-down refresh is enabled; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().getData(parmas, true);
            }
        });
    }

    /**
     * Reloads with the saved parameters and flag true, the same as a pull-down.
     */
    public void startRefresh() {
        getP().getData(parmas, true);
    }

    /**
     * Ends the refresh indicator that a pull-down started.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new MyBaseRecyclerAdapter<AdministrationOneModel.ResultValueBean>(R.layout.item_administration_one, list) {
            @Override
            protected void convert(BaseViewHolder helper, AdministrationOneModel.ResultValueBean item) {
                helper.setText(R.id.tv_name, item.getPatiName());
                helper.setText(R.id.tv_odd_numbers, item.getConsCode());
                helper.setText(R.id.tv_time, item.getConsShenqingDate());
                // Status "0" shows the accept and refuse buttons and registers them for child
                // clicks, while "-1" hides both and shows the refused label. Any other status
                // changes no visibility here.
                if ("0".equals(item.getConsdtlStatus())) {
                    helper.setVisible(R.id.rtv_accept, true);
                    helper.setVisible(R.id.rtv_refuse, true);
                    helper.setVisible(R.id.tv_yijujue, false);
                    helper.addOnClickListener(R.id.rtv_accept);
                    helper.addOnClickListener(R.id.rtv_refuse);
                } else if ("-1".equals(item.getConsdtlStatus())) {
                    helper.setVisible(R.id.rtv_accept, false);
                    helper.setVisible(R.id.rtv_refuse, false);
                    helper.setVisible(R.id.tv_yijujue, true);

                }

            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter and is used directly as an index into list.
                switch (view.getId()) {
                    case R.id.rtv_accept://接受
                        Map<String, String> parmas = new HashMap<>();
                        parmas.put("id", list.get(position).getConsdtlId());
                        // Accept sends constatus "1", and the signature covers the detail id
                        // followed by that status; for id "12" the signed text is "121" + key.
                        parmas.put("constatus", "1");
                        parmas.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                        parmas.put("ciphertext", Md5Util.md5_32(list.get(position).getConsdtlId() + "1" + (String) SPUtils.get(context, "KEY", "key")));
                        getP().updateDocConsDtlConStatus(parmas);
                        break;

                    case R.id.rtv_refuse://拒绝
                        Map<String, String> parmas1 = new HashMap<>();
                        parmas1.put("id", list.get(position).getConsdtlId());
                        // Refuse sends "-1", so for id "12" the signed text is "12-1" + key.
                        parmas1.put("constatus", "-1");
                        parmas1.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                        parmas1.put("ciphertext", Md5Util.md5_32(list.get(position).getConsdtlId() + "-1" + (String) SPUtils.get(context, "KEY", "key")));
                        getP().updateDocConsDtlConStatus(parmas1);
                        break;

                }
            }
        });

        //设置没有数据时界面
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        // Shown by the adapter whenever list is empty, including before the first load returns.
        adapter.setEmptyView(emptyView);
        //列表
        recyclerView.setAdapter(adapter);
    }


    @Override
    public Pone newP() {
        // Presenter that serves getData and updateDocConsDtlConStatus for this fragment.
        return new Pone();
    }


    @Override
    public int getLayoutId() {
        // Shares fragment_records_one with FragmentThree.
        return R.layout.fragment_records_one;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }
}
