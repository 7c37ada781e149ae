/*
 * A CountDownTimer that shows the remaining seconds on an optional TextView while counting and
 * forwards each tick and the finish to an optional listener. After start() is called, the Android
 * timer calls onTick every countDownInterval and onFinish once at the end. At finish the TextView
 * text is reset to "获取验证码" and the view is made clickable again. With the constructor that takes
 * no TextView, only the listener sees progress.
 */
package com.norrotro.libbase.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

public class MyCountDownTimerUtils extends CountDownTimer{

    private TextView mTextView;
    private OnCountDownTimerListener listener;
    /**
     * Clickable state enforced on the TextView on each tick; it defaults to false, so the view
     * cannot be tapped while counting.
     */
    private boolean isClickable = false;
    private String expand;

    public MyCountDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
    }

    public MyCountDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval,boolean isClickable,String expand) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
        this.isClickable = isClickable;
        this.expand = expand;
    }

    public MyCountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
        if (mTextView != null) {
            if (isClickable != mTextView.isClickable()) {
                mTextView.setClickable(isClickable);
            }
            if(TextUtils.isEmpty(expand)){
                // Whole seconds by integer division: 59500 ms shows "59S", and with expand set to
                // "重发" it shows "重发(59S)".
                mTextView.setText(l / 1000 + "S");
            }else {
                mTextView.setText(expand+"("+ l / 1000 + "S)");
            }

        }
        if(listener!=null){
            listener.onTick(l);
        }
    }

    @Override
    public void onFinish() {
        if (mTextView != null) {
            mTextView.setText("获取验证码");
            // Re-enabled whatever isClickable was, so the view can be tapped again after every
            // countdown.
            mTextView.setClickable(true);
        }
        if(listener!=null){
            listener.onFinish();
        }
    }

    public interface OnCountDownTimerListener{
        void onFinish();
        void onTick(long l);
    }

    public void setCountDownTimerListener(OnCountDownTimerListener listener){
        this.listener=listener;
    }
}
