/*
 * Shows a record's prescriptions, inspection sheets and check sheets as a sectioned list and opens
 * a detail screen for a tapped row. initData takes the record id from the intent and, when it is
 * present, sets up the list and requests data. Each reply is kept in resultValue and flattened
 * into healthStateList: one header row per non-empty group, followed by numbered item rows that
 * carry the entry's rid. A tap looks that rid up again in resultValue to find the full entry and
 * its group, and the group decides the type code sent to the detail screen. Load-more is off, so
 * only pull-to-refresh reloads.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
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
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.HealthStateInfo;
import com.norrotro.app.wylmyisheng.ui.personal.LPrescriptionInformationActivity;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.HealthStateListAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetHealthDetailByLongHuaResponse;
import com.norrotro.app.wylmyisheng.ui.personal.response.HealthDetailByLongHuaResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

//健康状态列表界面
public class LHealthStateListActivity extends XActivity {

    private String TAG = "LHealthStateListActivityLog";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HealthStateListAdapter adapter;
    /**
     * Overwritten from the intent in initData, and every load sends it as the record id.
     */
    String rid = "sd";
    /**
     * Last usable reply, kept so a tap can recover the full entry behind a row; it is only
     * replaced when a reply has a non-null value.
     */
    private GetHealthDetailByLongHuaResponse resultValue;
    /**
     * Flat rows for the adapter: view type 0 is a group header and 1 is an item. The list is
     * cleared and refilled on each usable reply before notifyDataSetChanged.
     */
    private List<HealthStateInfo> healthStateList = new ArrayList<>();

    @Override
    protected boolean IsActivity() {
        return false;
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
    public void initData(Bundle savedInstanceState) {
        rid = getIntent().getStringExtra("IntentStringType");
        // With no id, nothing is set up or loaded, so the screen stays empty after the toast.
        if (TextUtils.isEmpty(rid)) {
            showToast("参数错误");
            return;
        }
        initRecycler();

        refreshLayout.autoRefresh();
        refreshData();
    }

    private void initRecycler() {
        // Each load returns all groups at once, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HealthStateListAdapter(
                healthStateList, this, R.layout.item_health_state_title, R.layout.item_health_state_item);
        adapter.setOnItemClickListener(new HealthStateListAdapter.OnListItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position outside healthStateList is ignored; otherwise the row's id is matched
                // against resultValue by lookSignFile.
                if (ListUtils.isNoEmpty(healthStateList) && position < healthStateList.size()) {
                    HealthStateInfo healthDetailByLongHuaResponse = healthStateList.get(position);
                    lookSignFile(healthDetailByLongHuaResponse.getId());
                }
            }

            @Override
            public void onItemButtonClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void refreshData() {
        getHealthDetailByLongHua(rid);
    }

    /**
     * The id goes straight to the service, and bindToLifecycle ties the request to this activity's
     * lifecycle.
     */
    private void getHealthDetailByLongHua(String rid) {
        Api.getService().getHealthDetailByLongHua(rid)
                .compose(XApi.<BaseResult<GetHealthDetailByLongHuaResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<GetHealthDetailByLongHuaResponse>>getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetHealthDetailByLongHuaResponse>>() {

                    @Override
                    public void onNext(BaseResult<GetHealthDetailByLongHuaResponse> getHealthDetailByLongHuaResponseBaseResult) {
                        stopRefresh();
                        // A null reply or value returns before clearing, so the rows from the last
                        // good load stay on screen.
                        if (getHealthDetailByLongHuaResponseBaseResult == null || getHealthDetailByLongHuaResponseBaseResult.getResultValue() == null)
                            return;
                        // Old rows are cleared only after a usable reply, so each load replaces
                        // the whole list instead of adding to it.
                        if (ListUtils.isNoEmpty(healthStateList)) {
                            healthStateList.clear();
                        }

                        resultValue = getHealthDetailByLongHuaResponseBaseResult.getResultValue();

                        // A header is added whenever the XiYao list is non-empty, even if every
                        // entry is then skipped below, in which case the header shows with no
                        // items under it.
                        if (ListUtils.isNoEmpty(resultValue.getXiYaoVoList())) {
                            HealthStateInfo healthStateInfo = new HealthStateInfo();
                            healthStateInfo.setViewType(0);
                            healthStateInfo.setTitle("西药处方");
                            healthStateList.add(healthStateInfo);
                            int count = 0;
                            for (int i = 0; i < resultValue.getXiYaoVoList().size(); i++) {
                                if (resultValue.getXiYaoVoList().get(i) == null)
                                    continue;
                                // Entries that are null or whose getRecipedtlOfflines list is
                                // empty get no row and use no number.
                                if (!ListUtils.isNoEmpty(resultValue.getXiYaoVoList().get(i).getRecipedtlOfflines())){
                                    continue;
                                }
                                count++;
                                HealthStateInfo healthStateItemInfo = new HealthStateInfo();
                                healthStateItemInfo.setViewType(1);
                                // count numbers only the kept entries, so for three entries where
                                // the second has no details, the rows read "西药处方1" and "西药处方2".
                                healthStateItemInfo.setTitle(healthStateInfo.getTitle() + count);
                                // Only the rid is stored on the row; lookSignFile uses it to find
                                // the full entry later.
                                healthStateItemInfo.setId(resultValue.getXiYaoVoList().get(i).getRid());
                                healthStateList.add(healthStateItemInfo);
                            }
                        }

                        // Same header-and-items build for the ZhongYao group; groups always appear
                        // in the order XiYao, ZhongYao, JianYan, JianCha.
                        if (ListUtils.isNoEmpty(resultValue.getZhongYaoVoList())) {
                            HealthStateInfo healthStateInfo = new HealthStateInfo();
                            healthStateInfo.setViewType(0);
                            healthStateInfo.setTitle("草药处方");
                            healthStateList.add(healthStateInfo);
                            int count = 0;
                            for (int i = 0; i < resultValue.getZhongYaoVoList().size(); i++) {
                                if (resultValue.getZhongYaoVoList().get(i) == null)
                                    continue;
                                if (!ListUtils.isNoEmpty(resultValue.getZhongYaoVoList().get(i).getRecipedtlOfflines())){
                                    continue;
                                }
                                count++;
                                HealthStateInfo healthStateItemInfo = new HealthStateInfo();
                                healthStateItemInfo.setViewType(1);
                                healthStateItemInfo.setTitle(healthStateInfo.getTitle() + count);
                                healthStateItemInfo.setId(resultValue.getZhongYaoVoList().get(i).getRid());
                                healthStateList.add(healthStateItemInfo);
                            }
                        }

                        // Same build for the JianYan group, numbered from 1 again.
                        if (ListUtils.isNoEmpty(resultValue.getJianYanVoList())) {
                            HealthStateInfo healthStateInfo = new HealthStateInfo();
                            healthStateInfo.setViewType(0);
                            healthStateInfo.setTitle("检验单");
                            healthStateList.add(healthStateInfo);
                            int count = 0;
                            for (int i = 0; i < resultValue.getJianYanVoList().size(); i++) {
                                if (resultValue.getJianYanVoList().get(i) == null)
                                    continue;
                                if (!ListUtils.isNoEmpty(resultValue.getJianYanVoList().get(i).getRecipedtlOfflines())){
                                    continue;
                                }
                                count++;

                                HealthStateInfo healthStateItemInfo = new HealthStateInfo();
                                healthStateItemInfo.setViewType(1);
                                healthStateItemInfo.setTitle(healthStateInfo.getTitle() + count);
                                healthStateItemInfo.setId(resultValue.getJianYanVoList().get(i).getRid());
                                healthStateList.add(healthStateItemInfo);
                            }
                        }

                        // Same build for the JianCha group, numbered from 1 again.
                        if (ListUtils.isNoEmpty(resultValue.getJianChaVoList())) {
                            HealthStateInfo healthStateInfo = new HealthStateInfo();
                            healthStateInfo.setViewType(0);
                            healthStateInfo.setTitle("检查单");
                            healthStateList.add(healthStateInfo);
                            int count = 0;
                            for (int i = 0; i < resultValue.getJianChaVoList().size(); i++) {
                                if (resultValue.getJianChaVoList().get(i) == null)
                                    continue;

                                if (!ListUtils.isNoEmpty(resultValue.getJianChaVoList().get(i).getRecipedtlOfflines())){
                                    continue;
                                }
                                count++;
                                HealthStateInfo healthStateItemInfo = new HealthStateInfo();
                                healthStateItemInfo.setViewType(1);
                                healthStateItemInfo.setTitle(healthStateInfo.getTitle() + count);
                                healthStateItemInfo.setId(resultValue.getJianChaVoList().get(i).getRid());
                                healthStateList.add(healthStateItemInfo);
                            }
                        }


                        // One full notify runs after all groups are rebuilt.
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure only the refresh state ends, and the list keeps its previous
                        // rows.
                        stopRefresh();

                    }
                });
    }

    private void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    private void lookSignFile(String id) {
        // Groups are searched in the same order the list was built, and the first matching rid
        // wins, so a rid found in XiYao opens with type 0 even if a later group holds the same
        // rid.
        if (resultValue != null) {
            if (ListUtils.isNoEmpty(resultValue.getXiYaoVoList())) {
                HealthDetailByLongHuaResponse healthDetailByLongId =
                        getHealthDetailByLongHuaItem(resultValue.getXiYaoVoList(), id);
                if (healthDetailByLongId != null) {
                    // The detail screen gets the full entry as "IntentSerializableType" and its
                    // group as "IntentIntegerType".
                    Intent intent = new Intent(context, LPrescriptionInformationActivity.class);
                    intent.putExtra("IntentSerializableType", healthDetailByLongId);
                    intent.putExtra("IntentIntegerType", 0);//0,西药
                    startActivity(intent);
                    // Returning here stops later groups from opening a second screen.
                    return;
                }
            }
            if (ListUtils.isNoEmpty(resultValue.getZhongYaoVoList())) {
                HealthDetailByLongHuaResponse healthDetailByLongId =
                        getHealthDetailByLongHuaItem(resultValue.getZhongYaoVoList(), id);
                if (healthDetailByLongId != null) {
                    Intent intent = new Intent(context, LPrescriptionInformationActivity.class);
                    intent.putExtra("IntentSerializableType", healthDetailByLongId);
                    intent.putExtra("IntentIntegerType", 1);//1,草药
                    startActivity(intent);
                    return;
                }
            }

            if (ListUtils.isNoEmpty(resultValue.getJianYanVoList())) {
                HealthDetailByLongHuaResponse healthDetailByLongId =
                        getHealthDetailByLongHuaItem(resultValue.getJianYanVoList(), id);
                if (healthDetailByLongId != null) {
                    Intent intent = new Intent(context, LPrescriptionInformationActivity.class);
                    intent.putExtra("IntentSerializableType", healthDetailByLongId);
                    intent.putExtra("IntentIntegerType", 2);//2,检验
                    startActivity(intent);
                    return;
                }
            }

            if (ListUtils.isNoEmpty(resultValue.getJianChaVoList())) {
                HealthDetailByLongHuaResponse healthDetailByLongId =
                        getHealthDetailByLongHuaItem(resultValue.getJianChaVoList(), id);
                if (healthDetailByLongId != null) {
                    Intent intent = new Intent(context, LPrescriptionInformationActivity.class);
                    intent.putExtra("IntentSerializableType", healthDetailByLongId);
                    intent.putExtra("IntentIntegerType", 3);//3,检查
                    // If no group matches the id, nothing opens.
                    startActivity(intent);
                }
            }

        }

    }

    /**
     * Linear scan that returns the first non-null entry whose non-empty rid equals id, or null; an
     * entry with a null or empty rid never matches.
     */
    private HealthDetailByLongHuaResponse getHealthDetailByLongHuaItem(List<HealthDetailByLongHuaResponse>
                                                                               list, String id) {
        for (HealthDetailByLongHuaResponse healthDetailByLongHuaResponse : list) {
            if (healthDetailByLongHuaResponse == null)
                continue;
            LogUtils.i(TAG, "id = " + id + " Rid() =" + healthDetailByLongHuaResponse.getRid());
            // The rid is checked for emptiness before equals, which keeps a null rid from
            // throwing.
            if (StringUtils.isNoEmpty(healthDetailByLongHuaResponse.getRid()) && healthDetailByLongHuaResponse.getRid().equals(id))
                return healthDetailByLongHuaResponse;
        }
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
