/*
 * Shows a searchable, paged list of patients and opens a patient's details when a named entry is
 * tapped. Searching and pull-to-refresh reset currentPage to 1 and clear the no-more flag.
 * Load-more advances the page. getData turns the keyword and page into a request.
 * getPatFamilyDoctorShipListResult merges a page of results into myPatientList: page 1 replaces
 * the list, later pages append, and a short page ends paging. That method also toggles between the
 * list and the empty view.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.content.Intent;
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
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInfoActivity;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientAdapter2;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPatFamilyDoctorShipListRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultationPatientListActivity extends XActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.et_searchAddress)
    EditText et_searchAddress;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;




    private MyPatientAdapter2 myPatientAdapter;
    /**
     * Used both as the request page size and as the last-page test: a page with fewer than 10
     * results ends paging.
     */
    private int pageSize = 10;
    /**
     * The same list is passed to MyPatientAdapter2 and changed in place by the result handler.
     */
    private List<GetPatFamilyDoctorShipListResponse.ResultBean> myPatientList = new ArrayList<>();

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_patient_list;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        tv_search.setOnClickListener(view -> {
            // A new search starts again at page 1 and re-enables load-more, which a previous short
            // page may have turned off.
            currentPage = 1;
            rv_list.setNoMore(false);
            getData();
        });
    }

    private void initRecyclerView() {
        myPatientAdapter = new MyPatientAdapter2(context, myPatientList, new MyPatientAdapter2.onItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Guards the position against an empty or shorter list before reading from it.
                if (ListUtils.isNoEmpty(myPatientList) && i < myPatientList.size()) {
                    // Only entries with a patient name open the detail screen; others show a toast
                    // instead.
                    if (StringUtils.isNoEmpty(myPatientList.get(i).getPatientName())) {
                        Intent intent = new Intent(context, MyPatientInfoActivity.class);
                        // The detail screen receives the entry id under IntentStringType and the
                        // patient user id under IntentStringType1.
                        intent.putExtra("IntentStringType", myPatientList.get(i).getId());
                        intent.putExtra("IntentStringType1", myPatientList.get(i).getPatUserId());
                        startActivity(intent);
                    } else {
                        showToast("该用户没有维护信息，无法进行操作");
                    }
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // LRecyclerViewAdapter wraps the patient adapter so the list can show its refresh header
        // and load-more footer.
        rv_list.setAdapter(new LRecyclerViewAdapter(myPatientAdapter));
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before getData, so the request asks for the next page; for
                // example, after page 2 it asks for page 3.
                currentPage++;
                getData();
            }
        });
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                rv_list.setNoMore(false);
                getData();
            }
        });
        // 设置底部加载提示文字
        rv_list.setFooterViewHint("加载中...", "没有更多了", "无网络连接");

    }

    /**
     * 停止刷新
     */
    public void stopRefresh(){
        // Ends the list's refresh or load-more state, passing pageSize as the count.
        rv_list.refreshComplete(pageSize);
    }

    private void getData() {
        // The search text is sent as the contact address field of the request.
        String keyWord = et_searchAddress.getText().toString();
        GetPatFamilyDoctorShipListRequest requestData = new GetPatFamilyDoctorShipListRequest();
        requestData.setContactAddress(keyWord);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // The doctor user id is set only when user info is stored; otherwise the request goes
        // without it.
        if (userInfo != null) {
            requestData.setDocUserId(userInfo.getUserId());
        }
        // Request built here: isDelete 0, currentPage as page number and pageSize as page size.
        requestData.setIsDelete(0);
        requestData.setPageNum(currentPage);
        requestData.setPageSize(pageSize);
    }

    public void getPatFamilyDoctorShipListResult(GetPatFamilyDoctorShipListResponse response){
        List<GetPatFamilyDoctorShipListResponse.ResultBean> newList = response.getResult();

        // An empty or short page ends paging; for example, page 3 returning 4 items shows the
        // toast and sets no-more. An empty first page sets no-more without a toast.
        if (ListUtils.isEmpty(newList) || newList.size() < pageSize) {
            if (currentPage > 1) {
                showToast("没有更多了");
            }
            rv_list.setNoMore(true);
        }
        // On page 1 the old rows are cleared before the new ones are added, so a search or refresh
        // replaces the list instead of appending to it.
        if (currentPage == 1 && ListUtils.isNoEmpty(myPatientList)) {
            myPatientList.clear();
        }
        if (ListUtils.isNoEmpty(newList)) {
            myPatientList.addAll(newList);
        }
        // Visibility follows the merged list, so the empty view appears only when no rows remain
        // after page 1 returns nothing.
        if (ListUtils.isNoEmpty(myPatientList)) {
            rv_list.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
        // Skips the notify if the adapter has not been created yet.
        if (myPatientAdapter != null) {
            myPatientAdapter.notifyDataSetChanged();
        }
    }

}
