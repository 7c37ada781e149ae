/*
 * Lets a doctor open bookable time slots for a day of the current month (type 1) or stop existing
 * ones (type 2); the mode comes from the "type" intent extra. initData fills two parameter maps
 * from the stored user and org, builds the adapters and a day strip, creates 24 hourly rows of
 * four slots spread over monList, aftList and nightList, then loads the selected day. Every load
 * resets all rows and marks the slots that match returned records, so a date change drops picks
 * not yet sent. Slot taps flip selection, and commit sends picked slots as JSON, or in stop mode
 * sends their detail ids for a check and then a stop.
 */
package com.norrotro.app.wylmyisheng.ui.shift;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.shift.adapter.SetShiftMeAdapter;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkManageResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.ShiftManageAdapterInfo;
import com.norrotro.app.wylmyisheng.ui.shift.event.UpdateDocRankWorkEvent;
import com.norrotro.app.wylmyisheng.ui.shift.presenter.SetShiftPresenter;
import com.norrotro.app.wylmyisheng.ui.shift.request.SetDocRankWorkRequest;
import com.norrotro.app.wylmyisheng.ui.work.adapter.CalendarAdapter;
import com.norrotro.app.wylmyisheng.ui.work.code.CalendarInfo;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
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

/**
 * 设置排班界面
 */
public class SetShiftActivity extends XActivity<SetShiftPresenter> {
    private String TAG = "SetShiftActivityLog";

    /**
     * Colour ints loaded from resources in initData; each section header switches between them
     * when it is folded or unfolded.
     */
    private int color328afc, color_E9EFFE;
    /**
     * Calendar.DAY_OF_WEEK of the selected day (1 for Sunday through 7 for Saturday); it is sent
     * as the weekDay of each new slot request.
     */
    private int iWeek;
    /**
     * Selected date. mMonth is zero-based as Calendar returns it, so getTime and the month label
     * add 1. mDay is one-based and also equals position + 1 in calendarInfoList.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Day of month when the screen opened. Days before it are refused, and on that day any slot
     * whose end has passed is refused. It is compared only with mDay, which holds up because the
     * strip only ever shows the current month.
     */
    private int mToday;/*记录当天*/
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_dateRecyclerView)
    RecyclerView rv_dateRecyclerView;
    @BindView(R.id.tv_month)
    TextView tv_month;
    /**
     * Adapter for the horizontal day strip over calendarInfoList. initDateRecyclerView creates it
     * and must run before selectTime notifies it.
     */
    private CalendarAdapter calendarAdapter;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_numberSource)
    TextView tv_numberSource;
    @BindView(R.id.tv_registeredNumber)
    TextView tv_registeredNumber;
    /**
     * Each of the four sections has a header view (ll_*), a fold-button text, a time label and a
     * list; initListener wires each header to show or hide its list.
     */
    @BindView(R.id.ll_earlyMorning)
    View ll_earlyMorning;
    @BindView(R.id.tv_earlyMorningBtn)
    TextView tv_earlyMorningBtn;
    @BindView(R.id.tv_earlyMorningTime)
    TextView tv_earlyMorningTime;
    @BindView(R.id.rv_earlyMorningList)
    RecyclerView rv_earlyMorningList;

    @BindView(R.id.ll_morning)
    View ll_morning;
    @BindView(R.id.tv_morningBtn)
    TextView tv_morningBtn;
    @BindView(R.id.tv_morningTime)
    TextView tv_morningTime;
    @BindView(R.id.rv_morningList)
    RecyclerView rv_morningList;

    @BindView(R.id.ll_after)
    View ll_after;
    @BindView(R.id.tv_afterBtn)
    TextView tv_afterBtn;
    @BindView(R.id.tv_after)
    TextView tv_after;
    @BindView(R.id.rv_afterList)
    RecyclerView rv_afterList;

    @BindView(R.id.ll_night)
    View ll_night;
    @BindView(R.id.tv_nightBtn)
    TextView tv_nightBtn;
    @BindView(R.id.tv_night)
    TextView tv_night;
    @BindView(R.id.rv_nightList)
    RecyclerView rv_nightList;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Row lists for the four sections. getInitData fills monList with hours 0 to 11 (index equals
     * hour), aftList with 12 to 17 and nightList with 18 to 23. earlyMonList gets no rows in this
     * class, and every later loop over it is guarded by an emptiness check.
     */
    private List<ShiftManageAdapterInfo> earlyMonList = new ArrayList<>();
    private SetShiftMeAdapter earlyMonAdapter;

    private List<ShiftManageAdapterInfo> monList = new ArrayList<>();
    private SetShiftMeAdapter meAdapter;

    private List<ShiftManageAdapterInfo> aftList = new ArrayList<>();
    private SetShiftMeAdapter aftMeAdapter;

    private List<ShiftManageAdapterInfo> nightList = new ArrayList<>();
    private SetShiftMeAdapter nightMeAdapter;

    /**
     * One entry per day of the displayed month at index day - 1; setTime rebuilds it.
     */
    private List<CalendarInfo> calendarInfoList = new ArrayList<>();

    /**
     * Fold state per section. false means collapsed, and each header click flips it.
     */
    private boolean earlyMonIsUnfold = false;
    private boolean monIsUnfold = false;
    private boolean aftIsUnfold = false;
    private boolean nightIsUnfold = false;
    /**
     * 1 sets up slots and 2 stops them; the value comes from the "type" intent extra and defaults
     * to 1. Any other value leaves the labels unset and gives the commit button no action.
     */
    private int type;
    /**
     * Query for the day loads: doctorId, deptId, orgId and dateOfplan. setData replaces dateOfplan
     * on each date change.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Parameters for the stop check and the stop itself. They hold the same ids without a date,
     * plus rankWorkDtlIdStr, which checkRankWorkIstrue adds and which stays until the next check
     * overwrites it.
     */
    private Map<String, String> checkRanParams = new HashMap<>();
    /**
     * Set together with interval when the doctor title equals "名医". It is passed to every adapter,
     * and when true it limits submissions to the first two slots of each row.
     */
    private boolean isShowTwo = false;
    /**
     * Slot length in minutes: 15 by default and 30 for that title. With 30, the four slots of a
     * row span two hours, and only slots 1 and 2 start within the row's own hour.
     */
    private int interval = 15;
    /**
     * Reused buffer for the requests of one commit; commitSetDocRankWork clears it before
     * refilling it.
     */
    private List<SetDocRankWorkRequest> setDocRankWorkList = new ArrayList<>();

    @Override
    public SetShiftPresenter newP() {
        return new SetShiftPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before any row is built, because getShiftManageTimeInfo and the reset logic choose
        // slot states from type.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tv_type.setText("设置排班中...");
            tv_commit.setText("提交当前排班信息");
        } else if (type == 2) {
            tv_type.setText("设置停诊中...");
            tv_commit.setText("提交当前停诊信息");
        }
        color328afc = getResources().getColor(R.color.color328afc);
        color_E9EFFE = getResources().getColor(R.color.color_E9EFFE);


        // Title and interval must be settled here, before the adapters are created with isShowTwo
        // and before getInitData builds rows with interval. If no user info is stored, doctorId
        // goes into neither map.
        if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
            UserInfo info = SaveUserInfoUtils.getInstance().getUserInfo();
            params.put("doctorId", info.getDoctorId());
            checkRanParams.put("doctorId", info.getDoctorId());
            // isNoEmpty is checked first, so equals is only called on a non-empty title.
            if (StringUtils.isNoEmpty(info.getDoctorTitle()) && info.getDoctorTitle().equals("名医")) {
                isShowTwo = true;
                interval = 30;
            }

        }
        // Without a stored org, deptId and orgId are missing from both maps.
        if (SaveUserInfoUtils.getInstance().getDoctorOrg() != null) {
            MulitOrgIdModel.DoctorOrgListBean listBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
            params.put("deptId", listBean.getDeptId());
            params.put("orgId", listBean.getOrgId());
            checkRanParams.put("deptId", listBean.getDeptId());
            checkRanParams.put("orgId", listBean.getOrgId());
        }

        // Order matters. The adapters must exist before initRecyclerView attaches them and before
        // getInitData notifies them. initDateRecyclerView must run before selectTime notifies the
        // strip. setData comes last because getTime needs the date that selectTime sets.
        initListener();
        initEarlyMonAdapter();
        initMonAdapter();
        initAftAdapter();
        initNightAdapter();
        initRecyclerView();
        initDateRecyclerView();
        selectTime();
        getInitData();

        setData(getTime());
    }

    private void initListener() {

        // The mode picks the path: type 1 submits new slots, and type 2 starts the stop flow with
        // a server check.
        tv_commit.setOnClickListener(view -> {
            if (type == 1) {
                commitSetDocRankWork();
            } else if (type == 2) {
                checkRankWorkIstrue();
            }
        });


        // Each header toggles its own flag and restyles itself. Unfolded shows the list with white
        // text on a color328afc background. Folded sets the list to GONE, so it takes no space,
        // and restores color328afc text on color_E9EFFE.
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

        // Same fold toggle for the morning section and its list.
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

        // Same fold toggle for the afternoon section.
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

        // Same fold toggle for the night section.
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
     * Tapping a day moves the selection flag, updates mDay and iWeek, and reloads that day's
     * records.
     */
    private void initDateRecyclerView() {

        calendarAdapter = new CalendarAdapter(this, calendarInfoList, new CalendarAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores taps that arrive while the list is empty or shorter than the position.
                if (ListUtils.isNoEmpty(calendarInfoList) && position < calendarInfoList.size()) {
                    // Position p means day p + 1. Tapping the day already selected sends no
                    // reload. Example: tapping position 9 clears the flag at index mDay - 1, sets
                    // it at index 9 and makes mDay 10.
                    if (mDay != position + 1) {
                        calendarInfoList.get(mDay - 1).setSelect(false);
                        calendarInfoList.get(position).setSelect(true);
                        mDay = position + 1;
                        iWeek = calendarInfoList.get(position).getiWeek();
                        // setData replaces dateOfplan and refetches. The returned records reset
                        // every row, so picks made on the previous day are dropped.
                        setData(getTime());
                        calendarAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_dateRecyclerView.setLayoutManager(layoutManager2);
        rv_dateRecyclerView.setAdapter(calendarAdapter);
    }


    /**
     * Row taps only log. Child taps on a slot view or on select-all go through
     * setSelectAdapterItemChildClick, which edits the row in place, and then the whole list is
     * redrawn.
     */
    private void initEarlyMonAdapter() {
        earlyMonAdapter = new SetShiftMeAdapter(context, R.layout.item_set_shift_view2, isShowTwo);
        // getInitData adds rows to this same list object later and shows them only through
        // notifyDataSetChanged. The list fields are never reassigned.
        earlyMonAdapter.setNewData(earlyMonList);
        earlyMonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemClick position = " + position);
            }
        });
        earlyMonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Bounds check against the backing list before the row is read.
                if (position < earlyMonList.size()) {
                    ShiftManageAdapterInfo info = earlyMonList.get(position);
                    Log.i(TAG, "onItemChildClick position = " + position + " ShiftManageAdapterInfo = " + info.toString());
                    setSelectAdapterItemChildClick(view, info);
                    earlyMonAdapter.notifyDataSetChanged();
                }
            }
        });
        earlyMonAdapter.setEnableLoadMore(false);
    }

    /**
     * Morning adapter over monList, with the same wiring as the early-morning one.
     */
    private void initMonAdapter() {
        meAdapter = new SetShiftMeAdapter(context, R.layout.item_set_shift_view2, isShowTwo);
        meAdapter.setNewData(monList);
        meAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemClick position = " + position);
            }
        });
        meAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < monList.size()) {
                    ShiftManageAdapterInfo info = monList.get(position);
                    Log.i(TAG, "onItemChildClick position = " + position + " ShiftManageAdapterInfo = " + info.toString());
                    setSelectAdapterItemChildClick(view, info);
                    meAdapter.notifyDataSetChanged();
                }
            }
        });
        meAdapter.setEnableLoadMore(false);
    }

    /**
     * Afternoon adapter over aftList. It logs before the bounds check and otherwise works like the
     * morning one.
     */
    private void initAftAdapter() {
        aftMeAdapter = new SetShiftMeAdapter(context, R.layout.item_set_shift_view2, isShowTwo);
        aftMeAdapter.setNewData(aftList);
        aftMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemClick position = " + position);
            }
        });
        aftMeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemChildClick position = " + position);
                if (position < aftList.size()) {
                    ShiftManageAdapterInfo info = aftList.get(position);
                    setSelectAdapterItemChildClick(view, info);
                    aftMeAdapter.notifyDataSetChanged();
                }
            }
        });
        aftMeAdapter.loadMoreEnd();
    }

    /**
     * Night adapter over nightList, wired like the afternoon one.
     */
    private void initNightAdapter() {
        nightMeAdapter = new SetShiftMeAdapter(context, R.layout.item_set_shift_view2, isShowTwo);
        nightMeAdapter.setNewData(nightList);
        nightMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemClick position = " + position);
            }
        });
        nightMeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemChildClick position = " + position);
                if (position < nightList.size()) {
                    ShiftManageAdapterInfo info = nightList.get(position);
                    setSelectAdapterItemChildClick(view, info);
                    nightMeAdapter.notifyDataSetChanged();
                }
            }
        });
        nightMeAdapter.loadMoreEnd();
    }

    /**
     * Returns true when the clock time mHour:mMinute is at or before now. Callers pass a slot's
     * start minute plus interval, which is its end, together with the row's hour, so 60 minutes
     * stays in that hour. At 09:59 the slot 09:45-10:00 is not elapsed (60 <= 59 is false); at
     * 10:00 it is, because 9 < 10. At 09:20 the slot 09:00-09:15 is elapsed and 09:15-09:30 is
     * not.
     */
    private boolean isElapsedTime(int mHour, int mMinute) {
        // 获取当前时间
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        LogUtils.i(TAG, "isElapsedTime hour = " + hour + " mHour = " + mHour);
        LogUtils.i(TAG, "isElapsedTime minute = " + minute + " mMinute = " + mMinute);
        if (mHour < hour) {
            return true;
        } else if (mHour == hour && mMinute <= minute) {
            return true;
        }
        return false;
    }

    /**
     * Hour-level check for select-all. It is true only when the whole hour mHour lies before the
     * current hour: at 10:05, row 9 is elapsed and row 10 is not.
     */
    private boolean isElapsedTime(int mHour) {
        // 获取当前时间
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        return mHour < hour;
    }

    /**
     * Handles a tap on one of a row's slot views or its select-all view. Only the row's selectTime
     * fields change, and the caller redraws. A slot in any state other than SELECTED_TYPE or
     * SELECT_SHIFT_TYPE, such as NOT_SELECTABLE_TYPE, is never changed here.
     */
    private void setSelectAdapterItemChildClick(View view, ShiftManageAdapterInfo info) {
        LogUtils.i(TAG, "ShiftManageAdapterInfo = " + info.toString());

        // Days earlier in the month than the opening day are refused outright. Later days skip
        // every time check.
        if (mDay < mToday) {
            showToast("已过时间不可选择");
            return;
        }
        // For a single slot on the opening day, the slot's end must not have passed. The slot then
        // flips between SELECT_SHIFT_TYPE and SELECTED_TYPE.
        if (view.getId() == R.id.ll_time1) {
            if (mDay == mToday && isElapsedTime(info.getHour(), info.getTimeInt1() + interval)) {
                showToast("已过时间不可选择");
                return;
            }
            if (info.getSelectTime1() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                info.setSelectTime1(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            } else if (info.getSelectTime1() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                info.setSelectTime1(ShiftManageAdapterInfo.SELECTED_TYPE);
            }
        } else if (view.getId() == R.id.ll_time2) {
            // Slots two to four follow the same rule, each checked with its own start minute plus
            // interval.
            if (mDay == mToday && isElapsedTime(info.getHour(), info.getTimeInt2() + interval)) {
                showToast("已过时间不可选择");
                return;
            }
            if (info.getSelectTime2() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                info.setSelectTime2(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            } else if (info.getSelectTime2() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                info.setSelectTime2(ShiftManageAdapterInfo.SELECTED_TYPE);
            }
        } else if (view.getId() == R.id.ll_time3) {
            if (mDay == mToday && isElapsedTime(info.getHour(), info.getTimeInt3() + interval)) {
                showToast("已过时间不可选择");
                return;
            }
            if (info.getSelectTime3() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                info.setSelectTime3(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            } else if (info.getSelectTime3() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                info.setSelectTime3(ShiftManageAdapterInfo.SELECTED_TYPE);
            }
        } else if (view.getId() == R.id.ll_time4) {
            if (mDay == mToday && isElapsedTime(info.getHour(), info.getTimeInt4() + interval)) {
                showToast("已过时间不可选择");
                return;
            }
            if (info.getSelectTime4() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                info.setSelectTime4(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            } else if (info.getSelectTime4() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                info.setSelectTime4(ShiftManageAdapterInfo.SELECTED_TYPE);
            }
        } else if (view.getId() == R.id.tv_selectAll) {
            // Select-all works as a toggle. If any slot is still SELECT_SHIFT_TYPE, it picks every
            // such slot that has not ended. Otherwise it returns every SELECTED_TYPE slot to
            // SELECT_SHIFT_TYPE.
            if (info.getSelectTime1() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE ||
                    info.getSelectTime2() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE ||
                    info.getSelectTime3() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE ||
                    info.getSelectTime4() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                // On the opening day, a row whose hour is fully past is refused with a toast, and
                // no slot is touched.
                if (mDay == mToday && isElapsedTime(info.getHour())) {
                    showToast("已过时间不可选择");
                    return;
                }
                // A slot is picked only if the day is later or the slot's end has not passed.
                // Example with interval 15 at 09:20 on the opening day: row 9 gets 09:15, 09:30
                // and 09:45 picked, and 09:00-09:15 stays as it was.
                if ((mDay > mToday ||
                        (mDay == mToday && !isElapsedTime(info.getHour(), info.getTimeInt1() + interval)))) {
                    if (info.getSelectTime1() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                        info.setSelectTime1(ShiftManageAdapterInfo.SELECTED_TYPE);
                    }
                }
                if ((mDay > mToday ||
                        (mDay == mToday && !isElapsedTime(info.getHour(), info.getTimeInt2() + interval)))) {
                    if (info.getSelectTime2() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                        info.setSelectTime2(ShiftManageAdapterInfo.SELECTED_TYPE);
                    }
                }
                if ((mDay > mToday ||
                        (mDay == mToday && !isElapsedTime(info.getHour(), info.getTimeInt3() + interval)))) {
                    if (info.getSelectTime3() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                        info.setSelectTime3(ShiftManageAdapterInfo.SELECTED_TYPE);
                    }
                }
                if ((mDay > mToday ||
                        (mDay == mToday && !isElapsedTime(info.getHour(), info.getTimeInt4() + interval)))) {
                    if (info.getSelectTime4() == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
                        info.setSelectTime4(ShiftManageAdapterInfo.SELECTED_TYPE);
                    }
                }
            } else {
                // With nothing left to pick, this clears the row. Only SELECTED_TYPE slots change,
                // and no time check applies when clearing.
                if (info.getSelectTime1() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                    info.setSelectTime1(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
                }
                if (info.getSelectTime2() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                    info.setSelectTime2(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
                }
                if (info.getSelectTime3() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                    info.setSelectTime3(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
                }
                if (info.getSelectTime4() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                    info.setSelectTime4(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
                }
            }
        }

    }


    /**
     * Builds the 24 hourly rows once per screen, each starting at minute 0. Both morning loops
     * feed monList, so its index equals the hour from 0 to 11, which getDocRankWorkDescData relies
     * on in monList.get(hour). Afternoon rows sit at index hour - 12 and night rows at hour - 18.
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

        // Stage 0 log, taken right after the rows are built.
        logList(0);

        meAdapter.notifyDataSetChanged();
        aftMeAdapter.notifyDataSetChanged();
        nightMeAdapter.notifyDataSetChanged();
        if (earlyMonAdapter != null) {
            earlyMonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the row for hour h with four consecutive slots, the first starting at minute i and
     * each lasting interval minutes. With interval 15 at h 9, the slots start at 09:00, 09:15,
     * 09:30 and 09:45, with timeInt 0, 15, 30 and 45. With interval 30 they are 09:00-09:30,
     * 09:30-10:00, 10:00-10:30 and 10:30-11:00, with timeInt 0, 30, 0 and 30.
     */
    private ShiftManageAdapterInfo getShiftManageTimeInfo(int h, int i, int interval) {
        ShiftManageAdapterInfo info = new ShiftManageAdapterInfo();
        info.setType(type);
        // The hour is stored before h is changed, so getHour stays the row's hour even when later
        // slots carry into the next hour.
        info.setHour(h);
        // The row title is the padded hour, so 7 gives "07:00".
        info.setTitle(zeroPadding(String.valueOf(h)) + ":00");

        info.setTime1(getTimeCalculation(h, i, interval));
        info.setTimeInt1(i);
        // New slots start as NO_SIGN_TYPE and, in set-up mode, as SELECT_SHIFT_TYPE.
        info.setType1(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        info.setSelectTime1(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);

        int i2 = i + interval;
        // Minutes of 60 or more roll into the hour (h += i2 / 60), and hours of 24 or more wrap
        // with % 24. The same step repeats before slots three and four.
        if (i2 >= 60) {
            h += i2 / 60;
            if (h >= 24) {
                h = h % 24;
            }
            i2 = i2 % 60;
        }

        info.setTime2(getTimeCalculation(h, i2, interval));
        info.setTimeInt2(i2);
        info.setType2(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        info.setSelectTime2(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);

        i2 += interval;
        // With interval 30, the third slot is where i2 reaches 60: h goes from 9 to 10 and i2 to
        // 0. For row 23, h wraps to 0, giving "00:00-00:30".
        if (i2 >= 60) {
            h += i2 / 60;
            if (h >= 24) {
                h = h % 24;
            }
            i2 = i2 % 60;
        }
        info.setTime3(getTimeCalculation(h, i2, interval));
        info.setTimeInt3(i2);
        info.setType3(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        info.setSelectTime3(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);

        i2 += interval;
        if (i2 >= 60) {
            h += i2 / 60;
            if (h >= 24) {
                h = h % 24;
            }
            i2 = i2 % 60;
        }

        info.setTime4(getTimeCalculation(h, i2, interval));
        info.setTimeInt4(i2);
        info.setType4(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        info.setSelectTime4(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
        // In stop mode every slot starts as NOT_SELECTABLE_TYPE. Only slots that match a server
        // record are opened up later, by setShiftManageAdapterInfoType.
        if (type == 2) {
            info.setSelectTime1(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            info.setSelectTime2(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            info.setSelectTime3(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            info.setSelectTime4(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
        }
        return info;
    }

    /**
     * Formats "HH:MM-HH:MM" for a slot that starts at h:i and lasts interval minutes. The end hour
     * is carried but not wrapped: 09:45 with 15 gives "09:45-10:00", 09:00 with 30 gives
     * "09:00-09:30", and 23:45 with 15 gives "23:45-24:00".
     */
    private String getTimeCalculation(int h, int i, int interval) {
        String hour = zeroPadding(String.valueOf(h));
        String minute = zeroPadding(String.valueOf(i));
        String startTime = hour + ":" + minute;

        int i2 = i + interval;
        if (i2 >= 60) {
            h += i2 / 60;
            i2 = i2 % 60;

            // The hour is re-padded only when the carry changed h; otherwise the start hour string
            // is reused.
            hour = zeroPadding(String.valueOf(h));
        }

        minute = zeroPadding(String.valueOf(i2));
        String endTime = hour + ":" + minute;
        return startTime + "-" + endTime;
    }

    /**
     * Attaches the four adapters with vertical layout managers and dividers. Each list has nested
     * scrolling turned off and is not focusable. setHasFixedSize(true) tells RecyclerView that
     * changes to the adapter's contents do not change the list's own size.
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
     * Builds the dateOfplan text as year-month-day, adding 1 to the zero-based month. For example,
     * mMonth 2 and mDay 7 give the parts 03 and 07.
     */
    private String getTime() {
        return mYear + "-" + zeroPadding(String.valueOf(mMonth + 1)) + "-" + zeroPadding(String.valueOf(mDay));
    }

    /**
     * Left-pads with "0" to two characters: "7" becomes "07", and "12" or any longer string is
     * returned unchanged.
     */
    private String zeroPadding(String num) {
        String str = num;
        if (str.length() < 2) {
            int len = str.length();
            for (int i = len; i < 2; i++) {
                str = "0" + str;
            }
        }
        return str;
    }

    /**
     * Sets the selection to today, records mToday and iWeek, labels the month, builds the current
     * month's strip and scrolls it to today at index mDay - 1.
     */
    private void selectTime() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) ;// Calendar.JANUARY 为 0，需要加1
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mToday = mDay;
        iWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Adds 1 because mMonth is zero-based.
        tv_month.setText((mMonth + 1) + "月");

        setTime(mYear, mMonth);
        calendarAdapter.notifyDataSetChanged();
        rv_dateRecyclerView.scrollToPosition(mDay - 1);
    }

    /**
     * Rebuilds calendarInfoList with one CalendarInfo per day of the given month, using the day
     * count from CalendarUtils.getMonthOfDay for the one-based month. The parameters shadow the
     * fields of the same names, but the selection flag still reads the field mDay.
     */
    private void setTime(int mYear, int mMonth) {
        calendarInfoList.clear();
        String iWeekStr;
        Calendar calendars = Calendar.getInstance();
        int nowYear = calendars.get(Calendar.YEAR);
        int nowMonth = calendars.get(Calendar.MONTH);
        int nowDay = calendars.get(Calendar.DAY_OF_MONTH);
        int mMaxDay = CalendarUtils.getMonthOfDay(mYear, mMonth + 1);
        calendars.set(Calendar.YEAR, mYear);
        calendars.set(Calendar.MONTH, mMonth );
        for (int i = 1; i <= mMaxDay; i++) {
            // Sets DATE after YEAR and MONTH, then reads DAY_OF_WEEK, so Calendar works out the
            // weekday for that exact day.
            calendars.set(Calendar.DATE, i);
            int iWeekInt = calendars.get(Calendar.DAY_OF_WEEK);
            iWeekStr = dayToWeek(calendars.get(Calendar.DAY_OF_WEEK));
            // Today is found by comparing with the clock values read above, independent of the
            // current selection.
            boolean isToday = nowYear == mYear && nowMonth == mMonth && nowDay == i;
            boolean isSelect = mDay == i;
            CalendarInfo info = new CalendarInfo(iWeekStr, iWeekInt, String.valueOf(i), i, isToday, isSelect);
            calendarInfoList.add(info);
        }
    }

    /**
     * Stores the date in params and reloads. This is the only place that sets dateOfplan.
     */
    private void setData(String dateOfplan) {
        params.put("dateOfplan", dateOfplan);
        refreshData();
    }

    /**
     * Shows the loading state and sends both day queries with the same params. It runs after each
     * date change and again after a set-up or stop succeeds.
     */
    private void refreshData() {
        showLoading();
        getP().getDocRankWorkDesc(params);
        getP().getDocRankWorkManage(params);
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
        return R.layout.activity_set_shift;
    }

    @Override
    protected String getMessage() {
        return "正在设置...";
    }

    /**
     * Shows the two totals from the response. A null response leaves the old text on screen.
     */
    public void getDocRankWorkManageData(DocRankWorkManageResponse response) {
        if (response != null) {
            tv_numberSource.setText("今日排班号源数：" + response.getZongHaoYuanNum());
            tv_registeredNumber.setText("今日排班挂号数：" + response.getGuaHaoNum());
        }
    }

    /**
     * Resets every row to the mode's default, then maps each record onto its slot. The start part
     * of timeOfplan, split on "-" and then on ":", gives the hour and minute; the hour picks the
     * row and the minute picks the slot. Example with interval 15: "14:30-14:45" gives hour 14,
     * aftList index 2, and minute 30 picks the third slot. Any user selection is lost on each
     * call.
     */
    public void getDocRankWorkDescData(List<DocRankWorkResponse> dataList) {
        clearShiftManageAdapterInfoListType();
        logList(1);
        if (ListUtils.isNoEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                DocRankWorkResponse response = dataList.get(i);
                String timeOfplan = response.getTimeOfplan();
                // A record with an empty timeOfplan, or with a start part that does not split into
                // exactly two pieces on ":", is logged and skipped.
                if (StringUtils.isNoEmpty(timeOfplan)) {
                    String[] times = timeOfplan.split("-");
                    String[] time = times[0].split(":");
                    if (time.length == 2) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric part,
                        // and nothing here catches it.
                        int hour = Integer.parseInt(time[0]);
                        int minute = Integer.parseInt(time[1]);
                        ShiftManageAdapterInfo info = null;
                        // An hour outside 0 to 23 leaves info null, and the record is only logged.
                        if (hour >= 0 && hour < 12) {
                            info = monList.get(hour);
                        } else if (hour >= 12 && hour < 18) {
                            info = aftList.get(hour - 12);
                        } else if (hour >= 18 && hour <= 23) {
                            info = nightList.get(hour - 18);
                        }
                        if (info != null) {
                            setShiftManageAdapterInfoType(info, minute, response);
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
        // Stage 2 log after the records are applied, then every list is redrawn.
        logList(2);
        if (earlyMonAdapter != null) {
            earlyMonAdapter.notifyDataSetChanged();
        }
        meAdapter.notifyDataSetChanged();
        aftMeAdapter.notifyDataSetChanged();
        nightMeAdapter.notifyDataSetChanged();
    }

    /**
     * Success callback for a set-up. It shows a toast, reloads the day so saved slots come back
     * marked, and posts UpdateDocRankWorkEvent on the default EventBus.
     */
    public void setDocRankWorkSuccess() {
        showToast("排班成功...");
        refreshData();
        EventBus.getDefault().post(new UpdateDocRankWorkEvent());
    }

    /**
     * Asks for confirmation in a two-button dialog. Only the confirm listener is given, and it
     * continues to checkRankWorkSuccess.
     */
    public void checkRankWorkHint() {
        DialogUtils.showCommonDialog(context, "提示",
                "选中的号源中，已有患者挂号的，您确定停诊吗？",
                "取消", "确认", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkRankWorkSuccess();
                    }
                }

        );
    }

    /**
     * Sends the stop with checkRanParams as the last checkRankWorkIstrue left them, including
     * rankWorkDtlIdStr.
     */
    public void checkRankWorkSuccess() {
        getP().setCloseDocRankWork(checkRanParams);
    }

    /**
     * Success callback for a stop, with the same toast pattern, reload and event as after a
     * set-up.
     */
    public void setCloseDocRankWork() {
        showToast("停诊成功...");
        refreshData();
        EventBus.getDefault().post(new UpdateDocRankWorkEvent());
    }

    /**
     * Applies one server record to the slot whose window [timeInt, timeInt + interval) holds the
     * minute. Slots one to three are tried in order, and slot four takes anything else. With
     * interval 30, timeInt is 0, 30, 0, 30, so every minute from 0 to 59 lands in slot one or two.
     * Set-up mode locks a recorded slot, and stop mode makes it pickable.
     */
    private void setShiftManageAdapterInfoType(ShiftManageAdapterInfo info, int minute, DocRankWorkResponse workResponse) {

        if (minute >= info.getTimeInt1() && minute < info.getTimeInt1() + interval) {

            if (type == 1) {
                info.setSelectTime1(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            } else if (type == 2) {
                info.setSelectTime1(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            }
            // The detail id stored here is what a later stop sends for this slot.
            info.setRankWorkDtlId1(workResponse.getRankWorkDtlId());
            // currcanapponum 0 marks the slot REGISTERED_TYPE; any other value marks it
            // SIGNED_TYPE.
            if (workResponse.getCurrcanapponum() == 0) {
                info.setType1(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                info.setType1(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            // stateofoutcall 1 overrides both choices above: the slot becomes WITHDRAWAL_TYPE and
            // cannot be picked in either mode.
            if (workResponse.getStateofoutcall() == 1) {
                info.setSelectTime1(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
                info.setType1(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);
            }

        } else if (minute >= info.getTimeInt2() && minute < info.getTimeInt2() + interval) {
            if (type == 1) {
                info.setSelectTime2(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            } else if (type == 2) {
                info.setSelectTime2(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            }

            info.setRankWorkDtlId2(workResponse.getRankWorkDtlId());
            if (workResponse.getCurrcanapponum() == 0) {
                info.setType2(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                info.setType2(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            if (workResponse.getStateofoutcall() == 1) {
                info.setSelectTime2(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
                info.setType2(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);
            }
        } else if (minute >= info.getTimeInt3() && minute < info.getTimeInt3() + interval) {
            if (type == 1) {
                info.setSelectTime3(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            } else if (type == 2) {
                info.setSelectTime3(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            }
            info.setRankWorkDtlId3(workResponse.getRankWorkDtlId());
            if (workResponse.getCurrcanapponum() == 0) {
                info.setType3(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                info.setType3(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            if (workResponse.getStateofoutcall() == 1) {
                info.setSelectTime3(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
                info.setType3(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);
            }
        } else {
            if (type == 1) {
                info.setSelectTime4(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            } else if (type == 2) {
                info.setSelectTime4(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            }
            info.setRankWorkDtlId4(workResponse.getRankWorkDtlId());
            if (workResponse.getCurrcanapponum() == 0) {
                info.setType4(ShiftManageAdapterInfo.REGISTERED_TYPE);
            } else {
                info.setType4(ShiftManageAdapterInfo.SIGNED_TYPE);
            }
            if (workResponse.getStateofoutcall() == 1) {
                info.setSelectTime4(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
                info.setType4(ShiftManageAdapterInfo.WITHDRAWAL_TYPE);
            }
        }
    }

    /**
     * Runs before each batch of records, so slots without a matching record go back to their
     * default. earlyMonList is included only when it has rows.
     */
    private void clearShiftManageAdapterInfoListType() {
        for (int i = 0; i < monList.size(); i++) {
            clearShiftManageAdapterInfoType(monList.get(i));
        }
        for (int i = 0; i < aftList.size(); i++) {
            clearShiftManageAdapterInfoType(aftList.get(i));
        }
        for (int i = 0; i < nightList.size(); i++) {
            clearShiftManageAdapterInfoType(nightList.get(i));
        }
        if (ListUtils.isNoEmpty(earlyMonList)) {
            for (int i = 0; i < earlyMonList.size(); i++) {
                clearShiftManageAdapterInfoType(earlyMonList.get(i));
            }
        }
    }

    /**
     * Resets each slot's type to NO_SIGN_TYPE and its selection to the mode default:
     * SELECT_SHIFT_TYPE for set-up and NOT_SELECTABLE_TYPE for stop. The rankWorkDtlId fields are
     * left as they are.
     */
    private void clearShiftManageAdapterInfoType(ShiftManageAdapterInfo info) {
        info.setType1(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        info.setType2(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        info.setType3(ShiftManageAdapterInfo.NO_SIGN_TYPE);
        info.setType4(ShiftManageAdapterInfo.NO_SIGN_TYPE);

        if (type == 1) {
            info.setSelectTime1(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            info.setSelectTime2(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            info.setSelectTime3(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
            info.setSelectTime4(ShiftManageAdapterInfo.SELECT_SHIFT_TYPE);
        } else if (type == 2) {
            info.setSelectTime1(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            info.setSelectTime2(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            info.setSelectTime3(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
            info.setSelectTime4(ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE);
        }


    }

    /**
     * Collects every SELECTED_TYPE slot into setDocRankWorkList as a SetDocRankWorkRequest.
     * Morning rows are tagged "705001", afternoon rows "705002", and night rows and any
     * early-morning rows "705003". A non-empty list is sent as JSON under "jsonStr"; an empty one
     * only shows a toast.
     */
    private void commitSetDocRankWork() {
        if (ListUtils.isNoEmpty(setDocRankWorkList)) {
            setDocRankWorkList.clear();
        }
        for (ShiftManageAdapterInfo info : monList) {
            setDocRankWorkList("705001", info);
        }
        for (ShiftManageAdapterInfo info : aftList) {
            setDocRankWorkList("705002", info);
        }
        for (ShiftManageAdapterInfo info : nightList) {
            setDocRankWorkList("705003", info);
        }
        if (ListUtils.isNoEmpty(earlyMonList)) {
            for (ShiftManageAdapterInfo info : earlyMonList) {
                setDocRankWorkList("705003", info);
            }
        }
        if (ListUtils.isNoEmpty(setDocRankWorkList)) {
            // The list is serialised once for the log line and again for the request.
            String json = GsonUtils.toJson(setDocRankWorkList);
            LogUtils.i(TAG, "GsonUtils.toJson(list) = " + json);

            Map<String, String> params2 = new HashMap<>();
            params2.put("jsonStr", GsonUtils.toJson(setDocRankWorkList));
            getP().setDocRankWork(params2);
        } else {
            showToast("请选择需要排班的时间段！");
        }
    }

    /**
     * First step of the stop flow. It joins the detail ids of picked slots and, if there are any,
     * sends them with checkRanParams for a server check. If no picked slot has an id, it shows a
     * toast instead.
     */
    private void checkRankWorkIstrue() {
        String checkRankWorkData = getCheckRankWorkData();
        LogUtils.i(TAG, "checkRankWorkData = " + checkRankWorkData);
        if (StringUtils.isNoEmpty(checkRankWorkData)) {
            checkRanParams.put("rankWorkDtlIdStr", checkRankWorkData);
            getP().checkRankWorkIstrue(checkRanParams);
        } else {
            showToast("请选择需要停诊的时间段！");
        }
    }

    /**
     * Appends one request per SELECTED_TYPE slot of the row, in slot order; the method shares its
     * name with the field it fills. When isShowTwo is set, slots three and four are skipped even
     * if select-all picked them.
     */
    private void setDocRankWorkList(String timeRegion, ShiftManageAdapterInfo info) {
        if (info.getSelectTime1() == ShiftManageAdapterInfo.SELECTED_TYPE) {
            setDocRankWorkList.add(getSetDocRankWorkRequest(timeRegion, info.getTime1()));
        }
        if (info.getSelectTime2() == ShiftManageAdapterInfo.SELECTED_TYPE) {
            setDocRankWorkList.add(getSetDocRankWorkRequest(timeRegion, info.getTime2()));
        }
        if (!isShowTwo) {
            if (info.getSelectTime3() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                setDocRankWorkList.add(getSetDocRankWorkRequest(timeRegion, info.getTime3()));
            }
            if (info.getSelectTime4() == ShiftManageAdapterInfo.SELECTED_TYPE) {
                setDocRankWorkList.add(getSetDocRankWorkRequest(timeRegion, info.getTime4()));
            }
        }
    }

    /**
     * Builds one request from the stored user and org, each left unset when missing, plus the
     * given region and slot text, the selected date from getTime, and iWeek as text, such as "2"
     * for a Monday.
     */
    private SetDocRankWorkRequest getSetDocRankWorkRequest(String timeRegion, String timeOfplan) {
        SetDocRankWorkRequest request = new SetDocRankWorkRequest();
        if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
            request.setDoctorId(SaveUserInfoUtils.getInstance().getUserInfo().getDoctorId());
        }

        if (SaveUserInfoUtils.getInstance().getDoctorOrg() != null) {
            MulitOrgIdModel.DoctorOrgListBean listBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
            request.setDeptId(listBean.getDeptId());
            request.setOrgId(listBean.getOrgId());
        }
        request.setTimeRegion(timeRegion);
        request.setTimeOfplan(timeOfplan);
        request.setDateOfplan(getTime());
        request.setWeekDay(String.valueOf(iWeek));
        return request;
    }

    /**
     * Concatenates getSingleRankWorkData over all rows, in the same row order as the set-up
     * commit, then drops the single trailing comma. Example: ids "11" and "12" picked yield
     * "11,12,", which is returned as "11,12".
     */
    private String getCheckRankWorkData() {
        StringBuilder id = new StringBuilder();
        for (ShiftManageAdapterInfo info : monList) {
            id.append(getSingleRankWorkData(info));
        }
        for (ShiftManageAdapterInfo info : aftList) {
            id.append(getSingleRankWorkData(info));
        }
        for (ShiftManageAdapterInfo info : nightList) {
            id.append(getSingleRankWorkData(info));
        }

        if (ListUtils.isNoEmpty(earlyMonList)) {
            for (ShiftManageAdapterInfo info : earlyMonList) {
                id.append(getSingleRankWorkData(info));
            }
        }


        String idStr = id.toString();
        if (idStr.endsWith(",")) {
            idStr = idStr.substring(0, idStr.length() - 1);
        }
        return idStr;
    }

    /**
     * Returns each picked slot's detail id followed by a comma. A picked slot without an id is
     * skipped, and slots three and four are ignored when isShowTwo is set.
     */
    private String getSingleRankWorkData(ShiftManageAdapterInfo info) {
        StringBuilder id = new StringBuilder();
        if (info.getSelectTime1() == ShiftManageAdapterInfo.SELECTED_TYPE &&
                StringUtils.isNoEmpty(info.getRankWorkDtlId1())) {
            id.append(info.getRankWorkDtlId1());
            id.append(",");
        }
        if (info.getSelectTime2() == ShiftManageAdapterInfo.SELECTED_TYPE &&
                StringUtils.isNoEmpty(info.getRankWorkDtlId2())) {
            id.append(info.getRankWorkDtlId2());
            id.append(",");
        }
        if (!isShowTwo) {
            if (info.getSelectTime3() == ShiftManageAdapterInfo.SELECTED_TYPE &&
                    StringUtils.isNoEmpty(info.getRankWorkDtlId3())) {
                id.append(info.getRankWorkDtlId3());
                id.append(",");
            }
            if (info.getSelectTime4() == ShiftManageAdapterInfo.SELECTED_TYPE &&
                    StringUtils.isNoEmpty(info.getRankWorkDtlId4())) {
                id.append(info.getRankWorkDtlId4());
                id.append(",");
            }
        }
        return id.toString();
    }

    /**
     * Logs monList as JSON with a stage number: 0 after building, 1 after a reset and 2 after
     * records are applied. The parameter shadows the field type.
     */
    private void logList(int type) {
        String s = GsonUtils.toJson(monList);
        Log.i(TAG, type + "  monList = " + s);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values to short Chinese weekday labels; any other value yields
     * "未知".
     */
    private String dayToWeek(int i) {
        String week = "未知";
        switch (i) {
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
        }
        return week;
    }
}
