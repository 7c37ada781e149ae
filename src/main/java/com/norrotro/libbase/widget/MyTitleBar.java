/*
 * Compound title bar that inflates view_my_title_bar into itself and reads its styled attributes
 * once in the three-argument constructor, which the two shorter ones delegate to. The right text
 * and icon stay as the layout has them unless an attribute gives a non-empty text or a non-zero
 * icon id. The back button is visible by default and finishes the host when the context is an
 * Activity.
 */
package com.norrotro.libbase.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.libbase.R;

/**
 * Title bar: a back button on the left (finishes the activity unless told otherwise), a title in
 * the middle and a text and/or icon on the right.
 * Layout attributes: mtb_middleText, mtb_rightText, mtb_rightIcon, mtb_leftVisible.
 */
public class MyTitleBar extends FrameLayout {
    private final ImageView iv_left;
    private final TextView tv_middle;
    private final TextView tv_right;
    private final ImageView iv_right_icon;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_my_title_bar, this, true);
        iv_left = findViewById(R.id.iv_title_left);
        tv_middle = findViewById(R.id.tv_title_middle);
        tv_right = findViewById(R.id.tv_title_right);
        iv_right_icon = findViewById(R.id.iv_title_right_icon);
        // attrs is null when the bar is built from code; then no attribute is found and the
        // defaults below apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        setMiddleText(a.getString(R.styleable.MyTitleBar_mtb_middleText));
        String right = a.getString(R.styleable.MyTitleBar_mtb_rightText);
        if (!TextUtils.isEmpty(right)) {
            setRightText(right);
        }
        int icon = a.getResourceId(R.styleable.MyTitleBar_mtb_rightIcon, 0);
        if (icon != 0) {
            iv_right_icon.setImageResource(icon);
            iv_right_icon.setVisibility(VISIBLE);
        }
        iv_left.setVisibility(a.getBoolean(R.styleable.MyTitleBar_mtb_leftVisible, true) ? VISIBLE : GONE);
        // Recycled after the last read; the TypedArray must not be used past this point.
        a.recycle();
        iv_left.setOnClickListener(v -> {
            // A context that is not itself an Activity, such as a wrapper around one, makes the
            // back button do nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setMiddleText(String text) {
        tv_middle.setText(text);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
        // Null or empty text hides the right text, so setRightText(null) removes it from the bar.
        tv_right.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
        // setOnClickListener(null) leaves the view clickable once a listener had made it so; this
        // turns clickability off so the text stops reacting to touches.
        if (listener == null) {
            tv_right.setClickable(false);
        }
    }
}
