/*
 * Shows a list of patients and opens detail, edit or access-record screens for a tapped row. It
 * also hosts three popups that are built on first use and then reused: a multi-select
 * classification grid, a filter panel with single-select presets and year, month and day wheels
 * for a start or end date, and an access sheet that dims the window. initData fills every list in
 * setData before any listener or adapter exists. The wheels share the index fields selectYear,
 * selectMonth and selectDay with getSelectMonthList and getSelectDayList, which rebuild the month
 * and day lists. selectTimeType decides which date box showFilterTime writes to.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.ClassificationAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.ClassificationInfo;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientList;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPatientActivity extends XActivity {

    @BindView(R.id.myTitleBar) MyTitleBar myTitleBar;
    @BindView(R.id.tv_classification) TextView tv_classification;
    @BindView(R.id.tv_filter) TextView tv_filter;
    @BindView(R.id.tv_reset) TextView tv_reset;
    @BindView(R.id.rv_recyclerView) RecyclerView rv_recyclerView;
    @BindView(R.id.tv_add) TextView tv_add;
    @BindView(R.id.tv_search) TextView tv_search;
    @BindView(R.id.tv_searchPatients) TextView tv_searchPatients;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;

    /**
     * Backs the patient adapter, and the click handlers index it by row position.
     */
    private List<MyPatientList> myPatientList = new ArrayList<>();
    private MyPatientAdapter myPatientAdapter;
    /**
     * Each of the three popups stays null until its show method first runs, and is then kept and
     * reused.
     */
    private PopupWindow popupWindow;
    private PopupWindow filterPopupWindow;
    private PopupWindow accessPopupWindow;
    private List<ClassificationInfo> classificationList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    /**
     * Views inside the filter popup, assigned only by initFilterPopWindowView, so they are null
     * until the filter popup is first opened.
     */
    private View ll_wheelView;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private List<ClassificationInfo> filterList = new ArrayList<>();
    private ClassificationAdapter filterAdapter;
    private TextView tv_startDate;
    private TextView tv_endDate;
    /**
     * Numbers kept as strings for the wheels; monthList and dayList are cleared and refilled in
     * place, so the same list objects handed to the wheel adapters stay in use.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Indices into yearList, monthList and dayList, not calendar values; -1 means not yet set.
     */
    private int selectYear = -1, selectMonth = -1, selectDay = -1;
    // 1代表开始时间，2代表结束时间
    private final int SELECT_START_TIME_TYPE = 1, SELECT_END_TIME_TYPE = 2;
    /**
     * Starts at 0, which matches neither constant, so showFilterTime writes nothing until a date
     * box has been tapped.
     */
    private int selectTimeType;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setData runs first, so the lists are full before initRecyclerView builds the adapter
        // over them, and the adapter null checks inside setData are skipped on this path.
        setData();
        initListener();
        initRecyclerView();
    }

    @Override
    protected void setSettings() {

    }

    private void initListener(){
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, MyPatientManageActivity.class));
            }
        });
        tv_searchPatients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, SearchPatientActivity.class));
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tv_classification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassificationPopWindow(context, myTitleBar);
            }
        });
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopWindow(context, myTitleBar);
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, MyPatientAddActivity.class));
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once; a pull does not reload any data here.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void initRecyclerView(){
        myPatientAdapter = new MyPatientAdapter(context, myPatientList, new MyPatientAdapter.onItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // 查看详情
                if (ListUtils.isNoEmpty(myPatientList) && position<myPatientList.size()){
                    Intent intent = new Intent(context, MyPatientAddActivity.class);
                    // The cast needs each MyPatientList to implement Serializable at runtime, or
                    // it throws ClassCastException.
                    intent.putExtra("IntentSerializableType", (Serializable) myPatientList.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public void onEditInfo(View view, int position) {
                // 编辑
                if (ListUtils.isNoEmpty(myPatientList) && position<myPatientList.size()){
                    Intent intent = new Intent(context, MyPatientAddActivity.class);
                    intent.putExtra("IntentSerializableType", (Serializable) myPatientList.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public void onAccess(View view, int position) {
                // The row position is not used; every row opens the same sheet.
                showAccessPopWindow(context, myTitleBar);
            }

            @Override
            public void onAccessRecords(View view, int position) {
                // 查看访问记录
                if (ListUtils.isNoEmpty(myPatientList) && position<myPatientList.size()){
                    Intent intent = new Intent(context, MyPatientAccessRecordsActivity.class);
                    intent.putExtra("IntentSerializableType", (Serializable) myPatientList.get(position));
                    startActivity(intent);
                }
            }
        });
        rv_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rv_recyclerView.setAdapter(myPatientAdapter);
    }

    private void showAccessPopWindow(Context context, View v) {
        if (accessPopupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_patient_access, null, false);
            view.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    accessPopupWindow.dismiss();
                }
            });
            view.findViewById(R.id.tv_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    accessPopupWindow.dismiss();
                }
            });
            view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    accessPopupWindow.dismiss();
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    accessPopupWindow.dismiss();
                }
            });

            // Full width and content height, and showAtLocation below pins it to the bottom of the
            // screen.
            accessPopupWindow = new PopupWindow(view, ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            accessPopupWindow.setOutsideTouchable(true);
            // A background drawable together with outside-touchable and focusable lets a touch
            // outside the window or the back key dismiss it.
            accessPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            accessPopupWindow.setFocusable(true);
            // 添加popupWindow的dismiss监听
            accessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
        }

        // Acts as a toggle: a second call while the sheet is showing closes it.
        if (accessPopupWindow.isShowing()) {
            accessPopupWindow.dismiss();// 关闭
        } else {
            // Dims before showing; the dismiss listener above brings the alpha back to 1.
            lightoff();
            accessPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 调暗背景
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the alpha of the whole activity window, so everything behind the sheet shows at
        // half opacity.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * 恢复屏幕亮度
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    private void showClassificationPopWindow(Context context, View v) {
        if (popupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_patient_classification, null, false);
            RecyclerView listview = view.findViewById(R.id.rv_list);
            // Three entries per row.
            listview.setLayoutManager(new GridLayoutManager(context, 3));
            setPopWindowRecyclerView(listview);
            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            popupWindow = new PopupWindow(view, ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // 添加popupWindow的dismiss监听
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();// 关闭
        } else {
            popupWindow.showAsDropDown(v);
        }
    }

    private void setPopWindowRecyclerView(RecyclerView listview){
        classificationAdapter = new ClassificationAdapter(context, classificationList, new ClassificationAdapter.onItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(classificationList) && position<classificationList.size()){
                    // Entry 0 is "all". Turning it on selects every other entry, while turning it
                    // off leaves the others as they are. For example, with only entry 2 selected,
                    // a tap on entry 0 selects entries 0 to 5.
                    if (position == 0){
                        // position=0代表全部
                        boolean isSelect = classificationList.get(position).isSelect();
                        classificationList.get(position).setSelect(!isSelect);
                        if (!isSelect){
                            for (int i=1;i<classificationList.size();i++){
                                classificationList.get(i).setSelect(true);
                            }
                        }
                    } else {
                        boolean isSelect = classificationList.get(position).isSelect();
                        classificationList.get(position).setSelect(!isSelect);
                        // Deselecting any single entry also clears "all". Selecting each of the
                        // others one by one never sets "all" again on its own.
                        if (isSelect){
                            classificationList.get(0).setSelect(false);
                        }
                    }

                    // A full refresh, because one tap can change several entries.
                    classificationAdapter.notifyDataSetChanged();
                }
            }
        });
        listview.setAdapter(classificationAdapter);
    }

    private void showFilterPopWindow(Context context, View v) {
        if (filterPopupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_pop_win_view, null, false);
            RecyclerView listview = view.findViewById(R.id.rv_list);
            listview.setLayoutManager(new GridLayoutManager(context, 3));
            setFilterPopWindowRecyclerView(listview);
            initFilterPopWindowView(view);

            filterPopupWindow = new PopupWindow(view, ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            filterPopupWindow.setOutsideTouchable(true);
            filterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            filterPopupWindow.setFocusable(true);
            // 添加popupWindow的dismiss监听
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        if (filterPopupWindow.isShowing()) {
            filterPopupWindow.dismiss();// 关闭
        } else {
            filterPopupWindow.showAsDropDown(v);
        }
    }

    private void setFilterPopWindowRecyclerView(RecyclerView listview){
        filterAdapter = new ClassificationAdapter(context, filterList, new ClassificationAdapter.onItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(filterList) && position<filterList.size()){
                    // Single selection: every preset is cleared, then only the tapped one is
                    // marked.
                    for (int i=0;i<filterList.size();i++){
                        filterList.get(i).setSelect(false);
                    }

                    filterList.get(position).setSelect(true);
                    filterAdapter.notifyDataSetChanged();

                    // The adapter is created before initFilterPopWindowView assigns these views,
                    // so the handler returns early if they are still null.
                    if (ll_wheelView == null || tv_startDate == null || tv_endDate == null){
                        return;
                    }
                    // Picking a preset hides the wheels and resets both date boxes to the gray
                    // outline, so a preset and a custom range never look active together.
                    ll_wheelView.setVisibility(View.INVISIBLE);
                    tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
                    tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
                }
            }
        });
        listview.setAdapter(filterAdapter);
    }

    /**
     * Clears every preset, "all" included; the adapter may still be null if the filter popup has
     * not been built yet.
     */
    private void clearFilterListData(){
        for (int i=0;i<filterList.size();i++){
            filterList.get(i).setSelect(false);
        }

        if (filterAdapter != null){
            filterAdapter.notifyDataSetChanged();
        }
    }

    private void initFilterPopWindowView(View v){
        ll_wheelView = v.findViewById(R.id.ll_wheelView);
        tv_startDate = v.findViewById(R.id.tv_startDate);
        tv_endDate = v.findViewById(R.id.tv_endDate);

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
                tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);

                selectTimeType = SELECT_START_TIME_TYPE;
                // Presets are cleared only when the wheels first become visible, so switching
                // between the start and end boxes keeps the wheels open.
                if (ll_wheelView.getVisibility() != View.VISIBLE){
                    clearFilterListData();
                    ll_wheelView.setVisibility(View.VISIBLE);
                }

                // Writes the wheels' current date into the tapped box right away, before the user
                // scrolls.
                showFilterTime();
            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
                tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);

                selectTimeType = SELECT_END_TIME_TYPE;
                if (ll_wheelView.getVisibility() != View.VISIBLE){
                    clearFilterListData();
                    ll_wheelView.setVisibility(View.VISIBLE);
                }

                showFilterTime();
            }
        });

        v.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the text; the wheel indices and selectTimeType stay as they are.
                tv_startDate.setText("");
                tv_endDate.setText("");
            }
        });

        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopupWindow.dismiss();
            }
        });

        wv_year = v.findViewById(R.id.wv_year);
        wv_year.setItemsVisibleCount(3);
        wv_year.setCyclic(false);
        wv_year.setAdapter(new ArrayWheelAdapter(yearList));
        // The indices were already computed by setData, so the wheels open on the current year,
        // month and day.
        wv_year.setCurrentItem(selectYear);
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(yearList) && index<yearList.size()){
                    selectYear = index;
                    // Months must be rebuilt before days, because getSelectDayList reads monthList
                    // at selectMonth after getSelectMonthList has clamped it. For example, moving
                    // from a past year back to the current one cuts monthList to the months so
                    // far.
                    getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
                    getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));

                    showFilterTime();
                }
            }
        });

        wv_month = v.findViewById(R.id.wv_month);
        wv_month.setItemsVisibleCount(3);
        wv_month.setCyclic(false);
        wv_month.setAdapter(new ArrayWheelAdapter(monthList));
        wv_month.setCurrentItem(selectMonth);
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(monthList) && index<monthList.size()){
                    selectMonth = index;
                    // A new month changes the day count, so dayList is rebuilt and selectDay may
                    // be clamped.
                    getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));

                    showFilterTime();
                }
            }
        });

        wv_day = v.findViewById(R.id.wv_day);
        wv_day.setItemsVisibleCount(3);
        wv_day.setCyclic(false);
        wv_day.setAdapter(new ArrayWheelAdapter(dayList));
        wv_day.setCurrentItem(selectDay);
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (ListUtils.isNoEmpty(dayList) && index<dayList.size()){
                    selectDay = index;
                    showFilterTime();
                }
            }
        });
    }

    /**
     * Joins the selected strings as year, month and day separated by "-", with month and day
     * passed through CalendarUtils.completionQuantityZero at width 2.
     */
    private String getWvTime(){
        String year = "";
        String month = "";
        String day = "";
        // An empty list, or an index past its end, leaves that part as an empty string instead of
        // throwing.
        if (ListUtils.isNoEmpty(yearList) && selectYear<yearList.size()){
            year = yearList.get(selectYear);
        }
        if (ListUtils.isNoEmpty(monthList) && selectMonth<monthList.size()){
            month = monthList.get(selectMonth);
        }
        if (ListUtils.isNoEmpty(dayList) && selectDay<dayList.size()){
            day = dayList.get(selectDay);
        }
        return year + "-" + CalendarUtils.completionQuantityZero(month, 2) + "-" +
                CalendarUtils.completionQuantityZero(day, 2);
    }

    private void showFilterTime(){
        // Any other value of selectTimeType, including the initial 0, writes nothing.
        if (selectTimeType == SELECT_START_TIME_TYPE){
            if (tv_startDate != null){
                tv_startDate.setText(getWvTime());
            }
        } else if (selectTimeType == SELECT_END_TIME_TYPE){
            if (tv_endDate != null){
                tv_endDate.setText(getWvTime());
            }
        }
    }

    private void setData(){
        classificationList.add(new ClassificationInfo("全部", true, true));
        classificationList.add(new ClassificationInfo("门诊", false, true));
        classificationList.add(new ClassificationInfo("咨询", false, true));
        classificationList.add(new ClassificationInfo("会诊", false, true));
        classificationList.add(new ClassificationInfo("资讯", false, true));
        classificationList.add(new ClassificationInfo("收藏", false, true));
        if (classificationAdapter != null){
            classificationAdapter.notifyDataSetChanged();
        }

        filterList.add(new ClassificationInfo("全部", true, true));
        filterList.add(new ClassificationInfo("上月", false, true));
        filterList.add(new ClassificationInfo("本月", false, true));
        filterList.add(new ClassificationInfo("", false, false));
        filterList.add(new ClassificationInfo("去年", false, true));
        filterList.add(new ClassificationInfo("今年", false, true));
        if (filterAdapter != null){
            filterAdapter.notifyDataSetChanged();
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // These store the 1-based month and day in index fields. The rebuilds below clamp them to
        // the last index, which is today. For example, in the third month selectMonth starts at 3
        // and monthList holds 1 to 3, so it becomes index 2.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Years run from 1970 up to the current year, both included.
        for (int i=1970; i<=year; i++){
            yearList.add(String.valueOf(i));
        }

        // The last index, which is the current year.
        selectYear = yearList.size() - 1;

        // Months come before days, because the day list needs the month value at the clamped
        // selectMonth.
        getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
        getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));

        if (wv_year != null){
            wv_year.setCurrentItem(selectYear);
        }

        // Ten entries numbered 0 to 9 with the same remaining fields.
        for (int i=0;i<10;i++){
            myPatientList.add(new MyPatientList(R.mipmap.u4127, "测试"+i, "13600000000", "男", "124", "2月", "2099.03.20 15:30"));
        }
        if (myPatientAdapter != null){
            myPatientAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The parameter selectYear is a year value and shadows the index field, while selectMonth
     * inside this method is the field. The current year lists months only up to today's month; any
     * other year lists 12.
     */
    private void getSelectMonthList(int selectYear){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (selectYear != year){
            month = 12;
        }

        // Clears in place so the list object given to the wheel adapter stays the same.
        if (ListUtils.isNoEmpty(monthList)){
            monthList.clear();
        }

        for (int i=1; i<=month; i++){
            monthList.add(String.valueOf(i));
        }

        // An unset month index defaults to the last month in the list.
        if (selectMonth == -1){
            selectMonth = monthList.size() - 1;
        }

        // Keeps the index in range when the list shrinks. For example, with index 11 (month 12)
        // and a switch to the current year in its fifth month, the list holds 5 entries and the
        // index becomes 4.
        if (selectMonth >= monthList.size()){
            selectMonth = monthList.size() - 1;
        }

        if (wv_month != null){
            wv_month.setCurrentItem(selectMonth);
        }
    }

    /**
     * Both parameters are calendar values, not indices, and shadow the fields of the same name.
     * The day count comes from CalendarUtils.getMonthOfDay, cut down to today's day for the
     * current year and month.
     */
    private void getSelectDayList(int selectYear, int selectMonth){
        int monthDay = CalendarUtils.getMonthOfDay(selectYear, selectMonth);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (selectYear == year && selectMonth == month){
            monthDay = day;
        }

        if (ListUtils.isNoEmpty(dayList)){
            dayList.clear();
        }
        for (int i=1; i<=monthDay; i++){
            dayList.add(String.valueOf(i));
        }

        // Clamps the day index when the new month is shorter. For example, if index 30 (day 31)
        // was selected and the new count is 30, it becomes 29.
        if (selectDay >= dayList.size()){
            selectDay = dayList.size() - 1;
        }

        if (wv_day != null){
            wv_day.setCurrentItem(selectDay);
        }
    }
}
