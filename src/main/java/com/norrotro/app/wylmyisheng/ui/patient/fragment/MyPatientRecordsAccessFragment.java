/*
 * Shows a paged list of follow-up records requested for the logged-in user, with a date-range
 * filter in a popup of year, month and day wheels. getData builds a request from startDate,
 * endDate, currentPage and pageSize and hands it to the presenter, whose answer comes back through
 * getFollowUpRecordResult, where pages are merged and the empty view is toggled. The three wheels
 * share the index fields selectYear, selectMonth and selectDay, and showFilterTime copies them
 * into the start or the end slot according to selectTimeType. setData must fill yearList before
 * the filter popup first builds its wheels, and the confirm button reloads from page 1.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientRecordDetailsActivity;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.AccessRecordsAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.ClassificationAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.ClassificationInfo;
import com.norrotro.app.wylmyisheng.ui.patient.event.SetAccessMembersEvent;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientRecordsAccessEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientRecordsAccessPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetFollowUpRecordRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description : 我的患者 - 病历回访
 */
public class MyPatientRecordsAccessFragment extends XFragment<MyPatientRecordsAccessPresenter> {

    /**
     * Tag passed to LogUtils for the request log and the start/end date comparison log.
     */
    private String TAG = "MyPatientRecordsAccessFragmentLog";

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.v_view)
    View v_view;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.ll_menu)
    View ll_menu;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.noData)
    View noData;
    /**
     * Not bound by annotation: initView looks it up inside noData, so this pull-to-refresh belongs
     * to the empty-state view shown when the list has nothing.
     */
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Sent as the page size of every request; a returned page shorter than this is also taken as
     * the last page.
     */
    private int pageSize = 20;

    /**
     * Both popups are built on first open and then reused, so their listeners and child views are
     * created once.
     */
    private PopupWindow popupWindow;
    private PopupWindow filterPopupWindow;

    private ClassificationAdapter filterAdapter;
    private List<ClassificationInfo> filterList = new ArrayList<>();

    private AccessRecordsAdapter adapter;
    private List<GetFollowUpRecordResponse.ResultBean> accessRecordsList = new ArrayList<>();

    /**
     * Views inside the filter popup; they stay null until that popup is first opened, which is why
     * setSelectDate, getSelectDayList and the filter item click check them before use.
     */
    private View ll_wheelView;
    private TextView tv_startDate;
    private TextView tv_endDate;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * Range sent with each request; both stay null until the confirm button is pressed, so the
     * first load carries no date range.
     */
    private String startDate;
    private String endDate;
    /**
     * selectTimeType holds one of these two constants and tells showFilterTime whether the wheels
     * are editing the start field or the end field.
     */
    private final int SELECT_START_TIME_TYPE = 1;
    private int selectTimeType;
    private final int SELECT_END_TIME_TYPE = 2;
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Indexes into yearList, monthList and dayList, not calendar values; for example selectMonth 4
     * points at "5" when monthList starts at "1". -1 means not yet chosen.
     */
    private int selectYear = -1;
    private int selectMonth = -1;
    private int selectDay = -1;

    /**
     * Wheel indexes saved for the start field, restored by setSelectDate when the start field is
     * tapped again after it already has text.
     */
    private int startSelectYear = -1;
    private int startSelectMonth = -1;
    private int startSelectDay = -1;

    /**
     * Wheel indexes saved for the end field, restored the same way when the end field is tapped
     * again.
     */
    private int endSelectYear = -1;
    private int endSelectMonth = -1;
    private int endSelectDay = -1;

    @Override
    public MyPatientRecordsAccessPresenter newP() {
        return new MyPatientRecordsAccessPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_patient_records_access;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    public void initData(Bundle bundle) {
        // initView must run before initListener because the swipe listener is attached to srl, and
        // setData must fill yearList before the filter popup can build its wheels.
        initView();
        initListener();
        initRecyclerView();
        setData();
        // Starts the first load through the list's refresh listener, which sets page 1 and calls
        // getData.
        rv_list.refresh();
    }

    private void initView() {
        srl = noData.findViewById(R.id.srl);
    }

    private void initListener() {
        myTitleBar.setOnRightTextClickListener(mView -> showPopWindow(context));
        myTitleBar.setOnRightClickListener(mView -> {
        });
        tv_classification.setOnClickListener(v -> showFilterPopWindow(context, ll_menu));
        // Pulling the empty view does the same as pulling the list: back to page 1, end-of-list
        // flag cleared, reload.
        srl.setOnRefreshListener(() -> {
            currentPage = 1;
            rv_list.setNoMore(false);
            getData();
        });

    }

    private void initRecyclerView() {
        adapter = new AccessRecordsAdapter(context, accessRecordsList, new AccessRecordsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Guards against a click position that no longer matches the list, for example
                // after a page-1 reload shortened it.
                if (ListUtils.isNoEmpty(accessRecordsList) && pos < accessRecordsList.size()) {
                    Intent intent = new Intent(context, MyPatientRecordDetailsActivity.class);
                    // The detail screen receives only the record id, under the extra key
                    // "IntentStringType".
                    intent.putExtra("IntentStringType", accessRecordsList.get(pos).getId());
                    startActivity(intent);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(new LRecyclerViewAdapter(adapter));
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; getFollowUpRecordResult then appends it rather
                // than replacing the list.
                currentPage += 1;
                getData();
            }
        });
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                // setNoMore(false) is needed because a previous short page may have set it to
                // true, which would otherwise keep load-more from firing.
                rv_list.setNoMore(false);
                getData();
            }
        });
        // The three footer texts are for loading, no more data and no network connection.
        rv_list.setFooterViewHint("加载中...", "没有更多了", "无网络连接");
    }

    /**
     * 设置筛选按钮的高亮状态
     *
     * @param flag
     */
    private void setClassificationView(boolean flag) {
        // Blue marks that a confirmed date range is in effect; grey marks no range.
        if (flag) {
            tv_classification.setTextColor(getResources().getColor(R.color.color_328afc));
        } else {
            tv_classification.setTextColor(getResources().getColor(R.color.color_333));
        }
    }

    /**
     * 全部、视频、语音、电话
     *
     * @param mContext
     */
    private void showPopWindow(Context mContext) {
        // The four options each only close the popup; lightOn in the dismiss listener then undoes
        // the dimming.
        if (popupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_access_records_popup_win, null, false);
            TextView tv_all = view.findViewById(R.id.tv_all);
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            TextView tv_video = view.findViewById(R.id.tv_video);
            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            TextView tv_voice = view.findViewById(R.id.tv_voice);
            tv_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            TextView tv_phone = view.findViewById(R.id.tv_phone);
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set together with outside touch and focus so that a tap
            // outside or the back key closes the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.lightOn(getActivity());
                }
            });
        }

        // The same title-bar tap both opens and closes the popup.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The window is dimmed before showing; the dismiss listener brightens it again
            // whichever way the popup closes.
            WindowUtils.lightOff(getActivity());
            popupWindow.showAsDropDown(v_view);
        }
    }

    /**
     * 全部、今年、去年、上月、本月、自定义
     *
     * @param context
     * @param v_view
     */
    private void showFilterPopWindow(Context context, View v_view) {
        if (filterPopupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_pop_win_view, null, false);
            RecyclerView rv_list = view.findViewById(R.id.rv_list);
            View v_line = view.findViewById(R.id.v_line);

            // The preset-range grid and its divider are hidden, so the popup shows only the date
            // fields and wheels even though the grid adapter is still built.
            rv_list.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);

            rv_list.setLayoutManager(new GridLayoutManager(context, 3));
            setFilterPopWindowRecyclerView(rv_list);

            initFilterPopWindowView(view);

            filterPopupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopupWindow.setOutsideTouchable(true);
            filterPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            filterPopupWindow.setFocusable(true);
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        if (filterPopupWindow.isShowing()) {
            filterPopupWindow.dismiss();
        } else {
            filterPopupWindow.showAsDropDown(v_view);
        }
    }

    private void setFilterPopWindowRecyclerView(RecyclerView rv_list) {
        // Selecting a preset clears every other selection, so at most one preset is marked at a
        // time.
        filterAdapter = new ClassificationAdapter(context, filterList, new ClassificationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (ListUtils.isNoEmpty(filterList) && pos < filterList.size()) {
                    for (int i = 0; i < filterList.size(); i++) {
                        filterList.get(i).setSelect(false);
                    }
                    filterList.get(pos).setSelect(true);
                    filterAdapter.notifyDataSetChanged();
                    // Choosing a preset hides the wheels and unhighlights both date fields; the
                    // texts already in the fields are left unchanged.
                    if (ll_wheelView != null && tv_startDate != null && tv_endDate != null) {
                        ll_wheelView.setVisibility(View.INVISIBLE);
                        tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
                        tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
                    }
                }
            }
        });
        rv_list.setAdapter(filterAdapter);
    }

    /**
     * Used when the wheels are first revealed, so no preset stays marked while a custom date is
     * being picked.
     */
    private void clearFilterListData() {
        for (int i = 0; i < filterList.size(); i++) {
            filterList.get(i).setSelect(false);
        }
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据选择的时间去显示时间控制器的值
     */
    private void setSelectDate(int selectYear, int selectMonth, int selectDay) {
        // The month list is rebuilt for the chosen year before the month wheel is set, and the day
        // list for that year and month before the day wheel is set, so each stored index lands in
        // a list of the right length.
        this.selectYear = selectYear;
        this.selectMonth = selectMonth;
        this.selectDay = selectDay;
        if (wv_year != null) {
            wv_year.setCurrentItem(selectYear);
        }

        if (wv_month != null) {
            getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
            wv_month.setCurrentItem(selectMonth);
        }

        if (wv_day != null) {
            getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
            wv_day.setCurrentItem(selectDay);
        }
    }

    private void initFilterPopWindowView(View view) {
        ll_wheelView = view.findViewById(R.id.ll_wheelView);
        tv_startDate = view.findViewById(R.id.tv_startDate);
        tv_endDate = view.findViewById(R.id.tv_endDate);
        // Tapping the start field highlights it, points showFilterTime at the start slot and
        // reveals the wheels.
        tv_startDate.setOnClickListener(mView -> {
            tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
            tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);

            selectTimeType = SELECT_START_TIME_TYPE;
            // Presets are cleared only when the wheels first become visible, not on every switch
            // between the start and end fields.
            if (ll_wheelView.getVisibility() != View.VISIBLE) {
                clearFilterListData();
                ll_wheelView.setVisibility(View.VISIBLE);
            }

            // A field that already has text gets its saved indexes back on the wheels; an empty
            // field is instead filled from the wheels' current position.
            if (StringUtils.isNoEmpty(tv_startDate.getText().toString())) {
                setSelectDate(startSelectYear, startSelectMonth, startSelectDay);
            } else {
                showFilterTime();
            }

        });
        // Mirror of the start field handler, writing to the end slot and restoring the end
        // indexes.
        tv_endDate.setOnClickListener(mView -> {
            tv_endDate.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
            tv_startDate.setBackgroundResource(R.drawable.bg_shape_stroke_gray);

            selectTimeType = SELECT_END_TIME_TYPE;
            if (ll_wheelView.getVisibility() != View.VISIBLE) {
                clearFilterListData();
                ll_wheelView.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isNoEmpty(tv_endDate.getText().toString())) {
                setSelectDate(endSelectYear, endSelectMonth, endSelectDay);
            } else {
                showFilterTime();
            }
        });
        // Clears only the two texts; the saved start and end indexes remain and are reused on the
        // next tap.
        view.findViewById(R.id.iv_delete).setOnClickListener(mView -> {
            tv_startDate.setText("");
            tv_endDate.setText("");
        });
        // The popup is dismissed first, so when validation fails below, the message appears with
        // the popup already closed and no reload is made.
        view.findViewById(R.id.tv_sure).setOnClickListener(mView -> {
            filterPopupWindow.dismiss();
            String newStartDate = tv_startDate.getText().toString();
            String newEndDate = tv_endDate.getText().toString();
            // Both dates are compared as longs from DateUtils.convertTimeToLong3; for example
            // start "2020-05-10" and end "2020-05-01" give a larger start, so the message is shown
            // and the request is skipped.
            if (StringUtils.isNoEmpty(newStartDate) && StringUtils.isNoEmpty(newEndDate)) {
                long lStartTime = DateUtils.convertTimeToLong3(newStartDate);
                long lEndDate = DateUtils.convertTimeToLong3(newEndDate);
                LogUtils.i(TAG, "lStartTime = " + lStartTime + " lEndDate = " + lEndDate);
                if (lStartTime > lEndDate) {
                    showMessage("开始时间不能大于结束时间");
                    return;
                } else {
                    // The time part is appended only when both fields are filled and in order.
                    newStartDate += " 00:00:00";
                    newEndDate += " 00:00:00";
                    setClassificationView(true);
                }
            } else {
                setClassificationView(false);
            }
            // The texts are stored even when the branch above did not add the time part, so an
            // empty field is sent as an empty string.
            startDate = newStartDate;
            endDate = newEndDate;
            // A new range always restarts from page 1 with the end-of-list flag cleared, so
            // getFollowUpRecordResult replaces the list.
            currentPage = 1;
            rv_list.setNoMore(false);
            getData();
        });
        wv_year = view.findViewById(R.id.wv_year);
        wv_year.setItemsVisibleCount(3);
        wv_year.setCyclic(false);
        wv_year.setAdapter(new ArrayWheelAdapter(yearList));
        // The wheels start at the indexes left by setData, which point at today.
        wv_year.setCurrentItem(selectYear);
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // A year change rebuilds the month list for that year, then the day list using the
                // month index that getSelectMonthList may have clamped, then writes the date to
                // the active field.
                if (ListUtils.isNoEmpty(yearList) && index < yearList.size()) {
                    selectYear = index;
                    getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
                    getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
                    showFilterTime();
                }
            }
        });

        wv_month = view.findViewById(R.id.wv_month);
        wv_month.setItemsVisibleCount(3);
        wv_month.setCyclic(false);
        wv_month.setAdapter(new ArrayWheelAdapter(monthList));
        wv_month.setCurrentItem(selectMonth);
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // A month change keeps the year and rebuilds only the day list before writing the
                // date.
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
        wv_day.setAdapter(new ArrayWheelAdapter(dayList));
        wv_day.setCurrentItem(selectDay);
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // A day change needs no list rebuild; only the index and the field text change.
                if (ListUtils.isNoEmpty(dayList) && index < dayList.size()) {
                    selectDay = index;
                    showFilterTime();
                }
            }
        });
    }

    private void getSelectDayList(int startYear, int startMonth) {
        // The last day offered comes from CalendarUtils.getMonthOfDay for that year and month, but
        // is cut to today's date when the month is the current one, so future days cannot be
        // chosen.
        int maxDay = CalendarUtils.getMonthOfDay(startYear, startMonth);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DATE);
        if (startYear == year && startMonth == month) {
            maxDay = day;
        }
        if (ListUtils.isNoEmpty(dayList)) {
            dayList.clear();
        }
        for (int i = 1; i <= maxDay; i++) {
            dayList.add(String.valueOf(i));
        }
        // Keeps the day index inside the new list: index 30 ("31") with a new list of 28 days
        // becomes 27 ("28").
        if (selectDay >= dayList.size()) {
            selectDay = dayList.size() - 1;
        }

        if (wv_day != null) {
            wv_day.setCurrentItem(selectDay);
        }
    }

    private void getSelectMonthList(int startYear) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        int maxMonth = 12;
        int month = calendar.get(calendar.MONTH) + 1;
        // In the current year only months up to the current one are listed; for past years all 12
        // are listed.
        if (startYear == year) {
            maxMonth = month;
        }
        if (ListUtils.isNoEmpty(monthList)) {
            monthList.clear();
        }
        for (int i = 1; i <= maxMonth; i++) {
            monthList.add(String.valueOf(i));
        }
        // An unset month index defaults to the last listed month; a too-large index is clamped to
        // it in the next check.
        if (selectMonth == -1) {
            selectMonth = monthList.size() - 1;
        }
        if (selectMonth >= monthList.size()) {
            selectMonth = monthList.size() - 1;
        }

        if (wv_month != null) {
            wv_month.setCurrentItem(selectMonth);
        }
    }

    private String getWvTime() {
        // Each part falls back to an empty string when its index is outside the list, so the
        // result still has the two dashes.
        String selectWvYear = ListUtils.isNoEmpty(yearList) && selectYear < yearList.size() ? yearList.get(selectYear) : "";
        String selectWvMonth = ListUtils.isNoEmpty(monthList) && selectMonth < monthList.size() ? monthList.get(selectMonth) : "";
        String selectWvDay = ListUtils.isNoEmpty(dayList) && selectDay < dayList.size() ? dayList.get(selectDay) : "";
        StringBuffer sb = new StringBuffer();
        sb.append(selectWvYear).append("-");
        // Month and day pass through completionQuantityZero with width 2 before joining, giving a
        // "year-month-day" text with dashes.
        selectWvMonth = CalendarUtils.completionQuantityZero(selectWvMonth, 2);
        sb.append(selectWvMonth).append("-");
        selectWvDay = CalendarUtils.completionQuantityZero(selectWvDay, 2);
        sb.append(selectWvDay);
        return sb.toString();
    }

    private void showFilterTime() {
        // The shared wheel indexes are copied into the slot of the field being edited, so each
        // field can later restore its own position.
        if (selectTimeType == SELECT_START_TIME_TYPE) {
            if (tv_startDate != null) {
                tv_startDate.setText(getWvTime());
            }
            startSelectYear = selectYear;
            startSelectMonth = selectMonth;
            startSelectDay = selectDay;
        } else if (selectTimeType == SELECT_END_TIME_TYPE) {
            if (tv_endDate != null) {
                tv_endDate.setText(getWvTime());
            }
            endSelectYear = selectYear;
            endSelectMonth = selectMonth;
            endSelectDay = selectDay;
        }
    }

    private void setData() {
        // Six presets with the first one selected; the fourth has an empty label and false as its
        // last argument.
        filterList.add(new ClassificationInfo("全部", true, true));
        filterList.add(new ClassificationInfo("上月", false, true));
        filterList.add(new ClassificationInfo("本月", false, true));
        filterList.add(new ClassificationInfo("", false, false));
        filterList.add(new ClassificationInfo("去年", false, true));
        filterList.add(new ClassificationInfo("今年", false, true));
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        // These are calendar values, not indexes: with today on the 17th of month 5, selectMonth
        // is 5 and selectDay is 17, and the calls below clamp them to indexes 4 ("5") and 16
        // ("17").
        selectMonth = calendar.get(calendar.MONTH) + 1;
        selectDay = calendar.get(calendar.DATE);

        // Years run from 1970 to the current year, and the year index is set to the last one, the
        // current year.
        for (int i = 1970; i <= year; i++) {
            yearList.add(String.valueOf(i));
        }
        selectYear = yearList.size() - 1;
        // The month list is built first because getSelectDayList reads monthList at selectMonth.
        getSelectMonthList(Integer.parseInt(yearList.get(selectYear)));
        getSelectDayList(Integer.parseInt(yearList.get(selectYear)), Integer.parseInt(monthList.get(selectMonth)));
        if (wv_year != null) {
            wv_year.setCurrentItem(selectYear);
        }

    }


    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Only the empty view's spinner needs stopping; the list's own refresh state is completed
        // on the next line.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        // refreshComplete receives the page size as the count for the list's footer.
        rv_list.refreshComplete(pageSize);
    }


    public void getData() {
        // Assembles the request from the shared state: user id, date range, current page and page
        // size.
        GetFollowUpRecordRequest request = new GetFollowUpRecordRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no stored user info the request is sent without a user id.
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        request.setStartTimeStr(startDate);
        request.setEndTimeStr(endDate);
        request.setPageNum(currentPage);
        request.setPageSize(pageSize);
        LogUtils.i(TAG, "GetFollowUpRecordRequest = " + request.toString());
        getP().getFollowUpRecord(request);
    }

    /**
     * 获取参与回访的列表
     *
     * @param response
     */
    public void getFollowUpRecordResult(GetFollowUpRecordResponse response) {
        // Finishes a page: marks the end when the page is short, replaces or appends the list,
        // then toggles the empty view.
        List<GetFollowUpRecordResponse.ResultBean> resultBeanList = response.getResult();
        // With pageSize 20, a page of 7 records or an empty page sets no-more; the toast is shown
        // only after page 1.
        if (ListUtils.isEmpty(resultBeanList) || resultBeanList.size() < pageSize) {
            if (currentPage > 1) {
                showMessage("没有更多了");
            }
            rv_list.setNoMore(true);
        }

        // Page 1 replaces the list, so a refresh or a new date range never keeps older rows.
        if (currentPage == 1) {
            if (ListUtils.isNoEmpty(accessRecordsList)) {
                accessRecordsList.clear();
            }
        }
        if (ListUtils.isNoEmpty(resultBeanList)) {
            accessRecordsList.addAll(resultBeanList);
        }

        // The empty view, with its own pull-to-refresh, is shown only when no rows are held after
        // merging.
        if (ListUtils.isNoEmpty(accessRecordsList)) {
            rv_list.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Both events reload from page 1 through the list's refresh path, the same one initData uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePatientRecordsAccessEvent event) {
        rv_list.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetAccessMembersEvent event) {
        rv_list.refresh();
    }
}
