/*
 * Drives the screen for adding a new doctor follow-up task or editing an existing one, and sends
 * the result through the presenter. initData treats a serialized task in the intent as edit mode:
 * it fills the form from that task and locks the cycle, frequency and date fields. With no task it
 * opens patient selection at once (request 201). A date popup with year, month and day wheels
 * shares index fields and selectTimeType, which decide whether wheel changes go to taskStartTime
 * or taskEndTime; OK copies both to the main form. Saving validates the form, builds an
 * AddDoctorTaskRequest and calls the presenter's add or change method.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.suke.widget.SwitchButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.info.SelectPatientInfo;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddDoctorTaskRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.prestener.AddTaskSetPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.ManageDoctorTaskResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.SelectDoctorTaskByIdResponse;
import com.norrotro.app.wylmyisheng.util.PopupWindowUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libcore.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddTaskSetActivity extends XActivity<AddTaskSetPresenter> {
    @BindView(R.id.myTitleBar) MyTitleBar myTitleBar;
    @BindView(R.id.srl) SwipeRefreshLayout srl;
    @BindView(R.id.et_taskName) EditText et_taskName;
    @BindView(R.id.tv_cycle) TextView tv_cycle;
    @BindView(R.id.et_frequency) EditText et_frequency;
    @BindView(R.id.tv_startDate) TextView tv_startDate;
    @BindView(R.id.iv_icon4) ImageView iv_icon4;
    @BindView(R.id.tv_endDate) TextView tv_endDate;
    @BindView(R.id.iv_icon5) ImageView iv_icon5;
    @BindView(R.id.tv_selNum) TextView tv_selNum;
    @BindView(R.id.tv_banCall) SwitchButton tv_banCall;

    @BindView(R.id.tv_taskDueDate) TextView tv_taskDueDate;
    @BindView(R.id.tv_FollowUpPeriodTip) TextView tv_FollowUpPeriodTip;
    @BindView(R.id.tv_TaskStatusTip) TextView tv_TaskStatusTip;

    /**
     * Non-null means edit mode; listener setup, validation and request building all branch on it.
     */
    private ManageDoctorTaskResponse taskResponse;

    private String TAG = "AddTaskSetActivityLog";
    /**
     * Patients chosen on this screen. It is rebuilt from the results of requests 201, 202 and 203;
     * in edit mode it starts as the task's own user list.
     */
    private ArrayList<SelectPatientInfo> taskUserIdList;

    /**
     * Cycle options built in setData; each LoginUserInfo keeps a label and a numeric string (365,
     * 183, 90, 30 or 7) that is read back with getPsw().
     */
    private List<LoginUserInfo> cycleList;
    /**
     * Chosen cycle. It stays null until the cycle popup sets it or selectDoctorTaskResult matches
     * the loaded task, and saving is refused while it is null.
     */
    private LoginUserInfo cycleInfo;
    private PopupWindow cyclePopupWin;

    private PopupWindow filterPopupWindow;
    private TextView tv_popStartDate, tv_popEndDate;
    private WheelView wv_year, wv_month, wv_day;
    private View ll_wheelView;//日期选择展示
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Once setFilterData has run, these three hold indexes into yearList, monthList and dayList,
     * not calendar values.
     */
    private int selectYear = -1;
    private int selectMonth = -1;
    private int selectDay = -1;
    /**
     * Decides which popup field, start or end, receives the date that showFilterTime builds from
     * the wheels.
     */
    private int selectTimeType;//已选择的时间类型
    private final int SELECT_START_TIME_TYPE = 1;
    private final int SELECT_END_TIME_TYPE = 2;

    /**
     * 任务开始时间
     */
    private String taskStartTime;
    /**
     * 任务结束时间
     */
    private String taskEndTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_task_set;
    }

    @Override
    public AddTaskSetPresenter newP() {
        return new AddTaskSetPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same extra key is used to pass the task to DeleteTaskSelectPatientActivity.
        taskResponse = (ManageDoctorTaskResponse) getIntent().getSerializableExtra("IntentSerializableType");
        if (taskResponse != null) {//修改任务
            tv_TaskStatusTip.setVisibility(View.VISIBLE);
            tv_banCall.setVisibility(View.VISIBLE);
            // The cast requires getDocTaskUserList to return an ArrayList at runtime, or a
            // ClassCastException is thrown.
            taskUserIdList = (ArrayList<SelectPatientInfo>) taskResponse.getDocTaskUserList();
            myTitleBar.setMiddleText("\u4efb\u52a1\u4fee\u6539");
        } else {//添加任务
            tv_TaskStatusTip.setVisibility(View.GONE);
            tv_banCall.setVisibility(View.GONE);
            myTitleBar.setMiddleText("\u6dfb\u52a0\u4efb\u52a1");
            // In add mode the picker opens at once; if the 201 result leaves no patients,
            // onActivityResult finishes this screen.
            Intent intent = new Intent(context, AddTaskSelectPatientActivity.class);
            startActivityForResult(intent,201);
        }

        // initListener runs before setData, so the listeners and field locking are in place before
        // the edit data fills the views.
        initListener();

        // setData builds cycleList before selectDoctorTaskResult runs inside it, so the task's
        // cycle can be matched.
        setData();

        getData();
    }

    private void setData() {
        // Insertion order sets the order of rows in the cycle popup.
        cycleList = new ArrayList<>();
        cycleList.add(new LoginUserInfo("\u5e74", String.valueOf(365)));
        cycleList.add(new LoginUserInfo("\u534a\u5e74", String.valueOf(183)));
        cycleList.add(new LoginUserInfo("\u5b63\u5ea6", String.valueOf(90)));
        cycleList.add(new LoginUserInfo("\u6708", String.valueOf(30)));
        cycleList.add(new LoginUserInfo("\u5468", String.valueOf(7)));

        //设置选择人数
        setSelectNumber();

        // Builds the wheel lists before the popup exists; the wheel views are still null here,
        // which is why getSelectYearList checks wv_year for null.
        setFilterData();

        if (taskResponse != null) {
            selectDoctorTaskResult(taskResponse);
        }

    }

    /**
     * 设置已选择人数
     */
    private void setSelectNumber() {
        // In edit mode selectDoctorTaskResult overwrites this count afterwards with the task's
        // getTaskNumberOfPeople value.
        if (ListUtils.isNoEmpty(taskUserIdList)) {
            tv_selNum.setText(String.valueOf(taskUserIdList.size()));
        } else {
            tv_selNum.setText("0");
        }
    }

    private void initListener() {
        //保存点击事件
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrUpdateDoctorTask();
            }
        });
        // Pull-to-refresh is turned off, so onRefresh cannot fire from a gesture.
        srl.setEnabled(false);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Edit mode opens the removal screen with the whole task (request 203). Add mode reopens
        // the picker (request 202) and passes the current selection when there is one.
        tv_selNum.setOnClickListener((View v) -> {
            if (taskResponse != null) {//修改
                Intent intent = new Intent(context, DeleteTaskSelectPatientActivity.class);
                intent.putExtra("IntentSerializableType", taskResponse);
                startActivityForResult(intent, 203);
            } else {
                Intent intent = new Intent(context, AddTaskSelectPatientActivity.class);
                if (ListUtils.isNoEmpty(taskUserIdList)) {
                    intent.putExtra("IntentSerializableListType", taskUserIdList);
                }
                startActivityForResult(intent, 202);
            }
        });

        // In edit mode frequency loses focus and cycle and dates get no click listeners, so those
        // four values cannot be changed; they are greyed and their icons hidden.
        if (taskResponse != null) {
            et_frequency.setFocusable(false);
            tv_FollowUpPeriodTip.setText("\u4efb\u52a1\u6709\u6548\u671f");
            iv_icon4.setVisibility(View.GONE);
            iv_icon5.setVisibility(View.GONE);
            tv_cycle.setTextColor(Color.GRAY);
            et_frequency.setTextColor(Color.GRAY);
            tv_startDate.setTextColor(Color.GRAY);
            tv_endDate.setTextColor(Color.GRAY);
        } else {
            tv_cycle.setOnClickListener((View v) -> {
                initCyclePopupWin();
            });
            // Both date fields open the same popup, which edits start and end together.
            tv_startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterPopWindow(context, myTitleBar);
                }
            });
            tv_endDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterPopWindow(context, myTitleBar);
                }
            });
        }
        tv_banCall.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            
        });
    }

    public void stopRefresh() {
        // srl is checked for null before its refreshing state is read.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void getData() {

    }

    /**
     * 添加/更新 医生任务
     */
    private void addOrUpdateDoctorTask() {
        // Dates are read from the visible text views, so they are either the values confirmed with
        // OK in the popup or those loaded from the task.
        String taskName = et_taskName.getText().toString();
        String frequency = et_frequency.getText().toString();
        String startTime = tv_startDate.getText().toString();
        String endTime = tv_endDate.getText().toString();
        // Checks run in a fixed order: name, cycle, frequency range, patients, start date, end
        // date. The first failure shows a toast and stops.
        if (TextUtils.isEmpty(taskName)) {
            showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
            return;
        }
        if (cycleInfo == null) {
            showToast("\u8bf7\u9009\u62e9\u5468\u671f");
            return;
        }
        int cycleMillis = StringUtils.strToInt(cycleInfo.getPsw());
        int frequencyMillis = StringUtils.strToInt(frequency);
        // The frequency must be positive and no more than the cycle value. For example, with
        // cycle "30", a frequency of 30 passes, while 31 or 0 falls through to the toast at the
        // end.
        if (frequencyMillis > 0 && cycleMillis >= frequencyMillis) {
            // A patient list is required: either this screen's selection or, in edit mode, the
            // task's existing list; with neither the save stops here.
            if (!ListUtils.isEmpty(taskUserIdList)){

            }else if(taskResponse != null && !ListUtils.isEmpty(taskResponse.getDocTaskUserList())){

            }else {
                showToast("\u8bf7\u9009\u62e9\u4eba\u6570");
                return;
            }

            if (TextUtils.isEmpty(startTime)) {
                showToast("\u8bf7\u9009\u62e9\u5f00\u59cb\u65e5\u671f");
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                showToast("\u8bf7\u9009\u62e9\u7ed3\u675f\u65e5\u671f");
                return;
            }

            AddDoctorTaskRequest request = new AddDoctorTaskRequest();
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            // docUserId is set only when stored user info exists.
            if (userInfo != null){
                request.setDocUserId(userInfo.getUserId());
            }
            request.setTaskName(taskName);
            if (cycleInfo != null) {
                request.setTaskCycle(cycleInfo.getPsw());
            }
            request.setTaskFrequency(StringUtils.formatCheck(frequency));
            request.setTaskStarttime(startTime);
            request.setTaskEndtime(endTime);

            // This screen's selection takes priority over the task's original list.
            if (ListUtils.isNoEmpty(taskUserIdList)) {
                request.setTaskUserId(taskUserIdList);
            } else if (taskResponse != null && ListUtils.isNoEmpty(taskResponse.getDocTaskUserList())) {
                request.setTaskUserId(taskResponse.getDocTaskUserList());
            }

            if (taskResponse != null) {//修改
                // A checked switch sends "1" and an unchecked one sends "0", the same mapping
                // selectDoctorTaskResult uses when loading.
                request.setTaskStatus(!tv_banCall.isChecked() ? "0" : "1");
                request.setId(taskResponse.getId());

                LogUtils.i(TAG, "AddDoctorTaskRequest = " + request.toString());
                changeDoctorTask(request);
            } else {
                // New tasks are always sent with status "1".
                request.setTaskStatus("1");

                LogUtils.i(TAG, "AddDoctorTaskRequest = " + request.toString());
                addDoctorTask(request);
            }
        } else {
            showToast("\u6b21\u6570\u4e0d\u80fd\u8d85\u8fc7" + String.valueOf(cycleMillis));
        }
    }

    /**
     * 添加医生任务
     *
     * @param request
     */
    private void addDoctorTask(AddDoctorTaskRequest request) {
        getP().addDoctorTask(request);
    }

    /**
     * 修改医生任务
     *
     * @param request
     */
    private void changeDoctorTask(AddDoctorTaskRequest request) {
        getP().changeDoctorTask(request);
    }

    /**
     * Shows a toast and closes the screen; changeDoctorTaskResult below does the same after an
     * edit.
     */
    public void addDoctorTaskResult() {
        showToast("\u6dfb\u52a0\u6210\u529f");
        finish();
    }

    public void changeDoctorTaskResult() {
        showToast("\u4fee\u6539\u6210\u529f");
        finish();
    }

    private void initCyclePopupWin() {
        // The popup is built once and reused. Its listener reads the cyclePopupWin field, which is
        // assigned before any click can arrive.
        if (cyclePopupWin == null) {
            cyclePopupWin = PopupWindowUtils.getListPopupWindow(context, "\u5468\u671f", cycleList, new PopupWindowUtils.OnPopupWindowItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    cyclePopupWin.dismiss();
                    // The bounds check ignores any position outside cycleList.
                    if (ListUtils.isNoEmpty(cycleList) && position < cycleList.size()) {
                        cycleInfo = cycleList.get(position);
                        tv_cycle.setText(cycleInfo.getUserName());
                    }
                }

                @Override
                public void onCancel() {
                    cyclePopupWin.dismiss();
                }
            });
        }
        PopupWindowUtils.showPopupWindow(context, cyclePopupWin, myTitleBar);
    }

    /**
     * 设置医生任务详情数据
     *
     * @param response
     */
    public void selectDoctorTaskResult(ManageDoctorTaskResponse response) {
        // Public and replaces taskResponse, so calling it again later fills the form from a new
        // task.
        taskResponse = response;
        if (taskResponse != null) {
            et_taskName.setText(taskResponse.getTaskName());
            if (StringUtils.isNoEmpty(taskResponse.getTaskCycle())) {
                // Matches by the stored value, not the label: a task cycle of "90" picks the third
                // entry. With no match cycleInfo keeps its previous value, which is null on first
                // load, and the raw cycle string is shown instead.
                for (LoginUserInfo info : cycleList) {
                    if (taskResponse.getTaskCycle().equals(info.getPsw())) {
                        cycleInfo = info;
                        break;
                    }
                }
            }
            if (cycleInfo != null) {
                tv_cycle.setText(cycleInfo.getUserName());
            } else {
                tv_cycle.setText(taskResponse.getTaskCycle());
            }
            et_frequency.setText(taskResponse.getTaskFrequency());
            tv_startDate.setText(taskResponse.getTaskStarttime());
            tv_endDate.setText(taskResponse.getTaskEndtime());
            // The count comes from the task's own field, not from the size of any list.
            tv_selNum.setText(taskResponse.getTaskNumberOfPeople());
            // Only "1" turns the switch on; null, empty or any other value leaves it off.
            if (StringUtils.isNoEmpty(taskResponse.getTaskStatus())){
                if("1".equals(taskResponse.getTaskStatus())){
                    tv_banCall.setChecked(true);
                }else {
                    tv_banCall.setChecked(false);
                }
            }else {
                tv_banCall.setChecked(false);
            }
        }
    }

    /**
     * 显示PopWindow
     * @param activity
     * @param parent
     */
    private void showFilterPopWindow(Activity activity, View parent) {
        // Built lazily on first use, so the wheels, highlights and chosen dates carry over between
        // openings.
        if (null == filterPopupWindow) {
            View popView = LayoutInflater.from(activity).inflate(R.layout.item_task_time_pop_win_view, null, false);
            TextView cancelTV = popView.findViewById(R.id.tv_cancel);
            TextView titleTV = popView.findViewById(R.id.tv_title);
            TextView okTV = popView.findViewById(R.id.tv_ok);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterPopupWindow.isShowing()) {
                        filterPopupWindow.dismiss();
                    }
                }
            });
            okTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(taskStartTime)) {
                        showToast("\u8bf7\u9009\u62e9\u5f00\u59cb\u65e5\u671f");
                        return;
                    }
                    if (TextUtils.isEmpty(taskEndTime)) {
                        showToast("\u8bf7\u9009\u62e9\u622a\u6b62\u65e5\u671f");
                        return;
                    }
                    // Start must be strictly earlier than end, so choosing the same day for both
                    // is refused.
                    if (DateUtils.convertTimeToLong3(taskStartTime) >= DateUtils.convertTimeToLong3(taskEndTime)) {
                        showToast("\u622a\u6b62\u65e5\u671f\u5fc5\u987b\u5927\u4e8e\u5f00\u59cb\u65e5\u671f");
                        return;
                    }
                    if (filterPopupWindow.isShowing()) {
                        filterPopupWindow.dismiss();
                    }

                    // The main form changes only here; Cancel closes the popup without touching
                    // tv_startDate or tv_endDate, while taskStartTime and taskEndTime keep what
                    // was chosen.
                    tv_startDate.setText(taskStartTime);
                    tv_endDate.setText(taskEndTime);
                }
            });

            // This runs before the PopupWindow is built. It also selects the start field and
            // writes the wheel date into taskStartTime, so a start value exists from the first
            // opening.
            initFilterPopWindowView(popView);

            filterPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopupWindow.setOutsideTouchable(true);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // close it.
            filterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            filterPopupWindow.setFocusable(true);
            // Whenever the popup closes, the activity window's alpha is set back to 1.
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                    lp2.alpha = 1f;
                    getWindow().setAttributes(lp2);
                }
            });
        }
        PopupWindowUtils.showPopupWindow(activity, filterPopupWindow, parent);
    }

    /**
     * 更新并且显示选择时间
     */
    private void showFilterTime(){
        // Called after every wheel change and every switch between fields, so the active field
        // always shows the current wheel date.
        if(selectTimeType == SELECT_START_TIME_TYPE){
            taskStartTime = getWvTime();
            if(tv_popStartDate != null) {
                tv_popStartDate.setText(taskStartTime);
            }
        }else if(selectTimeType == SELECT_END_TIME_TYPE) {
            taskEndTime = getWvTime();
            if(tv_popEndDate != null) {
                tv_popEndDate.setText(taskEndTime);
            }
        }
    }

    private void initFilterPopWindowView(View parent) {
        ll_wheelView = parent.findViewById(R.id.ll_wheelView);
        // These ids are looked up inside the popup view, so they are separate from the activity's
        // tv_startDate and tv_endDate.
        tv_popStartDate = parent.findViewById(R.id.tv_startDate);
        tv_popEndDate = parent.findViewById(R.id.tv_endDate);

        // Highlights the start field, moves the wheels to the saved start date, then writes the
        // wheel date back. If no start is saved yet, the wheels stay where they are and their date
        // becomes the start.
        tv_popStartDate.setOnClickListener((View v) -> {
            tv_popStartDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
            tv_popEndDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
            selectTimeType = SELECT_START_TIME_TYPE;
            if(ll_wheelView.getVisibility() != View.VISIBLE){
                ll_wheelView.setVisibility(View.VISIBLE);
            }
            updateWVData(taskStartTime);
            showFilterTime();
        });
        // Same as for start, but for the end field and taskEndTime.
        tv_popEndDate.setOnClickListener((View v) -> {
            tv_popEndDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
            tv_popStartDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
            selectTimeType = SELECT_END_TIME_TYPE;
            if(ll_wheelView.getVisibility() != View.VISIBLE){
                ll_wheelView.setVisibility(View.VISIBLE);
            }
            updateWVData(taskEndTime);
            showFilterTime();
        });

        wv_year = parent.findViewById(R.id.wv_year);
        wv_year.setItemsVisibleCount(5);
        wv_year.setCyclic(false);
        // The adapters are given the field lists, and the month and day lists are later cleared
        // and refilled in place rather than replaced.
        wv_year.setAdapter(new ArrayWheelAdapter(yearList));
        wv_year.setCurrentItem(selectYear);
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(yearList) && index < yearList.size()) {
                    selectYear = index;
                    // A year change rebuilds the months, which resets selectMonth to 0, and then
                    // the days for that first month. The order matters because the day list reads
                    // monthList at the reset index.
                    getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
                    getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
                    showFilterTime();
                }
            }
        });

        wv_month = parent.findViewById(R.id.wv_month);
        wv_month.setItemsVisibleCount(5);
        wv_month.setCyclic(false);
        wv_month.setAdapter(new ArrayWheelAdapter(monthList));
        wv_month.setCurrentItem(selectMonth);
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(monthList) && index < monthList.size()) {
                    selectMonth = index;
                    // A month change rebuilds the day list and resets selectDay to 0.
                    getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
                    showFilterTime();
                }
            }
        });

        wv_day = parent.findViewById(R.id.wv_day);
        wv_day.setItemsVisibleCount(5);
        wv_day.setCyclic(false);
        wv_day.setAdapter(new ArrayWheelAdapter(dayList));
        wv_day.setCurrentItem(selectDay);
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(dayList) && index < dayList.size()) {
                    selectDay = index;
                    showFilterTime();
                }
            }
        });

        // Each new popup starts with the start field active.
        tv_popStartDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
        tv_popEndDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
        selectTimeType = SELECT_START_TIME_TYPE;
        if(ll_wheelView.getVisibility() != View.VISIBLE){
            ll_wheelView.setVisibility(View.VISIBLE);
        }
        updateWVData(taskStartTime);
        showFilterTime();
    }

    /**
     * 显示原有时间
     * @param dateTime
     */
    private void updateWVData(String dateTime){
        // A null or empty date returns at once and leaves the wheels unchanged.
        if(!StringUtils.isNoEmpty(dateTime)){
            return;
        }
        long timeLong = DateUtils.convertTimeToLong3(dateTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeLong);
        String startYear = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so a March date gives 2, which becomes "3" to match the
        // month list entries.
        String startMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String startDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        String wvYear;
        String wvMonth;
        String wvDay;

        // Each part is matched by string equality against the current list contents. A part that
        // is not found keeps its previous index, and the lists are not rebuilt for the year or
        // month that was found.
        if(ListUtils.isNoEmpty(yearList)){
            for(int i = 0;i < yearList.size();i++){
                wvYear = yearList.get(i);
                if(startYear.equals(wvYear)){
                    selectYear = i;
                    break;
                }
            }
        }
        if(ListUtils.isNoEmpty(monthList)){
            for(int i = 0;i < monthList.size();i++){
                wvMonth = monthList.get(i);
                if(startMonth.equals(wvMonth)){
                    selectMonth = i;
                    break;
                }
            }
        }
        if(ListUtils.isNoEmpty(dayList)){
            for(int i = 0;i < dayList.size();i++){
                wvDay = dayList.get(i);
                if(startDay.equals(wvDay)){
                    selectDay = i;
                    break;
                }
            }
        }
        // Moving the wheels here does not change taskStartTime or taskEndTime; the caller's
        // showFilterTime does that next.
        wv_year.setCurrentItem(selectYear);
        wv_month.setCurrentItem(selectMonth);
        wv_day.setCurrentItem(selectDay);
    }

    /**
     * 滚轮时间
     */
    private String getWvTime(){
        // An index outside its list gives an empty part. The parts are joined as year-month-day,
        // with month and day first passed through completionQuantityZero with width 2.
        String wvYear = ListUtils.isNoEmpty(yearList) && selectYear < yearList.size() ? yearList.get(selectYear) : "";
        String wvMonth = ListUtils.isNoEmpty(monthList) && selectMonth < monthList.size() ? monthList.get(selectMonth) : "";
        String wvDay = ListUtils.isNoEmpty(dayList) && selectDay < dayList.size() ? dayList.get(selectDay) : "";
        wvMonth = CalendarUtils.completionQuantityZero(wvMonth,2);
        wvDay = CalendarUtils.completionQuantityZero(wvDay, 2);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(wvYear)
                .append("-")
                .append(wvMonth)
                .append("-")
                .append(wvDay);
        return stringBuilder.toString();
    }

    private void setFilterData() {
        // 0 is never later than now, so the year list starts from the current year.
        getSelectYearList(0);
    }

    /**
     * Fills yearList without clearing it first, from the base year to the base year plus 100,
     * which is 101 entries, then selects the first year and builds its months and days.
     */
    private void getSelectYearList(long startTime) {
        Calendar rightNow = Calendar.getInstance();
        if(startTime > rightNow.getTimeInMillis()){//如果起始日期
            rightNow.setTimeInMillis(startTime);
        }
        int year = rightNow.get(Calendar.YEAR);
        selectMonth = rightNow.get(Calendar.MONTH) + 1;
        selectDay = rightNow.get(Calendar.DAY_OF_MONTH);
        for (int i = year; i <= year + 100; i++) {
            yearList.add(String.valueOf(i));
        }
        selectYear = 0;
        getSelectMonthList(Integer.parseInt(yearList.get(0)));
        // getSelectMonthList has just reset selectMonth to 0, so this reads the first month of the
        // new list.
        getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
        if (wv_year != null) {
            wv_year.setCurrentItem(selectYear);
        }
    }

    /**
     * The parameter is a year value, not an index, and it hides the selectYear field within this
     * method.
     */
    private void getSelectMonthList(int selectYear) {
        Calendar rightNow = Calendar.getInstance();
        int year = rightNow.get(Calendar.YEAR);
        int nowMonth = rightNow.get(Calendar.MONTH) + 1;
        int month = 1;

        // For the current year the months run from the current month to 12 (in month 10 this gives
        // 10, 11, 12); any other year gets 1 to 12, so earlier months cannot be picked.
        if (selectYear == year) {
            month = nowMonth;
        } else {
            month = 1;
        }

        if(ListUtils.isNoEmpty(monthList)){
            monthList.clear();
        }

        for (int i = month; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }
        // Both the index and the wheel go back to the first month.
        selectMonth = 0;
        if (wv_month != null) {
            wv_month.setCurrentItem(0);
        }
    }

    private void getSelectDayList(int selectYear, int selectMonth) {
        // Gives the upper bound of the day list for this year and month.
        int monthOfDay = CalendarUtils.getMonthOfDay(selectYear, selectMonth);

        Calendar rightNow = Calendar.getInstance();
        int year = rightNow.get(Calendar.YEAR);
        int nowMonth = rightNow.get(Calendar.MONTH) + 1;
        int nowDay = rightNow.get(Calendar.DAY_OF_MONTH);

        int day = 1;

        // For the current year and month the days start at today (on day 20 this gives 20 up to
        // monthOfDay); otherwise they start at 1, so earlier dates cannot be picked.
        if (selectYear == year && selectMonth == nowMonth) {
            day = nowDay;
        } else {
            day = 1;
        }

        if(ListUtils.isNoEmpty(dayList)){
            dayList.clear();
        }

        for (int i = day; i <= monthOfDay; i++) {
            dayList.add(String.valueOf(i));
        }
        // Both the index and the wheel go back to the first day.
        selectDay = 0;
        if (wv_day != null) {
            wv_day.setCurrentItem(0);
        }
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "resultCode = " + resultCode);
        LogUtils.i(TAG, "requestCode = " + requestCode);
        // resultCode is not checked for 201 and 202; only the returned list matters.
        if (requestCode == 201) {

            if (data != null) {
                ArrayList<SelectDoctorTaskByIdResponse> selectList = (ArrayList<SelectDoctorTaskByIdResponse>) data.getSerializableExtra("IntentSerializableListType");
                if(ListUtils.isNoEmpty(selectList)){
                    if(taskUserIdList == null){
                        taskUserIdList = new ArrayList<>();
                    }else if(ListUtils.isNoEmpty(taskUserIdList)){
                        taskUserIdList.clear();
                    }
                    SelectPatientInfo requestInfo;
                    // Each returned row becomes a SelectPatientInfo built from its patient user id
                    // and its row id.
                    for(SelectDoctorTaskByIdResponse responseInfo : selectList){
                        requestInfo = new SelectPatientInfo(responseInfo.getPatUserId(), responseInfo.getId());
                        taskUserIdList.add(requestInfo);
                    }
                }
            }

            // With nothing selected, such as after backing out of the first picker, the add screen
            // closes, since a task needs patients.
            if(ListUtils.isEmpty(taskUserIdList)){//取消选择
                LogUtils.i(TAG,"taskUserIdList == null");
                finish();
            }else {//选择人员
                LogUtils.i(TAG,"taskUserIdList = " + GsonUtils.toJson(taskUserIdList));
                //设置选择人数
                setSelectNumber();
            }

        } else if (requestCode == 202) {

            // An empty or missing result keeps the earlier selection, because the list is cleared
            // only when new rows arrive.
            if (data != null) {
                ArrayList<SelectDoctorTaskByIdResponse> selectList = (ArrayList<SelectDoctorTaskByIdResponse>) data.getSerializableExtra("IntentSerializableListType");
                if(ListUtils.isNoEmpty(selectList)){
                    if(taskUserIdList == null){
                        taskUserIdList = new ArrayList<>();
                    }else if(ListUtils.isNoEmpty(taskUserIdList)){
                        taskUserIdList.clear();
                    }
                    SelectPatientInfo requestInfo = null;
                    for(SelectDoctorTaskByIdResponse responseInfo : selectList){
                        requestInfo = new SelectPatientInfo(responseInfo.getPatUserId(), responseInfo.getId());
                        taskUserIdList.add(requestInfo);
                    }
                }
            }

            //设置选择人数
            setSelectNumber();

        }
        else if (requestCode == 203) {

            // Only an OK result applies. The list is cleared before selectList is checked, so an
            // OK with an empty list clears the selection; in that case saving falls back to the
            // task's original user list.
            if (resultCode == Activity.RESULT_OK) {//选择人员
                if (data != null) {
                    ArrayList<SelectDoctorTaskByIdResponse> selectList = (ArrayList<SelectDoctorTaskByIdResponse>) data.getSerializableExtra("IntentSerializableListType");
                    if(taskUserIdList == null){
                        taskUserIdList = new ArrayList<>();
                    }else if(ListUtils.isNoEmpty(taskUserIdList)){
                        taskUserIdList.clear();
                    }
                    if(ListUtils.isNoEmpty(selectList)){
                        SelectPatientInfo requestInfo = null;
                        for(SelectDoctorTaskByIdResponse responseInfo : selectList){
                            requestInfo = new SelectPatientInfo(responseInfo.getPatUserId(), responseInfo.getId());
                            taskUserIdList.add(requestInfo);
                        }
                    }else {
                        LogUtils.i(TAG,"selectList == null");
                    }
                }
                if(ListUtils.isEmpty(taskUserIdList)){
                    LogUtils.i(TAG,"taskUserIdList == null");
                }else {
                    LogUtils.i(TAG,"taskUserIdList = " + GsonUtils.toJson(taskUserIdList));
                }

                //设置选择人数
                setSelectNumber();
            }
        }
    }
}
