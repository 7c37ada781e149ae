package com.norrotro.app.wylmyisheng.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button-like TextView ("send code" or a dialog's cancel button): disabled and
 * showing the seconds left while it runs, enabled again when it ends.
 */
public class CountDownTimerUtils extends CountDownTimer {

    public interface OnCountDownTimerListener {
        void onFinish();
    }

    private final TextView textView;
    private final boolean keepEnabled;
    private final String label;
    private OnCountDownTimerListener listener;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        this(textView, millisInFuture, countDownInterval, false, null);
    }

    /**
     * @param keepEnabled the view stays clickable while counting (a dialog button)
     * @param label       the text shown before the seconds; null keeps the view's current text
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, boolean keepEnabled, String label) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.keepEnabled = keepEnabled;
        this.label = label != null ? label : String.valueOf(textView.getText());
    }

    public void setCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(keepEnabled);
        long seconds = millisUntilFinished / 1000;
        textView.setText(keepEnabled ? label + "(" + seconds + "s)" : seconds + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(keepEnabled ? label : "重新获取");
        if (listener != null) {
            listener.onFinish();
        }
    }
}
