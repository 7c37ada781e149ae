/*
 * Shows the patients attached to an existing doctor task and lets the doctor remove some or add
 * new ones before saving the task. The task comes in with the launching intent, and its patients
 * are requested through the presenter. The public result methods take the replies and update the
 * screen. myPatientList is the shown list, rawList holds the rows as last fetched, and
 * selectPatientList holds patients added through the picker but not yet saved. Each page-one reply
 * rebuilds the shown list from the fetched rows plus the unsaved ones, and saving sends the whole
 * shown list as the task's users.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.info.SelectPatientInfo;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddDoctorTaskRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.adapter.DeleteTaskSelectPatientAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.task.prestener.DeleteTaskSelectPatientPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.ManageDoctorTaskResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.SelectDoctorTaskByIdResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libcore.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DeleteTaskSelectPatientActivity extends XActivity<DeleteTaskSelectPatientPresenter> {

    /**
     * Log tag for the list and result dumps below.
     */
    private String TAG = "DeleteTaskSelectPatientActivityLog";
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private DeleteTaskSelectPatientAdapter followUpAdapter;

    /**
     * Page-size threshold: a reply with fewer rows than this switches load-more off.
     */
    private int rows=20;

    /**
     * Server rows exactly as fetched since the last page-one reply. finishData returns these, so
     * unsaved additions never reach the caller by that path.
     */
    private List<SelectDoctorTaskByIdResponse> rawList = new ArrayList<>();
    /**
     * Backing list of the adapter: the fetched rows followed by the unsaved additions. The adapter
     * keeps this same instance, so the list is cleared and refilled, never reassigned.
     */
    private List<SelectDoctorTaskByIdResponse> myPatientList = new ArrayList<>();

    /**
     * Patients taken from the picker and not yet saved. While this list is non-empty, leaving the
     * screen first asks whether to save.
     */
    ArrayList<SelectDoctorTaskByIdResponse> selectPatientList = new ArrayList<>();
    /**
     * Checked rows that have no fduId, rebuilt on each delete tap. These are dropped locally
     * instead of through the server.
     */
    ArrayList<SelectDoctorTaskByIdResponse> deletePatientList = new ArrayList<>();

    /**
     * The task being edited. initData finishes the activity when it is missing or has no id, so
     * later code uses it without a null check.
     */
    private ManageDoctorTaskResponse taskResponse;

    @Override
    public DeleteTaskSelectPatientPresenter newP() {
        return new DeleteTaskSelectPatientPresenter();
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
        return R.layout.activity_delete_task_select_patient;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        taskResponse = (ManageDoctorTaskResponse) getIntent().getSerializableExtra("IntentSerializableType");
        if (taskResponse == null || TextUtils.isEmpty(taskResponse.getId())) {
            showToast("参数错误");
            finish();
            return;
        }
        // The adapter must exist before the first reply reaches selectDoctorTaskResult, which
        // notifies it, so the list is set up before refreshData starts the first request.
        initView();
        initListener();
        initRecyclerView();
        refreshData();
    }

    private void initView() {
        myTitleBar.setRightText("完成");
    }

    private void initListener() {
        myTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsaved additions bring up the save-or-exit dialog; otherwise the screen closes
                // with the fetched rows.
                if (ListUtils.isNoEmpty(selectPatientList)) {
                    showMessageDialog();
                } else {
                    finishData();
                }

            }
        });
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDoctorTask();
            }
        });
        // Load-more advances currentPage. A reply shorter than rows turns load-more off again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getData();
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        tv_delete.setOnClickListener(view -> {
            // Splits the checked rows. Rows with a non-empty fduId have their id joined into a
            // comma list for the server delete, and the rest go to deletePatientList. For example,
            // checked rows with ids 11 and 12, where only 12 has no fduId, give the buffer "11,"
            // and deletePatientList holding row 12.
            if (ListUtils.isNoEmpty(myPatientList)) {
                int count = 0;
                deletePatientList.clear();
                StringBuilder userBuff = new StringBuilder();
                for (SelectDoctorTaskByIdResponse selectPatientInfo : myPatientList) {
                    if (selectPatientInfo.isCheck()) {
                        count++;
                        if (StringUtils.isNoEmpty(selectPatientInfo.getFduId())) {
                            userBuff.append(selectPatientInfo.getId());
                            userBuff.append(",");
                        } else {
                            deletePatientList.add(selectPatientInfo);
                        }
                    }
                }
                if (count > 0) {
                    // The buffer ends with a comma after the last id. It is empty when every
                    // checked row lacks an fduId.
                    String fduUserId = StringUtils.removeLastSymbol(userBuff.toString(),",");
                    DialogUtils.showMessageDialog(context, "提示", "是否删除已选中的患者？", "取消", "确定", Gravity.CENTER, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Local-only removal: selectPatientList keeps just the entries whose
                            // patUserId matches no deleted row, and unchecks them. The refresh
                            // that follows then rebuilds the shown list without the deleted ones.
                            if (ListUtils.isNoEmpty(deletePatientList)) {
                                ArrayList<SelectDoctorTaskByIdResponse> tempList = new ArrayList<>();
                                for (SelectDoctorTaskByIdResponse taskResponse : selectPatientList) {
                                    if (!updateSelectPatientData(deletePatientList, taskResponse)) {
                                        taskResponse.setCheck(false);
                                        tempList.add(taskResponse);
                                    }
                                }
                                if (ListUtils.isNoEmpty(selectPatientList)) {
                                    selectPatientList.clear();
                                }
                                if (ListUtils.isNoEmpty(tempList)) {
                                    selectPatientList.addAll(tempList);
                                }
                                showToast("删除成功");
                            }
                            // Rows known to the server go through deleteDocTaskUserById, whose
                            // result resets the label and refreshes. When there are none, the
                            // label is reset and the list refreshed here.
                            if (StringUtils.isNoEmpty(fduUserId)) {
                                deleteDocTaskUserById(fduUserId);
                            } else {
                                tv_delete.setText("删除");
                                refreshData();
                            }
                        }
                    });
                }
            }
        });

        // Opens the picker with every shown patient as SelectPatientInfo(patUserId, id, false).
        // Request code 202 routes the answer to onActivityResult.
        tv_save.setOnClickListener(view -> {
            Intent intent = new Intent(context, AddTaskSelectPatientActivity.class);
            ArrayList<SelectPatientInfo> patientInfoArrayList = new ArrayList<>();
            if (ListUtils.isNoEmpty(myPatientList)) {
                for (SelectDoctorTaskByIdResponse patientInfo : myPatientList) {
                    patientInfoArrayList.add(new SelectPatientInfo(patientInfo.getPatUserId(),patientInfo.getId(), false));
                }
            }
            if (ListUtils.isNoEmpty(patientInfoArrayList)) {
                intent.putExtra("IntentSerializableListType", patientInfoArrayList);
            }
            startActivityForResult(intent, 202);
        });
    }

    private void initRecyclerView() {
        followUpAdapter = new DeleteTaskSelectPatientAdapter(context, myPatientList, new DeleteTaskSelectPatientAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A click reacts only on a row without a patient name, where it shows a toast;
                // other rows do nothing here.
                if (ListUtils.isNoEmpty(myPatientList) && pos < myPatientList.size()) {
                    SelectDoctorTaskByIdResponse patientInfo = myPatientList.get(pos);
                    if (!StringUtils.isNoEmpty(patientInfo.getPatientName())) {
                        showToast("该用户没有维护信息，无法进行操作");
                    }
                }
            }
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int pos) {
                // Recounts every checked row instead of using isChecked and pos, so the label
                // stays correct however many toggles happened.
                if (ListUtils.isNoEmpty(myPatientList)) {
                    int count = 0;
                    for (SelectDoctorTaskByIdResponse selectPatientInfo : myPatientList) {
                        if (selectPatientInfo.isCheck()) {
                            count++;
                        }
                    }
                    setSaveText(count);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(followUpAdapter);
    }

    private void setSaveText(int count) {
        tv_delete.setText(String.format("(已选%d人)删除", count));
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Resets paging to the first page and re-enables load-more before fetching;
     * selectDoctorTaskResult then clears the lists for page one.
     */
    final void refreshData() {
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    private void getData() {
        selectDoctorTaskById();
    }

    private void selectDoctorTaskById() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // No request is sent when no user is stored.
        if (userInfo != null && taskResponse != null) {
            getP().selectDoctorTaskById(userInfo.getUserId(), taskResponse.getId());
        }
    }

    final void deleteDocTaskUserById(String userIds) {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            getP().deleteDocTaskUserById(userInfo.getUserId(), userIds);
        }
    }


    /**
     * Rebuilds the task from its stored fields and sends every shown patient, both fetched and
     * newly added, as the task users. An empty list only shows a toast and sends nothing.
     */
    private void updateDoctorTask() {
        AddDoctorTaskRequest request = new AddDoctorTaskRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // docUserId stays unset when no user is stored, but the request is still sent.
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        request.setTaskName(taskResponse.getTaskName());
        request.setTaskCycle(taskResponse.getTaskCycle());
        request.setTaskFrequency(taskResponse.getTaskFrequency());
        request.setTaskStarttime(taskResponse.getTaskStarttime());
        request.setTaskEndtime(taskResponse.getTaskEndtime());
        if (ListUtils.isNoEmpty(myPatientList)) {
            List<SelectPatientInfo> selectPatientInfoList = new ArrayList<>();
            for (SelectDoctorTaskByIdResponse patientInfo : myPatientList) {
                selectPatientInfoList.add(new SelectPatientInfo(patientInfo.getPatUserId(),patientInfo.getId()));
            }
            request.setTaskUserId(selectPatientInfoList);
            request.setTaskStatus(taskResponse.getTaskStatus());
            request.setId(taskResponse.getId());

            LogUtils.i(TAG, "AddDoctorTaskRequest = " + request.toString());
            changeDoctorTask(request);
        } else {
            showToast("请添加患者");
        }
    }

    private void changeDoctorTask(AddDoctorTaskRequest request) {
        getP().changeDoctorTask(request);
    }

    public void selectDoctorTaskResult(List<SelectDoctorTaskByIdResponse> responses) {
        // Fewer rows than the page size, or none, means there is no further page, so load-more is
        // switched off.
        if (ListUtils.isEmpty(responses) || responses.size() < rows) {
            refreshLayout.setEnableLoadMore(false);
        }
        // A page-one reply replaces both lists; later pages append to them.
        if (currentPage == 1) {
            if (ListUtils.isNoEmpty(myPatientList)) {
                myPatientList.clear();
            }
            if (ListUtils.isNoEmpty(rawList)) {
                rawList.clear();
            }
        }
        if (ListUtils.isNoEmpty(responses)) {
            myPatientList.addAll(responses);
        }
        if (ListUtils.isNoEmpty(responses)) {
            rawList.addAll(responses);
        }
        // Unsaved additions are removed and appended again so they stay at the end of the shown
        // list. removeAll matches entries by the element type's equals.
        if (ListUtils.isNoEmpty(selectPatientList)) {
            LogUtils.i(TAG, "selectPatientList = " + GsonUtils.toJson(selectPatientList));
            myPatientList.removeAll(selectPatientList);
            myPatientList.addAll(selectPatientList);
        }

        followUpAdapter.notifyDataSetChanged();
        if (ListUtils.isNoEmpty(myPatientList)) {
            tv_total.setText(String.format("共计%d人", myPatientList.size()));
        } else {
            tv_total.setText("共计0人");
        }
    }

    public void deleteDocTaskUserByIdResult() {
        showToast("删除成功");
        tv_delete.setText("删除");
        refreshData();
    }

    /**
     * Returns the shown list, including the additions just saved, as RESULT_OK. The cast holds
     * because myPatientList is always the ArrayList created with the field. If the list is empty,
     * the screen stays open.
     */
    public void changeDoctorTaskResult() {
        showToast("修改成功");
        Intent intent = new Intent();
        if (ListUtils.isNoEmpty(myPatientList)) {
            LogUtils.i(TAG, "changeDoctorTaskResult myPatientList.size() = " + myPatientList.size());
            LogUtils.i(TAG, "changeDoctorTaskResult myPatientList = " + GsonUtils.toJson(myPatientList));
            intent.putExtra("IntentSerializableListType", (ArrayList<SelectDoctorTaskByIdResponse>) myPatientList);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            showToast("请选择患者");
        }

    }

    /**
     * Returns true when newTaskResponse has a non-empty patUserId equal to that of any entry in
     * the list; a null newTaskResponse or an empty patUserId gives false. For example, patUserId
     * "7" checked against entries "3" and "7" gives true, and against "3" alone gives false.
     */
    final boolean updateSelectPatientData(List<SelectDoctorTaskByIdResponse> doctorTaskResponses, SelectDoctorTaskByIdResponse newTaskResponse) {
        if (newTaskResponse != null && StringUtils.isNoEmpty(newTaskResponse.getPatUserId())) {
            for (SelectDoctorTaskByIdResponse oldResponse : doctorTaskResponses) {
                if (StringUtils.isNoEmpty(oldResponse.getPatUserId()) && oldResponse.getPatUserId().equals(newTaskResponse.getPatUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as the title bar's left button.
     */
    @Override
    public void onBackPressed() {
        if (ListUtils.isNoEmpty(selectPatientList)) {
            showMessageDialog();
        } else {
            finishData();
        }
    }

    /**
     * Returns the fetched rows, without unsaved additions, always with RESULT_OK. The extra is
     * left out when nothing was fetched.
     */
    private void finishData() {
        Intent intent = new Intent();
        if (ListUtils.isNoEmpty(rawList)) {
            LogUtils.i(TAG, "changeDoctorTaskResult rawList.size() = " + rawList.size());
            LogUtils.i(TAG, "changeDoctorTaskResult rawList = " + GsonUtils.toJson(rawList));
            intent.putExtra("IntentSerializableListType", (ArrayList<SelectDoctorTaskByIdResponse>) rawList);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showMessageDialog() {
        // The first button saves, and changeDoctorTaskResult then closes the screen. The other
        // button leaves with the fetched rows only.
        DialogUtils.showMessageDialog(context, "提示", "新添加的患者尚未保存，是否保存？", "保存", "直接退出", Gravity.CENTER, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDoctorTask();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishData();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "resultCode = " + resultCode);
        LogUtils.i(TAG, "requestCode = " + requestCode);
        // Only picker answers that carry data are read; resultCode is logged but not checked.
        if (requestCode == 202 && data != null) {
            ArrayList<SelectDoctorTaskByIdResponse> patientInfoArrayList = (ArrayList<SelectDoctorTaskByIdResponse>) data.getSerializableExtra("IntentSerializableListType");
            if (ListUtils.isNoEmpty(patientInfoArrayList)) {
                ArrayList<SelectDoctorTaskByIdResponse> tempList = new ArrayList<>();
                // A patient is added to both the shown list and the unsaved list only when its
                // patUserId is not already shown. A null entry or an empty patUserId never
                // matches, so such entries are always added.
                for (SelectDoctorTaskByIdResponse taskResponse : patientInfoArrayList) {
                    if (!updateSelectPatientData(myPatientList, taskResponse)) {
                        tempList.add(taskResponse);
                    }
                }
                if (ListUtils.isNoEmpty(tempList)) {
                    myPatientList.addAll(tempList);
                    selectPatientList.addAll(tempList);
                    followUpAdapter.notifyDataSetChanged();
                }
            }
            // The total is refreshed even when nothing new was added.
            if (ListUtils.isNoEmpty(myPatientList)) {
                tv_total.setText(String.format("共计%d人", myPatientList.size()));
            } else {
                tv_total.setText("共计0人");
            }

        }
    }
}
