// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a title bar with left (back), middle and right parts.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;

    /**
     * Views are built in code with a fixed white background, 48dp height and pixel padding, and
     * there is no (Context, AttributeSet) constructor, so unlike the TUIKit class this one cannot
     * be inflated from XML.
     */
    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(h);
        leftGroup = group(context);
        leftIcon = new ImageView(context);
        leftGroup.addView(leftIcon, new LayoutParams(h / 2, h / 2));
        leftTitle = text(context, leftGroup);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setTextSize(17);
        addView(leftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, h));
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightGroup = group(context);
        rightTitle = text(context, rightGroup);
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, h));
    }

    private static LinearLayout group(Context context) {
        LinearLayout g = new LinearLayout(context);
        g.setGravity(Gravity.CENTER_VERTICAL);
        g.setPadding(24, 0, 24, 0);
        return g;
    }

    private static TextView text(Context context, LinearLayout parent) {
        TextView t = new TextView(context);
        t.setTextColor(Color.DKGRAY);
        parent.addView(t);
        return t;
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    @Override
    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        (position == POSITION.LEFT ? leftTitle : position == POSITION.RIGHT ? rightTitle : middleTitle).setText(title);
    }
}
