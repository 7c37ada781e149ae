/*
 * Shows one prescription or test sheet as a list of rows built from a serialized
 * HealthDetailByLongHuaResponse and an int type passed in the starting Intent. The type chooses
 * the title bar text and a title, and both are stamped onto every LPrescriptionInfo row made from
 * the response's item list. A network method can also fetch the four categories by key and rebuild
 * the list from them. Pull-to-refresh only stops the spinner and does not reload anything.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.LPrescriptionInfoAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.info.LPrescriptionInfo;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetHealthDetailByLongHuaResponse;
import com.norrotro.app.wylmyisheng.ui.personal.response.HealthDetailByLongHuaItemResponse;
import com.norrotro.app.wylmyisheng.ui.personal.response.HealthDetailByLongHuaResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：处方信息
 */
public class LPrescriptionInformationActivity extends XActivity {

    /**
     * 西药处方
     */
    public final static int WESTERN_MEDICINE_PRESCRIPTION = 0;
    /**
     * 草药处方
     */
    public final static int HERBAL_PRESCRIPTION = 1;
    /**
     * 检验单
     */
    public final static int INSPECTION = 2;
    /**
     * 检查单
     */
    public final static int CHECKLIST = 3;

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created in initRecyclerView over the same list field, so rows added to list show up after
     * notifyDataSetChanged.
     */
    private LPrescriptionInfoAdapter lPrescriptionInfoAdapter;

    /**
     * Shared by both fill paths and the adapter; rows are only appended, except for the clear done
     * in the network callback.
     */
    private List<LPrescriptionInfo> list = new ArrayList<>();

    private int type;// 处方 or 检查检验单据，单据类型
    private String title;// 标题
    private HealthDetailByLongHuaResponse response;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras must be put under these exact keys; without the response the method returns
        // before the list, refresh listener and adapter are set up.
        response = (HealthDetailByLongHuaResponse) getIntent().getSerializableExtra("IntentSerializableType");
        // A missing type defaults to 0, and any value other than 1, 2 or 3 also falls to the
        // western-prescription branch below.
        type = getIntent().getIntExtra("IntentIntegerType", 0);
        if (response == null) {
            showToast("参数错误");
            return;
        }
        // title has to be assigned before getData runs, because setHealthDetailByLongHuaItem
        // copies it into each row.
        if (type == HERBAL_PRESCRIPTION) {
            myTitleBar.setMiddleText("草药处方");
            title = "草药处方";
        } else if (type == INSPECTION) {
            myTitleBar.setMiddleText("检验单");
            title = "检验单";
        } else if (type == CHECKLIST) {
            myTitleBar.setMiddleText("检查单");
            title = "检查单";
        } else {
            myTitleBar.setMiddleText("西药处方");
            title = "西药处方";
        }
        initRecyclerView();
        // Swiping down only hides the indicator; the list keeps its current rows.
        srl.setOnRefreshListener(() -> {
            stopRefresh();
        });

        getData();
    }

    private void initRecyclerView() {
        lPrescriptionInfoAdapter = new LPrescriptionInfoAdapter(context, list, (view, position) -> {
            if (ListUtils.isNoEmpty(list)) {
                list.size();
            }

        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(lPrescriptionInfoAdapter);
    }

    /**
     * Needs initRecyclerView to have run first. A null getRecipedtlOfflines() leaves the list
     * empty.
     */
    private void getData() {
        if (response.getRecipedtlOfflines() != null) {
            setHealthDetailByLongHuaItem(response.getRecipedtlOfflines());
        }

        // Called even when nothing was added, so an empty response shows an empty list.
        lPrescriptionInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // Checking first avoids changing the state when no refresh is in progress, since onNext
        // and onFail both call this.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 根据龙华key获取病历详情列表
     */
    private void getHealthDetailByLongHua(String key) {
        // The request is run through the API and scheduler transformers and tied to the activity's
        // lifecycle before subscribing.
        Api.getService().getHealthDetailByLongHua(key)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetHealthDetailByLongHuaResponse>>() {

                    @Override
                    public void onNext(BaseResult<GetHealthDetailByLongHuaResponse> result) {
                        // The spinner is stopped first, so it ends even when the payload is empty.
                        stopRefresh();
                        // A null result or null value leaves the current rows as they are.
                        if (result != null && result.getResultValue() != null) {
                            // 清空上一次列表
                            if (ListUtils.isNoEmpty(list))
                                list.clear();

                            // This local shadows the response field; the field passed in by the
                            // Intent is not changed.
                            GetHealthDetailByLongHuaResponse response = result.getResultValue();
                            // 西药处方列表
                            if (ListUtils.isNoEmpty(response.getXiYaoVoList())) {
                                // The four categories are appended in this order: western, herbal,
                                // inspection, then checklist. Every row still takes the activity's
                                // single type and title, so 2 western items plus 3 herbal items
                                // give 5 rows with the same type.
                                for (HealthDetailByLongHuaResponse rsp : response.getXiYaoVoList()) {
                                    if (rsp != null && ListUtils.isNoEmpty(rsp.getRecipedtlOfflines())) {
                                        setHealthDetailByLongHuaItem(rsp.getRecipedtlOfflines());
                                    }
                                }
                            }
                            // 中药处方列表
                            if (ListUtils.isNoEmpty(response.getZhongYaoVoList())) {
                                for (HealthDetailByLongHuaResponse rsp : response.getZhongYaoVoList()) {
                                    if (rsp != null && ListUtils.isNoEmpty(rsp.getRecipedtlOfflines())) {
                                        setHealthDetailByLongHuaItem(rsp.getRecipedtlOfflines());
                                    }
                                }
                            }
                            // 检验单列表
                            if (ListUtils.isNoEmpty(response.getJianYanVoList())) {
                                for (HealthDetailByLongHuaResponse rsp : response.getJianYanVoList()) {
                                    if (rsp != null && ListUtils.isNoEmpty(rsp.getRecipedtlOfflines())) {
                                        setHealthDetailByLongHuaItem(rsp.getRecipedtlOfflines());
                                    }
                                }
                            }
                            // 检查单列表
                            if (ListUtils.isNoEmpty(response.getJianChaVoList())) {
                                for (HealthDetailByLongHuaResponse rsp : response.getJianChaVoList()) {
                                    if (rsp != null && ListUtils.isNoEmpty(rsp.getRecipedtlOfflines())) {
                                        setHealthDetailByLongHuaItem(rsp.getRecipedtlOfflines());
                                    }
                                }
                            }

                            lPrescriptionInfoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        stopRefresh();
                    }

                });
    }

    /**
     * Maps each item one to one into a row and appends it without clearing. The type and title
     * come from the activity fields, not from the item, and the day count is turned into text with
     * String.valueOf.
     */
    private void setHealthDetailByLongHuaItem(List<HealthDetailByLongHuaItemResponse> itemResponses) {
        for (HealthDetailByLongHuaItemResponse itemResponse : itemResponses) {
            LPrescriptionInfo info = new LPrescriptionInfo();
            info.setType(type);
            info.setTitle(title);
            info.setDoctorOrder(itemResponse.getAdvicename());// 医嘱
            info.setSpecification(itemResponse.getSpec());// 规格
            info.setSingle(itemResponse.getEachdose());// 单次
            info.setDosageUnit(itemResponse.getDoseunit());// 单位
            info.setFrequency(itemResponse.getFrequencyName());// 频次
            info.setDays(String.valueOf(itemResponse.getDaytime()));// 天数
            info.setTotal(itemResponse.getTotaldose());// 总量
            info.setPackingUnit(itemResponse.getPackunit());// 包装单位
            info.setRouteOfAdministration(itemResponse.getDruguseroad());// 途径
            info.setSameGroup(itemResponse.getGroupno());// 组号
            info.setSkinTest(itemResponse.getIsskintest());// 皮试
            info.setEntrust(itemResponse.getPolst());// 帖剂
            list.add(info);
        }
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_l_prescription_information;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
