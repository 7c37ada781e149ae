/*
 * Shows an app-update prompt with a title, two messages, a confirm button, a close icon, exit and
 * install buttons, a checkbox and a progress bar. Every setter may be called before or after the
 * dialog is shown: it stores its value in a field and, once views are bound, also pushes it
 * straight to the view. onCreate inflates the layout, binds the views, and then initData applies
 * the stored fields and wires each click to the optional OnVersionClickListener. The checkbox
 * state is kept in isCheck for callers to read back.
 */
package com.norrotro.app.wylmyisheng.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;

public class UpdatedVersionDialog extends Dialog {

    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_msg2;
    private TextView tv_update;
    private TextView tv_exit;
    private TextView tv_install;
    private CheckBox cb_check;
    private ProgressBar pb_progress;


    /**
     * When false, the default, tapping confirm only notifies the listener and the dialog stays
     * showing.
     */
    private boolean isDismiss = false;
    /**
     * Inserted into the checkbox label through %d, so the default 7 puts "7" at the start of the
     * label.
     */
    private int days = 7;
    private boolean isCheck = false;
    private int progress = 0;
    private String title;
    private String msg;
    private String msg2;
    private String confirmText;
    /**
     * These hold View.VISIBLE, INVISIBLE or GONE values until initData applies them. By default
     * only the close icon and the confirm button are visible among the toggled views.
     */
    private int msg2Visibility = View.GONE;
    private int checkVisibility = View.GONE;
    private int cancelVisibility = View.VISIBLE;
    private int confirmVisibility = View.VISIBLE;
    private int exitVisibility = View.GONE;
    private int installVisibility = View.GONE;
    private int progressVisibility = View.GONE;

    private OnVersionClickListener versionListener;

    /**
     * Uses the app's loading_dialog_style theme.
     */
    public UpdatedVersionDialog(Context context) {
        super(context, R.style.loading_dialog_style);
    }

    public UpdatedVersionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView's findViewById calls, and views must be
        // bound before initData touches them.
        setContentView(R.layout.layout_update_version_dialog);
        initView();

        initData();
    }


    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        tv_msg2 = findViewById(R.id.tv_msg2);
        tv_update = findViewById(R.id.tv_update);
        tv_exit = findViewById(R.id.tv_exit);
        pb_progress = findViewById(R.id.pb_progress);
        cb_check = findViewById(R.id.cb_check);
        tv_install = findViewById(R.id.tv_install);
    }

    private void initData() {
        // A null or empty value leaves the layout's own text in place. The setters, by contrast,
        // write any value once views exist.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setText(msg);
        }
        if (!TextUtils.isEmpty(msg2)) {
            tv_msg2.setText(msg2);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_update.setText(confirmText);
        }
        // The label is always rebuilt from days. For example, days 3 gives "3" followed by the
        // fixed suffix.
        cb_check.setText(String.format("%d天内不再提示", days));
        pb_progress.setProgress(progress);

        iv_close.setVisibility(cancelVisibility);
        tv_msg2.setVisibility(msg2Visibility);
        tv_update.setVisibility(confirmVisibility);
        cb_check.setVisibility(checkVisibility);
        tv_exit.setVisibility(exitVisibility);
        tv_install.setVisibility(installVisibility);
        pb_progress.setVisibility(progressVisibility);


        // Close dismisses first and then calls onCancel. The exit button follows the same order.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (versionListener != null) {
                    versionListener.onCancel(v);
                }
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses only after setConfirmOnClickDismiss(true), and it notifies the
                // listener either way.
                if (isDismiss) {
                    dismiss();
                }
                if (versionListener != null) {
                    versionListener.onUpdate(v);
                }
            }
        });

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (versionListener != null) {
                    versionListener.onExit(v);
                }
            }
        });

        // Install never dismisses, so the dialog stays up after the listener runs.
        tv_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (versionListener != null) {
                    versionListener.onInstall(v);
                }
            }
        });

        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the latest checked state for isCheck().
                UpdatedVersionDialog.this.isCheck = isChecked;
            }
        });

    }


    /**
     * The setters share one pattern. They store the field so initData applies it at creation,
     * update the view at once if it is already bound, and return this for chaining.
     */
    public UpdatedVersionDialog setDays(int days) {
        this.days = days;
        if (cb_check != null) {
            cb_check.setText(String.format("%d天内不再提示", days));
        }
        return this;
    }

    /**
     * The value is passed to the ProgressBar unchanged, and the ProgressBar clamps it to its own
     * range.
     */
    public UpdatedVersionDialog setProgress(int progress) {
        this.progress = progress;
        if (pb_progress != null) {
            pb_progress.setProgress(progress);
        }
        return this;
    }


    public UpdatedVersionDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }

    public UpdatedVersionDialog setMessage(String msg) {
        this.msg = msg;
        if (tv_msg != null) {
            tv_msg.setText(msg);
        }
        return this;
    }

    public UpdatedVersionDialog setMessage2(String msg2) {
        this.msg2 = msg2;
        if (tv_msg2 != null) {
            tv_msg2.setText(msg2);
        }
        return this;
    }

    public UpdatedVersionDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (tv_update != null) {
            tv_update.setText(confirmText);
        }
        return this;
    }

    /**
     * Expects a View visibility constant. The field is kept so the value survives until onCreate
     * if the dialog is not yet created.
     */
    public UpdatedVersionDialog setCancelVisibility(int cancelVisibility) {
        if (iv_close != null) {
            iv_close.setVisibility(cancelVisibility);
        }
        this.cancelVisibility = cancelVisibility;
        return this;

    }

    public UpdatedVersionDialog setConfirmVisibility(int confirmVisibility) {
        if (tv_update != null) {
            tv_update.setVisibility(confirmVisibility);
        }
        this.confirmVisibility = confirmVisibility;
        return this;
    }

    public UpdatedVersionDialog setExitVisibility(int exitVisibility) {
        if (tv_exit != null) {
            tv_exit.setVisibility(exitVisibility);
        }
        this.exitVisibility = exitVisibility;
        return this;
    }

    public UpdatedVersionDialog setInstallVisibility(int installVisibility) {
        if (tv_install != null) {
            tv_install.setVisibility(installVisibility);
        }
        this.installVisibility = installVisibility;
        return this;
    }

    public UpdatedVersionDialog setCheckVisibility(int checkVisibility) {
        if (cb_check != null) {
            cb_check.setVisibility(checkVisibility);
        }
        this.checkVisibility = checkVisibility;
        return this;
    }

    public UpdatedVersionDialog setMsg2Visibility(int msg2Visibility) {
        if (tv_msg2 != null) {
            tv_msg2.setVisibility(msg2Visibility);
        }
        this.msg2Visibility = msg2Visibility;
        return this;
    }

    public UpdatedVersionDialog setProgressVisibility(int progressVisibility) {
        if (pb_progress != null) {
            pb_progress.setVisibility(progressVisibility);
        }
        this.progressVisibility = progressVisibility;
        return this;
    }


    /**
     * False until the user toggles the checkbox, and afterwards the last toggled state.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * May be null. Every click handler checks for null before calling back.
     */
    public UpdatedVersionDialog setOnVersionClickListener(OnVersionClickListener listener) {
        this.versionListener = listener;
        return this;
    }

    /**
     * Controls only the confirm button. Close and exit always dismiss, and install never does.
     */
    public UpdatedVersionDialog setConfirmOnClickDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
        return this;
    }

    /**
     * Each callback receives the clicked view: onCancel comes from the close icon, onExit from the
     * exit button, onUpdate from the confirm button and onInstall from the install button.
     */
    public interface OnVersionClickListener {
        void onCancel(View v);

        void onExit(View v);

        void onUpdate(View v);

        void onInstall(View v);
    }
}
