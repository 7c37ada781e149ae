// Stand-in for SegmentControl (com.sevenheaven.segmentcontrol): a row of equal segments, one selected; a tap selects it and reports its index.
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;

public class SegmentControl extends LinearLayout {
    /**
     * Colors, corner radius and border width are fixed in this stub and only the texts attribute
     * is read, whereas the library takes them from its own XML attributes.
     */
    private static final int COLOR = 0xff3389fc;
    private OnSegmentControlClickListener listener;
    private int selected;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) getResources().getDisplayMetrics().density, COLOR);
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(border);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String texts = a.getString(R.styleable.SegmentControl_texts);
        a.recycle();
        if (texts != null) setText(texts.split("\\|"));
    }

    /** One segment per text; the first is selected. */
    public void setText(String... texts) {
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView t = new TextView(getContext());
            t.setText(texts[i]);
            t.setGravity(Gravity.CENTER);
            t.setPadding(pad, pad, pad, pad);
            t.setOnClickListener(v -> {
                setSelectedIndex(index);
                if (listener != null) listener.onSegmentControlClick(index);
            });
            addView(t, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedIndex(0);
    }

    /**
     * This is private in this stub, so code can only change the selection through a tap, whereas
     * the library exposes setSelectedIndex publicly.
     */
    private void setSelectedIndex(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setBackgroundColor(i == selected ? COLOR : Color.TRANSPARENT);
            t.setTextColor(i == selected ? Color.WHITE : COLOR);
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }
}
