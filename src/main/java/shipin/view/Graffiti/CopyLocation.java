package shipin.view.Graffiti;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The copy pen's locator: a ring marking where pixels are copied from. It moves with the copy
 * stroke, or is dragged to a new place.
 */
public class CopyLocation {
    private float mX, mY;
    private final float mRadius;
    private final Paint mPaint = new Paint();

    public float mCopyStartX, mCopyStartY;
    public float mTouchStartX, mTouchStartY;
    public boolean isRelocating = true;
    public boolean isCopying = false;

    public CopyLocation(float x, float y, float radius) {
        mX = x;
        mY = y;
        mRadius = radius;
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void updateLocation(float x, float y) {
        mX = x;
        mY = y;
    }

    /**
     * Records where a copy stroke starts: the finger and the locator at that moment.
     */
    public void setStartPosition(float touchX, float touchY) {
        mCopyStartX = mX;
        mCopyStartY = mY;
        mTouchStartX = touchX;
        mTouchStartY = touchY;
    }

    /**
     * Whether (x, y) falls on the locator, counting a margin around its ring.
     */
    public boolean isInIt(float x, float y) {
        float r = mRadius + 20;
        return (mX - x) * (mX - x) + (mY - y) * (mY - y) <= r * r;
    }

    public void drawItSelf(Canvas canvas) {
        mPaint.setStrokeWidth(mRadius / 4);
        mPaint.setColor(0xaa666666);
        DrawUtil.drawCircle(canvas, mX, mY, mRadius / 2 + mRadius / 8, mPaint);
        mPaint.setStrokeWidth(mRadius / 16);
        mPaint.setColor(isCopying ? Color.YELLOW : Color.WHITE);
        DrawUtil.drawCircle(canvas, mX, mY, mRadius / 2 + mRadius / 32, mPaint);
    }
}
