/*
 * Lets the user pick a consultation day and half-hour slot within one month, then returns them as
 * one formatted string. year and month start at the current month. setData fills 48 slots into the
 * hour wheel, selects the default slot, shows the month title and rebuilds the day grid through
 * setTime. Tapping the month title opens a year-month picker, and its choice goes through
 * setSelectDate, which resets the chosen day and calls setData again. Tapping an enabled day cell
 * makes it the only checked cell and stores its day number in day. The confirm action returns the
 * string with RESULT_OK only when day is above zero.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.consultation.adapter.ConsultationCalendarAdapter;
import com.norrotro.app.wylmyisheng.ui.consultation.info.CalendarSelectInfo;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 申请会诊-选择时间
 */

public class ApplyConsultationSelectTimeActivity extends XActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;                          //标题栏
    @BindView(R.id.tv_time)
    TextView tv_time;                               //时间
    @BindView(R.id.rv_calendarList)
    RecyclerView rv_calendarList;                   //数据列表
    @BindView(R.id.wv_hour)
    WheelView wv_hour;                              //小时
    @BindView(R.id.wv_minute)
    WheelView wv_minute;                            //分钟

    private String TAG = "ApplyConsultationSelectTimeActivityLog";

    /**
     * Set from the current date in initData, and replaced by whatever the month picker returns.
     */
    private int year;
    /**
     * Zero-based, as returned by Calendar.MONTH (0 is January). Everything shown to the user uses
     * month + 1.
     */
    private int month;
    /**
     * The slot label currently on the wheel, for example "08:00".
     */
    private String hour;

    private ConsultationCalendarAdapter calendarAdapter;
    /**
     * Shared with the calendar adapter. It holds the leading placeholder cells first, then one
     * cell per day of the month.
     */
    private List<CalendarSelectInfo> taskList = new ArrayList<>();

    private List<String> hourList = new ArrayList<>();
    /**
     * An index into hourList. Each hour has two entries, so index 16 is 8 × 2, which is "08:00".
     */
    private int selectHour = -1;

    /**
     * 0 means no day has been chosen. Only a tap on an enabled cell sets it.
     */
    private int day = 0;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_consultation_select_time;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        // initRecyclerView must run before setData, because setTime calls notifyDataSetChanged on
        // calendarAdapter.
        initView();
        initListener();
        initRecyclerView();
        setData();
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
    protected void setSettings() {

    }

    /**
     * 初始化控件
     */
    private void initView(){
        //小时
        wv_hour.setItemsVisibleCount(5);
        wv_hour.setCyclic(false);
        // hourList is still empty at this point; setData fills it afterwards.
        wv_hour.setAdapter(new ArrayWheelAdapter<String>(hourList));
        wv_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // An index outside the list leaves hour at its previous value.
                if(ListUtils.isNoEmpty(hourList)&&index<hourList.size()){
                    hour=hourList.get(index);
                }
            }
        });
        // Only the hour wheel is used, because each slot label already carries its minutes.
        wv_minute.setVisibility(View.GONE);
    }

    /**
     * 初始化事件
     */
    private void initListener(){
        //确认事件
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no day has been tapped since the grid was last built, the screen stays open
                // and shows a toast.
                if(day>0){
                    Intent intent = new Intent();
                    // For example, month 4 (zero-based), day 7 and hour "08:00" give the year
                    // followed by "年05月07日 08:00".
                    intent.putExtra("IntentStringType",String.format("%d年%02d月%02d日 %s",year,(month+1),day,hour));
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    showToast("请选择会诊时间");
                }

            }
        });
        //选择时间事件
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(myTitleBar);
            }
        });
    }

    /**
     * 配置RecyclerView
     */
    private void initRecyclerView(){
        calendarAdapter = new ConsultationCalendarAdapter(context, taskList, new ConsultationCalendarAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Placeholder cells and past days are built disabled, so taps on them are ignored.
                // So is a position past the end of the list.
                if(ListUtils.isNoEmpty(taskList)&&postion<taskList.size()&&taskList.get(postion).isEnable()){
                    for(CalendarSelectInfo info:taskList){
                        info.setCheck(false);
                    }
                    taskList.get(postion).setCheck(true);
                    calendarAdapter.notifyDataSetChanged();

                    // The stored day comes from the tapped cell's getSolarCalendar value.
                    day = taskList.get(postion).getSolarCalendar();
                }
            }
        });

        // Seven columns means one column per weekday, so the leading placeholders push day 1 under
        // its weekday.
        rv_calendarList.setLayoutManager(new GridLayoutManager(context,7));
        rv_calendarList.setAdapter(calendarAdapter);
    }

    /**
     * 加载数据
     */
    private void setData(){
        //小时，每半小时一项
        hourList.clear();
        // There are 24 × 2 = 48 entries: "00:00", "00:30", and so on up to "23:30".
        for(int i=0;i<24;i++){
            hourList.add(String.format("%02d:00",i));
            hourList.add(String.format("%02d:30",i));
        }

        //默认选中08:00
        selectHour=16;
        wv_hour.setCurrentItem(selectHour);
        // hour is assigned directly so that it matches the wheel's default without relying on the
        // selection listener firing.
        hour=hourList.get(selectHour);

        //月份
        tv_time.setText(String.format("%d年%02d月",year,(month+1)));
        //日期
        if(ListUtils.isNoEmpty(taskList)){
            taskList.clear();
        }
        setTime(year,month);
    }

    /**
     * 设置年月并刷新数据
     */
    private void setSelectDate(int year,int month){
        this.year=year;
        this.month=month;
        // Resetting day stops a day picked in the previous month from being returned with the new
        // month.
        day=0;
        setData();
    }

    /**
     * 读取该月的日期
     */
    private void setTime(int year, int month) {
        // The same Calendar is first read for today's year, month and day, and is then moved to
        // the 1st of the requested month.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the grid's weeks start on
        // Sunday.
        int iWeek = calendar.get(Calendar.DAY_OF_WEEK);
        LogUtils.i(TAG, "iWeek = " + iWeek);

        //前面补齐
        if(iWeek!=Calendar.SUNDAY){
            // Adds iWeek − 1 blank disabled cells. For example, a month starting on a Wednesday
            // (4) gets 3 placeholders, and a month starting on a Sunday gets none.
            for(int i=1;i<iWeek;i++){
                CalendarSelectInfo info = new CalendarSelectInfo(0,false);
                taskList.add(info);
            }
        }

        // getMonthOfDay is given a one-based month, hence month + 1.
        int dayNum = CalendarUtils.getMonthOfDay(year, (month + 1));
        LogUtils.i(TAG, "mYear = " + mYear);
        LogUtils.i(TAG, "mMonth = " + mMonth);
        LogUtils.i(TAG, "mDay = " + mDay);
        LogUtils.i(TAG, "dayNum = " + dayNum);

        for (int j = 1; j <= dayNum; j++) {
            calendar.set(Calendar.DAY_OF_MONTH, j);
            boolean isEnable = false;
            //今天之前的日期不可选
            if(year>=mYear){
                if(mYear!=year||month>=mMonth){
                    if(mYear==year&&mMonth==month&&j<mDay){
                        isEnable=false;
                    }else {
                        isEnable=true;
                    }
                }
            }

            boolean isCheck=false;
            // Today's cell starts out checked, but day stays 0, so the user still has to tap a
            // cell before confirming.
            if(mYear==year&&mMonth==month&&mDay==j){
                isCheck=true;
            }

            CalendarSelectInfo info = new CalendarSelectInfo(year,month,j,isCheck,isEnable);
            taskList.add(info);
        }

        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * 选择日期
     */
    private void selectTime(View view) {
        //获取开始的时间
        Calendar startCalendar = Calendar.getInstance();
        // The picker range and its initial value start at the displayed year and month. The other
        // fields keep the current day and time.
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        //获取结束的时间
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, 2049);

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Only year and month are read, because the picker shows only those two columns.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);

                setSelectDate(year,month);
            }
        })
            .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {

                }
            })
            .setRangDate(startCalendar,endCalendar)
            .setDate(startCalendar)
            .setType(new boolean[]{true, true, false, false, false, false})
            .isDialog(true)
            .addOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            })
            .isDialog(false)
            .build();
        pvTime.show(view);
    }
}
