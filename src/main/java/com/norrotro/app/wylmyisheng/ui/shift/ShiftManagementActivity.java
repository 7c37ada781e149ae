/*
 * Shows one doctor's shift schedule for a chosen day of the current month, with a horizontal strip
 * of day cells above four collapsible lists of hourly rows, each row holding four time slots.
 * initData loads the logged-in doctor and organisation into the shared params map and picks the
 * slot length (15 or 30 minutes). It then builds the adapters and lists, creates one row per hour,
 * and requests the day's data. Each later day tap or UpdateDocRankWorkEvent repeats that request
 * with a new dateOfplan, and getDocRankWorkDescData and getDocRankWorkManageData apply the slot
 * list and the day's counts. Tapping a slot of REGISTERED_TYPE asks the presenter about that shift
 * detail, and rankWorkIsPayResult then posts an event and closes the screen, while a title-bar
 * popup opens SetShiftActivity for scheduling or withdrawal.
 */
package com.norrotro.app.wylmyisheng.ui.shift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.SelectHomeActivityFragmentEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.shift.adapter.MeAdapter;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkManageResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.ShiftManageAdapterInfo;
import com.norrotro.app.wylmyisheng.ui.shift.event.UpdateDocRankWorkEvent;
import com.norrotro.app.wylmyisheng.ui.shift.presenter.ShiftManagePresenter;
import com.norrotro.app.wylmyisheng.ui.work.adapter.CalendarAdapter;
import com.norrotro.app.wylmyisheng.ui.work.code.CalendarInfo;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity driven by ShiftManagePresenter through getP(). The hour lists and the calendar list are
 * handed to their adapters at setup and changed in place afterwards, so every change to them is
 * followed by a notifyDataSetChanged call on the matching adapter.
 */
public class ShiftManagementActivity extends XActivity<ShiftManagePresenter> {

    /**
     * Log tag used by every Log and LogUtils call in this screen.
     */
    private String TAG = "ShiftManagementActivity";

    /**
     * Row lists for the four sections. getInitData fills monList with hours 0 to 11, aftList with
     * hours 12 to 17 and nightList with hours 18 to 23. getDocRankWorkDescData depends on those
     * exact positions.
     */
    private List<ShiftManageAdapterInfo> earlyMonList = new ArrayList<>();
    private List<ShiftManageAdapterInfo> monList = new ArrayList<>();
    private List<ShiftManageAdapterInfo> aftList = new ArrayList<>();
    private List<ShiftManageAdapterInfo> nightList = new ArrayList<>();
    /**
     * One MeAdapter per section, each bound to the list of the same section and to one of the four
     * RecyclerViews in initRecyclerView.
     */
    private MeAdapter earlyMonAdapter, meAdapter, aftMeAdapter, nightMeAdapter;
    private CalendarAdapter calendarAdapter;
    /**
     * One CalendarInfo per day of the shown month, so the cell for day d sits at index d - 1.
     */
    private List<CalendarInfo> calendarInfoList = new ArrayList<>();
    /**
     * Header colours resolved once in initData. Expanded headers use color328afc as background
     * with white text, and collapsed headers swap to color_E9EFFE with color328afc text.
     */
    private int color328afc, color_E9EFFE;
    /**
     * Created lazily on the first title-bar tap and reused after that.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.ll_earlyMorning)
    View ll_earlyMorning;
    @BindView(R.id.ll_morning)
    View ll_morning;
    @BindView(R.id.ll_after)
    View ll_after;
    @BindView(R.id.ll_night)
    View ll_night;
    @BindView(R.id.rv_dateRecyclerView)
    RecyclerView rv_dateRecyclerView;
    @BindView(R.id.rv_earlyMorningList)
    RecyclerView rv_earlyMorningList;
    @BindView(R.id.rv_morningList)
    RecyclerView rv_morningList;
    @BindView(R.id.rv_afterList)
    RecyclerView rv_afterList;
    @BindView(R.id.rv_nightList)
    RecyclerView rv_nightList;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_earlyMorningBtn)
    TextView tv_earlyMorningBtn;
    @BindView(R.id.tv_earlyMorningTime)
    TextView tv_earlyMorningTime;
    @BindView(R.id.tv_morningBtn)
    TextView tv_morningBtn;
    @BindView(R.id.tv_morningTime)
    TextView tv_morningTime;
    @BindView(R.id.tv_afterBtn)
    TextView tv_afterBtn;
    @BindView(R.id.tv_after)
    TextView tv_after;
    @BindView(R.id.tv_nightBtn)
    TextView tv_nightBtn;
    @BindView(R.id.tv_night)
    TextView tv_night;
    @BindView(R.id.tv_registeredNumber)
    TextView tv_registeredNumber;
    @BindView(R.id.tv_numberSource)
    TextView tv_numberSource;
    @BindView(R.id.v_view)
    View v_view;

    /**
     * Expanded state of each section header. Each starts false, so the first tap on a header
     * expands it.
     */
    private boolean earlyMonIsUnfold = false, monIsUnfold = false, aftIsUnfold = false, nightIsUnfold = false;
    /**
     * Selected date. mMonth is 0-based as in Calendar, and mDay is the 1-based day of month that
     * is currently highlighted.
     */
    private int mYear, mMonth, mDay;
    //初始化参数集合
    private Map<String, String> params = new HashMap<>();
    //是否显示两个线0-30 和 30-60 否则为0-15分钟
    private boolean isShowTwo = false;
    //时间间隔（分钟）
    private int interval = 15;


    /**
     * 类似于 onCreate.
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before any listener runs, because the header toggles only use these cached values.
        color328afc = getResources().getColor(R.color.color328afc);
        color_E9EFFE = getResources().getColor(R.color.color_E9EFFE);


        // Without stored user info no doctorId is sent, and interval stays at 15 minutes.
        if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            params.put("doctorId", userInfo.getDoctorId());
            // The title must match the literal compared here. This runs before the adapters are
            // constructed, because MeAdapter receives isShowTwo at construction and getInitData
            // uses interval.
            if (StringUtils.isNoEmpty(userInfo.getDoctorTitle()) && userInfo.getDoctorTitle().equals("名医")) {
                isShowTwo = true;
                interval = 30;
            }
        }

        // deptId and orgId go into params only when a doctor organisation is stored.
        if (SaveUserInfoUtils.getInstance().getDoctorOrg() != null) {
            MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
            params.put("deptId", doctorOrg.getDeptId());
            params.put("orgId", doctorOrg.getOrgId());
        }


        // The order matters. The adapters exist before initRecyclerView attaches them and before
        // getInitData notifies them. initDateRecyclerView precedes selectTime, which calls
        // calendarAdapter.notifyDataSetChanged. The hour rows are built before setData starts the
        // first load, whose results index those rows by hour.
        initListener();
        initEarlyMonAdapter();
        initMonAdapter();
        initAftAdapter();
        initNightAdapter();
        initRecyclerView();
        initDateRecyclerView();
        selectTime();
        getInitData();
        // First load uses today's date, which selectTime has just written into mYear, mMonth and
        // mDay.
        setData(getTime());
    }

    /**
     * Wires the title-bar popup and the four section headers. Each header click flips its flag and
     * restyles the header to match the new state.
     */
    private void initListener() {
        // The right title text toggles the popup, so a second tap closes it.
        myTitleBar.setOnRightTextClickListener(view -> {
            //刷班
            showPopWindow(context);
        });
        // Expanding shows the list with white text on color328afc. Collapsing hides the list with
        // GONE so it takes no space, and restores color328afc text on color_E9EFFE.
        ll_earlyMorning.setOnClickListener(view -> {
            earlyMonIsUnfold = !earlyMonIsUnfold;
            if (earlyMonIsUnfold) {
                tv_earlyMorningBtn.setText("收起");
                tv_earlyMorningBtn.setTextColor(Color.WHITE);
                tv_earlyMorningTime.setTextColor(Color.WHITE);
                rv_earlyMorningList.setVisibility(View.VISIBLE);
                ll_earlyMorning.setBackgroundColor(color328afc);
            } else {
                tv_earlyMorningBtn.setText("展开");
                tv_earlyMorningBtn.setTextColor(color328afc);
                tv_earlyMorningTime.setTextColor(color328afc);
                rv_earlyMorningList.setVisibility(View.GONE);
                ll_earlyMorning.setBackgroundColor(color_E9EFFE);
            }
        });
        // Same expand and collapse toggle, for the morning section and monList.
        ll_morning.setOnClickListener(view -> {
            monIsUnfold = !monIsUnfold;
            if (monIsUnfold) {
                tv_morningBtn.setText("收起");
                tv_morningBtn.setTextColor(Color.WHITE);
                tv_morningTime.setTextColor(Color.WHITE);
                rv_morningList.setVisibility(View.VISIBLE);
                ll_morning.setBackgroundColor(color328afc);
            } else {
                tv_morningBtn.setText("展开");
                tv_morningBtn.setTextColor(color328afc);
                tv_morningTime.setTextColor(color328afc);
                rv_morningList.setVisibility(View.GONE);
                ll_morning.setBackgroundColor(color_E9EFFE);
            }
        });
        // Same toggle for the afternoon section and aftList.
        ll_after.setOnClickListener(view -> {
            aftIsUnfold = !aftIsUnfold;
            if (aftIsUnfold) {
                tv_afterBtn.setText("收起");
                tv_afterBtn.setTextColor(Color.WHITE);
                tv_after.setTextColor(Color.WHITE);
                rv_afterList.setVisibility(View.VISIBLE);
                ll_after.setBackgroundColor(color328afc);
            } else {
                tv_afterBtn.setText("展开");
                tv_afterBtn.setTextColor(color328afc);
                tv_after.setTextColor(color328afc);
                rv_afterList.setVisibility(View.GONE);
                ll_after.setBackgroundColor(color_E9EFFE);
            }
        });
        // Same toggle for the night section and nightList.
        ll_night.setOnClickListener(view -> {
            nightIsUnfold = !nightIsUnfold;
            if (nightIsUnfold) {
                tv_nightBtn.setText("收起");
                tv_nightBtn.setTextColor(Color.WHITE);
                tv_night.setTextColor(Color.WHITE);
                rv_nightList.setVisibility(View.VISIBLE);
                ll_night.setBackgroundColor(color328afc);
            } else {
                tv_nightBtn.setText("展开");
                tv_nightBtn.setTextColor(color328afc);
                tv_night.setTextColor(color328afc);
                rv_nightList.setVisibility(View.GONE);
                ll_night.setBackgroundColor(color_E9EFFE);
            }
        });
    }

    /**
     * Builds the horizontal day strip. A tap moves the highlight and reloads the schedule for the
     * tapped day.
     */
    private void initDateRecyclerView() {
        calendarAdapter = new CalendarAdapter(this, calendarInfoList, new CalendarAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Ignores positions past the list, for example a tap arriving while setTime has
                // cleared the list.
                if (ListUtils.isNoEmpty(calendarInfoList) && position < calendarInfoList.size()) {
                    // Positions are 0-based and mDay is 1-based. Tapping position 9 selects day 10
                    // and clears the old highlight at index mDay - 1, and tapping the day already
                    // selected does nothing.
                    if (mDay != (position + 1)) {
                        calendarInfoList.get(mDay - 1).setSelect(false);
                        calendarInfoList.get(position).setSelect(true);
                        mDay = position + 1;
                        // The reload uses the updated mDay before the strip is redrawn.
                        setData(getTime());
                        calendarAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Horizontal orientation lays the day cells out in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_dateRecyclerView.setLayoutManager(linearLayoutManager);
        rv_dateRecyclerView.setAdapter(calendarAdapter);
    }

    /**
     * Adapter for the early-morning section. A plain item click is only logged, while a child
     * click finds the row and passes it to setSelectAdapterItemChildClick.
     */
    private void initEarlyMonAdapter() {
        earlyMonAdapter = new MeAdapter(context, R.layout.item_me_shift_view2, isShowTwo);
        //设置数据
        earlyMonAdapter.setNewData(earlyMonList);
        earlyMonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemClick position = " + i);
            }
        });
        earlyMonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemChildClick position = " + i);
                // Bounds check on the live list, so a position left over from an older layout
                // cannot cause an out-of-range get.
                if (i < earlyMonList.size()) {
                    ShiftManageAdapterInfo shiftManageAdapterInfo = earlyMonList.get(i);
                    setSelectAdapterItemChildClick(view, shiftManageAdapterInfo);
                }
            }
        });
        earlyMonAdapter.setEnableLoadMore(false);
    }

    /**
     * Morning adapter, built like the early-morning one but reading rows from monList, which holds
     * hours 0 to 11.
     */
    private void initMonAdapter() {
        meAdapter = new MeAdapter(context, R.layout.item_me_shift_view2, isShowTwo);
        //设置数据
        meAdapter.setNewData(monList);
        meAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemClick position = " + i);
            }
        });
        meAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemChildClick position = " + i);
                if (i < monList.size()) {
                    ShiftManageAdapterInfo shiftManageAdapterInfo = monList.get(i);
                    setSelectAdapterItemChildClick(view, shiftManageAdapterInfo);
                }
            }
        });
        meAdapter.setEnableLoadMore(false);
    }

    /**
     * Afternoon adapter over aftList, with the same click handling as the others.
     */
    private void initAftAdapter() {
        aftMeAdapter = new MeAdapter(context, R.layout.item_me_shift_view2, isShowTwo);
        //设置数据
        aftMeAdapter.setNewData(aftList);
        aftMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemClick position = " + i);
            }
        });
        aftMeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemChildClick position = " + i);
                if (i < aftList.size()) {
                    ShiftManageAdapterInfo shiftManageAdapterInfo = aftList.get(i);
                    setSelectAdapterItemChildClick(view, shiftManageAdapterInfo);
                }
            }
        });
        // BaseQuickAdapter's loadMoreEnd marks that no further pages follow.
        aftMeAdapter.loadMoreEnd();
    }

    /**
     * Night adapter over nightList, with the same click handling as the others.
     */
    private void initNightAdapter() {
        nightMeAdapter = new MeAdapter(context, R.layout.item_me_shift_view2, isShowTwo);
        //设置数据
        nightMeAdapter.setNewData(nightList);
        nightMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemClick position = " + i);
            }
        });
        nightMeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Log.i(TAG, "onItemChildClick position = " + i);
                if (i < nightList.size()) {
                    ShiftManageAdapterInfo shiftManageAdapterInfo = nightList.get(i);
                    setSelectAdapterItemChildClick(view, shiftManageAdapterInfo);
                }
            }
        });
        // Same end-of-data marking as the afternoon adapter.
        nightMeAdapter.loadMoreEnd();
    }

    /**
     * 点击了按钮事件
     *
     * @param view
     * @param shiftManageAdapterInfo
     */
    private void setSelectAdapterItemChildClick(View view, ShiftManageAdapterInfo shiftManageAdapterInfo) {
        // Maps the tapped child to its slot: tv_timeLook1 to tv_timeLook4 pick type and detail id
        // 1 to 4 of the row. Any other view id does nothing.
        LogUtils.i(TAG, "ShiftManageAdapterInfo = " + shiftManageAdapterInfo.toString());
        if (view.getId() == R.id.tv_timeLook1) {
            LogUtils.i(TAG, "ShiftManageAdapterInfo = 1");
            setSelectAdapterItemChildClick(shiftManageAdapterInfo.getType1(), shiftManageAdapterInfo.getRankWorkDtlId1());
        } else if (view.getId() == R.id.tv_timeLook2) {
            LogUtils.i(TAG, "ShiftManageAdapterInfo = 2");

            setSelectAdapterItemChildClick(shiftManageAdapterInfo.getType2(), shiftManageAdapterInfo.getRankWorkDtlId2());
        } else if (view.getId() == R.id.tv_timeLook3) {
            LogUtils.i(TAG, "ShiftManageAdapterInfo = 3");
            setSelectAdapterItemChildClick(shiftManageAdapterInfo.getType3(), shiftManageAdapterInfo.getRankWorkDtlId3());
        } else if (view.getId() == R.id.tv_timeLook4) {
            LogUtils.i(TAG, "ShiftManageAdapterInfo = 4");
            setSelectAdapterItemChildClick(shiftManageAdapterInfo.getType4(), shiftManageAdapterInfo.getRankWorkDtlId4());
        }
    }

    /**
     * 查看按钮事件
     *
     * @param type
     * @param rankWorkDtlId
     */
    private void setSelectAdapterItemChildClick(int type, String rankWorkDtlId) {
        // Only a slot of REGISTERED_TYPE reacts. The local map shadows the params field, so only
        // rankWorkDtlId and, when user info exists, doctorId are sent, not the date or
        // organisation keys.
        if (type == ShiftManageAdapterInfo.REGISTERED_TYPE) {
            //查看已排班
            Map<String, String> params = new HashMap<>();
            params.put("rankWorkDtlId", rankWorkDtlId);
            if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
                params.put("doctorId", SaveUserInfoUtils.getInstance().getUserInfo().getDoctorId());
            }
            // Asks the presenter about this shift detail. rankWorkIsPayResult is the follow-up
            // that leaves the screen.
            getP().findRankWorkIsPay(params);
        }
    }

    /**
     * SelectHomeActivityFragmentEvent 切换FragmentUtils事件
     */
    private void selectHomeActivityFragmentEvent() {
        //切换FragmentUtils事件
        EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(2));
        // The event is posted before finish(), so a subscriber can switch its fragment while this
        // activity closes.
        finish();
    }


    /**
     * Creates one row per hour with no slot scheduled. Hours 0 to 11 go into monList through two
     * loops, so the list index equals the hour, while aftList index is hour - 12 and nightList
     * index is hour - 18. initData is the only caller; a second call would append duplicate rows
     * and shift those indices.
     */
    private void getInitData() {
        for (int i = 0; i <= 5; i++) {
            monList.add(getShiftManageTimeInfo(i, 0, interval));
        }

        for (int i = 6; i < 12; i++) {
            monList.add(getShiftManageTimeInfo(i, 0, interval));
        }

        for (int i = 12; i < 18; i++) {
            aftList.add(getShiftManageTimeInfo(i, 0, interval));
        }

        for (int i = 18; i <= 23; i++) {
            nightList.add(getShiftManageTimeInfo(i, 0, interval));
        }

        // The lists changed after the adapters received them, so each adapter is refreshed.
        meAdapter.notifyDataSetChanged();
        aftMeAdapter.notifyDataSetChanged();
        nightMeAdapter.notifyDataSetChanged();
        if (earlyMonAdapter != null) {
            earlyMonAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Builds one row whose four slots start at hour:min and step by minDiffer, carrying into the
     * next hour and wrapping past 23. With 15 minutes and hour 8, the starts are 0, 15, 30 and 45,
     * giving 08:00~08:15 through 08:45~09:00. With 30 minutes, the row spans 08:00~08:30,
     * 08:30~09:00, 09:00~09:30 and 09:30~10:00, with timeInt values 0, 30, 0 and 30.
     */
    private ShiftManageAdapterInfo getShiftManageTimeInfo(int hour, int min, int minDiffer) {
        ShiftManageAdapterInfo shiftManageAdapterInfo = new ShiftManageAdapterInfo();

        // The title keeps the row's starting hour even when later slots cross into the next hour.
        shiftManageAdapterInfo.setTitle(zeroPadding(String.valueOf(hour)) + ":00");//标题

        shiftManageAdapterInfo.setTime1(getTimeCalculation(hour, min, minDiffer));
        // timeInt1 to timeInt4 store only the minute part of each start.
        // setShiftManageAdapterInfoType compares a plan's minute against them.
        shiftManageAdapterInfo.setTimeInt1(min);
        shiftManageAdapterInfo.setType1(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        // Each slot adds minDiffer and carries. For example, hour 23 with 30 minutes reaches min
        // 60 before slot 3, so hour becomes 24, wraps to 0, and slot 3 reads 00:00~00:30.
        min += minDiffer;
        //判断是否到 小时了
        if (min >= 60) {
            hour += min / 60;
            if (hour >= 24) {
                hour = hour % 24;
            }
            min = min % 60;
        }

        shiftManageAdapterInfo.setTime2(getTimeCalculation(hour, min, minDiffer));
        shiftManageAdapterInfo.setTimeInt2(min);
        shiftManageAdapterInfo.setType2(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        min += minDiffer;
        //判断是否到 小时了
        if (min >= 60) {
            hour += min / 60;
            if (hour >= 24) {
                hour = hour % 24;
            }
            min = min % 60;
        }

        shiftManageAdapterInfo.setTime3(getTimeCalculation(hour, min, minDiffer));
        shiftManageAdapterInfo.setTimeInt3(min);
        shiftManageAdapterInfo.setType3(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        min += minDiffer;
        //判断是否到 小时了
        if (min >= 60) {
            hour += min / 60;
            if (hour >= 24) {
                hour = hour % 24;
            }
            min = min % 60;
        }

        shiftManageAdapterInfo.setTime4(getTimeCalculation(hour, min, minDiffer));
        shiftManageAdapterInfo.setTimeInt4(min);
        shiftManageAdapterInfo.setType4(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        return shiftManageAdapterInfo;
    }


    /**
     * 时间计算
     *
     * @param hour
     * @param min
     * @param minDiffer 时间差
     * @return
     */
    private String getTimeCalculation(int hour, int min, int minDiffer) {
        // Formats start~end for one slot. 08:45 plus 15 carries min 60 into hour 9, giving
        // 08:45~09:00. The end hour is not wrapped here, so 23:45 plus 15 yields 23:45~24:00.
        String startHour = zeroPadding(String.valueOf(hour));
        String startTime = startHour + ":" + zeroPadding(String.valueOf(min));
        String endHour = "";
        min = min + minDiffer;
        //判断是否到 小时了
        if (min >= 60) {
            hour += min / 60;
            min = min % 60;
            endHour = zeroPadding(String.valueOf(hour));
        } else {
            endHour = zeroPadding(String.valueOf(hour));
        }

        String endTime = endHour + ":" + zeroPadding(String.valueOf(min));

        return startTime + "~" + endTime;
    }


    /**
     * Attaches one vertical list with dividers to each section. Nested scrolling is turned off on
     * each list, and none of them can take focus.
     */
    private void initRecyclerView() {
        rv_earlyMorningList.setLayoutManager(new LinearLayoutManager(context));
        rv_earlyMorningList.setNestedScrollingEnabled(false);
        rv_earlyMorningList.setHasFixedSize(true);
        rv_earlyMorningList.setFocusable(false);
        rv_earlyMorningList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_earlyMorningList.setAdapter(earlyMonAdapter);


        rv_morningList.setLayoutManager(new LinearLayoutManager(context));
        rv_morningList.setNestedScrollingEnabled(false);
        rv_morningList.setHasFixedSize(true);
        rv_morningList.setFocusable(false);
        rv_morningList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_morningList.setAdapter(meAdapter);

        rv_afterList.setLayoutManager(new LinearLayoutManager(context));
        rv_afterList.setNestedScrollingEnabled(false);
        rv_afterList.setHasFixedSize(true);
        rv_afterList.setFocusable(false);
        rv_afterList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_afterList.setAdapter(aftMeAdapter);

        rv_nightList.setLayoutManager(new LinearLayoutManager(context));
        rv_nightList.setNestedScrollingEnabled(false);
        rv_nightList.setHasFixedSize(true);
        rv_nightList.setFocusable(false);
        rv_nightList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_nightList.setAdapter(nightMeAdapter);
    }


    /**
     * Builds the date string sent as dateOfplan. mMonth is 0-based, so mMonth 2 with mDay 5 ends
     * in -03-05.
     */
    private String getTime() {
        return mYear + "-" + zeroPadding(String.valueOf(mMonth + 1)) + "-" + zeroPadding(String.valueOf(mDay));
    }

    /**
     * 数字补0
     *
     * @param str
     * @return
     */
    private String zeroPadding(String str) {
        // Left-pads to two characters: "5" becomes "05", and "12" or longer strings are returned
        // unchanged.
        int length = str.length();
        if (length < 2) {
            for (; length < 2; length++) {
                str = "0" + str;
            }
        }
        return str;
    }


    //初始化当前日期并更新日历
    private void selectTime() {
        // Sets the selected date to today and shows the 1-based month in the header. It then
        // rebuilds the day list for this month and scrolls the strip to today.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);//获取年
        mMonth = c.get(Calendar.MONTH);//获取月
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取日
        tv_month.setText((mMonth + 1) + "月");
        setTime(mYear, mMonth);
        calendarAdapter.notifyDataSetChanged();
        // Today's cell sits at index mDay - 1.
        rv_dateRecyclerView.scrollToPosition(mDay - 1);

    }

    /**
     * 根据当前月 获取最大天数 更新日历UI
     */
    private void setTime(int year, int month) {
        // Rebuilds the day cells for year and month. The local mYear, mMonth and mDay shadow the
        // fields and hold today's date for the isToday flag, while this.mDay decides which cell is
        // selected. selectTime is the only caller and passes the current month.
        calendarInfoList.clear();
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);//获取年
        int mMonth = calendar.get(Calendar.MONTH);//获取月
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months are 0-based, so month + 1 is passed.
        int maxDay = CalendarUtils.getMonthOfDay(year, (month + 1));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        for (int i = 1; i <= maxDay; i++) {
            // DAY_OF_WEEK is read after setting each day, so every cell gets its own weekday
            // label.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            String dayToWeek = dayToWeek(day_of_week);
            boolean isToday = false;
            if (mYear == year) {
                if (mMonth == month) {
                    if (mDay == i) isToday = true;
                }
            }
            boolean isSelect = false;
            // Uses the field rather than the shadowing local, so the highlight follows the
            // selected day and not necessarily today.
            if (this.mDay == i) isSelect = true;
            calendarInfoList.add(new CalendarInfo(dayToWeek, String.valueOf(i), i, isToday, isSelect));
        }
    }

    /**
     * 刷新数据
     */
    private void setData(String time) {
        // Overwrites the previous dateOfplan. The doctor and organisation keys set in initData
        // stay in the map.
        params.put("dateOfplan", time);
        refreshData();

    }

    /**
     * Shows the loading indicator and sends the same params map to both presenter requests: the
     * slot detail list and the day's counts.
     */
    private void refreshData() {
        showLoading();
        getP().getDocRankWorkDesc(params);
        getP().getDocRankWorkManage(params);
    }

    @Override
    public ShiftManagePresenter newP() {
        return new ShiftManagePresenter();
    }

    /**
     * Fills the two count labels. A null response leaves the previous values on screen.
     */
    public void getDocRankWorkManageData(DocRankWorkManageResponse response) {
        if (response != null) {
            tv_numberSource.setText("今日排班号源数：" + response.getZongHaoYuanNum());
            tv_registeredNumber.setText("今日排班挂号数：" + response.getGuaHaoNum());
        }

    }

    /**
     * Applies a day's plan list to the hour rows. Clearing first removes slots left from the
     * previously shown day, even when the new list is empty or null.
     */
    public void getDocRankWorkDescData(List<DocRankWorkResponse> docRankWorkResponseList) {
        clearShiftManageAdapterInfoListType();

        //更新数据
        if (ListUtils.isNoEmpty(docRankWorkResponseList)) {
            for (int i = 0; i < docRankWorkResponseList.size(); i++) {
                DocRankWorkResponse docRankWorkResponse = docRankWorkResponseList.get(i);
                LogUtils.i(TAG, "DocRankWorkResponse = " + docRankWorkResponse.toString());
                String timeOfplan = docRankWorkResponse.getTimeOfplan();
                if (StringUtils.isNoEmpty(timeOfplan)) {
                    // Only the part before the first "-" is used, split on ":". For "14:20-14:35"
                    // that gives hour 14 and min 20. A non-numeric part makes Integer.parseInt
                    // throw NumberFormatException, which is not caught here.
                    String[] s = timeOfplan.split("-");
                    String[] times = s[0].split(":");
                    if (times.length == 2) {
                        int hour = Integer.parseInt(times[0]);
                        int min = Integer.parseInt(times[1]);
                        LogUtils.i(TAG, "hour = " + hour);
                        LogUtils.i(TAG, "min = " + min);
                        ShiftManageAdapterInfo shiftManageAdapterInfo = null;
                        // Picks the row using the layout from getInitData: monList.get(hour),
                        // aftList.get(hour - 12) or nightList.get(hour - 18). An hour outside 0 to
                        // 23 leaves the row null and is only logged.
                        if (hour >= 0 && hour < 12) {
                            shiftManageAdapterInfo = monList.get(hour);
                        } else if (hour >= 12 && hour < 18) {
                            shiftManageAdapterInfo = aftList.get(hour - 12);
                        } else if (hour >= 18 && hour <= 23) {
                            shiftManageAdapterInfo = nightList.get(hour - 18);
                        }

                        if (shiftManageAdapterInfo != null) {
                            setShiftManageAdapterInfoType(shiftManageAdapterInfo, min, docRankWorkResponse);
                        } else {
                            LogUtils.e(TAG, "ShiftManageAdapterInfo is null.");
                        }
                    } else {
                        LogUtils.e(TAG, "times.length != 2.");
                    }
                } else {
                    LogUtils.e(TAG, "timeOfplan is null. ");
                }

            }
        }

        // All four adapters are refreshed after both the reset and the marking, so the screen
        // redraws once per response.
        earlyMonAdapter.notifyDataSetChanged();
        meAdapter.notifyDataSetChanged();
        aftMeAdapter.notifyDataSetChanged();
        nightMeAdapter.notifyDataSetChanged();
    }

    /**
     * Called after the shift-detail query, it leaves this screen through
     * selectHomeActivityFragmentEvent.
     */
    public void rankWorkIsPayResult() {
        selectHomeActivityFragmentEvent();
    }

    /***
     * 根据时间 和 数据设置view的type
     * @param shiftManageAdapterInfo
     * @param min
     * @param docRankWorkResponse
     */
    private void setShiftManageAdapterInfoType(ShiftManageAdapterInfo shiftManageAdapterInfo, int min, DocRankWorkResponse docRankWorkResponse) {
        // Picks the slot whose start minute is at most min and whose start plus interval is
        // greater than min, trying slots 1 to 3 in order and falling back to slot 4. With 15
        // minutes, min 20 lands in slot 2 and min 50 in slot 4. With 30 minutes, min 0 to 29 lands
        // in slot 1 and 30 to 59 in slot 2, so slot 4 only takes values outside 0 to 59. The type
        // becomes REGISTERED_TYPE when currcanapponum is 0, otherwise SIGNED_TYPE, and
        // stateofoutcall 1 overrides both with WITHDRAWAL_TYPE. Two plans in one slot leave the
        // later one's values.
        if (min >= shiftManageAdapterInfo.getTimeInt1() && min < (shiftManageAdapterInfo.getTimeInt1() + interval)) {
            shiftManageAdapterInfo.setRankWorkDtlId1(docRankWorkResponse.getRankWorkDtlId());
            if (docRankWorkResponse.getCurrcanapponum() == 0) {
                shiftManageAdapterInfo.setType1(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                shiftManageAdapterInfo.setType1(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            if (docRankWorkResponse.getStateofoutcall() == 1) {
                shiftManageAdapterInfo.setType1(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);//已撤回
            }
        } else if (min >= shiftManageAdapterInfo.getTimeInt2() && min < (shiftManageAdapterInfo.getTimeInt2() + interval)) {
            shiftManageAdapterInfo.setRankWorkDtlId2(docRankWorkResponse.getRankWorkDtlId());
            if (docRankWorkResponse.getCurrcanapponum() == 0) {
                shiftManageAdapterInfo.setType2(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                shiftManageAdapterInfo.setType2(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            if (docRankWorkResponse.getStateofoutcall() == 1) {
                shiftManageAdapterInfo.setType2(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);//已撤回
            }
        } else if (min >= shiftManageAdapterInfo.getTimeInt3() && min < (shiftManageAdapterInfo.getTimeInt3() + interval)) {
            shiftManageAdapterInfo.setRankWorkDtlId3(docRankWorkResponse.getRankWorkDtlId());
            if (docRankWorkResponse.getCurrcanapponum() == 0) {
                shiftManageAdapterInfo.setType3(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                shiftManageAdapterInfo.setType3(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            if (docRankWorkResponse.getStateofoutcall() == 1) {
                shiftManageAdapterInfo.setType3(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);//已撤回
            }
        } else {
            shiftManageAdapterInfo.setRankWorkDtlId4(docRankWorkResponse.getRankWorkDtlId());
            if (docRankWorkResponse.getCurrcanapponum() == 0) {
                shiftManageAdapterInfo.setType4(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                shiftManageAdapterInfo.setType4(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            if (docRankWorkResponse.getStateofoutcall() == 1) {
                shiftManageAdapterInfo.setType4(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);//已撤回
            }
        }
    }

    /**
     * 初始化 ShiftManage 数据 Type 为未排班
     */
    private void clearShiftManageAdapterInfoListType() {
        // Resets every slot in all four sections to NO_SIGN_TYPE. earlyMonList is skipped when it
        // is empty.
        for (int i = 0; i < monList.size(); i++) {
            ShiftManageAdapterInfo shiftManageAdapterInfo = monList.get(i);
            clearShiftManageAdapterInfoType(shiftManageAdapterInfo);
        }

        for (int i = 0; i < aftList.size(); i++) {
            ShiftManageAdapterInfo shiftManageAdapterInfo = aftList.get(i);
            clearShiftManageAdapterInfoType(shiftManageAdapterInfo);
        }

        for (int i = 0; i < nightList.size(); i++) {
            ShiftManageAdapterInfo shiftManageAdapterInfo = nightList.get(i);
            clearShiftManageAdapterInfoType(shiftManageAdapterInfo);
        }

        if (ListUtils.isNoEmpty(earlyMonList)) {
            for (int i = 0; i < earlyMonList.size(); i++) {
                ShiftManageAdapterInfo shiftManageAdapterInfo = earlyMonList.get(i);
                clearShiftManageAdapterInfoType(shiftManageAdapterInfo);
            }
        }

    }

    /**
     * Only the types are reset. Detail ids from an earlier day stay but are read only when the
     * slot's type is REGISTERED_TYPE again.
     */
    private void clearShiftManageAdapterInfoType(ShiftManageAdapterInfo shiftManageAdapterInfo) {
        shiftManageAdapterInfo.setType1(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        shiftManageAdapterInfo.setType2(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        shiftManageAdapterInfo.setType3(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        shiftManageAdapterInfo.setType4(ShiftManageAdapterInfo.NO_SIGN_TYPE);
    }


    /**
     * PopupWindow
     *
     * @param context
     */
    private void showPopWindow(Context context) {
        // Built on the first call only, so the listeners and the dismiss handler are attached
        // once.
        if (popupWindow == null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_shift_popup_win, null, false);
            inflate.findViewById(R.id.tv_setShift).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first fires onDismiss, which restores full brightness before the
                    // next screen starts.
                    popupWindow.dismiss();
                    //排班
                    Intent intent = new Intent(context, SetShiftActivity.class);
                    // The extra "type" is 1 for scheduling and 2 for withdrawal. The same activity
                    // handles both.
                    intent.putExtra("type", 1);
                    ShiftManagementActivity.this.startActivity(intent);
                }
            });

            inflate.findViewById(R.id.tv_withdrawal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    //撤回
                    Intent intent = new Intent(context, SetShiftActivity.class);
                    intent.putExtra("type", 2);
                    ShiftManagementActivity.this.startActivity(intent);
                }
            });


            // The popup sizes to its content. Outside taps and focus let it close when the user
            // touches elsewhere.
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置点击弹框外部，弹框消失
            popupWindow.setFocusable(true);
            // Restores window brightness however the popup closes: a menu tap, an outside tap or
            // the title-bar toggle.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    //在dismiss中恢复透明度
                    lighton();
                }
            });
        }


        // Toggles the popup. The window is dimmed just before showing it under v_view, and lighton
        // undoes this through the dismiss listener.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            lightoff();
            popupWindow.showAsDropDown(v_view);

        }


    }

    /**
     * 关闭灯光
     */
    private void lightoff() {
        // Half alpha on the whole window dims the screen behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * 打开灯光
     */
    private void lighton() {
        // Alpha 1.0 returns the window to full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }


    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDocRankWorkEvent updateDocRankWorkEvent) {
        //刷新数据
        setData(getTime());
    }


    /**
     * daOfWeek 根据值进行天数的转换
     * Calendar.DAY_OF_WEEK 1-7对应 星期日，星期一，星期二，星期三，星期四，星期五，星期六
     *
     * @param daOfWeek
     * @return String
     */
    private String dayToWeek(int daOfWeek) {
        // Converts Calendar.DAY_OF_WEEK constants into short weekday labels for the day cells. Any
        // other value gets the fallback label.
        String week = "";
        switch (daOfWeek) {
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
            default:
                week = "未知";
                break;
        }
        return week;
    }


    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the views bound with @BindView above.
        return R.layout.activity_shift_management;

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }


}
