/*
 * Shows the yiSuiFangList part of one day's task plan for the signed-in doctor, reloaded by
 * pull-down. initData reads the date from the arguments, sets up the refresh listener and the
 * adapter, then asks the presenter for the plan through getData. The reply arrives in
 * findDoctorTaskPlanByDayResult, which refills myPatientList in place and notifies the adapter.
 * stopRefresh is public and is not called from this class; it ends the spinner that getData
 * switches on.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.adapter.WaitingFollowUpAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.prestener.FollowUpPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request.FindDoctorTaskPlanByDayRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.response.FindDoctorTaskPlanByDayResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已随访fragment
 */
public class FollowedUpFragment extends XFragment<FollowUpPresenter> {
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;				                //刷新布局
    @BindView(R.id.rv_list)
    RecyclerView rv_list;				                    //列表布局
    private WaitingFollowUpAdapter followUpAdapter; 	    //列表适配器
    /**
     * Only cleared and refilled, never reassigned, so it stays the same object that was passed to
     * the adapter's constructor.
     */
    private List<FindDoctorTaskPlanByDayResponse.SuiFangListBean> myPatientList = new ArrayList<>();  //已随访列表
    /**
     * Taken from the "dateTime" argument; it stays null when no arguments are set and is sent as
     * is.
     */
    private String dateTime; 		                      //时间

    @Override
    public FollowUpPresenter newP() {
        return new FollowUpPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_followed_up;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            dateTime = getArguments().getString("dateTime");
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
                    // Only entries without a patient name react, by showing a message; a tap on a
                    // named entry does nothing here.
                    if (!StringUtils.isNoEmpty(myPatientList.get(position).getPatientName())) {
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
        // The spinner is turned on for both the first load and a manual refresh.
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
            List<FindDoctorTaskPlanByDayResponse.SuiFangListBean> yiSuiFangList = result.getYiSuiFangList();
            // Old rows are always dropped, so a null or empty yiSuiFangList empties the screen;
            // for example, 3 old rows and a new list of 2 leave exactly 2.
            if (ListUtils.isNoEmpty(myPatientList)) {
                myPatientList.clear();
            }
            if (ListUtils.isNoEmpty(yiSuiFangList)) {
                myPatientList.addAll(yiSuiFangList);
            }
            followUpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
