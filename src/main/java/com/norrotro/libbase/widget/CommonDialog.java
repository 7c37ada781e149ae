/*
 * Two-button message dialog built from base_common_dialog: the constructor finds the views once,
 * hides the title and wires both buttons, and the setters change texts, visibility and listeners
 * at any later time. A click calls the stored listener first, then dismisses; cancel always
 * dismisses, confirm only when confirmDismiss is true. The divider between the buttons is shown
 * only while both are visible and is recomputed on every button visibility change.
 */
package com.norrotro.libbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrotro.libbase.R;

/**
 * Message dialog: an optional title, a message, an optional "don't remind me for N days" check,
 * and cancel/confirm buttons. Cancel always closes it; confirm closes it when
 * setConfirmOnClickDismiss(true).
 */
public class CommonDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final CheckBox cbCheck;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private final View divider;
    /**
     * Read at click time, so listeners set after construction or replaced later take effect; null
     * means the click only does the dismiss step.
     */
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    /**
     * Defaults to false, so a confirm click leaves the dialog open unless
     * setConfirmOnClickDismiss(true) was called.
     */
    private boolean confirmDismiss;

    public CommonDialog(Context context) {
        super(context, R.style.base_dialog_style);
        setContentView(R.layout.base_common_dialog);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        cbCheck = findViewById(R.id.cb_dialog_check);
        tvCancel = findViewById(R.id.tv_dialog_cancel);
        tvConfirm = findViewById(R.id.tv_dialog_confirm);
        divider = findViewById(R.id.v_dialog_divider);
        // The title starts hidden; setTitle alone does not show it,
        // setTitleVisibility(View.VISIBLE) is needed too.
        tvTitle.setVisibility(View.GONE);
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            if (confirmDismiss) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    public void setMsgGravity(int gravity) {
        tvMessage.setGravity(gravity);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelVisibility(int visibility) {
        tvCancel.setVisibility(visibility);
        updateDivider();
    }

    public void setConfirmVisibility(int visibility) {
        tvConfirm.setVisibility(visibility);
        updateDivider();
    }

    private void updateDivider() {
        // Only VISIBLE counts: hiding either button with GONE or INVISIBLE leaves one button, so
        // the divider goes GONE.
        boolean both = tvCancel.getVisibility() == View.VISIBLE && tvConfirm.getVisibility() == View.VISIBLE;
        divider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setConfirmOnClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setConfirmOnClickDismiss(boolean dismiss) {
        confirmDismiss = dismiss;
    }

    public void setCheckVisibility(int visibility) {
        cbCheck.setVisibility(visibility);
    }

    /** Days for the "don't remind me" check's text. */
    public void setDays(int days) {
        // For example setDays(7) gives "7天内不再提示"; isCheck reports whether the user ticked it.
        cbCheck.setText(days + "天内不再提示");
    }

    public boolean isCheck() {
        return cbCheck.isChecked();
    }

    public TextView getCancelTextView() {
        return tvCancel;
    }
}
