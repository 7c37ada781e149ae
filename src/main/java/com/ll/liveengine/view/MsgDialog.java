/*
 * Non-cancelable message dialog that inflates dialog_message, finds its message, countdown, cancel
 * and confirm text views, and shows itself from the constructor. Callers then fill in text and
 * buttons. Each setter makes its view visible, so any view left unset keeps the layout's own
 * visibility. Button clicks go to the nested OnClickListener, which receives the clicked view;
 * nothing in this class dismisses the dialog on click.
 */
package com.ll.liveengine.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ll.liveengine.R;

/**
 * 信息提示对话框
 */

public class MsgDialog extends Dialog{
    private TextView mTvMessage;
    private TextView mTvCancel;
    private TextView mTvSure;
    private TextView mTvCountTime;

    public MsgDialog(Context context) {
        this(context, R.style.MessageDialogStyle);
    }

    /**
     * resId is the dialog theme; the one-argument constructor passes MessageDialogStyle.
     */
    public MsgDialog(Context context, int resId) {
        super(context, resId);
        init(context);
    }

    private void init(Context context) {
        //点击外部，dialog不消失
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        //禁用返回按键
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes only the first BACK event (repeat count 0), while other keys and
                // repeats return false. Together with setCancelable(false), this keeps BACK from
                // closing the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });

        View view = View.inflate(context, R.layout.dialog_message, null);
        mTvMessage = view.findViewById(R.id.tv_message);
        mTvCountTime = view.findViewById(R.id.tv_count_time);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSure = view.findViewById(R.id.tv_sure);

        setContentView(view);
        // Because show() runs inside the constructor, every setter below acts on a dialog that is
        // already on screen.
        show();
    }

    /**
     * 对话框外框透明
     */
    public void setTransParentOutside(boolean transParent) {
        if (transParent) {
            // A dim amount of zero leaves the area behind the dialog undarkened. Passing false
            // changes nothing, so an earlier transparent setting stays.
            getWindow().setDimAmount(0f);
        }
    }

    /**
     * 设置提示信息
     */
    public void setMessage(String message) {
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(message);
    }

    /**
     * 设置提示信息
     */
    public void setMessage(String message, int gravity) {
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(message);
        mTvMessage.setGravity(gravity);
    }

    /**
     * 设置倒计时信息
     */
    public void setCountTime(String time) {
        mTvCountTime.setVisibility(View.VISIBLE);
        mTvCountTime.setText(time);
    }


    /**
     * 设置确认按钮监听
     */
    public void setSureListener(OnClickListener listener) {
        setSureListener(null , listener);
    }

    /**
     * 设置确认按钮监听
     */
    public void setSureListener(String text , final OnClickListener listener) {
        mTvSure.setVisibility(View.VISIBLE);
        // A null or empty label keeps the layout's default button text.
        if (text != null && !TextUtils.isEmpty(text)) {
            mTvSure.setText(text);
        }
        // Each call installs a new wrapper around the given listener, replacing any earlier one.
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    /**
     * 设置取消按钮监听
     */
    public void setCancelListener(OnClickListener listener) {
        setCancelListener(null, listener);
    }

    /**
     * 设置取消按钮监听
     */
    public void setCancelListener(String cancel ,final OnClickListener listener) {
        mTvCancel.setVisibility(View.VISIBLE);
        // A null or empty label keeps the layout's default cancel text.
        if (cancel != null && !TextUtils.isEmpty(cancel)) {
            mTvCancel.setText(cancel);
        }
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
