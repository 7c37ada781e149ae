/*
 * Lays children out left to right in rows, starting a new row when the next child would reach the
 * container width. onMeasure computes each child's rectangle into the shared map and sets the
 * measured height to the lowest bottom. onLayout then only applies those rectangles, so it depends
 * on the map built by the most recent measure pass. With word wrap off, placement stops at the
 * first wrap.
 */
package com.norrotro.app.wylmyisheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.libbase.utils.LogUtils;

import java.util.Hashtable;

public class HorizontalWrapLineLayout extends ViewGroup {
    /**
     * Rectangles from the last onMeasure, keyed by child; cleared at the start of every measure.
     */
    Hashtable<View, Position> map = new Hashtable<>();
    private boolean isWordWrap = true;

    public HorizontalWrapLineLayout(Context context) {
        super(context);
    }

    public HorizontalWrapLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalWrapLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int widthSize = 0;
        int heightSize = 0;
        boolean hasNextLine = false;
        map.clear();
        if (count == 0) {
            setMeasuredDimension(0, 0);
        } else {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int last = 0;
            int left = 0;
            int t = 0;
            int prevTop = 5;
            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                if (v.getVisibility() != View.GONE) {
                    // Zero specs mean UNSPECIFIED, so each child takes its own desired size
                    // regardless of this layout's width.
                    v.measure(0, 0);
                    int childW = v.getMeasuredWidth();
                    int childH = v.getMeasuredHeight();
                    left += childW;
                    Position position = new Position();

                    // The left edge is the padding plus the width of each earlier child in the row
                    // plus 8; for example, row-starting widths of 100 and 50 put the third child
                    // at padding + 166.
                    int l = getPosition(i - last, i);
                    int r = l + childW;
                    // Reaching the width exactly also wraps; the new row's top moves down by this
                    // child's height plus 5, and the row restarts at x 0.
                    if (r >= widthSize) {
                        r = v.getMeasuredWidth();
                        t = t + childH + 5;
                        last = i;
                        left = childW;
                        hasNextLine = true;
                        l = 0;
                    } else {
                        t = prevTop;
                    }

                    int b = t + v.getMeasuredHeight();
                    heightSize = Math.max(heightSize, b);

                    position.left = l;
                    position.top = t + 3;/* button行间距小一些 */
                    position.right = r;
                    position.bottom = b;
                    // With word wrap off, the first child that wraps ends measuring; it is kept
                    // only if no earlier child was placed, and later children get no position.
                    if (!isWordWrap && hasNextLine) {
                        if (map.size() == 0) {
                            map.put(v, position);
                        }
                        break;
                    } else {
                        map.put(v, position);
                    }
                    prevTop = t;
                }
            }
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            Position p = map.get(v);
            // Children with no stored position, either GONE ones or those cut off with word wrap
            // off, are logged and not laid out.
            if (p != null)
                v.layout(p.left, p.top, p.right, p.bottom);
            else
                LogUtils.i("MyLayout", "error");
        }
    }

    public boolean isWordWrap() {
        return isWordWrap;
    }

    public void setWordWrap(boolean isWordWrap) {
        this.isWordWrap = isWordWrap;
    }

    /**
     * Recursive: child is how many preceding siblings to sum, and childNum is the index being
     * placed.
     */
    public int getPosition(int child, int childNum) {
        if (child > 0) {
            View v = getChildAt(childNum - 1);
            int measureWidth = v.getMeasuredWidth();
            return measureWidth + 8 + getPosition(child - 1, childNum - 1);
        }
        return getPaddingLeft();
    }

    private class Position {
        int left;
        int top;
        int right;
        int bottom;
    }

}
