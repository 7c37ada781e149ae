/*
 * Shows one patient record's medical documents as a sectioned list and opens the file behind a
 * tapped entry. initData reads the record id, sets up the list and calls refreshData, which
 * fetches the record and rebuilds healthStateList as title rows (view type 0) each followed by
 * entry rows (view type 1); pull-to-refresh repeats the same request. healthStateList is passed to
 * the adapter's constructor and is refilled in place rather than replaced, after which complete()
 * notifies the adapter. Tapping a row passes that row's id to lookSignFile, which asks the server
 * for the file paths and opens a viewer.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.util.LogUtils;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.HealthStateInfo;
import com.norrotro.app.wylmyisheng.model.HealthStateModel;
import com.norrotro.app.wylmyisheng.model.HealthStateResultValue;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.HealthStateListAdapter;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthStateListActivity extends XActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This starting value only lasts until initData overwrites it with the "RID" extra;
     * refreshData sends whatever value is here as the record id.
     */
    String rid = "sd";
    private HealthStateListAdapter adapter;
    /**
     * Backing rows for the adapter; the positions reported by click callbacks index into this
     * list, so its order must match what the adapter displays.
     */
    private List<HealthStateInfo> healthStateList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        rid = getIntent().getStringExtra("RID");
        initRecycler();
        // The refresh header started here is finished by complete() once a response arrives, or by
        // stopRefresh() when the request fails.
        refreshLayout.autoRefresh();
        refreshData();
    }

    private void initRecycler() {
        // Only pull-down refresh is used, and each pull calls refreshData, which reloads the whole
        // record rather than a page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Two row layouts are passed, the first for section titles and the second for clickable
        // entries, matching view types 0 and 1 set in refreshData.
        adapter = new HealthStateListAdapter(healthStateList, this, R.layout.item_health_state_title,
                R.layout.item_health_state_item);
        adapter.setOnItemClickListener(new HealthStateListAdapter.OnListItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                // Both checks keep get() from throwing when the reported position falls outside
                // the current list.
                if (ListUtils.isNoEmpty(healthStateList)) {
                    if (position < healthStateList.size()) {
                        // Example: a record, two Western prescriptions and one exam give rows
                        // [title, record, title, Western 1, Western 2, title, exam 1], so position
                        // 3 opens the id of Western 1.
                        lookSignFile(healthStateList.get(position).getId());
                    }
                }
            }

            @Override
            public void onItemButtonClick(View item, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void refreshData() {

        // bindToLifecycle ties the subscription to this activity's lifecycle, so results are not
        // delivered to it once that lifecycle ends.
        Api.getService().getHealthDetailState(rid)
                .compose(XApi.<HealthStateModel>getApiTransformer())
                .compose(XApi.<HealthStateModel>getScheduler())
                .compose(HealthStateListActivity.this.bindToLifecycle())
                .subscribe(new ApiSubscriber<HealthStateModel>() {
                    @Override
                    public void onNext(HealthStateModel data) {
                        if (data == null) {
                            return;
                        }
                        // A non-OK result code leaves the previous rows untouched but still
                        // reaches complete(), so the refresh indicator stops.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(data.getResultCode())) {
                            HealthStateResultValue healthStateRecord = data.getResultValue();
                            if (healthStateRecord != null) {
                                // The list is cleared only once a result value exists, so a
                                // response without one keeps the old rows; the sections below are
                                // then appended in a fixed order: record, Western, Chinese, exams.
                                healthStateList.clear();
                                HealthStateInfo bingLiVo = healthStateRecord.getBingLiVo();
                                if (bingLiVo != null) {
                                    // Each section gets a title row built locally with only a view
                                    // type and title, while the server's own objects become the
                                    // entry rows.
                                    HealthStateInfo info = new HealthStateInfo();
                                    info.setViewType(0);
                                    info.setTitle("病历");
                                    healthStateList.add(info);

                                    bingLiVo = healthStateRecord.getBingLiVo();
                                    bingLiVo.setViewType(1);
                                    bingLiVo.setTitle("查看患者病历");
                                    healthStateList.add(bingLiVo);
                                } else {
                                    LogUtils.w("getBingLiVo() is null.");
                                }

                                // A section whose list is null or empty is skipped completely,
                                // title row included, and is only logged.
                                if (ListUtils.isNoEmpty(healthStateRecord.getXiYaoChuFangVos())) {
                                    HealthStateInfo info = new HealthStateInfo();
                                    info.setViewType(0);
                                    info.setTitle("西药处方");
                                    healthStateList.add(info);

                                    for (int i = 0; i < healthStateRecord.getXiYaoChuFangVos().size(); i++) {
                                        HealthStateInfo xiyaoInfo = healthStateRecord.getXiYaoChuFangVos().get(i);
                                        xiyaoInfo.setViewType(1);
                                        // Numbering comes from the loop index plus one, so the
                                        // first prescription ends in 1 and the second in 2.
                                        xiyaoInfo.setTitle("查看"+   "西药处方" +(i + 1));
                                        // Only the two prescription sections set this flag; record
                                        // and exam rows keep whatever value the server sent.
                                        xiyaoInfo.setShowShopping(true);
                                        healthStateList.add(xiyaoInfo);
                                    }
                                } else {
                                    LogUtils.w("getXiYaoChuFangVos() is null.");
                                }

                                if (ListUtils.isNoEmpty(healthStateRecord.getZhongYaoChuFangVos())) {
                                    HealthStateInfo info = new HealthStateInfo();
                                    info.setViewType(0);
                                    info.setTitle("中药处方");
                                    healthStateList.add(info);

                                    for (int i = 0; i < healthStateRecord.getZhongYaoChuFangVos().size(); i++) {
                                        HealthStateInfo zhongyaoInfo = healthStateRecord.getZhongYaoChuFangVos().get(i);
                                        zhongyaoInfo.setViewType(1);
                                        zhongyaoInfo.setTitle("查看" + "中药处方" + (i + 1));
                                        zhongyaoInfo.setShowShopping(true);
                                        healthStateList.add(zhongyaoInfo);
                                    }
                                } else {
                                    LogUtils.w("getZhongYaoChuFangVos() is null.");
                                }

                                if (ListUtils.isNoEmpty(healthStateRecord.getJianYanJianChaVos())) {
                                    HealthStateInfo info = new HealthStateInfo();
                                    info.setViewType(0);
                                    info.setTitle("检验检查");
                                    healthStateList.add(info);

                                    for (int i = 0; i < healthStateRecord.getJianYanJianChaVos().size(); i++) {
                                        HealthStateInfo jianyan = healthStateRecord.getJianYanJianChaVos().get(i);
                                        jianyan.setViewType(1);
                                        jianyan.setTitle("查看"  + "检验检查"+(i + 1));
                                        healthStateList.add(jianyan);
                                    }
                                } else {
                                    LogUtils.w("getJianYanJianChaVos() is null.");
                                }
                            }
                        }
                        // Reached for OK and non-OK codes alike, so the adapter is notified and
                        // refreshing stops in both cases.
                        complete();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure the rows stay as they were; only the indicator stops and a
                        // toast is shown.
                        stopRefresh();
                        ToastUtil.showShort(context, "加载失败");
                    }
                });

    }



    /**
     * Notifies the whole data set because the list is rebuilt from scratch rather than changed row
     * by row.
     */
    private void complete() {
        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    private void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_state_list;
    }

    @Override
    protected String getMessage() {
        return "加载中";
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public Object newP() {
        return null;
    }
    /**
     * The loading dialog shown here is hidden first thing in both onNext and onFail.
     */
    private void lookSignFile(String businessId) {
        showLoading();
        // Only the business id identifies the file; the other two arguments are sent as empty
        // strings.
        Api.getService().findSignaTrueFile("", businessId, "")
                .compose(XApi.<BaseResult<SignFileModel>>getApiTransformer())
                .compose(XApi.<BaseResult<SignFileModel>>getScheduler())
                .compose(this.<BaseResult<SignFileModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> result) {
                        hideLoading();
                        if (result == null) {
                            return;
                        }

                        SignFileModel model = result.getResultValue();
                        // A missing result value is treated like a prescription not saved yet and
                        // gets the same toast as having no paths at all.
                        if (model == null) {
                            ToastUtil.showShort(context,"请先保存处方");
                            return;
                        }
                        // No file at all: ask to save first; otherwise prefer the signed file
                        if(TextUtils.isEmpty(model.getFilePath())&&TextUtils.isEmpty(model.getSignaFilePath())){
                            ToastUtil.showShort(context,"请先保存处方");
                        }else{
                            // The unsigned file opens through actionStart with its business code
                            // and type, the signed one through actionStartWithoutS with only URL
                            // and title; both URLs are the path appended to
                            // Api.Wylm_SingaTrueServer.
                            if(TextUtils.isEmpty(model.getSignaFilePath())){
                                FileDisplayActivity.actionStart(context,  Api.Wylm_SingaTrueServer +model.getFilePath(),"电子签名",model.getBusinessCode(),null,model.getBusinessType());
                            }else{
                                FileDisplayActivity.actionStartWithoutS(context,  Api.Wylm_SingaTrueServer +model.getSignaFilePath(),"电子签名");
                            }

                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }
                });
    }
}
