/*
 * Screen that lists a doctor's records of one of three kinds, chosen by the intent's "type" extra,
 * and lets the user open signable items. initData sets the title, builds one request map from
 * stored doctor, organization and session values, asks the presenter to load data, and wires
 * pull-to-refresh to repeat that same request. initRecycle attaches an adapter over the shared
 * list field. Clicks on items of type 2 open FileDisplayActivity once the phone-state, storage and
 * camera permissions are granted. finishRefresh stops the refresh animation.
 */
package com.norrotro.app.wylmyisheng.ui.record;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.home.signature.adapter.MultipleItem;
import com.norrotro.app.wylmyisheng.ui.home.signature.adapter.MultipleItemQuickAdapter;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.record.presenter.ElMedicalSignature;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

//电子病历单
public class ElMedicalRecordActivity extends XActivity<ElMedicalSignature> {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    public MultipleItemQuickAdapter quickAdapter;
    private String[] perms;

    private Map<String, String> parmas;
    private int type = 1;//1：电子病历；2：电子处方;3:会诊记录
    public List<MultipleItem> list = new ArrayList<>();
    static public int elMedicalRecord_TYPE = 1;
    static public int elPrescription_TYPE = 2;
    static public int Consultation_TYPE = 3;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 1 when the extra is absent; a value outside 1 to 3 leaves the title unset
        // but is still passed to getData.
        type = getIntent().getIntExtra("type", 1);
        if (type == elMedicalRecord_TYPE) {
            myTitleBar.setMiddleText("电子病历");
        } else if (type == elPrescription_TYPE) {
            myTitleBar.setMiddleText("电子处方");
        } else if (type == Consultation_TYPE) {
            myTitleBar.setMiddleText("会诊记录");
        }

        // All three are needed before an item can be opened; the click handler checks and requests
        // this same array.
        perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Built once here and reused by every refresh, so values read now stay in the requests
        // until the screen is recreated.
        parmas = new HashMap<String, String>();
        String doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");
        String orgId = (String) SPUtils.get(context, "key_orgId", "orgId");
        parmas.put("doctorId", doctorId);
        parmas.put("orgId", orgId);
        parmas.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        // Signs the request with Md5Util.md5_32 of doctorId, orgId and the stored KEY value joined
        // with no separator, e.g. "12" and "7" hash as "127" followed by the key.
        parmas.put("ciphertext", Md5Util.md5_32(doctorId + orgId + (String) SPUtils.get(context, "KEY", "key")));
        getP().getData(parmas, false, type);

        // No paging: each pull-to-refresh reloads with the same map, false flag and type.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getP().getData(parmas, false, type);
            }
        });
        initRecycle();
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        quickAdapter = new MultipleItemQuickAdapter(list, context);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (!verifyClickTime()) {
                    return;
                }
                // Position i indexes the list field directly, so that list must stay in step with
                // what the adapter shows.
                MultipleItem multipleItem = list.get(i);
                // Only items of type 2 react to a click; other item types do nothing.
                if (multipleItem.getItemType() == 2) {
                    if (EasyPermissions.hasPermissions(ElMedicalRecordActivity.this, perms)) {
                        String doctorId = (String) SPUtils.get(context, "DoctorId", "key_doctorId");
                        String isPharmacist = (String) SPUtils.get(context, "key_ispharmacist", "key_ispharmacist");
                        // "0" opens the file without the item's content, "1" passes getContent as
                        // well, and any other value opens nothing.
                        if ("0".equals(isPharmacist)) {
                            FileDisplayActivity.actionStart(context, multipleItem.getPath(), "电子签名", multipleItem.getTrcode(),
                                    multipleItem.getId(), multipleItem.getBusinessType());

                        } else if ("1".equals(isPharmacist)) {
                            FileDisplayActivity.actionStart(context, multipleItem.getPath(), "电子签名", multipleItem.getTrcode(),
                                    multipleItem.getId(), multipleItem.getBusinessType(), multipleItem.getContent());

                        }

                    } else {
                        // Asks for all three permissions with request code 0; nothing is opened on
                        // this tap.
                        EasyPermissions.requestPermissions(context, "获取签名需要的权限", 0, perms);
                    }
                }
            }
        });
        // Placeholder text the adapter shows when the list holds no items.
        TextView textView = new TextView(context);
        textView.setText("暂无数据");
        textView.setGravity(Gravity.CENTER);
        quickAdapter.setEmptyView(textView);
        recyclerView.setAdapter(quickAdapter);
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_elmedical_record;
    }

    @Override
    public ElMedicalSignature newP() {
        return new ElMedicalSignature();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    /**
     * Ends the pull-to-refresh animation started by the listener in initData.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }
}
