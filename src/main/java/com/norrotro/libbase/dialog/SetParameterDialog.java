/*
 * Builds a dialog for entering three prescription drug parameters (single dose, days and total),
 * with a title and cancel and confirm buttons. Each chained setter stores its value and, once the
 * views exist, also writes it to the view. onCreate binds the views and initData applies the
 * stored values, so setters work before or after show. Confirm hands the current text of the three
 * fields, including anything the user typed, to the confirm listener.
 */
package com.norrotro.libbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.libbase.R;

/**
 * desc：设置处方药品参数
 */
public class SetParameterDialog extends Dialog {

    private TextView tv_name;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private EditText tv_singleDoseName;
    private EditText tv_daysName;
    private EditText tv_totalName;

    /**
     * Listeners are read only at click time, so setting them after the dialog is shown still takes
     * effect.
     */
    private View.OnClickListener cancelListener;
    private OnConfirmOnClickListener confirmListener;

    private String title;
    private String singleDose;
    private String days;
    private String total;
    private String cancelText;
    private String confirmText;

    public SetParameterDialog(Context context) {
        super(context, R.style.loading_dialog_style);
    }

    public SetParameterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_set_params_dialog_base);

        tv_name = findViewById(R.id.tv_name);
        tv_singleDoseName = findViewById(R.id.tv_singleDoseName);
        tv_daysName = findViewById(R.id.tv_daysName);
        tv_totalName = findViewById(R.id.tv_totalName);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        // Must follow the findViewById calls, since initData writes to these views and attaches
        // click handlers to them.
        initData();
    }

    private void initData() {
        // Null or empty stored values are skipped, which leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_name.setText(title);
        }
        if (!TextUtils.isEmpty(singleDose)) {
            tv_singleDoseName.setText(singleDose);
        }
        if (!TextUtils.isEmpty(days)) {
            tv_daysName.setText(days);
        }
        if (!TextUtils.isEmpty(total)) {
            tv_totalName.setText(total);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }
        // Both buttons dismiss the dialog before calling back. A listener therefore sees the
        // dialog already closed, and a missing listener still closes it.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    // Reads the edit fields, not the stored strings, so a dose the user changed is
                    // what gets passed on.
                    confirmListener.onConfirm(tv_singleDoseName.getText().toString(), tv_daysName.getText().toString(), tv_totalName.getText().toString());
                }
            }
        });
    }

    public SetParameterDialog setTitle(String title) {
        this.title = title;
        // Before onCreate the view is null, so only the field is set and initData applies it
        // later.
        if (tv_name != null) {
            tv_name.setText(title);
        }
        return this;
    }

    public SetParameterDialog setSingleDose(String singleDose) {
        this.singleDose = singleDose;
        if (tv_singleDoseName != null) {
            tv_singleDoseName.setText(singleDose);
        }
        return this;
    }

    public SetParameterDialog setDays(String days) {
        this.days = days;
        if (tv_daysName != null) {
            tv_daysName.setText(days);
        }
        return this;
    }

    public SetParameterDialog setTotal(String total) {
        this.total = total;
        if (tv_totalName != null) {
            tv_totalName.setText(total);
        }
        return this;
    }

    public SetParameterDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (tv_cancel != null) {
            tv_cancel.setText(cancelText);
        }
        return this;
    }

    public SetParameterDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (tv_confirm != null) {
            tv_confirm.setText(confirmText);
        }
        return this;
    }

    public SetParameterDialog setCancelOnClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public SetParameterDialog setConfirmOnClickListener(OnConfirmOnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Receives the raw text of the three fields. No parsing or validation is done here, so values
     * may be empty.
     */
    public interface OnConfirmOnClickListener {
        void onConfirm(String singleDose, String days, String total);
    }
}
