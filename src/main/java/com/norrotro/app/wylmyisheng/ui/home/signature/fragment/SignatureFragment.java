/*
 * Shows a pull-to-refresh list of items awaiting signature and opens the signing screen for them.
 * initData builds one request map from stored doctor, organisation and session values plus an MD5
 * check value, then asks the PSignature presenter for the list. That same map is reused for
 * pull-to-refresh and for SignatureRefreshEvent reloads. The title's right icon opens the scan
 * screen, and tapping an item of type 2 opens the file display screen; both first require every
 * permission in perms.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.eventbus.event.SignatureRefreshEvent;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureScanActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.adapter.MultipleItem;
import com.norrotro.app.wylmyisheng.ui.home.signature.adapter.MultipleItemQuickAdapter;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.presenter.PSignature;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SignatureFragment extends XFragment<PSignature> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.stv_title)
    SuperTextView stvTitle;

    public MultipleItemQuickAdapter quickAdapter;

    /**
     * Backing list handed to quickAdapter; item clicks look entries up here by position, so it
     * must hold exactly what the adapter shows.
     */
    public List<MultipleItem> list = new ArrayList<>();

    private String[] perms;

    /**
     * Request parameters are built once in initData, so later changes to the stored doctor, org,
     * session or key values are not seen by refreshes or event reloads.
     */
    private Map<String, String> parmas;

    @Override
    public PSignature newP() {
        return new PSignature();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Runs before the first getData so quickAdapter and recyclerView are already set up when
        // the first request is sent.
        initRecycle();
        parmas = new HashMap<>();
        String doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");
        String orgId = (String) SPUtils.get(context, "key_orgId", "orgId");
        parmas.put("doctorId", doctorId);
        parmas.put("orgId", orgId);
        parmas.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        // The check value is the MD5, via Md5Util.md5_32, of doctorId, orgId and the stored key
        // joined with no separator; for example, doctorId "12" and orgId "7" hash "127" followed
        // by the key.
        String ciphertext = Md5Util.md5_32(doctorId + orgId + (String) SPUtils.get(context, "KEY", "key"));
        parmas.put("ciphertext", ciphertext);
        //获取列表数据
        getP().getData(parmas, false);

        // Load-more is turned off. A pull reloads with the same parmas but passes true, while the
        // initial load and event reloads pass false.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().getData(parmas, true);
            }
        });
        //右上角点击
        stvTitle.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // The scan screen opens only when all three permissions are held; otherwise a
                // request with code 0 is made and the tap does nothing more.
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    Router.newIntent(context).to(SignatureScanActivity.class).launch();
                } else {
                    //申请权限
                    EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signature;
    }


    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 刷新界面
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignatureRefreshEvent event) {
        if (event != null) {
            // Reloads on the main thread only when the event carries refresh set to true, reusing
            // the parmas built in initData.
            if (event.refresh) {
                getP().getData(parmas, false);
            }
        }

    }

    /**
     * Stops the pull-to-refresh indicator; the listener in initData only starts a request, so the
     * animation keeps running until this is called.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }


    /**
     * MultiItem Adapter
     *
     */
    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        quickAdapter = new MultipleItemQuickAdapter(list, context);
        //item点击事件
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are handled only when verifyClickTime returns true.
                if (verifyClickTime()) {
                    MultipleItem multipleItem = list.get(position);
                    // Only type 2 items react to taps; every other type falls through and does
                    // nothing.
                    switch (multipleItem.getItemType()) {
                        case 2:
                            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                                String doctorId = (String) SPUtils.get(context, "DoctorId", "key_doctorId");
                                //判断是执业药师还是医生
                                String ispharmacist = (String) SPUtils.get(context, "key_ispharmacist", "key_ispharmacist");
                                // A stored "0" opens the file screen without content, and "1" also
                                // passes the item's content; any other value opens nothing.
                                if ("0".equals(ispharmacist)) {
                                    //执业医师签字
                                    FileDisplayActivity.actionStart(context, multipleItem.getPath(), "电子签名", multipleItem.getTrcode(), multipleItem.getId(), multipleItem.getBusinessType());
                                } else if ("1".equals(ispharmacist)) {
                                    //1 执业药师签字  content
                                    FileDisplayActivity.actionStart(context, multipleItem.getPath(), "电子签名", multipleItem.getTrcode(), multipleItem.getId(), multipleItem.getBusinessType(), multipleItem.getContent());
                                }
                            } else {
                                //申请权限
                                EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                            }

                            break;
                    }
                }
            }
        });
        // Plain centred text that the adapter shows in place of rows while list is empty.
        TextView view = new TextView(context);
        view.setText("暂无数据");
        view.setGravity(Gravity.CENTER);
        quickAdapter.setEmptyView(view);
        recyclerView.setAdapter(quickAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
