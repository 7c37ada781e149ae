/*
 * Shows the logged-in user's doctor task entries in a pull-to-refresh list and opens
 * AddTaskSetActivity for a tapped entry that has a task name. Both onStart and a swipe call
 * getData, which turns the spinner on and passes the stored user's id to the presenter's
 * manageDoctorTask. manageDoctorTaskResult then refills the shared taskList in place and notifies
 * the adapter built around that list.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.task.adapter.TaskManageAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.task.prestener.TaskManagePresenter;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.ManageDoctorTaskResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskManageActivity extends XActivity<TaskManagePresenter> {

    /**
     * Handed to the adapter at construction, so it is only cleared and refilled, never reassigned.
     */
    private List<ManageDoctorTaskResponse> taskList = new ArrayList<>();
    private TaskManageAdapter followUpAdapter;

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_manage;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initListener();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public TaskManagePresenter newP() {
        return new TaskManagePresenter();
    }

    private void initRecyclerView(){
        followUpAdapter = new TaskManageAdapter(context, taskList, new TaskManageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {
                // Ignores a stale position, for example a tap at position 3 after a refresh left
                // only 2 entries.
                if(ListUtils.isNoEmpty(taskList) && position < taskList.size()){
                    if(StringUtils.isNoEmpty(taskList.get(position).getTaskName())){
                        Intent intent = new Intent(context,AddTaskSetActivity.class);
                        // The cast needs ManageDoctorTaskResponse to be Serializable, or it throws
                        // ClassCastException; the receiving screen reads the entry under this key.
                        intent.putExtra("IntentSerializableType",(Serializable)taskList.get(position));
                        startActivity(intent);
                    }else{
                        // An entry with an empty or missing task name opens nothing and shows a
                        // toast.
                        showToast("该用户没有维护信息，无法进行操作");
                    }
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(followUpAdapter);
    }

    private void initListener(){
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * srl is null once the binding is cleared, so a late call does nothing.
     */
    public void stopRefresh() {
        if(srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the activity comes back to the foreground, for example after
        // AddTaskSetActivity closes.
        getData();
    }

    private void getData(){
        // The spinner goes on before the request and is turned off through stopRefresh.
        srl.setRefreshing(true);
        manageDoctorTask();
    }

    private void manageDoctorTask(){
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no stored user no request is sent, so the spinner is stopped here, or it would keep
        // spinning.
        if(userInfo != null){
            getP().manageDoctorTask(userInfo.getUserId());
        }else{
            stopRefresh();
        }
    }

    public void manageDoctorTaskResult(List<ManageDoctorTaskResponse> data){
        // The old entries are always dropped, so null or empty data leaves an empty list.
        if(ListUtils.isNoEmpty(taskList)){
            taskList.clear();
        }

        if(ListUtils.isNoEmpty(data)){
            taskList.addAll(data);
        }
        // Notifies even when the list is empty, so old rows disappear.
        followUpAdapter.notifyDataSetChanged();
    }
}
