/*
 * Shows one day's follow-up entries for the signed-in doctor, either the daiSuiFangList or the
 * yiGuoQiList of the plan, chosen by the "IntentBooleanType" argument kept in isLast. initData
 * reads the date and that flag, sets up the refresh listener and the adapter, then getData sends
 * the doctor id and date to the presenter. The reply comes back through
 * findDoctorTaskPlanByDayResult, which refills myPatientList in place from the chosen list and
 * notifies the adapter. Tapping an entry with a patient name opens MyPatientInfoActivity with that
 * entry's ids.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInfoActivity;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.adapter.WaitingFollowUpAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.prestener.WaitingFollowUpPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request.FindDoctorTaskPlanByDayRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.response.FindDoctorTaskPlanByDayResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 待随访/已逾期 fragment
 */
public class WaitingFollowUpFragment extends XFragment<WaitingFollowUpPresenter> {
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;				                //刷新布局
    @BindView(R.id.rv_list)
    RecyclerView rv_list;				                    //列表布局
    private WaitingFollowUpAdapter followUpAdapter; 	    //列表适配器
    /**
     * Only cleared and refilled, never reassigned, so it stays the same object that was passed to
     * the adapter's constructor.
     */
    private List<FindDoctorTaskPlanByDayResponse.SuiFangListBean> myPatientList = new ArrayList<>();  //待随访或已逾期列表
    /**
     * Taken from the "dateTime" argument; it is sent with each request and passed on to the detail
     * screen, and it stays null without arguments.
     */
    private String dateTime; 		                      //时间
    /**
     * Set only in initData; false selects daiSuiFangList, true selects yiGuoQiList.
     */
    private boolean isLast = false; 		                      //是否逾期

    @Override
    public WaitingFollowUpPresenter newP() {
        return new WaitingFollowUpPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waiting_follow_up;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            dateTime = getArguments().getString("dateTime");
            // A missing key yields false, so the fragment falls back to daiSuiFangList.
            isLast = getArguments().getBoolean("IntentBooleanType", false);
        }
        // Listener and adapter come before getData, since the result handler calls
        // notifyDataSetChanged on followUpAdapter and would fail while it is still null.
        initListener();
        initRecyclerView();
        getData();
    }

    /**
     * 描述：初始化列表
     */
    private void initRecyclerView() {
        followUpAdapter = new WaitingFollowUpAdapter(context, myPatientList, new WaitingFollowUpAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check guards against a position that a later, shorter result has made
                // invalid.
                if (ListUtils.isNoEmpty(myPatientList) && position < myPatientList.size()) {
                    // Entries without a patient name show a message instead of opening the detail
                    // screen.
                    if (StringUtils.isNoEmpty(myPatientList.get(position).getPatientName())) {
                        Intent intent = new Intent(context, MyPatientInfoActivity.class);
                        // The extras are the list's date, the entry's task id, its fduId under
                        // "IntentStringType" and its userid under "IntentStringType1"; renaming a
                        // key here breaks the match with the key the receiving screen reads.
                        intent.putExtra("dateTime", dateTime);
                        intent.putExtra("taskId", myPatientList.get(position).getTaskid());
                        intent.putExtra("IntentStringType", myPatientList.get(position).getFduId());
                        intent.putExtra("IntentStringType1", myPatientList.get(position).getUserid());
                        startActivity(intent);
                    } else {
                        showMessage("该用户没有维护信息，无法进行操作");
                    }
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(followUpAdapter);
    }

    /**
     * 描述：初始化监听器
     */
    private void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * 描述：停止刷新动画
     *
     */
    public void stopRefresh() {
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 描述：请求数据
     */
    private void getData() {
        // The spinner is turned on for both the first load and a manual refresh; stopRefresh
        // switches it off.
        srl.setRefreshing(true);
        FindDoctorTaskPlanByDayRequest findDoctorTaskPlanByDayRequest = new FindDoctorTaskPlanByDayRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without a stored user the doctor id stays unset, and the request is still sent.
        if (userInfo != null) {
            findDoctorTaskPlanByDayRequest.setDocUserId(userInfo.getUserId());
        }
        findDoctorTaskPlanByDayRequest.setDateTime(dateTime);
        getP().findDoctorTaskPlanByDay(findDoctorTaskPlanByDayRequest);
    }

    /**
     * 描述：获取数据
     */
    public void findDoctorTaskPlanByDayResult(FindDoctorTaskPlanByDayResponse result) {
        // A null result leaves the old rows on screen and skips notifying the adapter.
        if (result != null) {
            // Old rows are always dropped, so a null or empty chosen list empties the screen.
            if (ListUtils.isNoEmpty(myPatientList)) {
                myPatientList.clear();
            }
            // Only one list of the result is used; for example, with isLast true and a result
            // holding 4 overdue and 2 waiting entries, the screen ends with the 4 from
            // yiGuoQiList.
            if (isLast) {
                List<FindDoctorTaskPlanByDayResponse.SuiFangListBean> yiGuoQiList = result.getYiGuoQiList();
                if (ListUtils.isNoEmpty(yiGuoQiList)) {
                    myPatientList.addAll(yiGuoQiList);
                }
            } else {
                List<FindDoctorTaskPlanByDayResponse.SuiFangListBean> daiSuiFangList = result.getDaiSuiFangList();
                if (ListUtils.isNoEmpty(daiSuiFangList)) {
                    myPatientList.addAll(daiSuiFangList);
                }
            }
            followUpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
