/*
 * Lets the signed-in doctor search their patients by name and contact address in a paged,
 * pull-to-refresh list, and open a patient's detail screen from a row. The search button, pull
 * refresh and load-more all lead to getData, which builds a request from the two text fields and
 * the currentPage counter and hands it to the presenter. getPatFamilyDoctorShipListResult takes a
 * response page and replaces or appends rows in myPatientList, the list the adapter also reads,
 * while stopRefresh ends the list's refresh state.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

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
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientAdapter2;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.SearchPatientActivityPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPatFamilyDoctorShipListRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索我的患者
 * */
public class SearchPatientActivity extends XActivity<SearchPatientActivityPresenter>{

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.et_searchAddress)
    EditText et_searchAddress;
    @BindView(R.id.et_searchPatients)
    EditText et_searchPatients;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;

    /**
     * Rows asked for per page, and also the threshold below which a returned page counts as the
     * last one.
     */
    private int pageSize = 10;
    /**
     * The adapter is given this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<GetPatFamilyDoctorShipListResponse.ResultBean> myPatientList = new ArrayList<>();
    private MyPatientAdapter2 myPatientAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_patient;
    }

    @Override
    public SearchPatientActivityPresenter newP() {
        return new SearchPatientActivityPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        // A new search starts again from page 1 and reopens load-more, which an earlier short page
        // may have closed via setNoMore(true).
        tv_search.setOnClickListener((v)->{
            currentPage = 1;
            rv_list.setNoMore(false);
            getData();
        });
    }

    private void initRecyclerView(){
        //适配器列表
        myPatientAdapter = new MyPatientAdapter2(context, myPatientList, new MyPatientAdapter2.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions past the end of the list are ignored. A row without a patient name
                // shows a toast instead of opening MyPatientInfoActivity, which receives the
                // record id and the patient user id as extras.
                if (ListUtils.isNoEmpty(myPatientList)) {
                    if (position < myPatientList.size()) {
                        if (StringUtils.isNoEmpty(myPatientList.get(position).getPatientName())) {
                            Intent intent = new Intent(context, MyPatientInfoActivity.class);
                            intent.putExtra("IntentStringType", myPatientList.get(position).getId());
                            intent.putExtra("IntentStringType1", myPatientList.get(position).getPatUserId());//人ID
                            startActivity(intent);
                        } else {
                            showToast("该用户没有维护信息，无法进行操作");
                        }
                    }
                }
            }
        });

        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(new LRecyclerViewAdapter(myPatientAdapter));

        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page counter before fetching; the result handler then appends
                // rather than clears, because currentPage is no longer 1.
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

        rv_list.setFooterViewHint("加载中...","没有更多了","无网络连接");
    }

    /**
     * 停止刷新
     */
    public void stopRefresh(){
        // Passes the page size to LRecyclerView's refreshComplete to end its refresh or load-more
        // state.
        rv_list.refreshComplete(pageSize);
    }

    /**
     * 获取信息列表
     */
    private void getData() {
        // Empty fields are sent as empty strings, not left unset.
        String patientName = et_searchPatients.getText().toString();//人名
        String contactAddress = et_searchAddress.getText().toString();//地址

        GetPatFamilyDoctorShipListRequest get = new GetPatFamilyDoctorShipListRequest();
        //请求参数
        get.setContactAddress(contactAddress);
        get.setPatientName(patientName);
        UserInfo saveUserInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without stored user info, the request goes out with no doctor user id.
        if(saveUserInfo!=null){
            get.setDocUserId(saveUserInfo.getUserId());
        }
        get.setIsDelete(0);
        get.setPageNum(currentPage);
        get.setPageSize(pageSize);
        getP().getPatFamilyDoctorShipList(get);
    }

    public void getPatFamilyDoctorShipListResult(GetPatFamilyDoctorShipListResponse getPatFamilyDoctorShipListResponse) {
        List<GetPatFamilyDoctorShipListResponse.ResultBean> patList = getPatFamilyDoctorShipListResponse.getResult();

        // With pageSize 10, a page of 7 rows or none closes load-more; the toast only appears on
        // page 2 or later, so a first search with few results stays silent. A full page of 10
        // leaves load-more open, and if the next page is empty the toast shows then.
        if (ListUtils.isEmpty(patList) || patList.size() < pageSize) {//没有更多了
            if (currentPage > 1) {//下一页才提示
                showToast("没有更多了");
            }
            rv_list.setNoMore(true);
        }

        // Page 1 replaces the old rows; later pages skip this and append to them.
        if (currentPage == 1 && ListUtils.isNoEmpty(myPatientList)) {//刷新操作，数据清除
            myPatientList.clear();
        }

        if (ListUtils.isNoEmpty(patList)) {//集合不为空，就添加
            myPatientList.addAll(patList);
        }

        // Shows the empty-state text in place of the list when no rows remain, including after a
        // page-1 search with no matches.
        if (ListUtils.isNoEmpty(myPatientList)) {
            rv_list.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }

        if(myPatientAdapter!=null){
            myPatientAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }
}
