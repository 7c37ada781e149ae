/*
 * Makes a child of a FrameLayout draggable and toggles it between its small size and full-parent
 * size on a double tap. Dragging moves the view by changing its layout-param margins, clamped so
 * it stays inside the parent. While small, each touch snapshots the current size and position, so
 * the toggle back restores them. The listener is told the new state on every toggle.
 */
package shipin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import shipin.InterfaceBack.OnDragFrameLayoutClickListener;

public class DragFrameLayout extends FrameLayout {

    /**
     * Raw screen coordinates from the previous event; each MOVE uses the difference from these.
     */
    private int lastX;
    private int lastY;
    private boolean bigWindow;

    private int mMeasuredWidth;
    private int mMeasuredHeight;
    private int mMarginLeft;
    private int mMarginTop;

    /**
     * Time of the last tap that did not toggle; a second DOWN within 200 ms of it counts as a
     * double tap.
     */
    private long mTouchTime;

    private OnDragFrameLayoutClickListener mDragFrameLayoutClickListener;
    public DragFrameLayout(Context context) {
        super(context);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        int parentWidth = parent.getMeasuredWidth();
        int parentHeight = parent.getMeasuredHeight() ;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Skipped while enlarged, so the saved small geometry is not overwritten by the full-size
        // values.
        if (!bigWindow) {
            mMeasuredWidth = getMeasuredWidth();
            mMeasuredHeight = getMeasuredHeight();
            mMarginLeft = getLeft();
            mMarginTop = getTop();
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                long time = System.currentTimeMillis();
                // For example, taps at 1000 ms and 1150 ms toggle, because 150 is not over 200.
                // mTouchTime is left at 1000, so a tap at 1300 ms (300 over) starts a new pair.
                if (time - mTouchTime > 200) {
                    mTouchTime = time;
                } else {
                    bigWindow = !bigWindow;
                    // A listener must be set before the first double tap.
                    mDragFrameLayoutClickListener.onDragFrameLayoutClick(bigWindow);
                    // The cast requires the parent to be a FrameLayout, because margins live in
                    // FrameLayout.LayoutParams.
                    FrameLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                    if (bigWindow) {
                        params.width = parentWidth;
                        params.height = parentHeight ;
                        params.leftMargin = 0;
                        params.topMargin = 0;

                    } else {
                        params.width = mMeasuredWidth;
                        params.height = mMeasuredHeight;
                        params.leftMargin = mMarginLeft;
                        params.topMargin = mMarginTop;
                    }
                    setLayoutParams(params);
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int left = 0;
                // Clamps left into 0..parentWidth-measuredWidth. With parent 1080, view 300, left
                // 900 and dx 100, the value 1000 exceeds 780 and becomes 780.
                if (getLeft() + dx < 0) {
                    left = 0;
                } else {
                    left = getLeft() + dx > parentWidth - measuredWidth ? parentWidth
                            - measuredWidth : getLeft() + dx;
                }
                int top = 0;
                if (getTop() + dy < 0) {
                    top = 0;
                } else {
                    top = getTop() + dy > parentHeight - measuredHeight ? parentHeight
                            - measuredHeight : getTop() + dy;
                }
                FrameLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                params.leftMargin = left;
                params.topMargin = top;
                setLayoutParams(params);
                // Updating the anchor after each move keeps the next delta incremental instead of
                // cumulative.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }
        invalidate();
        // Consuming every event, including DOWN, is needed for MOVE events to keep arriving here.
        return true;
    }
    public void setOnDragFrameLayoutClickListener(OnDragFrameLayoutClickListener listener) {
        mDragFrameLayoutClickListener = listener;
    }
}
