/*
 * Builds and immediately shows dialogs, returning each one so callers can dismiss it later. The
 * message and confirm variants all pass through the full showMessageDialog, which toggles the
 * title, cancel and confirm parts by whether their text is empty. The input dialog reuses the same
 * CommonDialog with its message hidden and its input shown. The image, list and custom-view
 * dialogs use a plain Dialog with the base_dialog_style theme and close on an outside touch.
 */
package com.norrotro.app.wylmyisheng.common.util;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.widget.CommonDialog;

/**
 * The app's dialogs: message/confirm dialogs, an input dialog, a list, an image and a custom view.
 */
public class DialogUtils {

    /**
     * Receives the trimmed input text and the clicked confirm view from showEditDialog.
     */
    public interface OnEditClickListener {
        void onClick(String name, View view);
    }

    public static CommonDialog showMessageDialog(Context context, String title, String message, String cancel, String confirm,
                                                 View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        // Same as the full variant, with the message aligned to the start.
        return showMessageDialog(context, title, message, cancel, confirm, Gravity.START, cancelOnClickListener, confirmOnClickListener);
    }

    /** Title, cancel and confirm are shown only when their text is not empty. */
    public static CommonDialog showMessageDialog(Context context, String title, String message, String cancel, String confirm, int msgGravity,
                                                 View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        CommonDialog dialog = new CommonDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitleVisibility(View.VISIBLE);
            dialog.setTitle(title);
        } else {
            dialog.setTitleVisibility(View.GONE);
        }
        // The message is set unconditionally, so null or empty text is passed through as given.
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(cancel)) {
            dialog.setCancelVisibility(View.VISIBLE);
            dialog.setCancelText(cancel);
        } else {
            dialog.setCancelVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirm)) {
            dialog.setConfirmVisibility(View.VISIBLE);
            dialog.setConfirmText(confirm);
        } else {
            dialog.setConfirmVisibility(View.GONE);
        }
        dialog.setMsgGravity(msgGravity);
        dialog.setCancelOnClickListener(cancelOnClickListener);
        dialog.setConfirmOnClickListener(confirmOnClickListener);
        // Confirm clicks are set to close the dialog. The listener may be null, as showMsgDialog
        // passes.
        dialog.setConfirmOnClickDismiss(true);
        dialog.show();
        return dialog;
    }

    /** A confirm dialog without a title. */
    public static CommonDialog showCommonDialog(Context context, String message, String cancel, String confirm,
                                                View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        // Passing null as the title hides the title bar, and the message is centred.
        return showMessageDialog(context, null, message, cancel, confirm, Gravity.CENTER, cancelOnClickListener, confirmOnClickListener);
    }

    public static CommonDialog showCommonDialog(Context context, String title, String message, String cancel, String confirm,
                                                View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        return showMessageDialog(context, title, message, cancel, confirm, Gravity.CENTER, cancelOnClickListener, confirmOnClickListener);
    }

    /** A tip with one button. */
    public static CommonDialog showTipsConfirmDialog(Context context, String message, String confirm, View.OnClickListener confirmOnClickListener) {
        // Null cancel text hides the cancel button, leaving only confirm.
        return showMessageDialog(context, null, message, null, confirm, Gravity.START, null, confirmOnClickListener);
    }

    /** A plain message with one button. */
    public static CommonDialog showMsgDialog(Context context, String message) {
        // The confirm label is a fixed Chinese text and no listener is given, so the click has no
        // action besides the dismiss set in showMessageDialog.
        return showMessageDialog(context, null, message, null, "知道了", Gravity.START, null, null);
    }

    /** An input dialog: hint, the longest text allowed, the confirm text. Empty input is still handed over. */
    public static Dialog showEditDialog(Context context, String hint, int maxLength, String confirm, OnEditClickListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleVisibility(View.GONE);
        // Hiding the message view and showing the input view turns the shared CommonDialog layout
        // into an input form.
        dialog.findViewById(R.id.tv_dialog_message).setVisibility(View.GONE);
        EditText editText = dialog.findViewById(R.id.et_dialog_input);
        editText.setVisibility(View.VISIBLE);
        editText.setHint(hint);
        // A maxLength of zero or less leaves the field unlimited. setFilters replaces any filters
        // the layout gave, e.g. maxLength 20 caps typing at 20 characters.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // With empty confirm text, the button's text is left unchanged.
        if (!TextUtils.isEmpty(confirm)) {
            dialog.setConfirmText(confirm);
        }
        dialog.setConfirmOnClickListener(v -> {
            if (listener != null) {
                // The text is read at click time and trimmed, so input of only spaces arrives as
                // an empty string.
                listener.onClick(editText.getText().toString().trim(), v);
            }
        });
        dialog.setConfirmOnClickDismiss(true);
        dialog.show();
        return dialog;
    }

    /** Shows the picture at the url; a tap closes it. */
    public static Dialog showImgDialog(Context context, String url) {
        Dialog dialog = new Dialog(context, R.style.base_dialog_style);
        dialog.setContentView(R.layout.base_img_dialog);
        ImageView imageView = dialog.findViewById(R.id.iv_dialog_img);
        // Glide loads the picture asynchronously, so the dialog may show before the image appears.
        Glide.with(context).load(url).into(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * The caller supplies the layout manager and adapter. Outside touches close the dialog, and
     * nothing here reacts to item clicks, so the caller must dismiss the returned dialog itself.
     */
    public static Dialog showListDialog(Context context, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        Dialog dialog = new Dialog(context, R.style.base_dialog_style);
        dialog.setContentView(R.layout.base_list_dialog);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /** Shows the given view in a dialog; the caller wires its buttons. */
    public static Dialog showDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.base_dialog_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
