/*
 * Drives a countdown on a TextView through Android's CountDownTimer: each tick rewrites the label
 * with the whole seconds left, and the finish callback restores a label, makes the view clickable
 * again and then tells an optional listener. Nothing runs until start(), inherited from
 * CountDownTimer, is called.
 */
package com.norrotro.app.wylmyisheng.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Counts down on a text view: "59S", or "text(59S)" with a text; at the end the view shows the
 * text again (or "获取验证码") and is clickable. The listener hears the end.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView textView;
    /**
     * Applied to the view on every tick; false by default, so the view cannot be tapped again
     * while counting.
     */
    private boolean clickable = false;
    private String text;
    private OnCountDownTimerListener listener;

    public interface OnCountDownTimerListener {
        void onFinish();
    }

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, boolean clickable, String text) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.clickable = clickable;
        this.text = text;
    }

    public void setCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setClickable(clickable);
            // Integer division drops the fraction, e.g. 59,800 ms left gives 59 and shows "59S" or
            // "text(59S)".
            long s = millisUntilFinished / 1000;
            textView.setText(TextUtils.isEmpty(text) ? s + "S" : text + "(" + s + "S)");
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            // The label is restored and the view made clickable before the listener runs, so the
            // listener sees the finished state.
            textView.setText(TextUtils.isEmpty(text) ? "获取验证码" : text);
            textView.setClickable(true);
        }
        if (listener != null) {
            listener.onFinish();
        }
    }
}
