/*
 * Shows one health record as a scrolling list of typed rows, fetched from the server by the record
 * id passed in the intent. initData sets up the RecyclerView and refresh layout, then calls
 * getDepartments. getDepartments requests the record and flattens it into HealthDetailShowModel
 * rows: basic info, western and Chinese prescriptions, lab and exam orders, then other notes. Rows
 * are built in list, copied into listAll (the list the adapter holds), and complete() then redraws
 * and stops the refresh indicators. Pull-to-refresh repeats the same request and rebuilds every
 * row, and load-more is switched off.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.SpaceItemDecoration;
import com.norrotro.app.wylmyisheng.common.util.CommonUtils;
import com.norrotro.app.wylmyisheng.common.util.DimenUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.common.view.SupportRecyclerView;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.HealthDetailShowModel;
import com.norrotro.app.wylmyisheng.model.HealthModelDetail;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.HealthDetailAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.OnListItemClickListener;
import com.norrotro.libbase.code.NetworkRequestCode;

import java.util.ArrayList;
import java.util.List;

//健康档案详情
public class HealthUserDetailActivity extends XActivity{
    /**
     * These views are assigned by the generated binding class from the layout ids named in each
     * annotation, and they are set back to null on unbind.
     */
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.recyclerview)
    SupportRecyclerView recyclerview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    private int currentPage = 0;
    private int totalPage = 4;
    /**
     * Record id sent to getHealthDetail; initData replaces this default with the "RID" intent
     * extra, which is null when the intent has no such extra.
     */
    String rid = "sd";
    /**
     * Created once in initrecycle and reads from listAll; it must exist before any response
     * reaches complete(), which calls notifyDataSetChanged on it.
     */
    private HealthDetailAdapter adapter;
    private String recipeIds = "";

    /**
     * Scratch list rebuilt on each successful response; it is cleared before filling, so repeated
     * refreshes do not duplicate rows.
     */
    private List<HealthDetailShowModel> list = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it is replaced in full only after a successful build, so
     * a failed or non-OK response leaves the previous rows on screen.
     */
    private List<HealthDetailShowModel> listAll = new ArrayList<>();

    /**
     * Connects the adapter, layout manager, animator and spacing decoration to the RecyclerView
     * and attaches the refresh listener; initData runs it before the first request because
     * complete() depends on adapter.
     */
    private void  initrecycle() {
        // Six layouts, item_healthdetail_0 to _5, are passed. The rows built in getDepartments
        // carry type values 0 to 5: 0 section header, 1 western drug, 2 Chinese drug, 3 lab or
        // exam item, 4 basic info, 5 other notes.
        adapter = new HealthDetailAdapter(listAll, this,
                R.layout.item_healthdetail_0,
                R.layout.item_healthdetail_1,
                R.layout.item_healthdetail_2,
                R.layout.item_healthdetail_3,
                R.layout.item_healthdetail_4,
                R.layout.item_healthdetail_5);
        adapter.setOnItemClickListener(new OnListItemClickListener<HealthDetailShowModel>() {
            @Override
            public void onItemClick(View v, int position, HealthDetailShowModel data) {
                if (!TextUtils.isEmpty(data.getShow11())) {
                    if (data.getShow11().equals("lj")) {
                        return;
                    }
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
        recyclerview.setAdapter(adapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // dpToPxInt(0.0F) gives zero pixels, so items sit with no gap between them.
        recyclerview.addItemDecoration(new SpaceItemDecoration(DimenUtils.dpToPxInt(0.0F)));
        // Load-more is turned off, so only the pull-down gesture starts a reload.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    /**
     * Pull-down reloads the whole record through getDepartments, because the record arrives as a
     * single response with no pages.
     */
    private class RefreshListener extends MaterialRefreshListener {
        @Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            getDepartments();
        }
        /**
         * If load-more fires, this callback closes both indicators and shows a toast saying
         * everything is loaded, without making any request.
         */
        @Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
            showToast("已加载全部");
        }
    }

    /**
     * Reads the record id from the intent, sets up the list, then starts the first load. On first
     * setup list is still empty, so autoRefresh shows the spinner and the request is made.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        rid=getIntent().getStringExtra("RID");
        initrecycle();
        if (list.size() < 1) {
            refresh.autoRefresh();
            getDepartments();
        }
    }

    /**
     * Requests the record for rid and passes the observable through the library's API transformer
     * and scheduler and the activity's lifecycle binding. The rows are built in onNext, and both
     * onFail and a non-null onNext end in complete().
     */
    private void getDepartments() {
        Api.getService().getHealthDetail(rid)
                .compose(XApi.<HealthModelDetail>getApiTransformer())
                .compose(XApi.<HealthModelDetail>getScheduler())
                .compose(this.<HealthModelDetail>bindToLifecycle())
                .subscribe(new ApiSubscriber<HealthModelDetail>() {
                    // A network or API error keeps the current rows and only stops the refresh
                    // indicators.
                    @Override protected void onFail(NetError error) {
                        complete();
                    }

                    @Override public void onNext(HealthModelDetail listResult) {
                        if (listResult == null) {
                            return;
                        }
                        // Rows are rebuilt only when the result code equals the OK code; any other
                        // code goes straight to complete() and leaves listAll unchanged.
                        if (listResult != null && NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(listResult.getResultCode())) {
                            list.clear();
                            totalPage = 1;
                            if (totalPage < 1) {
                                totalPage = 1;
                            }
                            //先显示基本信息
                            HealthDetailShowModel showModel0 = new HealthDetailShowModel();
                            showModel0.setType(4);
                            HealthModelDetail.ResultValueBean result = listResult.getResultValue();
                            if (result.getDept() != null) {
                                showModel0.setShow1(result.getDept().getDeptName());//科别
                            }
                            if (result.getBasepatientinfo() != null) {
                                String uptime = result.getBasepatientinfo().getUpdateTime();
                                // Date trim: a value longer than 11 characters keeps its first 10,
                                // so a 19-character timestamp shows only its 10-character date
                                // part. A value of 11 or fewer characters is shown whole through
                                // getNullString.
                                if (!TextUtils.isEmpty(uptime) && uptime.length() > 11) {
                                    showModel0.setShow2(uptime.substring(0, 10));//日期
                                } else {
                                    showModel0.setShow2(CommonUtils.getNullString(uptime));//日期
                                }
                                showModel0.setShow3(CommonUtils.getNullString(result.getBasepatientinfo().getPatientName()));//姓名
                                showModel0.setShow4(CommonUtils.getNullString(result.getBasepatientinfo().getPatiAge()));//年龄
                                showModel0.setShow6(CommonUtils.getNullString(result.getBasepatientinfo().getGender()));//性别
                            }

                            list.add(showModel0);
                            //西药
                            if (result.getDocrecipeslist_w() != null) {
                                for (int i = 0; i < result.getDocrecipeslist_w().size(); i++) {
                                    // The title row is added only when i == 0, so an empty
                                    // prescription list adds no title and no headers.
                                    if (i == 0) {
                                        HealthDetailShowModel titlemodel = new HealthDetailShowModel();
                                        titlemodel.setType(1);
                                        titlemodel.setShow1("序号");
                                        titlemodel.setShow2("医嘱");
                                        titlemodel.setShow3("规格");
                                        titlemodel.setShow4("单量");
                                        titlemodel.setShow6("剂量单位");
                                        titlemodel.setShow7("频率");
                                        titlemodel.setShow8("天数");
                                        titlemodel.setShow9("总量");
                                        titlemodel.setShow10("包装单位");
                                        titlemodel.setShow11("给药途径");
                                        titlemodel.setShow12("同组");
                                        titlemodel.setShow13("皮试");
                                        titlemodel.setShow14("嘱托");
                                        list.add(titlemodel);
                                    }
                                    HealthDetailShowModel header = new HealthDetailShowModel();
                                    header.setType(0);
                                    // Header labels count from 1: i = 0 gives "西药处方1".
                                    header.setShow1("西药处方" + (i + 1));
                                    header.setShow2(result.getDocrecipeslist_w().get(i).getMedibusicode());
                                    list.add(header);
                                    //set
                                    if (result.getDocrecipeslist_w().get(i).getSet() != null) {
                                        for (int j = 0; j < result.getDocrecipeslist_w().get(i).getSet().size(); j++) {
                                            HealthDetailShowModel bean = new HealthDetailShowModel();
                                            bean.setType(1);
                                            // Item numbers come from j, so they restart at 1
                                            // inside each prescription instead of running across
                                            // prescriptions.
                                            bean.setShow1((j + 1) + "");
                                            bean.setShow2(result.getDocrecipeslist_w().get(i).getSet().get(j).getAdvicename());//医嘱
                                            bean.setShow3(result.getDocrecipeslist_w().get(i).getSet().get(j).getSpec());//规格
                                            bean.setShow4(result.getDocrecipeslist_w().get(i).getSet().get(j).getEachdose());//单量
                                            bean.setShow6(result.getDocrecipeslist_w().get(i).getSet().get(j).getDoseunit());//剂量单位
                                            bean.setShow7(result.getDocrecipeslist_w().get(i).getSet().get(j).getFrequency());//频率
                                            // Appending "" turns the getDaytime value into a
                                            // String for display.
                                            bean.setShow8(result.getDocrecipeslist_w().get(i).getSet().get(j).getDaytime() + "");//天数
                                            bean.setShow9(result.getDocrecipeslist_w().get(i).getSet().get(j).getTotaldose());//总量
                                            bean.setShow10(result.getDocrecipeslist_w().get(i).getSet().get(j).getPackunit());//包装单位
                                            bean.setShow11(result.getDocrecipeslist_w().get(i).getSet().get(j).getDruguseroad());//给药途径
                                            bean.setShow12(result.getDocrecipeslist_w().get(i).getSet().get(j).getGroupno());//同组
                                            bean.setShow13(result.getDocrecipeslist_w().get(i).getSet().get(j).getIsskintest());//皮试
                                            bean.setShow14(result.getDocrecipeslist_w().get(i).getSet().get(j).getPolst());//嘱托
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                            //中药
                            if (result.getDocrecipeslist_c() != null) {
                                for (int i = 0; i < result.getDocrecipeslist_c().size(); i++) {
                                    if (i == 0) {
                                        HealthDetailShowModel titlemodel = new HealthDetailShowModel();
                                        titlemodel.setType(2);
                                        titlemodel.setShow1("序号");
                                        titlemodel.setShow2("药品名称");
                                        titlemodel.setShow3("规格");
                                        titlemodel.setShow4("单位");
                                        titlemodel.setShow6("数量");
                                        titlemodel.setShow7("嘱托");
                                        list.add(titlemodel);
                                    }
                                    HealthDetailShowModel header = new HealthDetailShowModel();
                                    header.setType(0);
                                    header.setShow1("中药处方" + (i + 1));
                                    header.setShow2(result.getDocrecipeslist_c().get(i).getMedibusicode());
                                    list.add(header);
                                    //set
                                    if (result.getDocrecipeslist_c().get(i).getDocrecipesdetaillist() != null) {
                                        for (int j = 0; j < result.getDocrecipeslist_c().get(i).getDocrecipesdetaillist().size(); j++) {
                                            HealthDetailShowModel bean = new HealthDetailShowModel();
                                            bean.setType(2);
                                            bean.setShow1((j + 1) + "");
                                            bean.setShow2(result.getDocrecipeslist_c().get(i).getDocrecipesdetaillist().get(j).getAdvicename());//药品名称
                                            bean.setShow3(result.getDocrecipeslist_c().get(i).getDocrecipesdetaillist().get(j).getSpec());//规格
                                            bean.setShow4(result.getDocrecipeslist_c().get(i).getDocrecipesdetaillist().get(j).getPackunit());//单位
                                            bean.setShow6(result.getDocrecipeslist_c().get(i).getDocrecipesdetaillist().get(j).getTotaldose());//数量
                                            bean.setShow7(result.getDocrecipeslist_c().get(i).getDocrecipesdetaillist().get(j).getPolst());//嘱托
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                            //检验单
                            if (result.getCheckoutList() != null) {
                                for (int i = 0; i < result.getCheckoutList().size(); i++) {
                                    if (i == 0) {
                                        HealthDetailShowModel titlemodel = new HealthDetailShowModel();
                                        titlemodel.setType(3);
                                        titlemodel.setShow1("序号");
                                        titlemodel.setShow2("名称");
                                        titlemodel.setShow3("单位");
                                        titlemodel.setShow4("数量");
                                        titlemodel.setShow6("单价");//单价
                                        titlemodel.setShow7("审");
                                        titlemodel.setShow8("来源");
                                        list.add(titlemodel);
                                    }
                                    HealthDetailShowModel header = new HealthDetailShowModel();
                                    header.setType(0);
                                    header.setShow1("检验单" + (i + 1));
                                    list.add(header);
                                    //set
                                    if (result.getCheckoutList().get(i).getDocrecipesdetaillist() != null) {
                                        for (int j = 0; j < result.getCheckoutList().get(i).getDocrecipesdetaillist().size(); j++) {
                                            HealthDetailShowModel bean = new HealthDetailShowModel();
                                            bean.setType(3);
                                            bean.setShow1((j + 1) + "");
                                            bean.setShow2(result.getCheckoutList().get(i).getDocrecipesdetaillist().get(j).getAdvicename());//名称
                                            bean.setShow3(result.getCheckoutList().get(i).getDocrecipesdetaillist().get(j).getPackunit());//单位
                                            bean.setShow4(result.getCheckoutList().get(i).getDocrecipesdetaillist().get(j).getTotaldose());//数量
                                            // Price, review and source are set to empty strings
                                            // for every item row, so those columns show blank.
                                            bean.setShow6("");//单价
                                            bean.setShow7("");//审
                                            bean.setShow8("");//来源
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                            //检查单
                            if (result.getInspectionList() != null) {
                                for (int i = 0; i < result.getInspectionList().size(); i++) {
                                    if (i == 0) {
                                        HealthDetailShowModel titlemodel = new HealthDetailShowModel();
                                        titlemodel.setType(3);
                                        titlemodel.setShow1("序号");
                                        titlemodel.setShow2("名称");
                                        titlemodel.setShow3("单位");
                                        titlemodel.setShow4("数量");
                                        titlemodel.setShow6("单价");//单价
                                        titlemodel.setShow7("审");
                                        titlemodel.setShow8("来源");
                                        list.add(titlemodel);
                                    }
                                    HealthDetailShowModel header = new HealthDetailShowModel();
                                    header.setType(0);
                                    header.setShow1("检查单" + (i + 1));
                                    list.add(header);
                                    //set
                                    if (result.getInspectionList().get(i).getDocrecipesdetaillist() != null) {
                                        for (int j = 0; j < result.getInspectionList().get(i).getDocrecipesdetaillist().size(); j++) {
                                            HealthDetailShowModel bean = new HealthDetailShowModel();
                                            bean.setType(3);
                                            bean.setShow1((j + 1) + "");
                                            bean.setShow2(result.getInspectionList().get(i).getDocrecipesdetaillist().get(j).getAdvicename());//名称
                                            bean.setShow3(result.getInspectionList().get(i).getDocrecipesdetaillist().get(j).getPackunit());//单位
                                            bean.setShow4(result.getInspectionList().get(i).getDocrecipesdetaillist().get(j).getTotaldose());//数量
                                            bean.setShow6("");//单价
                                            bean.setShow7("");//审
                                            bean.setShow8("");//来源
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                            //其他的信息
                            if (result.getMedicalList() != null) {
                                HealthDetailShowModel bean = new HealthDetailShowModel();
                                bean.setType(5);
                                bean.setShow1(result.getMedicalList().getDocRemark());
                                bean.setShow2(result.getMedicalList().getAnamnese());
                                bean.setShow3(result.getMedicalList().getPhysical());
                                bean.setShow4(result.getMedicalList().getAssistPhysical());
                                bean.setShow5(result.getMedicalList().getDiagnosis());
                                bean.setShow6(result.getMedicalList().getDispose());
                                bean.setShow7(result.getMedIsSigntrue());//签名
                                if (result.getTreatrecord() != null) {
                                    bean.setShow8(result.getTreatrecord().getDoctorname());
                                }
                                list.add(bean);
                            }
                            // listAll is copied only after the full build, so the adapter never
                            // reads a half-built list; complete() then notifies it of the change.
                            listAll.clear();
                            listAll.addAll(list);
                        }
                        complete();
                    }
                });
    }

    /**
     * Ends a load: registers the empty view, tells the adapter that listAll changed, and stops
     * both the refresh and load-more indicators.
     */
    private void complete() {
        recyclerview.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Base-class hook; this screen returns false.
     */
    @Override
    protected boolean IsActivity() {
        return false;
    }

    /**
     * Supplies the layout that XActivity inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_user_detail;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * No presenter object is supplied; the request is made directly from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }
}
