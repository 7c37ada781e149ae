/*
 * Shows a doctor's paged task statistics list and a drop-down filter for choosing either a preset
 * period or a custom start and end date. initData fills the filter options and date wheels, then
 * refreshData and getData build a TaskStatisticsRequest from the committed filter and pass it to
 * the presenter, and findDocTaskStatisticsResult merges each returned page into myPatientList.
 * Filter choices sit in pending select* fields while the popup is open and are copied to the
 * committed fields only when the confirm button passes its date check. The year, month and day
 * wheels share index fields with the list-building methods, so a list must be rebuilt before its
 * index is read.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.ClassificationAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.ClassificationInfo;
import com.norrotro.app.wylmyisheng.ui.patient.task.adapter.TaskStatisticsAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request.TaskStatisticsRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.prestener.TaskStatisticsPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.FindDocTaskStatisticeResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类的介绍：任务统计
 **/
public class TaskStatisticsActivity extends XActivity<TaskStatisticsPresenter> {

    /**
     * These six views are assigned by TaskStatisticsActivity_ViewBinding from their layout ids, so
     * they must stay non-private and are set to null again on unbind.
     */
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.et_searchName)
    EditText et_searchName;
    @BindView(R.id.iv_delete)
    View iv_delete;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private String TAG = "TaskStatisticsActivityLog";

    //当前刷新数据大小,默认从20个数据
    private int rows = 20;
    //最新随访患者列表
    private List<FindDocTaskStatisticeResponse.ResultBean> myPatientList = new ArrayList<>();
    //最新随访患者适配器
    private TaskStatisticsAdapter followUpAdapter;

    //筛选
    private PopupWindow filterPopupWindow; //弹框
    private ClassificationAdapter filterAdapter;//弹框适配器
    /**
     * Committed category whose id getData sends as findType; null means no findType is sent, and
     * setData starts it at the "全部" entry.
     */
    private ClassificationInfo classificationInfo; //查询条件,默认全部
    /**
     * Pending category picked in the popup; set to null when either date box is tapped, so a
     * custom date range and a category are never both pending.
     */
    private ClassificationInfo selectClassificationInfo;
    private List<ClassificationInfo> filterList = new ArrayList<>();
    /**
     * Committed range; getData sends it only when both ends are non-empty.
     */
    private String taskStartTime, taskEndTime;
    /**
     * Pending range written by showFilterTime from the wheels, copied to taskStartTime and
     * taskEndTime on confirm.
     */
    private String selectTaskStartTime, selectTaskEndTime;
    private TextView tv_startDate, tv_endDate;
    /**
     * Tells showFilterTime which pending date the wheels write into; it is 0 until a date box is
     * tapped, so wheel moves before then change neither date.
     */
    private int selectTimeType;
    private final int SELECT_START_TIME_TYPE = 0x01;
    private final int SELECT_END_TIME_TYPE = 0x02;

    //wheelView
    private View ll_wheelView;
    /**
     * Year, month and day lists hold unpadded numbers as strings, and the select* fields are
     * indexes into them, -1 until setData fills them.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private int selectYear = -1, selectMonth = -1, selectDay = -1;
    private WheelView wv_year, wv_month, wv_day;

    @Override
    public TaskStatisticsPresenter newP() {
        return new TaskStatisticsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_statistics;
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

    /**
     * setData must run before refreshData so classificationInfo already holds the default category
     * when the first request is built.
     */
    @Override
    public void initData(Bundle bundle) {
        myTitleBar.setRightText("选择时间");
        initRecyclerView();
        initListener();
        setData();
        refreshData();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        followUpAdapter = new TaskStatisticsAdapter(context, myPatientList, new TaskStatisticsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (ListUtils.isNoEmpty(myPatientList) && myPatientList.size() > position) {

                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(followUpAdapter);
    }

    //初始化View的事件监听
    private void initListener() {
        // The title bar's right text opens the filter popup, or closes it if it is already
        // showing.
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopWindow(context, myTitleBar);
            }
        });
        iv_delete.setOnClickListener(view -> {
            et_searchName.setText("");
        });
        tv_search.setOnClickListener(view -> {

        });
        //刷新,加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
            // Load-more asks for the next page; findDocTaskStatisticsResult appends it because
            // currentPage is no longer 1.
            currentPage++;
            getData();
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Ends both the pull-to-refresh and load-more animations; findDocTaskStatisticsResult does not
     * end them itself.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //重新刷新数据
    private void refreshData() {
        // Going back to page 1 makes the result handler replace the list, and load-more is
        // re-enabled because a short earlier page may have disabled it.
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    /**
     * Builds one page request from the committed filter; the doctor id is added only when saved
     * user info exists.
     */
    private void getData() {
        TaskStatisticsRequest request = new TaskStatisticsRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        // A half-filled range is dropped entirely, so only the category decides the period in that
        // case.
        if (StringUtils.isNoEmpty(taskStartTime) && StringUtils.isNoEmpty(taskEndTime)) {
            request.setStartDate(taskStartTime);
            request.setEndDate(taskEndTime);
        }
        if (classificationInfo != null) {
            request.setFindType(classificationInfo.getId());
        }
        request.setPage(currentPage);
        request.setRows(rows);

        getP().findDocTaskStatistics(request);
    }

    /**
     * A null response changes nothing, so the list keeps its old rows.
     */
    public void findDocTaskStatisticsResult(FindDocTaskStatisticeResponse findDocTaskStatisticeResponse) {
        if (findDocTaskStatisticeResponse != null) {
            List<FindDocTaskStatisticeResponse.ResultBean> result = findDocTaskStatisticeResponse.getResult();
            // Page 1 replaces the list, later pages are appended.
            if (currentPage == 1 && ListUtils.isNoEmpty(myPatientList)) {
                myPatientList.clear();
            }

            // A page shorter than rows means no more data: with rows 20, a page of 12 items turns
            // load-more off until the next refreshData.
            if (ListUtils.isEmpty(result) || result.size() < rows) {
                refreshLayout.setEnableLoadMore(false);
            }
            if (ListUtils.isNoEmpty(result)) {
                myPatientList.addAll(result);
            }
            followUpAdapter.notifyDataSetChanged();
        }
    }

    //显示弹框
    private void showFilterPopWindow(Context context, View parentView) {
        // The popup and its views are built once and reused, so pending selections and wheel
        // positions persist between openings.
        if (filterPopupWindow == null) {
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_pop_win_view, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            setFilterPopWindowRecyclerView(recyclerView); //设置筛选弹框数据
            initFilterPopWindowView(view);
            filterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopupWindow.setOutsideTouchable(true);
            // With setOutsideTouchable and setFocusable, a background drawable is set so touches
            // outside the popup can dismiss it.
            filterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            filterPopupWindow.setFocusable(true);
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        // Opening while showing closes it instead, so the same title bar tap toggles the popup.
        if (filterPopupWindow.isShowing()) {
            filterPopupWindow.dismiss();
        } else {
            filterPopupWindow.showAsDropDown(parentView);
        }
    }

    //设置筛选弹框的分类列表
    private void setFilterPopWindowRecyclerView(RecyclerView recyclerView) {
        filterAdapter = new ClassificationAdapter(context, filterList, new ClassificationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps exactly one category marked selected by clearing every flag before setting
                // the tapped one.
                if (ListUtils.isNoEmpty(filterList) && position < filterList.size()) {
                    for (int i = 0; i < filterList.size(); i++) {
                        filterList.get(i).setSelect(false);
                    }
                    filterList.get(position).setSelect(true);
                    selectClassificationInfo = filterList.get(position);
                    // Choosing a category drops any pending custom dates, the other half of the
                    // rule that only one filter kind is pending.
                    selectTaskStartTime = null;
                    selectTaskEndTime = null;
                    filterAdapter.notifyDataSetChanged();

                    // These views come from initFilterPopWindowView; hiding the wheel and greying
                    // both boxes shows that the date range is no longer active.
                    if (ll_wheelView != null && tv_startDate != null && tv_endDate != null) {
                        ll_wheelView.setVisibility(View.INVISIBLE);
                        tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
                        tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
                    }
                }
            }
        });
        recyclerView.setAdapter(filterAdapter);
    }

    //清除筛选列表的选中状态
    private void clearFilterListData() {
        // Only the selection flags are reset; selectClassificationInfo itself is cleared by the
        // date box listeners.
        for (int j = 0; j < filterList.size(); j++) {
            filterList.get(j).setSelect(false);
        }
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    //初始化筛选弹框的View
    private void initFilterPopWindowView(View view) {
        ll_wheelView = view.findViewById(R.id.ll_wheelView);
        tv_startDate = view.findViewById(R.id.tv_startDate);
        tv_endDate = view.findViewById(R.id.tv_endDate);
        // Tapping the start box highlights it, drops the pending category and points the wheels at
        // the start date.
        tv_startDate.setOnClickListener(view1 -> {
            tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
            tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
            selectClassificationInfo = null;
            selectTimeType = SELECT_START_TIME_TYPE;
            // The category highlight is cleared only when the wheel is first revealed, not when
            // switching between the two date boxes.
            if (ll_wheelView.getVisibility() != View.VISIBLE) {
                clearFilterListData();
                ll_wheelView.setVisibility(View.VISIBLE);
            }
            // The wheels jump to the committed start date, not the pending one; with none
            // committed they stay where they are, and showFilterTime then writes the wheel's
            // current date into the start box.
            updateWVData(taskStartTime);
            showFilterTime();
        });
        tv_endDate.setOnClickListener(view1 -> {
            tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
            tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
            selectClassificationInfo = null;
            selectTimeType = SELECT_END_TIME_TYPE;
            if (ll_wheelView.getVisibility() != View.VISIBLE) {
                clearFilterListData();
                ll_wheelView.setVisibility(View.VISIBLE);
            }
            updateWVData(taskEndTime);
            showFilterTime();
        });
        // Clears the displayed text together with selectTaskStartTime and selectTaskEndTime.
        view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> {
            tv_startDate.setText("");
            tv_endDate.setText("");
            selectTaskStartTime = null;
            selectTaskEndTime = null;
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dates are compared only when both are set; an equal or later start is
                // rejected and the popup stays open with the pending values unchanged.
                if (StringUtils.isNoEmpty(selectTaskStartTime) && StringUtils.isNoEmpty(selectTaskEndTime)) {
                    if (DateUtils.convertTimeToLong3(selectTaskStartTime) >= DateUtils.convertTimeToLong3(selectTaskEndTime)) {
                        showToast("截止日期必须大于开始日期");
                        return;
                    }
                }

                // Confirming copies all three pending values at once, so a pending null category
                // or null dates also become the committed filter.
                filterPopupWindow.dismiss();
                classificationInfo = selectClassificationInfo;
                taskStartTime = selectTaskStartTime;
                taskEndTime = selectTaskEndTime;
                refreshData();
            }
        });
        wv_year = view.findViewById(R.id.wv_year);
        wv_year.setItemsVisibleCount(3);
        wv_year.setCyclic(false);
        wv_year.setAdapter(new ArrayWheelAdapter<>(yearList));
        wv_year.setCurrentItem(selectYear);
        // Each wheel listener updates its index, rebuilds any dependent list and then rewrites the
        // active date box through showFilterTime.
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(yearList) && index < yearList.size()) {
                    selectYear = index;
                    // The month list is rebuilt before monthList.get(selectMonth) is read, and the
                    // day list after it, so the day count matches the new year and month.
                    getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
                    getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
                    showFilterTime();
                }
            }
        });
        wv_month = view.findViewById(R.id.wv_month);
        wv_month.setItemsVisibleCount(3);
        wv_month.setCyclic(false);
        wv_month.setAdapter(new ArrayWheelAdapter<>(monthList));
        wv_month.setCurrentItem(selectMonth);
        // Changing the month rebuilds only the day list; the year index is kept.
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(monthList) && index < monthList.size()) {
                    selectMonth = index;
                    getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
                    showFilterTime();
                }
            }
        });
        wv_day = view.findViewById(R.id.wv_day);
        wv_day.setItemsVisibleCount(3);
        wv_day.setCyclic(false);
        wv_day.setAdapter(new ArrayWheelAdapter<>(dayList));
        wv_day.setCurrentItem(selectDay);
        // A day change needs no list rebuild, only the text update.
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(dayList) && index < dayList.size()) {
                    selectDay = index;
                    showFilterTime();
                }
            }
        });
    }

    //将滚轮定位到指定的日期
    private void updateWVData(String time) {
        // An empty time leaves the wheel indexes and positions as they were.
        if (StringUtils.isNoEmpty(time)) {
            long lt = DateUtils.convertTimeToLong3(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lt);
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0 while monthList holds "1" to "12", hence the +1.
            String month = String.valueOf((calendar.get(Calendar.MONTH) + 1));
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            if (ListUtils.isNoEmpty(yearList)) {
                for (int i = 0; i < yearList.size(); i++) {
                    if (year.equals(yearList.get(i))) {
                        selectYear = i;
                        break;
                    }
                }
            }
            if (ListUtils.isNoEmpty(monthList)) {
                for (int i = 0; i < monthList.size(); i++) {
                    if (month.equals(monthList.get(i))) {
                        selectMonth = i;
                        break;
                    }
                }
            }
            if (ListUtils.isNoEmpty(dayList)) {
                for (int i = 0; i < dayList.size(); i++) {
                    if (day.equals(dayList.get(i))) {
                        selectDay = i;
                        break;
                    }
                }
            }
            // A part not found in its list keeps its previous index.
            wv_year.setCurrentItem(selectYear);
            wv_month.setCurrentItem(selectMonth);
            wv_day.setCurrentItem(selectDay);
        }
    }

    //获取到选择的时间
    private String getWvTime() {
        // Joins the three wheel values as year-month-day, passing month and day through
        // completionQuantityZero with width 2; an out-of-range index contributes an empty part.
        String year = "";
        if (ListUtils.isNoEmpty(yearList) && selectYear < yearList.size()) {
            year = yearList.get(selectYear);
        }
        String month = "";
        if (ListUtils.isNoEmpty(monthList) && selectMonth < monthList.size()) {
            month = monthList.get(selectMonth);
        }
        String day = "";
        if (ListUtils.isNoEmpty(dayList) && selectDay < dayList.size()) {
            day = dayList.get(selectDay);
        }
        return year + "-" + CalendarUtils.completionQuantityZero(month, 2) + "-" + CalendarUtils.completionQuantityZero(day, 2);
    }

    /**
     * Writes the wheel date only into the box chosen by selectTimeType, keeping the pending value
     * and the shown text the same.
     */
    private void showFilterTime() {
        if (selectTimeType == SELECT_START_TIME_TYPE) {
            String startTime = getWvTime();
            selectTaskStartTime = startTime;
            if (tv_startDate != null) {
                tv_startDate.setText(startTime);
            }
        } else if (selectTimeType == SELECT_END_TIME_TYPE) {
            String endTime = getWvTime();
            selectTaskEndTime = endTime;
            if (tv_endDate != null) {
                tv_endDate.setText(endTime);
            }
        }
    }

    //设置筛选弹框的默认选择数据
    private void setData() {
        // The first entry starts selected and becomes the committed default category below.
        filterList.add(new ClassificationInfo("全部", true, true, "all"));
        filterList.add(new ClassificationInfo("上月", false, true, "lm"));
        filterList.add(new ClassificationInfo("本月", false, true, "tm"));
        filterList.add(new ClassificationInfo("", false, false));
        filterList.add(new ClassificationInfo("去年", false, true, "ly"));
        filterList.add(new ClassificationInfo("今年", false, true, "ty"));
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        // The filter list must be filled before this line, since index 0 is read directly.
        classificationInfo = filterList.get(0);

        //wheelView
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is already 0-based and so equals the month index, while DAY_OF_MONTH
        // needs -1: day 5 maps to index 4, the string "5".
        selectDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        // Builds 131 year strings from 1970 to 2100, so index i holds year 1970+i, for example
        // index 2 is "1972"; the current year's index is recorded as it is added.
        for (int i = 1970; i <= 2100; i++) {
            if (i == currentYear) {
                selectYear = yearList.size();
            }
            yearList.add(String.valueOf(i));
        }

        // Months are built before days because the day count needs the selected month's number.
        getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
        getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
        if (wv_year != null) {
            wv_year.setCurrentItem(selectYear);
        }
    }

    //获取符合当前年的列表
    private void getSelectMonthList(int currentYear) {
        // The list is rebuilt with the same 12 entries each time; the clamp keeps selectMonth
        // within 0 to 11.
        if (ListUtils.isNoEmpty(monthList)) {
            monthList.clear();
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }
        if (selectMonth >= monthList.size()) {
            selectMonth = monthList.size() - 1;
        }
        if (wv_month != null) {
            wv_month.setCurrentItem(selectMonth);
        }
    }

    //获取符合当前月的列表
    private void getSelectDayList(int year, int month) {
        // Days run from 1 to the count returned by getMonthOfDay for that year and month.
        int selectDays = CalendarUtils.getMonthOfDay(year, month);
        if (ListUtils.isNoEmpty(dayList)) {
            dayList.clear();
        }
        for (int i = 1; i <= selectDays; i++) {
            dayList.add(String.valueOf(i));
        }
        // Clamps the day to the new month's end: if the count is 30 and index 30 was selected, it
        // becomes 29.
        if (selectDay >= dayList.size()) {
            selectDay = dayList.size() - 1;
        }
        if (wv_day != null) {
            wv_day.setCurrentItem(selectDay);
        }
    }
}
