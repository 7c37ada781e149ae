/*
 * Shows a month calendar as a seven-column grid of day cells, marks the days that have follow-up
 * tasks, and shows the pending count for the selected day. setSelectDate rebuilds taskList through
 * setData and setTime, padding the month with days from the previous and next months so the grid
 * starts on a Sunday and ends on a Saturday. getData then sends the first and last cell dates to
 * the presenter. The result comes back through findDoctorTaskPlanResult, which clears every cell
 * and marks it again. Because the request range is read from taskList, the list must be rebuilt
 * before each request, and the month picker follows that order.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.CalendarTaskAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.info.CalendarTaskInfo;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.CalendarTaskPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.FindDoctorTaskPlanRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.FindDoctorTaskPlanResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.TaskTodayActivity;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.LunarCalendar;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarTaskFragment extends XFragment<CalendarTaskPresenter> {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.rv_calendarList)
    RecyclerView rv_calendarList;
    @BindView(R.id.tv_taskInfo)
    TextView tv_taskInfo;
    @BindView(R.id.tv_hint1)
    TextView tv_hint1;
    @BindView(R.id.tv_hint2)
    TextView tv_hint2;
    @BindView(R.id.tv_hint3)
    TextView tv_hint3;

    private String TAG = "CalendarTaskFragmentLog";

    private CalendarTaskAdapter taskAdapter;
    /**
     * Cells of the grid in display order, with previous-month padding first; the list is handed to
     * the adapter once and afterwards only cleared and refilled, never reassigned.
     */
    private List<CalendarTaskInfo> taskList = new ArrayList<>();
    /**
     * Year and zero-based Calendar month of the shown grid; the header adds one to month when
     * displaying it.
     */
    private int year;
    private int month;
    //选择的日
    private int selectPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_task;
    }

    @Override
    public CalendarTaskPresenter newP() {
        return new CalendarTaskPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        // initRecyclerView must run before setSelectDate because setTime and setSelectDate call
        // notifyDataSetChanged on taskAdapter.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        initRecyclerView();
        setText();
        initListener();

        setSelectDate(year, month);

        setTaskInfo();
    }

    private void initRecyclerView() {
        rv_calendarList.setNestedScrollingEnabled(false);
        // Seven columns, one per weekday from Sunday to Saturday, matching the padding that
        // setTime builds.
        rv_calendarList.setLayoutManager(new GridLayoutManager(context, 7));
        taskAdapter = new CalendarTaskAdapter(context, taskList, new CalendarTaskAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only cells whose isEnable is set react to taps; setTime builds the shown month's
                // days differently from the neighbouring-month padding.
                if (ListUtils.isNoEmpty(taskList) && position < taskList.size()) {
                    if (taskList.get(position).isEnable()) {
                        // Selection is exclusive: every check flag is cleared before the tapped
                        // cell is checked.
                        for (CalendarTaskInfo info : taskList) {
                            info.setCheck(false);
                        }
                        taskList.get(position).setCheck(true);
                        taskAdapter.notifyDataSetChanged();

                        selectPosition = position;
                        // Tapping a day that has a task also opens that day's task list; the info
                        // line is refreshed either way.
                        if (taskList.get(position).isTask()) {
                            startTaskTodayActivity(position);
                        }
                        setTaskInfo();
                    }
                }
            }
        });
        rv_calendarList.setAdapter(taskAdapter);
    }

    private void setText(){
        // The character at index 1, between the quotes, is coloured with the same colour that the
        // sentence describes.
        SpannableStringBuilder spStr0 = new SpannableStringBuilder("“灰”色点表示已完成随访");
        spStr0.setSpan(new ForegroundColorSpan(Color.GRAY),1,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hint1.setText(spStr0);

        SpannableStringBuilder spStr1 = new SpannableStringBuilder("“红”色点表示当前日期有已过期任务");
        spStr1.setSpan(new ForegroundColorSpan(Color.RED),1,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hint2.setText(spStr1);

        SpannableStringBuilder spStr2 = new SpannableStringBuilder("“蓝”色点表示当前日期有新的任务");
        spStr2.setSpan(new ForegroundColorSpan(Color.BLUE),1,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hint3.setText(spStr2);
    }

    /**
     * 设置任务信息
     */
    private void setTaskInfo() {
        // The text is left unchanged when the list is empty or selectPosition is past its end.
        if (ListUtils.isNoEmpty(taskList)) {
            if (selectPosition < taskList.size()) {
                CalendarTaskInfo selectCalendar = taskList.get(selectPosition);
                LogUtils.i(TAG, "selectCalendar = " + selectCalendar.toString());
                if (StringUtils.isNoEmpty(selectCalendar.getWaitForfollowUpNum())) {
                    // LinkMovementMethod is what lets the ClickableSpan receive taps.
                    tv_taskInfo.setMovementMethod(LinkMovementMethod.getInstance());
                    SpannableStringBuilder spStr = new SpannableStringBuilder() ;
                    // Worked example: a count of 3 gives an 11-character string with the count
                    // between two pairs of spaces. The span runs from index 5 up to 10, so it
                    // covers the spaces and the count but not the last character.
                    String format = String.format("今日待随访  %s  人", selectCalendar.getWaitForfollowUpNum());

                    spStr.append(format);
                    spStr.setSpan(new ClickableSpan() {
                                      @Override
                                      public void onClick(View widget) {
                                          LogUtils.i(TAG, format);
                                          // Uses selectPosition as it stands at tap time.
                                          startTaskTodayActivity(selectPosition);
                                      }
                                  }, 5, format.length() - 1
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv_taskInfo.setText(spStr);
                } else {
                    // Shown when the selected cell has no pending count, for example after
                    // clearAllTask has emptied every count.
                    tv_taskInfo.setText("暂无任务");
                }
            }
        }
    }

    private void initListener() {
        // Pulling down reloads tasks for the current grid without rebuilding it.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both header labels open the year and month picker.
                selectTime(tv_month);
            }
        });
        tv_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tv_month);
            }
        });
    }

    /**
     * Hides the spinner that getData starts; the null check covers calls made after the binding's
     * unbind has set srl to null.
     */
    public void stopRefresh() {
        if (srl != null) {
            if (srl.isRefreshing()) {
                srl.setRefreshing(false);
            }
        }
    }

    private void startTaskTodayActivity(int position) {
        // Today's date, used only to decide whether the chosen cell lies in the past.
        Calendar calendar0 = Calendar.getInstance();
        int todayYear = calendar0.get(Calendar.YEAR);
        int todayMonth = calendar0.get(Calendar.MONTH);
        int todayDay = calendar0.get(Calendar.DAY_OF_MONTH);

        Intent intent = new Intent(context, TaskTodayActivity.class);
        if (ListUtils.isNoEmpty(taskList)) {
            if (position < taskList.size()) {
                CalendarTaskInfo todayTaskInfo = taskList.get(position);
                // dateTime is yyyy-MM-dd, with one added to the month because Calendar months
                // count from zero; a cell with month 0 and day 5 ends in -01-05.
                intent.putExtra("dateTime", String.format("%d-%02d-%02d",
                        todayTaskInfo.getSolarYear(),
                        todayTaskInfo.getSolarMonth() + 1,
                        todayTaskInfo.getSolarCalendar()));

                // IntentBooleanType is true only when the cell is strictly before today, compared
                // by year, then month, then day; today and later days give false. With an empty
                // list or an out-of-range position, the activity starts with neither extra.
                boolean isBefore = false;
                if (todayTaskInfo.getSolarYear() < todayYear) {
                    isBefore = true;
                } else if (todayTaskInfo.getSolarYear() == todayYear
                        && todayTaskInfo.getSolarMonth() < todayMonth) {
                    isBefore = true;
                } else if (todayTaskInfo.getSolarYear() == todayYear
                        && todayTaskInfo.getSolarMonth() == todayMonth
                        && todayTaskInfo.getSolarCalendar() < todayDay) {
                    isBefore = true;
                } else {
                    isBefore = false;
                }
                intent.putExtra("IntentBooleanType", isBefore);
            }
        }
        startActivity(intent);
    }

    private void setData() {
        // The header shows the one-based month and the year.
        tv_month.setText(String.format("%d月", (month + 1)));
        tv_year.setText(String.format("%d年", year));

        if (ListUtils.isNoEmpty(taskList)){
            // The list is cleared in place rather than replaced, so the instance passed to
            // taskAdapter is the one refilled.
            taskList.clear();
        }
        setTime(year, month);

        if (ListUtils.isNoEmpty(taskList)) {
            CalendarTaskInfo calendarTaskInfo = taskList.get(0);
            // Lunar labels are requested for as many consecutive days as there are cells, starting
            // at the first cell's date, so entry i lines up with cell i.
            List<String> lunarCalendarList = LunarCalendar.getInstance().get(String.format("%d-%02d-%02d",
                    calendarTaskInfo.getSolarYear(),
                    calendarTaskInfo.getSolarMonth() + 1,
                    calendarTaskInfo.getSolarCalendar()), taskList.size());
            if (ListUtils.isNoEmpty(lunarCalendarList)) {
                int num = taskList.size();
                // Only the shorter of the two lengths is walked, so a short lunar result leaves
                // the remaining cells without labels.
                if (num > lunarCalendarList.size()) {
                    num = lunarCalendarList.size();
                }
                for (int i = 0; i < num; i++) {
                    taskList.get(i).setLunarCalendar(lunarCalendarList.get(i));
                }
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置日期
     *
     * @param curYear 年份
     * @param curMonth 月份
     */
    private void setTime(int curYear, int curMonth) {
        // Today is captured before calendar0 is moved to the shown month; it is used to find
        // today's cell.
        Calendar calendar0 = Calendar.getInstance();
        int mYear = calendar0.get(Calendar.YEAR);
        int mMonth = calendar0.get(Calendar.MONTH);
        int mDay = calendar0.get(Calendar.DAY_OF_MONTH);

        calendar0.set(Calendar.YEAR, curYear);
        calendar0.set(Calendar.MONTH, curMonth);
        calendar0.set(Calendar.DATE, 1);
        // DAY_OF_WEEK of the first day runs from 1 for Sunday to 7 for Saturday, and is one more
        // than the number of padding cells needed.
        int iWeek = calendar0.get(Calendar.DAY_OF_WEEK);
        LogUtils.i(TAG, "iWeek = " + iWeek);

        // iWeek 1 - 7 ：周日 - 周六
        if (iWeek != 1) {
            int lastYear = curYear;
            int lastMonth = curMonth;
            // January's padding comes from December of the previous year.
            if (curMonth == 0) {
                lastYear = curYear - 1;
                lastMonth = 11;
            } else {
                lastMonth = curMonth - 1;
            }
            calendar0.set(Calendar.YEAR, lastYear);
            calendar0.set(Calendar.MONTH, lastMonth);
            int lastDayNum = CalendarUtils.getMonthOfDay(lastYear, lastMonth + 1);
            // Adds iWeek - 1 cells ending on the previous month's last day. Example: a month
            // starting on Wednesday gives iWeek 4; with a 30-day previous month, the loop adds
            // days 28, 29 and 30.
            for (int i = 1; i < iWeek; i++) {
                int day = lastDayNum - (iWeek - i - 1);
                calendar0.set(Calendar.DATE, day);
                int dayOfMonth = calendar0.get(Calendar.DAY_OF_WEEK);

                boolean task = false;
                if (mYear == lastYear
                        && mMonth == lastMonth
                        && day == mDay) {
                    task = true;
                }
                // Padding cells pass false as the last argument, where cells of the shown month
                // pass true. The fifth argument is true only for today's date, and that cell's
                // index becomes selectPosition.
                CalendarTaskInfo calendarTaskInfo = new CalendarTaskInfo(lastYear, lastMonth, day,
                        CalendarUtils.dayToWeek(dayOfMonth),
                        task, false);
                taskList.add(calendarTaskInfo);
                if (task) {
                    selectPosition = taskList.size() - 1;
                }
            }

            calendar0.set(Calendar.YEAR, curYear);
            calendar0.set(Calendar.MONTH, curMonth);
        }

        int curDayNum = CalendarUtils.getMonthOfDay(curYear, curMonth + 1);
        LogUtils.i(TAG, "mYear = " + mYear);
        LogUtils.i(TAG, "mMonth = " + mMonth);
        LogUtils.i(TAG, "mDay = " + mDay);
        LogUtils.i(TAG, "dayNum = " + curDayNum);
        // Every day of the shown month becomes a cell; iWeek is overwritten on each pass.
        for (int i = 1; i <= curDayNum; i++) {
            calendar0.set(Calendar.DATE, i);
            // after the loop iWeek holds the weekday of the month's last day
            iWeek = calendar0.get(Calendar.DAY_OF_WEEK);
            int dayOfMonth = calendar0.get(Calendar.DAY_OF_WEEK);
            boolean task = false;
            if (mYear == curYear
                    && mMonth == curMonth
                    && mDay == i) {
                task = true;
            }
            CalendarTaskInfo calendarTaskInfo = new CalendarTaskInfo(curYear, curMonth, i,
                    CalendarUtils.dayToWeek(dayOfMonth),
                    task, true);
            taskList.add(calendarTaskInfo);
            if (task) {
                selectPosition = taskList.size() - 1;
            }
        }
        // iWeek 7 means the month ends on Saturday and needs no trailing cells; otherwise 7 -
        // iWeek days of the next month are added. Example: a last day on Thursday (5) adds days 1
        // and 2.
        if (iWeek != 7) {
            int nextYear = curYear;
            int nextMonth = curMonth;
            // December's trailing days come from January of the next year.
            if (curMonth == 11) {
                nextYear = curYear + 1;
                nextMonth = 0;
            } else {
                nextMonth = curMonth + 1;
            }
            calendar0.set(Calendar.YEAR, nextYear);
            calendar0.set(Calendar.MONTH, nextMonth);
            for (int i = 1; i <= (7 - iWeek); i++) {
                calendar0.set(Calendar.DATE, i);
                int dayOfMonth = calendar0.get(Calendar.DAY_OF_WEEK);
                boolean task = false;
                if (mYear == nextYear
                && mMonth == nextMonth
                && i == mDay){
                    task = true;
                }
                CalendarTaskInfo calendarTaskInfo = new CalendarTaskInfo(nextYear, nextMonth, i,
                        CalendarUtils.dayToWeek(dayOfMonth),
                        task, false);
                taskList.add(calendarTaskInfo);
                if (task) {
                    selectPosition = taskList.size() - 1;
                }
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选择日期
     */
    public void setSelectDate(int selectYear, int selectMonth) {
        // Year and month are stored first so that setData builds the grid for them.
        this.year = selectYear;
        this.month = selectMonth;
        // Reset to -1 so that, after setData, a non-negative value can only come from setTime
        // finding today in the grid.
        selectPosition = -1;

        setData();
        // When today is not in the shown month, the first day of that month is selected instead.
        if (selectPosition < 0) {
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).isEnable()) {
                    taskList.get(i).setCheck(true);
                    selectPosition = i;
                    break;
                }
            }
            taskAdapter.notifyDataSetChanged();
        }
        setTaskInfo();
    }

    /**
     * 选择年月
     */
    private void selectTime(View v) {
        // The picker range runs from year 1970 to 2049, keeping today's other fields, and the
        // picker opens on the shown year and month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1970);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, 2049);

        // The select callback keeps only the year and month of the chosen date.
        TimePickerBuilder build = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                int yearT = calendar.get(Calendar.YEAR);
                int monthT = calendar.get(Calendar.MONTH);

                // setSelectDate must run before getData because findDoctorTaskPlan reads the
                // request range from the rebuilt taskList.
                setSelectDate(yearT, monthT);
                getData();
            }
        });

        build.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }

        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .isDialog(false);

        TimePickerView datePicker = build.build();
        datePicker.show(v);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads tasks each time the fragment starts, using the grid as it currently stands.
        getData();
    }

    private void getData() {
        // The spinner stays on for the request; stopRefresh hides it.
        srl.setRefreshing(true);
        findDoctorTaskPlan();
    }

    /**
     * 获取任务列表
     */
    private void findDoctorTaskPlan() {
        FindDoctorTaskPlanRequest request = new FindDoctorTaskPlanRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // Without stored user info, the request goes out with no doctor id.
        if (userInfo != null){
            request.setDocUserId(userInfo.getUserId());
        }

        // The range is the first and last grid cell, padding days included, so tasks on
        // neighbouring-month days shown in the grid are fetched too; an empty grid sends no range.
        if (ListUtils.isNoEmpty(taskList)){
            CalendarTaskInfo infoStart = taskList.get(0);
            CalendarTaskInfo infoEnd = taskList.get(taskList.size() - 1);

            request.setStartTime(String.format("%d-%02d-%02d",
                    infoStart.getSolarYear(),
                    infoStart.getSolarMonth() + 1,
                    infoStart.getSolarCalendar()));
            request.setEndTime(String.format("%d-%02d-%02d",
                    infoEnd.getSolarYear(),
                    infoEnd.getSolarMonth() + 1,
                    infoEnd.getSolarCalendar()));
        }
        getP().findDoctorTaskPlan(request);
    }

    /**
     * 处理任务列表
     */
    public void findDoctorTaskPlanResult(List<FindDoctorTaskPlanResponse> responseList) {
        // Every cell is reset first so that tasks from an earlier response or range do not remain.
        clearAllTask();
        if (ListUtils.isNoEmpty(responseList)){
            for (FindDoctorTaskPlanResponse response : responseList) {
                updateDateTask(response);
            }
        } else {
            // With no responses, only the info line is refreshed from the cleared cells.
            setTaskInfo();
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * 清空所有任务
     */
    private void clearAllTask() {
        if (ListUtils.isNoEmpty(taskList)){
            for (CalendarTaskInfo taskInfo : taskList) {
                taskInfo.setTask(false);
                // An empty count is what setTaskInfo checks with StringUtils.isNoEmpty to choose
                // the no-task text.
                taskInfo.setWaitForfollowUpNum("");
            }
        }
    }

    /**
     * 设置任务
     */
    private void updateDateTask(FindDoctorTaskPlanResponse response) {
        // Responses without a plan time cannot be matched to a cell and are skipped.
        if (response == null) return;
        if (TextUtils.isEmpty(response.getTaskPlanTime())) return;

        if (ListUtils.isNoEmpty(taskList)){
            for (CalendarTaskInfo taskInfo : taskList) {
                String format = String.format("%d-%02d-%02d",
                        taskInfo.getSolarYear(),
                        taskInfo.getSolarMonth() + 1,
                        taskInfo.getSolarCalendar());
                LogUtils.i(TAG, "format = " + format);
                // Matching is exact string equality with the cell's yyyy-MM-dd form, so a plan
                // time in any other format marks nothing; only the first matching cell is updated.
                if (format.equals(response.getTaskPlanTime())){
                    taskInfo.setTask(true);
                    taskInfo.setWaitForfollowUpNum(response.getWaitForfollowUpNum());
                    //设置任务状态 0过期、1新、2完成
                    if (StringUtils.isNoEmpty(response.getWaitForfollowUpNum())){
                        // With a pending count and an end time, the status is 1 when the end time
                        // is not before the plan time and not before today's value, and 0
                        // otherwise. An end time earlier than today gives 0 even when it is after
                        // the plan time. A count with no end time gives 1, and no count gives 2.
                        if (StringUtils.isNoEmpty(response.getTaskEndTime())){
                            long taskPlanTimeLong = DateUtils.convertTimeToLong3(response.getTaskPlanTime());
                            long taskEndTimeLong = DateUtils.convertTimeToLong3(response.getTaskEndTime());
                            long todayLong = DateUtils.convertTimeToLong3(DateUtils.convertLongToTime2(System.currentTimeMillis()));
                            if (taskEndTimeLong >= taskPlanTimeLong && taskEndTimeLong >= todayLong){
                                taskInfo.setTaskStatus("1");
                            } else {
                                taskInfo.setTaskStatus("0");
                            }
                        } else {
                            taskInfo.setTaskStatus("1");
                        }
                    } else {
                        taskInfo.setTaskStatus("2");
                    }
                    LogUtils.i(TAG, "CalendarTaskInfo = " + taskInfo.toString());
                    break;
                }
            }
            // The info line is refreshed after each response, so the selected day's count is
            // current once findDoctorTaskPlanResult finishes its loop.
            setTaskInfo();
        }
    }

    @Override
    protected String getMessage() {
        return null;
    }

}
