// Stand-in for WheelView (com.contrarywind): a vertical wheel of items; drag or tap a row to change the centred, selected item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel = true;
    private int textColorCenter = 0xff2a2a2a;
    private int textColorOut = 0xffa8a8a8;
    private int dividerColor = 0xffd5d5d5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;
    private int downItem;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int n = count();
        return n == 0 ? 0 : Math.max(0, Math.min(index, n - 1));
    }

    /** The adapter index shown at this offset from the current item, or -1 for an empty row. */
    private int indexAt(int offset) {
        int n = count();
        if (n == 0) return -1;
        int i = currentItem + offset;
        if (cyclic) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item == null ? "" : item.toString();
    }

    private float itemHeight() {
        return Math.max(paint.getFontSpacing(), paint.getTextSize() * 1.2f) * lineSpacingMultiplier;
    }

    /** Text width, estimated from the text size where the paint cannot measure. */
    private float textWidth(String text) {
        float w = paint.measureText(text);
        return w > 0 ? w : text.length() * paint.getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count(); i++) width = Math.max(width, textWidth(textOf(i)));
        if (label != null) width += textWidth(label);
        int w = resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * Rows are drawn flat and unscaled, unlike the library, which projects them onto a curved
     * wheel so that rows further from the centre appear squeezed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int half = visibleCount / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index < 0) continue;
            float y = centerY + offset * itemHeight + dragOffset;
            boolean centre = Math.abs(y - centerY) < itemHeight / 2;
            String text = textOf(index);
            if (label != null && (centre || !centerLabel)) text += label;
            paint.setColor(centre ? textColorCenter : textColorOut);
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > itemHeight / 4) dragged = true;
                int steps = Math.round(-dy / itemHeight);
                int target = downItem + steps;
                if (!cyclic) target = clamp(target);
                else target = ((target % count()) + count()) % count();
                currentItem = target;
                dragOffset = dy + steps * itemHeight;
                invalidate();
                return true;
            // Release snaps straight to the row and reports it at once, with no fling or settle
            // animation, unlike the library, which keeps scrolling with the finger's velocity and
            // reports the item only after the wheel stops.
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int index = indexAt(rows);
                    if (index >= 0) currentItem = index;
                }
                dragOffset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
