/*
 * Builds a full-width, focusable popup from its own layout and shows it at the bottom of the
 * activity's window. show dims the activity first and the dismiss listener restores the light, so
 * every way of closing undoes the dimming.
 */
package com.norrotro.app.wylmyisheng.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.utils.WindowUtils;

/**
 * Bottom sheet to pick a sex: ll_man and ll_woman go to the given click listener, cancel closes
 * it. The screen behind is dimmed while it is open.
 */
public class SexPopWindow extends PopupWindow {

    public SexPopWindow(Context context, Activity activity, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_sex_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // Both choices go to one listener that tells them apart by view id. The popup stays open
        // unless that listener dismisses it.
        view.findViewById(R.id.ll_man).setOnClickListener(listener);
        view.findViewById(R.id.ll_woman).setOnClickListener(listener);
        view.findViewById(R.id.tv_sex_cancel).setOnClickListener(v -> dismiss());
        // A background drawable, even a transparent one, works together with setOutsideTouchable
        // to let outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(() -> WindowUtils.lightOn(activity));
    }

    public void show(Activity activity) {
        WindowUtils.lightOff(activity);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
