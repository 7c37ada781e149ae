/*
 * Builds the library's two kinds of dialog. getDialogFroLoading inflates a loading layout with a
 * message and an animated indicator and returns a Dialog without showing it, so the caller decides
 * when to show and dismiss it. The showMessageDialog overloads chain down to the nine-argument
 * version, each adding one default (message gravity START, then cancelable true). That version
 * configures a CommonDialog, shows it at once and returns it.
 */
package com.norrotro.libbase.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrotro.libbase.R;
import com.norrotro.libbase.widget.CommonDialog;

public class DialogUtils {
    /**
     * 显示页面加载进度条
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog getDialogFroLoading(Context context, String msg) {
        // The view is inflated without a parent; the MATCH_PARENT params passed to setContentView
        // below decide its size inside the dialog window.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.base_layout_loading_dialog, null);
        TextView tv_loading_dialog_text = v.findViewById(R.id.id_tv_loading_dialog_text);
        tv_loading_dialog_text.setText(msg);
        AVLoadingIndicatorView progress = v.findViewById(R.id.loading_dialog_progress);
        // The indicator animation is started before the dialog appears, so it is already running
        // when the caller shows the dialog.
        progress.smoothToShow();
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog_style);
        // The back key can cancel this dialog, so a caller cannot count on it staying up until its
        // own dismiss call.
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    /**
     * 显示消息对话框
     *
     * @param context
     * @param title
     * @param message
     * @param cancel
     * @param confirm
     * @param confirmOnClickListener
     */
    public static void showMessageDialog(Context context, String title, String message, String cancel, String confirm, View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        // Adds message gravity START and delegates to the next overload.
        showMessageDialog(context, title, message, cancel, confirm, Gravity.START, cancelOnClickListener, confirmOnClickListener);
    }

    /**
     * 显示消息对话框
     *
     * @param context
     * @param title
     * @param message
     * @param cancel
     * @param confirm
     * @param msgGravity
     * @param confirmOnClickListener
     */
    public static void showMessageDialog(Context context, String title, String message, String cancel, String confirm, int msgGravity, View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        // Adds cancelable true; the dialog is still shown even though this overload returns
        // nothing.
        showMessageDialog(context, title, message, cancel, confirm, msgGravity, true, cancelOnClickListener, confirmOnClickListener);
    }

    /**
     * 显示消息对话框
     *
     * @param context
     * @param title
     * @param message
     * @param cancel
     * @param confirm
     * @param msgGravity
     * @param cancelAble 是否可以取消
     * @param confirmOnClickListener
     */
    public static CommonDialog showMessageDialog(Context context, String title, String message,
                                               String cancel, String confirm, int msgGravity, boolean cancelAble,
                                               View.OnClickListener cancelOnClickListener,
                                               View.OnClickListener confirmOnClickListener) {
        // Title, cancel and confirm are each shown only when StringUtils.isNoEmpty passes, so null
        // or "" hides that part; PermissionUtils passes a null cancel text to get a confirm-only
        // dialog. The literal text "null" counts as non-empty here and would be displayed.
        CommonDialog dialog = new CommonDialog(context);
        if (StringUtils.isNoEmpty(title)) {
            dialog.setTitleVisibility(View.VISIBLE);
            dialog.setTitle(title);
        } else {
            dialog.setTitleVisibility(View.GONE);
        }
        dialog.setMessage(message);
        if (StringUtils.isNoEmpty(cancel)) {
            dialog.setCancelVisibility(View.VISIBLE);
            dialog.setCancelText(cancel);
        } else {
            dialog.setCancelVisibility(View.GONE);
        }
        if (StringUtils.isNoEmpty(confirm)) {
            dialog.setConfirmVisibility(View.VISIBLE);
            dialog.setConfirmText(confirm);
        } else {
            dialog.setConfirmVisibility(View.GONE);
        }
        dialog.setMsgGravity(msgGravity);
        dialog.setCancelable(cancelAble);
        dialog.setCancelOnClickListener(cancelOnClickListener);
        dialog.setConfirmOnClickListener(confirmOnClickListener);
        // Set on every dialog built here, whichever buttons are visible.
        dialog.setConfirmOnClickDismiss(true);
        // The dialog is shown before it is returned, so the returned reference serves only for
        // later dismissal or updates.
        dialog.show();
        return dialog;
    }
}
