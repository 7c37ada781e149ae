/*
 * Lists a doctor's simple-clinic order history page by page and shows the order count and total
 * amount for the same search filters. The search button and pull-to-refresh both copy the
 * order-number and name inputs, reset paging to page 1, and request a page of orders along with
 * the totals. Load-more only advances the page and reuses the copied filters. Replies arrive
 * through getSimpleOutPatientResult, which merges them into simpleList, the list shared with the
 * adapter. getLoadBaseDataResult fills the two summary labels.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.adapter.SimpleClinicOrderHistoryAdapter;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.presenter.SimpleClinicOrderHistoryPresenter;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.SimpleOutPatientRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.LoadBaseDataResponse;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SingleSimpleOutPatientResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SimpleClinicOrderHistoryActivity extends XActivity<SimpleClinicOrderHistoryPresenter> {

    private String TAG = "SimpleClinicOrderHistoryActivityLog";

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;

    @BindView(R.id.tv_OrderNumber)
    TextView tv_OrderNumber;
    @BindView(R.id.tv_OrderTotal)
    TextView tv_OrderTotal;

    private SimpleClinicOrderHistoryAdapter simpleClinicAdapter;
    /**
     * Passed by reference to the adapter, so changes made here appear once notifyDataSetChanged
     * runs.
     */
    private List<SingleSimpleOutPatientResponse> simpleList = new ArrayList<>();

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.et_order)
    EditText et_order;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Filter values captured at the last search or refresh; load-more reuses them, so text typed
     * without pressing search does not affect later pages.
     */
    private String orderNo;
    private String name;

    /**
     * Page size sent with each list request, and also the threshold for spotting the last page.
     */
    private int rows = 10;

    @Override
    public SimpleClinicOrderHistoryPresenter newP() {
        return new SimpleClinicOrderHistoryPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_clinnic_order_history;
    }

    @Override
    public void initData(Bundle bundle) {
        initView();
        // Must run before forceToRefresh so the adapter and the refresh and load-more listeners
        // are attached when the first load starts.
        initRecyclerView();
        //加载列表
        rv_list.forceToRefresh();

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    /**
     * 初始化View
     */
    private void initView() {
        tv_search.setOnClickListener(v -> {
            // Clears any end-of-list state left by an earlier short page. The filters are copied
            // before getData reads them, and the page is set to 1 so the result handler replaces
            // the list instead of appending to it.
            rv_list.setNoMore(false);
            getSearchData();
            this.currentPage = 1;
            getData();
            loadBaseData();
        });

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //初始化适配器
        simpleClinicAdapter = new SimpleClinicOrderHistoryAdapter(context, simpleList, new SimpleClinicOrderHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        //创建布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //给recyclerview 设置布局管理器
        rv_list.setLayoutManager(manager);
        //创建适配器，并且设置给recyclerview

        rv_list.setAdapter(new LRecyclerViewAdapter(simpleClinicAdapter));
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before the request is built, so once pages 1 and 2 are loaded the next
                // request asks for page 3.
                currentPage++;
                getData();
            }
        });
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same order as the search button: reopen paging, copy the filters, restart at
                // page 1, then reload both the list and the totals.
                rv_list.setNoMore(false);
                getSearchData();
                currentPage = 1;
                getData();
                loadBaseData();
            }
        });


    }

    private void getSearchData() {
        orderNo = et_order.getText().toString();
        name = et_name.getText().toString();
    }

    //	分页查询订单列表
    private void getData() {
        // The page comes from the inherited currentPage, so after a refresh this asks for page 1
        // with 10 rows.
        SimpleOutPatientRequest request = new SimpleOutPatientRequest();

        request.setPage(currentPage);
        request.setRows(rows);

        UserInfo info = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without stored user info, the request goes out with no doctor id.
        if(info !=null){
            request.setDoctorId(info.getDoctorId());
        }
        request.setOrderNo(this.orderNo);
        request.setPatientName(this.name);

        getP().getSimpleOutPatient(request);

    }

    //	加载订单统计数据
    private void loadBaseData() {
        // Sends the same doctor id and filters as getData, but sets no page or rows.
        SimpleOutPatientRequest request = new SimpleOutPatientRequest();

        UserInfo info = SaveUserInfoUtils.getInstance().getUserInfo();
        if(info !=null){
            request.setDoctorId(info.getDoctorId());
        }
        request.setOrderNo(this.orderNo);
        request.setPatientName(this.name);

        getP().loadBaseData(request);

    }


    public void stopRefresh(){
        rv_list.refreshComplete(ConstConfig.defaultPageSize);
    }

    public void stopNoMore(){
        // Marks the list as exhausted so load-more stops until a search or refresh calls
        // setNoMore(false) again.
        rv_list.setNoMore(true);

    }

    public void getSimpleOutPatientResult(List<SingleSimpleOutPatientResponse> list){
        // On page 1 the old rows are dropped first, so a new search replaces the list instead of
        // adding to stale results.
        if (currentPage == 1 && ListUtils.isNoEmpty(simpleList)) {
            simpleList.clear();
        }
        if(ListUtils.isNoEmpty(list)){
            // A short page means the end. With rows at 10, a reply of 7 items is appended and
            // load-more is switched off, while a reply of exactly 10 leaves it on.
            if(list.size()<rows){
                stopNoMore();
            }
            simpleList.addAll(list);
            LogUtils.i(TAG,"simpleList = "+simpleList.size() +"  list = "+list.size());

        }else {
            LogUtils.i(TAG,"  list is null. ");

            // An empty reply also ends paging, which covers the case where the previous page was
            // exactly full.
            stopNoMore();
        }
        // Decided on the merged list rather than the reply, so an empty later page keeps the
        // earlier rows and the no-data label stays hidden.
        if(ListUtils.isNoEmpty(simpleList)){
            tv_noData.setVisibility(View.GONE);

        }else{
            tv_noData.setVisibility(View.VISIBLE);

        }
        simpleClinicAdapter.notifyDataSetChanged();

    }

    public void getLoadBaseDataResult(LoadBaseDataResponse response){
        // The pattern always gives two decimals, so an amount of 12.5 shows as 12.50 and 3 shows
        // as 3.00.
        DecimalFormat df = new DecimalFormat("0.00");
        tv_OrderTotal.setText(df.format(response.getAmount()));
        tv_OrderNumber.setText(String.valueOf(response.getTotalCount()));
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }
}
