/*
 * Filters clicks so that one arriving within a second of the last accepted click is dropped. Only
 * accepted clicks reach the subclass's onNoDoubleClick.
 */
package com.norrotro.app.wylmyisheng.common;

import android.view.View;

import java.util.Calendar;

/**
 * @Description: 点击事件防重复基类
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {

         long currentTime = Calendar.getInstance().getTimeInMillis();
         // The check is strictly greater: a click exactly 1000 ms later is dropped, and a dropped
         // click does not move the timer.
         if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
             lastClickTime = currentTime;
             onNoDoubleClick(v);
         }
    }
    protected abstract void onNoDoubleClick(View v);
}
