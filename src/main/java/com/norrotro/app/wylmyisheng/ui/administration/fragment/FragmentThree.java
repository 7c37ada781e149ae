/*
 * Lists the doctor's consultations with a view button on each row. Rows load through the Pthree
 * presenter, using a signed parameter map built once from the stored doctor id, org id, session id
 * and key, and pull-down reloads with the same map. Tapping view either fetches the signature file
 * for that consultation and opens it in FileDisplayActivity, or routes to ConsultationNoteActivity
 * with the consultation id. lookSignFile calls the service directly and keeps a loading indicator
 * up until the response or failure arrives.
 */
package com.norrotro.app.wylmyisheng.ui.administration.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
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
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.administration.activity.ConsultationNoteActivity;
import com.norrotro.app.wylmyisheng.ui.administration.presenter.Pthree;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentThree extends XFragment<Pthree> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing data of adapter; the view button handler reads consStatus and consId by position.
     */
    public List<AdministrationOneModel.ResultValueBean> list = new ArrayList<>();
    public MyBaseRecyclerAdapter<AdministrationOneModel.ResultValueBean> adapter;
    /**
     * Built once in initData and reused unchanged by every pull-down refresh.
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
        // Same signature rule as the list screen: md5_32 over doctorId + orgId + key, so "7" and
        // "3" hash "73" + key.
        parmas.put("ciphertext", Md5Util.md5_32(doctorId + orgId + (String) SPUtils.get(context, "KEY", "key")));

        // The initial load passes false; the pull-down listener passes true.
        getP().getData(parmas, false);
        // Load-more is turned off; only pull-down refresh is used.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().getData(parmas, true);
            }
        });
    }

    /**
     * Ends the pull-down refresh indicator.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new MyBaseRecyclerAdapter<AdministrationOneModel.ResultValueBean>(R.layout.item_administration_three, list) {
            @Override
            protected void convert(BaseViewHolder helper, AdministrationOneModel.ResultValueBean item) {
                helper.setText(R.id.tv_name, item.getPatiName());
                helper.setText(R.id.tv_odd_numbers, item.getConsCode());
                helper.setText(R.id.tv_time, item.getConsShenqingDate());
                helper.setText(R.id.tv_consultationTime, item.getConsStartDate());
                // Registered on every row, so the child-click listener below fires for each row's
                // view button.
                helper.addOnClickListener(R.id.rtv_see);

            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rtv_see://查看
                        // 状态为 "8" 时查看签名文件，否则打开会诊记录
                        if ("8".equals(list.get(position).getConsStatus())) {
                            lookSignFile(list.get(position).getConsId());
                        } else {
                            // Passes consId to ConsultationNoteActivity as the "consId" extra.
                            Router.newIntent(context)
                                    .to(ConsultationNoteActivity.class)
                                    .putString("consId",list.get(position).getConsId() )
                                    .launch();
                        }
                        break;
                }
            }
        });

        //设置没有数据时界面
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);
        //列表
        recyclerView.setAdapter(adapter);
    }


    @Override
    public Pthree newP() {
        return new Pthree();
    }


    /**
     * Fetches the signature file record for consId, using the doctor id from MMKVUtil and an empty
     * third argument, then opens whichever file path the response provides.
     */
    private void lookSignFile(String consId) {

        showLoading();
        Api.getService().findSignaTrueFile(MMKVUtil.getString(DocInfoConst.doctorId), consId, "")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {

                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        hideLoading();
                        // A null result returns after hiding the loader, and nothing is opened.
                        if (result == null) {
                            return;
                        }
                        SignFileModel resultValue = result.getResultValue();
                        // A non-empty signed file path takes priority: it is appended to
                        // Api.Wylm_SingaTrueServer and opened without the business fields.
                        if (!TextUtils.isEmpty(resultValue.getSignaFilePath())) {
                            FileDisplayActivity.actionStartWithoutS(context, Api.Wylm_SingaTrueServer+resultValue.getSignaFilePath(), "电子签名"   );
                        } else {
                            // This branch runs only when the signed path is empty, so the check
                            // turns on filePath alone. An empty filePath shows a short toast,
                            // while any other value opens that file with the business code, id and
                            // type.
                            if (TextUtils.isEmpty(resultValue.getFilePath()) && TextUtils.isEmpty(resultValue.getSignaFilePath())) {
                                ToastUtil.showShort(context, "请先保存处方");
                            } else {
                                FileDisplayActivity.actionStart(context, Api.Wylm_SingaTrueServer+resultValue.getFilePath(), "电子签名", resultValue.getBusinessCode(), resultValue.getBusinessId(), resultValue.getBusinessType());
                            }
                        }
                    }

                    // Failure only hides the loader; no message is shown here.
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Same layout as FragmentOne, which binds the same recyclerView and refreshLayout ids.
        return R.layout.fragment_records_one;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }
}
