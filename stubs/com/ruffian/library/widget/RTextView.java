// Stand-in for RWidgetHelper (com.ruffian.library.widget): a TextView with an optional rounded, bordered background from layout attributes.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrotro.app.wylmyisheng.R;

public class RTextView extends AppCompatTextView {
    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        // Only the normal-state background, border and corner radius are read here, while the
        // library also styles pressed, disabled and other states.
        if (a.hasValue(R.styleable.RTextView_background_normal) || a.hasValue(R.styleable.RTextView_border_color_normal)) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(a.getColor(R.styleable.RTextView_background_normal, 0));
            bg.setCornerRadius(a.getDimension(R.styleable.RTextView_corner_radius, 0));
            bg.setStroke(a.getDimensionPixelSize(R.styleable.RTextView_border_width_normal, 0),
                    a.getColor(R.styleable.RTextView_border_color_normal, 0));
            setBackground(bg);
        }
        a.recycle();
    }
}
