/*
 * Shows a work calendar for the signed-in doctor: a horizontal strip of the days of one month, and
 * below it the bookings for the selected day and business type, fetched through
 * WorkCalendarPresenter. The fields mYear, mMonth, mDay and type hold the current selection.
 * getTime turns the date fields into a date string, setData writes that and the type into parmas,
 * and refreshData picks the consultation request or the clinic/consultation-room request. The
 * presenter answers through docShopCalendarData or advisoryCalendarData, which refill docList,
 * stamp each item with the current type and switch between the list and the empty hint. Buttons on
 * a row post a SelectHomeActivityFragmentEvent and close this screen, or open the consultation
 * notice page.
 */
package com.norrotro.app.wylmyisheng.ui.work;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.SelectHomeActivityFragmentEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.administration.activity.ConsultationNoticeActivity;
import com.norrotro.app.wylmyisheng.ui.work.adapter.CalendarAdapter;
import com.norrotro.app.wylmyisheng.ui.work.adapter.WorkCalendarAdapter;
import com.norrotro.app.wylmyisheng.ui.work.code.AdvisoryResponse;
import com.norrotro.app.wylmyisheng.ui.work.code.CalendarInfo;
import com.norrotro.app.wylmyisheng.ui.work.code.DocShopCalendarResponse;
import com.norrotro.app.wylmyisheng.ui.work.presenter.WorkCalendarContract;
import com.norrotro.app.wylmyisheng.ui.work.presenter.WorkCalendarPresenter;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.base.BasePresenter;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import shipin.activity.SRoomConsultationActivity;

/**
 * desc: 工作日历
 */
public class WorkCalendarActivity extends XActivity implements WorkCalendarContract.View {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    /**
     * Tapping this jumps the strip back to today and reloads.
     */
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    /**
     * Shows "year - month" and opens the year/month picker when tapped.
     */
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.srl_refreshLayout)
    SwipeRefreshLayout srl_refreshLayout;
    /* 日期列表 */
    @BindView(R.id.rv_dateRecyclerView)
    RecyclerView rv_dateRecyclerView;
    @BindView(R.id.rv_outpatientList)
    RecyclerView rv_outpatientList;
    @BindView(R.id.tv_outpatient)
    TextView tv_outpatient;
    @BindView(R.id.tv_advisory)
    TextView tv_advisory;
    @BindView(R.id.tv_consultation)
    TextView tv_consultation;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Shown in place of rv_outpatientList whenever the loaded list is empty.
     */
    @BindView(R.id.tv_noInfo)
    TextView tv_noInfo;
    private String TAG = "WorkCalendarActivity";

    /**
     * Kept as a field so selectTime can scroll today's cell to the start of the strip.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * One CalendarInfo per day of the displayed month, where index i holds day i + 1. onItemClick
     * and setTime both rely on this mapping.
     */
    private List<CalendarInfo> list = new ArrayList<>();
    private CalendarAdapter calendarAdapter;
    private WorkCalendarAdapter workCalendarAdapter;
    /**
     * The same list instance is handed to workCalendarAdapter, so the callbacks clear and refill
     * it in place rather than replacing it.
     */
    private List<DocShopCalendarResponse> docList = new ArrayList<>();
    /**
     * Request parameters reused by every load. doctorId is put once in initData and is absent when
     * no user info is saved. buessType and dateTime are overwritten on each setData call.
     */
    private Map<String, String> parmas;
    private String key_userType;
    /**
     * Current business type (1 门诊, 2 咨询, 3 会诊). It starts at 1, becomes 2 for user type "9", picks
     * which presenter call refreshData makes, and is stamped on every loaded item.
     */
    private int type = 1;

    private int mYear; // 当前年份
    /**
     * Zero-based like Calendar.MONTH, so every displayed month and getTime add 1.
     */
    private int mMonth;// 当前月份
    private int mDay;   // 当前天数
    /**
     * Highlight colour for the active tab; the other tabs are set to black.
     */
    private int color_328afc;
    private String[] perms;
    private WorkCalendarPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_calendar;
    }

    /**
     * Returns null because this screen gets its presenter from initPresenter instead.
     */
    @Override
    public Object newP() {
        return null;
    }

    /**
     * Attaching this view lets the presenter's results arrive through the callbacks below.
     */
    @Override
    public BasePresenter initPresenter() {
        presenter = new WorkCalendarPresenter();
        presenter.attach(this);
        return presenter;
    }

    /**
     * The order matters: initRecyclerView must create calendarAdapter and mLayoutManager before
     * selectTime notifies and scrolls them. selectTime also sets mYear, mMonth and mDay before
     * getTime reads them for the first load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        color_328afc = getResources().getColor(R.color.color_328afc);
        initRecyclerView();
        initClickListener();
        selectTime();

        // Reads the saved user type, defaulting to an empty string, so the equality check below is
        // never made on null.
        key_userType = (String) SPUtils.get(this, "key_userType", "");
        /* 护理门诊角色 */
        if (StringUtils.isNoEmpty(key_userType) && key_userType.equals("9")) {
            tv_outpatient.setVisibility(View.GONE);
            tv_consultation.setVisibility(View.GONE);
            myTitleBar.setMiddleText("工作统计");
            tv_advisory.setText("护理门诊");
            type = 2;
        }

        parmas = new HashMap<>();
        /* 获取用户id */
        if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            parmas.put("doctorId", userInfo.getDoctorId());
        }
        // First load, for today and the starting type.
        setData(type, getTime());
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initClickListener() {
        /* 点击返回 */
        myTitleBar.setOnLeftClickListener(v -> finish());
        /* 刷新 */
        srl_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same day and type; the spinner is stopped later in closeRefresh.
                setData(type, getTime());
            }
        });
        /* 当前月份 */
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the selection to today and rebuilds the strip before reloading, because
                // getTime reads the fields that selectTime sets.
                selectTime();
                setData(type, getTime());
            }
        });
        /* 选择年份 */
        tv_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
        /* 门诊 */
        tv_outpatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMenu(1);
            }
        });
        /* 咨询*/
        tv_advisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMenu(2);
            }
        });
        /* 会诊*/
        tv_consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMenu(3);
            }
        });
    }

    /**
     * Tapping the tab that is already active does nothing. Otherwise type is updated before
     * setData, because refreshData dispatches on the field. For example, switching from 1 to 2
     * recolours the second tab and calls advisoryCalendar.
     */
    private void selectMenu(int types) {
        if (type != types) {
            type = types;
            if (types == 1) {
                setTextColor(true, false, false);
            } else if (types == 2) {
                setTextColor(false, true, false);
            } else if (types == 3) {
                setTextColor(false, false, true);
            }
            setData(types, getTime());
        }
    }

    /* 获取所选日期 */
    private String getTime() {
        // Builds a yyyy-MM-dd string. With mMonth 2 and mDay 5 the month becomes "03" and the day
        // "05".
        return mYear + "-" + zeroPadding(String.valueOf(mMonth + 1)) + "-" + zeroPadding(String.valueOf(mDay));
    }

    /**
     * Left-pads with zeros to two characters: "7" becomes "07", while "12" and longer strings are
     * returned unchanged.
     */
    private String zeroPadding(String day) {
        if (day.length() < 2) {
            for (int i = day.length(); i < 2; i++) {
                day = "0" + day;
            }
        }
        return day;
    }

    /**
     * Exactly one flag is true in every call from selectMenu, so one tab is highlighted and the
     * other two turn black.
     */
    private void setTextColor(boolean isOne, boolean isTwo, boolean isThree) {
        if (isOne) {
            tv_outpatient.setTextColor(color_328afc);
        } else {
            tv_outpatient.setTextColor(Color.BLACK);/* 黑色 */
        }
        if (isTwo) {
            tv_advisory.setTextColor(color_328afc);
        } else {
            tv_advisory.setTextColor(Color.BLACK);/* 黑色 */
        }
        if (isThree) {
            tv_consultation.setTextColor(color_328afc);
        } else {
            tv_consultation.setTextColor(Color.BLACK);/* 黑色 */
        }
    }

    private void initRecyclerView() {
        calendarAdapter = new CalendarAdapter(this, list, new CalendarAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position p stands for day p + 1. The old mDay entry is unselected and the new
                // one selected before reloading. This relies on mDay always lying inside the
                // current list, which selectTime and the picker ensure.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    int day = position + 1;
                    if (mDay != day) {
                        list.get(mDay - 1).setSelect(false);
                        list.get(position).setSelect(true);
                        mDay = day;
                        setData(type, getTime());
                        // Redraws the whole strip so both the old and the new selection change.
                        calendarAdapter.notifyDataSetChanged();

                    }
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_dateRecyclerView.setLayoutManager(mLayoutManager);
        rv_dateRecyclerView.setAdapter(calendarAdapter);

        // Every handler checks the position against docList and then branches on doc.getType().
        // That value was stamped when the list was loaded, so the action follows the tab that was
        // active at load time.
        workCalendarAdapter = new WorkCalendarAdapter(this, docList, new WorkCalendarAdapter.onItemClickListener() {
            @Override
            public void onOpenClinic(View view, int position) {
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    // For a type 1 row, posts the event with 2 to the default EventBus and closes
                    // this screen.
                    if (doc.getType() == 1) {/* 门诊 */
                        EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(2));
                        finish();
                    }
                }
            }

            @Override
            public void onEnterClinic(View view, int position) {
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    if (doc.getType() == 1) {/* 门诊 */
                        EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(2));
                        finish();
                    } else if (doc.getType() == 2) {/* 咨询 */
                        // Consultation rows branch further on getBuessName(); only "视频咨询" posts an
                        // event here.
                        if ("在线咨询".equals(doc.getBuessName())) {/* 在线咨询 */

                        } else if ("视频咨询".equals(doc.getBuessName())) {/* 视频咨询 */
                            EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(1, 3));
                            finish();
                        } else if ("电话咨询".equals(doc.getBuessName())) {/* 电话咨询 */

                        }
                    } else if (doc.getType() == 3) {/* 会诊 */
                        // A type 3 row posts the event with 3 and closes this screen.
                        EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(3));
                        finish();
                    }
                }
            }

            @Override
            public void onConsultationNotice(View view, int position) {
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    if (doc.getType() == 1) {/* 门诊 */

                    } else if (doc.getType() == 2) {/* 咨询 */

                    } else if (doc.getType() == 3) {/* 会诊 */
                        // For a type 3 row, opens ConsultationNoticeActivity with the row's
                        // buessId passed as "mainid".
                        Router.newIntent(context)
                                .putString("mainid", doc.getBuessId())
                                .to(ConsultationNoticeActivity.class)
                                .launch();
                    }
                }
            }

            @Override
            public void onReply(View view, int position) {/* 待回复 */
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    if (doc.getType() == 1) {/* 门诊 */

                    } else if (doc.getType() == 2) {/* 咨询 */
                        if ("在线咨询".equals(doc.getBuessName())) {/* 在线咨询 */
                            // "在线咨询" rows post the event with 1 and 2, while "视频咨询" rows post it
                            // with 1 and 3; both then close this screen.
                            EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(1, 2));
                            finish();
                        } else if ("视频咨询".equals(doc.getBuessName())) {/* 视频咨询 */
                            EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(1, 3));
                            finish();
                        } else if ("电话咨询".equals(doc.getBuessName())) {/* 电话咨询 */

                        }
                    } else if (doc.getType() == 3) {/* 会诊 */

                    }
                }
            }

            @Override
            public void onEndConsultation(View view, int position) {
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    if (doc.getType() == 1) {/* 门诊 */

                    } else if (doc.getType() == 2) {/* 咨询 */
                        if ("在线咨询".equals(doc.getBuessName())) {/* 在线咨询 */

                        } else if ("视频咨询".equals(doc.getBuessName())) {/* 视频咨询 */
                            EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(1, 3));
                            finish();
                        } else if ("电话咨询".equals(doc.getBuessName())) {/* 电话咨询 */

                        }
                    } else if (doc.getType() == 3) {/* 会诊 */

                    }
                }
            }

            @Override
            public void onLock(View view, int position) {
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    if (doc.getType() == 1) {/* 门诊 */

                    } else if (doc.getType() == 2) {/* 咨询 */
                        if ("在线咨询".equals(doc.getBuessName())) {/* 在线咨询 */
                            EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(1, 2));
                            finish();
                        }
                    } else if (doc.getType() == 3) {/* 会诊 */

                    }
                }
            }

            @Override
            public void onRelease(View view, int position) {
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    if (doc.getType() == 1) {/* 门诊 */

                    } else if (doc.getType() == 2) {/* 咨询 */
                        if ("在线咨询".equals(doc.getBuessName())) {/* 在线咨询 */
                            EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(1, 2));
                            finish();
                        }
                    } else if (doc.getType() == 3) {/* 会诊 */

                    }
                }
            }

            @Override
            public void onBackWaitList(View view, int position) {
                if (ListUtils.isNoEmpty(docList) && position < docList.size()) {
                    DocShopCalendarResponse doc = docList.get(position);
                    if (doc.getType() == 1) {/* 门诊 */
                        EventBus.getDefault().post(new SelectHomeActivityFragmentEvent(2));
                        finish();
                    }
                }
            }
        });
        rv_outpatientList.setLayoutManager(new LinearLayoutManager(this));
        rv_outpatientList.setAdapter(workCalendarAdapter);
    }

    /* 获得当前年月 */
    private void selectTime() {
        // Resets the year, month and day to today, so it also serves as the reset button's action.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        tv_month.setText((mMonth + 1) + "月");
        setYear();
        setTime(mYear, mMonth);
        // setTime only rebuilds the list, so the adapter must be told before scrolling.
        calendarAdapter.notifyDataSetChanged();
        // Puts today's cell at the start of the strip; for example, day 15 scrolls to position 14.
        mLayoutManager.scrollToPositionWithOffset(mDay - 1, 0);
    }

    private void setYear() {
        // mMonth is zero-based, so 1 is added for display.
        tv_year.setText(mYear + " - " + (mMonth + 1));
    }

    /**
     * Rebuilds list for the given year and zero-based month. isSelected comes from mDay, so
     * callers set mDay first. isToday is true only when the year, month and day all match the
     * device clock.
     */
    private void setTime(int year, int month) {
        list.clear();
        String week = "";
        Calendar calToday = Calendar.getInstance();
        int todayYear = calToday.get(Calendar.YEAR);
        int todayMonth = calToday.get(Calendar.MONTH);
        int todayDay = calToday.get(Calendar.DAY_OF_MONTH);

        // CalendarUtils takes a one-based month, hence month + 1. The result is the number of
        // cells, for example 29 for a leap-year February.
        int day = CalendarUtils.getMonthOfDay(year, month + 1);
        // Starts from now and overwrites the year, month and day. DATE is set inside the loop
        // before DAY_OF_WEEK is read, so each weekday is computed for that exact date.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        for (int i = 1; i <= day; i++) {
            mCalendar.set(Calendar.DATE, i);
            week = dayToWeek(mCalendar.get(Calendar.DAY_OF_WEEK));

            boolean isToday = false, isSelected = false;
            if ((todayYear == year) && (todayMonth == month) && (todayDay == i)) {
                isToday = true;
            }
            if (mDay == i) {
                isSelected = true;
            }
            // Holds the weekday label, the day number as text and as an int, and the two flags.
            list.add(new CalendarInfo(week, String.valueOf(i), i, isToday, isSelected));
        }
    }

    /**
     * refreshData reads type rather than buessType. Every shown caller passes a value equal to
     * type at that moment.
     */
    private void setData(int buessType, String dateTime) {
        parmas.put("buessType", String.valueOf(buessType));/* 业务类型 1-门诊 2-咨询 3-会诊 */
        parmas.put("dateTime", dateTime);/* 时间 */
        refreshData();
    }

    /* 请求网络 */
    private void refreshData() {
        // The loading dialog is shown here and closed through closeDialog.
        showLoading();
        // Type 2 uses the consultation request; types 1 and 3 share docShopCalendar and differ
        // only in the buessType parameter.
        if (type == 2) {/* 咨询 */
            presenter.advisoryCalendar(parmas);
        } else {
            presenter.docShopCalendar(parmas);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeDialog() {
        hideLoading();
    }

    /**
     * Stops only the pull-to-refresh spinner, and only if it is running, so loads started by other
     * means are not affected.
     */
    @Override
    public void closeRefresh() {
        if (srl_refreshLayout.isRefreshing()) {
            srl_refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void docShopCalendarData(List<DocShopCalendarResponse> docShopCalendarList) {/* 获取日历数据 门诊、会诊*/
        LogUtils.i(TAG, "docShopCalendarData()");
        docList.clear();
        if (ListUtils.isNoEmpty(docShopCalendarList)) {
            for (DocShopCalendarResponse doc : docShopCalendarList) {
                // Stamps the tab that is active when the result arrives; the row buttons read this
                // value.
                doc.setType(type);
                docList.add(doc);
            }
        }
        workCalendarAdapter.notifyDataSetChanged();

        if (ListUtils.isEmpty(docList)) {
            rv_outpatientList.setVisibility(View.GONE);
            tv_noInfo.setVisibility(View.VISIBLE);
        } else {
            rv_outpatientList.setVisibility(View.VISIBLE);
            tv_noInfo.setVisibility(View.GONE);
        }
    }

    /**
     * A null response returns early, leaving the previous rows and visibility unchanged.
     */
    @Override
    public void advisoryCalendarData(AdvisoryResponse advisoryResponse) {/* 获取日历数据 咨询 */
        if (advisoryResponse == null) {
            return;
        }
        // The three sub-lists are appended in a fixed order: online, then phone, then video. Rows
        // therefore appear grouped by kind in that order.
        docList.clear();
        if (ListUtils.isNoEmpty(advisoryResponse.getOnlineConsultList())) {/* 在线咨询 */
            for (DocShopCalendarResponse doc : advisoryResponse.getOnlineConsultList()) {
                doc.setType(type);
                docList.add(doc);
            }

        }
        if (ListUtils.isNoEmpty(advisoryResponse.getPhoneConsultList())) {/* 电话咨询 */
            for (DocShopCalendarResponse doc : advisoryResponse.getPhoneConsultList()) {
                doc.setType(type);
                docList.add(doc);
            }

        }
        if (ListUtils.isNoEmpty(advisoryResponse.getVideoConsultList())) {/* 视频咨询 */
            for (DocShopCalendarResponse doc : advisoryResponse.getVideoConsultList()) {
                doc.setType(type);
                docList.add(doc);
            }

        }
        workCalendarAdapter.notifyDataSetChanged();

        if (ListUtils.isEmpty(docList)) {
            rv_outpatientList.setVisibility(View.GONE);
            tv_noInfo.setVisibility(View.VISIBLE);

            /* 护理门诊角色 */
            if (StringUtils.isNoEmpty(key_userType) && key_userType.equals("9")) {
                // With user type "9" the tab label carries the count. For example, 3 rows give
                // "护理门诊: 3 人", and an empty result restores the plain label.
                tv_advisory.setText("护理门诊");
            }
        } else {
            rv_outpatientList.setVisibility(View.VISIBLE);
            tv_noInfo.setVisibility(View.GONE);

            /* 护理门诊角色 */
            if (StringUtils.isNoEmpty(key_userType) && key_userType.equals("9")) {
                tv_advisory.setText(String.format("护理门诊: %d 人", docList.size()));
            }
        }
    }

    /**
     * After a successful update the same day and type are reloaded, so the list shows the new
     * state.
     */
    @Override
    public void updateSuccess(String message) {
        showToast(message);
        setData(type, getTime());
    }

    @Override
    public void updateError(String message) {
        showToast(message);
    }

    /**
     * Opens SRoomConsultationActivity, passing the room number as "mainid" and the protocol as
     * "protocol"; this screen stays open.
     */
    @Override
    public void startVideo(String protocol, String mainId) {
        /* 跳转房间 */
        Intent intent = new Intent(context, SRoomConsultationActivity.class);
        intent.putExtra("mainid", mainId);/* 视频房间编号 */
        intent.putExtra("protocol", protocol);/* 房间协议 */
        startActivity(intent);
    }

    /**
     * Gives the presenter this activity's lifecycle binding for its requests.
     */
    @Override
    public LifecycleTransformer getBindToLifecycle() {
        return bindToLifecycle();
    }

    /**
     * The picker opens on the current date and is limited to 1970 through 2070. Choosing a date
     * changes only the year and the month.
     */
    private void showPickerView() {// 弹出选择器
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2070, Calendar.DECEMBER, 1);

        // 时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                mYear = selectedDate.get(Calendar.YEAR);
                mMonth = selectedDate.get(Calendar.MONTH);
                // Resetting to day 1 keeps the selection valid in every month. For example, a
                // selected day 31 would have no cell in a 30-day month. It also makes setTime mark
                // the first cell as selected.
                mDay = 1;
                LogUtils.i(TAG, "mYear = " + mYear + " mMonth = " + mMonth);
                // The list is rebuilt and redrawn before scrolling, and the labels are updated
                // before the reload.
                setTime(mYear, mMonth);
                calendarAdapter.notifyDataSetChanged();
                rv_dateRecyclerView.scrollToPosition(mDay - 1);
                tv_month.setText((mMonth + 1) + "月");
                setYear();
                setData(type, getTime());
            }
        }
        ).setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .build();
        pvCustomTime.show();
    }

    /**
     * Maps the Calendar.DAY_OF_WEEK constants to labels; any other value gives "未知".
     */
    private String dayToWeek(int day) {
        String weekStr = "未知";
        if (day == Calendar.SUNDAY) {
            weekStr = "周日";
        } else if (day == Calendar.MONDAY) {
            weekStr = "周一";
        } else if (day == Calendar.TUESDAY) {
            weekStr = "周二";
        } else if (day == Calendar.WEDNESDAY) {
            weekStr = "周三";
        } else if (day == Calendar.THURSDAY) {
            weekStr = "周四";
        } else if (day == Calendar.FRIDAY) {
            weekStr = "周五";
        } else if (day == Calendar.SATURDAY) {
            weekStr = "周六";
        }
        return weekStr;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

}
