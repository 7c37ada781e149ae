/*
 * Setters store each setting and, once the dialog has been created, also push it onto the views;
 * before that the views are null and onCreate applies the stored values. Each setter returns the
 * dialog so calls can be chained before show. onCreate must run initView first, because initData
 * and initRecyclerView read the views it finds.
 */
package com.norrotro.app.wylmyisheng.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;

/**
 * Dialog showing a list with optional title and cancel/confirm buttons.
 */
public class ListDialog extends Dialog {

    /**
     * Null until onCreate; the setters check them before use.
     */
    private TextView tv_title,tv_cancel,tv_confirm;
    private RecyclerView rv_list;
    private View v_line;

    private RecyclerView.LayoutManager layout;
    private RecyclerView.Adapter adapter;

    private String title;

    private String cancelText;
    private String confirmText;

    /**
     * By default the title is hidden until setTitleVisibility(View.VISIBLE) is called, and both
     * buttons are shown.
     */
    private int titleVisibility = View.GONE;
    private int cancelVisibility = View.VISIBLE;
    private int confirmVisibility = View.VISIBLE;

    private View.OnClickListener cancelListener,confirmListener;

    public ListDialog(Context context) {
        super(context, R.style.loading_dialog_style);
    }

    public ListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_list);
        initView();
        initData();
        initRecyclerView();
    }

    private void initView(){
        tv_title = findViewById(R.id.tv_title);
        rv_list = findViewById(R.id.rv_list);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        v_line = findViewById(R.id.v_line);
    }

    /**
     * An empty or null text leaves whatever text the layout already holds.
     */
    private void initData(){
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        if(!TextUtils.isEmpty(cancelText))
            tv_cancel.setText(cancelText);
        if(!TextUtils.isEmpty(confirmText))
            tv_confirm.setText(confirmText);

        tv_title.setVisibility(titleVisibility);
        tv_cancel.setVisibility(cancelVisibility);
        tv_confirm.setVisibility(confirmVisibility);

        // The divider between the buttons is hidden when either button is gone; this check runs
        // only at creation.
        if (cancelVisibility == View.GONE || confirmVisibility == View.GONE)
            v_line.setVisibility(View.GONE);

        // Both buttons dismiss before calling their listener, so the dialog closes whether or not
        // a listener is set.
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null)
                cancelListener.onClick(v);
        });
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null)
                confirmListener.onClick(v);
        });
    }

    private void initRecyclerView(){
        // Falls back to a vertical LinearLayoutManager when none was supplied; with no adapter the
        // list stays empty.
        if (layout != null) {
            rv_list.setLayoutManager(layout);
        } else {
            rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (adapter != null) {
            rv_list.setAdapter(adapter);
        }
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so a String argument reaches this version
     * and sets the custom title view, not the window title.
     */
    public ListDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null)
            tv_title.setText(title);
        return this;
    }

    public ListDialog setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layout = layoutManager;
        if (rv_list != null)
            rv_list.setLayoutManager(layoutManager);
        return this;
    }

    public ListDialog setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (rv_list != null)
            rv_list.setAdapter(adapter);
        return this;
    }

    public ListDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (tv_cancel != null)
            tv_cancel.setText(cancelText);
        return this;
    }

    public ListDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (tv_confirm != null)
            tv_confirm.setText(confirmText);
        return this;
    }

    public ListDialog setTitleVisibility(int visibility) {
        if (tv_title != null)
            tv_title.setVisibility(visibility);
        this.titleVisibility = visibility;
        return this;
    }

    public ListDialog setCancelVisibility(int visibility) {
        if (tv_cancel != null)
            tv_cancel.setVisibility(visibility);
        this.cancelVisibility = visibility;
        return this;
    }

    public ListDialog setConfirmVisibility(int visibility) {
        if (tv_confirm != null)
            tv_confirm.setVisibility(visibility);
        this.confirmVisibility = visibility;
        return this;
    }

    /**
     * The listener is read at click time, so it may be set or replaced after the dialog is shown;
     * it runs after dismiss().
     */
    public ListDialog setCancelOnClickListener(View.OnClickListener listener){
        this.cancelListener = listener;
        return this;
    }

    public ListDialog setConfirmOnClickListener(View.OnClickListener listener){
        this.confirmListener = listener;
        return this;
    }
}
