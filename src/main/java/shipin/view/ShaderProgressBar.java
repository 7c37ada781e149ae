/*
 * Draws a rounded progress bar: a light-grey track across the full width and a blue gradient fill
 * whose width is the progress fraction. Progress and max are plain floats set by the caller, and
 * setProgress triggers a redraw. onMeasure decides the width and height used when drawing.
 */
package shipin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ShaderProgressBar extends View {

    private Paint mPaint;

    private float maxCount;

    private float currentCount;

    private int mWidth;
    private int mHeight;



    /**
     * Gradient goes from the first color at the left to the second at the fill's right edge.
     */
    private static final int[] SECTION_COLORS = new int[] { Color.rgb(0, 198,
        255), Color.rgb(0, 114, 255)};

    public ShaderProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ShaderProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ShaderProgressBar(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

    }
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // A corner radius of half the height gives semicircular ends.
        int radius = mHeight / 2;
        System.out.println("max=" + maxCount + "  current=" + currentCount);
        mPaint.setColor(Color.rgb(237,237,237));
        RectF oval3 = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(oval3,radius,radius,mPaint);

        // For example, max 100, current 40 and width 500 give sweep 0.4 and a fill of 200 px.
        float sweep = currentCount / maxCount ;
        RectF oval = new RectF(0, 0, mWidth*sweep, mHeight);
        // The gradient spans only the filled part, so both colors always appear whatever the
        // progress.
        LinearGradient lg = new LinearGradient(0, 0, mWidth*sweep, mHeight, SECTION_COLORS, null,
                Shader.TileMode.MIRROR);
        mPaint.setShader(lg);
        canvas.drawRoundRect(oval,radius,radius,mPaint);
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int sign = dip>=0?1:-1;
        // Rounds half away from zero; 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28 px.
        return (int)(dip * density + sign*0.5f);
    }

    /**
     * 设置进度条最大值
     * @param max 最大值
     */
    public void setMax(float max) {
        this.maxCount = max;
    }
    /**
     * 设置当前进度
     * @param progress 当前进度
     */
    public void setProgress(float progress) {
        // Clamps only at the top, against the current max, so set the max first.
        if (progress > maxCount) {
            progress = maxCount;
        }
        currentCount = progress;
        invalidate();
    }
    /**
     * 获得最大值
     */
    public float getMax() {
        return maxCount;
    }
    /**
     * 获得当前进度
     */
    public float getProgress() {
        return currentCount;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int withSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both match_parent and wrap_content take the offered width; UNSPECIFIED gives a width of
        // 0.
        if(widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST){
            mWidth = withSize;
        }else{
            mWidth = 0;
        }
        // wrap_content or UNSPECIFIED gets a fixed 10 dp height; only an exact height is honored.
        if(heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED){
            mHeight = dipToPx(10);
        }else{
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
