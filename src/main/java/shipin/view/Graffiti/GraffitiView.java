/*
 * Implements a zoomable drawing board over a fixed picture. Finger strokes and shapes, and strokes
 * received from a remote whiteboard, are painted onto a mutable copy of that picture. Touch points
 * are mapped from view to picture pixels with toX and toY and collected in XYPath. Finished
 * strokes become GraffitiPath objects, kept in mPathStack and in the id-keyed mPathStackBackup,
 * and are serialized as JSON whiteboard commands into mGraffitiOrderData. onDraw paints the copy,
 * then any preview of a stroke in progress, then an optional circular magnifier. Undo, remote
 * undo, text edits and page restore all rebuild the copy from the original picture by replaying
 * mPathStackBackup.
 */
package shipin.view.Graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import shipin.bean.Coordinates;
import shipin.bean.GraffitiOrdermsgBean;
import shipin.bean.GraffitiPathPage;
import shipin.bean.TextWhiteBoardBean;
import shipin.bean.WhiteBoardBean;
import shipin.bean.WhiteBoardBody;
import shipin.utils.Constant;
import shipin.utils.DensityUtil;
import shipin.utils.LogUtil;
import shipin.utils.ThreadUtils;

/**
 * 涂鸦画板
 *
 */

public class GraffitiView extends View {
    /**
     * Error codes for GraffitiListener.onError; no code in this class calls onError.
     */
    public final static int ERROR_INIT = -1;
    public final static int ERROR_SAVE = -2;

    private final int TIME_SPAN = 80;

    /**
     * One-unit offset that doDraw adds to the end point of a touch that never moved, so a tap
     * previews as a visible dot or shape rather than a zero-length one.
     */
    private static final float VALUE = 1;
    // 涂鸦状态
    public enum Pen {
        // 手绘
        HAND,
        // 复制
        COPY,
        // 橡皮擦
        ERASER
    }

    // 画图形状
    public enum Shape {
        // 手绘
        HAND_WRITE,
        //箭头
        ARROW,
        //直线
        LINE,
        //填充圆形
        FILL_CIRCLE, HOLLOW_CIRCLE, FILL_RECT, HOLLOW_RECT, HOLLOW_OVAL,
        //文本框
        TEXT_BOX
    }

    private Context mContext;
    // 原图
    private Bitmap mBitmap = null;
    // 画笔
    private Paint mPaint = null;
    //接收到的，画笔
    private Paint mPaintTeacher = null;
    //接收到的当前画笔
    private Path mCurrPathTeacher = null;
    // 颜色
    private GraffitiColor mColor = null;
    //接收到的颜色
    private GraffitiColor mColorTeacher = null;
    // 画笔粗细
    private float mPaintSize = 0;
    // 缩放倍数
    private float mScale = 0;
    // 偏移坐标
    private float mTransX = 0, mTransY = 0;
    // 画笔类型
    private Pen mPen = null;
    /**
     * Shape used for local touches. mShapeTeacher is the shape of the last received command, and
     * doDraw previews with it while isReceiveOrders is set.
     */
    private Shape mShape = null;
    private Shape mShapeTeacher = null;
    // 保存图片Bitmap
    private Bitmap mGraffitiBitmap = null;
    // 保存图片Canvas
    private Canvas mBitmapCanvas = null;
    // 是否需要全书矩形外绘制
    private boolean mIsDrawableOutside;

    // 橡皮擦图片
    private Bitmap mBitmapEraser = null;
    // 原图形状
    private BitmapShader mBitmapShader = null;
    // 橡皮擦图形状
    private BitmapShader mBitmapShaderEraser = null;
    // 图形矩阵
    private Matrix mShaderMatrix = null;

    // 原始缩放倍数
    private float mPrivateScale = 0;
    // 原始缩放后图片宽度高度
    private int mPrivateWidth = 0, mPrivateHeight = 0;
    // 图片居中偏移坐标
    private float mCentreTranX = 0, mCentreTranY = 0;

    // 临时Matrix
    private Matrix mMatrixTemp = null;
    // 临时Path
    private Path mTempPath = null;

    // 拖动模式（0表示不拖动，1表示单指拖动，2表示多指拖动）
    private int mTouchMode = 0;
    // 触屏状态（触屏起始位置坐标,最后记录的一次的坐标）
    private float mTouchDownX = 0, mTouchDownY = 0, mTouchX = 0, mTouchY = 0, mLastTouchX = 0, mLastTouchY = 0;

    // 是否正在涂画
    private boolean mIsPainting = false;
    // 当前涂鸦轨迹
    private Path mCurrPath = null;
    // 画布是否已准备完毕
    private boolean mReady = false;
    // 回调接口
    private GraffitiListener mGraffitiListener = null;
    // 是否显示原画
    private boolean isJustDrawOriginal = false;
    // 复制信息记录
    private CopyLocation mCopyLocation = null;

    //会议-客户端当前页
    public int mTeacherCurrentPage;
    //判断老师客户端
    public boolean mAnchor;
    //用来标识 是 会议 还是 互动课堂
    public int mRoomType;
    //橡皮擦图片是否可被放大
    private boolean mEraserImageIsResizeable = false;

    //放大镜比例
    private float mAmplifierScale = 0;
    //放大镜圆点半径
    private float mAmplifierRadius;
    //放大镜Path
    private Path mAmplifierPath;
    //放大镜横向位置(X轴)
    private int mAmplifierHorizonX;
    //放大镜画笔
    private Paint mAmplifierPaint;
    CursorLocation mCursorLocation ;

    /**
     * Changes the color applied to received strokes. postInvalidate, unlike invalidate, may be
     * called from a background thread, and the receive handlers below reach this method.
     */
    public void setColorTeacher(int colorValue) {
        mColorTeacher.setColor(colorValue);
        this.postInvalidate();

    }

    /**
     * Updates both the paint color and the color string that postDrawLineData sends as colour. The
     * single-argument overload below leaves that string unchanged, so outgoing messages keep the
     * earlier string.
     */
    public void setColor(int mColorValue, String color) {
        mColor.setColor(mColorValue);
        this.color = color;
        this.postInvalidate();
    }

    public void setColor(int colorValue) {
        mColor.setColor(colorValue);
        this.postInvalidate();

    }

    /**
     * Uses a bitmap as a pattern color for local strokes through GraffitiColor.
     */
    public void setColor(Bitmap colorBitmap) {
        if (mBitmap == null) {
            return;
        }

        mColor.setColor(colorBitmap);
        invalidate();
    }

    public void setColor(Bitmap colorBitmap, Shader.TileMode tileX, Shader.TileMode tileY) {
        if (mBitmap == null) {
            return;
        }

        mColor.setColor(colorBitmap, tileX, tileY);
        invalidate();
    }

    public GraffitiColor getGraffitiColor() {
        return mColor;
    }

    /**
     * Changes the zoom. judgePosition then clamps the pan offsets for the new size, and
     * resetMatrix rebuilds the shader matrix. toX and toY read mScale directly, so touches map
     * with the new zoom from the next event on.
     */
    public void setScale(float scale) {
        mScale = scale;
        judgePosition();
        resetMatrix();
        invalidate();
    }

    public float getScale() {
        return mScale;
    }

    /**
     * Null is rejected because resetPaint switches on the pen, and a switch on a null enum throws.
     * resetMatrix is rerun because COPY and ERASER need different shader matrices from HAND.
     */
    public void setPen(Pen pen) {
        if (pen == null) {
            throw new RuntimeException("Pen can't be null");
        }
        mPen = pen;
        resetMatrix();
        invalidate();
    }

    public Pen getPen() {
        return mPen;
    }

    /**
     * Affects only strokes started afterwards; each committed GraffitiPath records its own shape.
     */
    public void setShape(Shape shape) {
        if (shape == null) {
            throw new RuntimeException("Shape can't be null");
        }
        mShape = shape;
        invalidate();
    }

    public Shape getShape() {
        return mShape;
    }


    /**
     * Sets both pan offsets in view pixels, applied on top of the centring offsets mCentreTranX
     * and mCentreTranY. judgePosition may pull them back so the picture stays inside the view or
     * covers it.
     */
    public void setTrans(float transX, float transY) {
        mTransX = transX;
        mTransY = transY;
        judgePosition();
        resetMatrix();
        invalidate();
    }

    /**
     * Unlike setTrans, this does not call resetMatrix itself; judgePosition calls it only when it
     * had to clamp the value.
     */
    public void setTransX(float transX) {
        mTransX = transX;
        judgePosition();
        invalidate();
    }

    public float getTransX() {
        return mTransX;
    }

    public void setTransY(float transY) {
        mTransY = transY;
        judgePosition();
        invalidate();
    }

    public float getTransY() {
        return mTransY;
    }

    /**
     * Width in picture pixels. The preview canvas is scaled by mPrivateScale * mScale, and
     * committed strokes are drawn on the unscaled bitmap canvas. Each committed path stores the
     * width that was current when it was made.
     */
    public void setPaintSize(float size) {
        mPaintSize = size;
        invalidate();
    }

    /**
     * Same as setPaintSize, but schedules the redraw with postInvalidate for callers off the UI
     * thread.
     */
    public void setPaintSizePost(float size) {
        mPaintSize = size;
        GraffitiView.this.postInvalidate();
    }

    public float getPaintSize() {
        return mPaintSize;
    }

    /**
     * When false, doDraw clips to the picture rectangle, so nothing outside the picture shows in
     * the view.
     */
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mIsDrawableOutside = isDrawableOutside;
    }

    public boolean getIsDrawableOutside() {
        return mIsDrawableOutside;
    }

    /**
     * A value above zero turns on the magnifier drawn in onDraw; zero or below turns it off.
     * onDraw divides this value by mScale, so the magnifier's total zoom stays this value times
     * the fitted size whatever mScale is.
     */
    public void setAmplifierScale(float scale) {
        mAmplifierScale = scale;
        invalidate();
    }

    /**
     * Resets the local shape to freehand without a redraw, so the next touch is drawn as a path.
     */
    public void setDrawShapeType() {
        mShape = Shape.HAND_WRITE;
    }


    public float getAmplifierScale() {
        return mAmplifierScale;
    }

    /**
     * Stores the point that doDraw passes to drawPosition on every pass, and requests a redraw
     * from any thread.
     */
    public void setLocation(int positionX, int positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.postInvalidate();
    }


    // 涂鸦路径
    private CopyOnWriteArrayList<GraffitiPath> mPathStack = new CopyOnWriteArrayList<GraffitiPath>();

    //服务器传过来的涂鸦路径[填充]
    public Map<String, GraffitiPath> mPathStackBackup = new HashMap<String, GraffitiPath>();
    //自己画的所有笔画指令
    public List<GraffitiOrdermsgBean> mGraffitiOrderData = new ArrayList<>();

    /**
     * Rebuilt on every getGraffitiPathPage call; it keeps no state between calls.
     */
    private GraffitiPathPage mGraffitiPathPage;
    //当前页的数据包
    private WhiteBoardBean mWhiteBoardBean;

    /**
     * Holder for the latest touch point. A new instance is made for every point, so XYPath entries
     * are never shared objects.
     */
    private Coordinates mCoordinates;
    //所有的x轴 Y轴
    private List<Coordinates> XYPath = new ArrayList<Coordinates>();
    //颜色值
    private String color = "0XFF9000";
    //互动课堂的圆点的Point
    private int positionX = 50;
    private int positionY = 50;
    /**
     * Text of the last received text box, read by doDraw's TEXT_BOX preview.
     */
    private String drawText = "";
    //发送点的唯一标识
    private int objid;

    /**
     * 涂鸦画板回调接口
     */
    public interface GraffitiListener {

        /**
         * 涂鸦画板初始化工作全部完成，此时可调用图片设置、背景设置、画笔设置等方法。
         */
        void onReady();

        /**
         * 错误时触发
         *
         * @param type    错误类型，目前有GraffitiView.ERROR_INIT与GraffitiView.ERROR_SAVE
         * @param message 错误提示信息
         */
        void onError(int type, String message);

    }

    /**
     * 创建涂鸦画板<br>
     * 可以设置橡皮擦笔刷<br>
     * 【示例】<br>
     * GraffitiView mGraffitiView = new GraffitiView(mContext, bitmap, true, listener);<br>
     * mGraffitiView.setIsDrawableOutside(true);<br>
     *
     * @param context                    上下文
     * @param bitmap                     原始图片
     * @param eraserIsResizeable         橡皮擦笔刷及背景是否可放大，true为放大跟随图片放大
     * @param graffitiListener           涂鸦画板回调接口
     */
    public GraffitiView(Context context, Bitmap bitmap, boolean eraserIsResizeable, GraffitiListener graffitiListener) {
        super(context);
        this.mContext = context;
        // Layer types exist from API 11; a software layer makes this view render without hardware
        // acceleration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mBitmap = bitmap;
        mGraffitiListener = graffitiListener;

        // Both arguments are required: onSizeChanged calls the listener unconditionally, and init
        // builds a BitmapShader from the bitmap. A null fails here instead of later.
        if (mGraffitiListener == null) {
            throw new RuntimeException("GraffitiListener is null!!!");
        }

        if (mBitmap == null) {
            throw new RuntimeException("Bitmap is null!!!");
        }

        // Read by resetMatrix when the eraser has its own image.
        this.mEraserImageIsResizeable = eraserIsResizeable;
        init();
        mCursorLocation = new CursorLocation(50.0F, 50.0F);
    }

    /**
     * 创建涂鸦画板<br>
     *
     * @param context          上下文
     * @param bitmap           原始图片
     * @param graffitiListener 涂鸦画板回调接口
     */
    public GraffitiView(Context context, Bitmap bitmap, GraffitiListener graffitiListener) {
        // Uses a resizable eraser image by default.
        this(context, bitmap, true, graffitiListener);
    }


    /**
     * Sets defaults of scale 1, width 3 and an orange color. It builds the local and received
     * paints with identical stroke settings, so remote strokes look like local ones. It is public,
     * and calling it again replaces paints, colors and shaders and resets pen and shapes. It
     * leaves the path collections and the drawing bitmap untouched.
     */
    public void init() {
        mScale = 1;
        mPaintSize = 3;

        mColor = new GraffitiColor(Color.parseColor("#FF9000"));
        mPaint = new Paint();
        mPaint.setStrokeWidth(mPaintSize);
        mPaint.setColor(mColor.color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //接收到的
        mColorTeacher = new GraffitiColor(Color.parseColor("#FF9000"));
        mPaintTeacher = new Paint();
        mPaintTeacher.setStrokeWidth(mPaintSize);
        mPaintTeacher.setColor(mColorTeacher.color);
        mPaintTeacher.setStyle(Paint.Style.STROKE);
        mPaintTeacher.setAntiAlias(true);
        mPaintTeacher.setStrokeJoin(Paint.Join.ROUND);
        mPaintTeacher.setStrokeCap(Paint.Cap.ROUND);

        mPen = Pen.HAND;
        mShape = Shape.HAND_WRITE;
        mShapeTeacher = Shape.HAND_WRITE;
        // The shader samples the untouched original, so COPY and ERASER strokes paint its pixels
        // instead of a color. While mBitmapEraser is null, the eraser shares this shader object,
        // and resetPaint and resetMatrix detect that by reference.
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        if (mBitmapEraser != null) {
            mBitmapShaderEraser = new BitmapShader(mBitmapEraser, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        } else {
            mBitmapShaderEraser = mBitmapShader;
        }
        mShaderMatrix = new Matrix();
        mMatrixTemp = new Matrix();
        mTempPath = new Path();

        // The copy marker starts at picture point (150,150) and is moved to the view centre in
        // onSizeChanged.
        mCopyLocation = new CopyLocation(150, 150, mPaintSize);

        mAmplifierPaint = new Paint();
        mAmplifierPaint.setColor(0xAAFFFFFF);
        mAmplifierPaint.setStyle(Paint.Style.STROKE);
        mAmplifierPaint.setAntiAlias(true);
        mAmplifierPaint.setStrokeJoin(Paint.Join.ROUND);
        mAmplifierPaint.setStrokeCap(Paint.Cap.ROUND);
        // The magnifier border is a 10 dp ring, converted to pixels.
        mAmplifierPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 10));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setBG recomputes the fit and makes a fresh drawing bitmap from the original picture.
        // Strokes painted on the previous bitmap are not carried over; only the replays of
        // mPathStackBackup (undo, undoServer, restoreDrawPath) paint stored paths again.
        setBG();
        // Puts the copy marker at the picture point under the view centre. This must follow setBG,
        // because toX and toY depend on the scale and offsets it computes.
        mCopyLocation.updateLocation(toX(w / 2), toY(h / 2));
        // onReady fires only on the first size change; mReady stops later resizes from repeating
        // it.
        if (!mReady) {
            mGraffitiListener.onReady();
            mReady = true;
        }
    }

    /**
     * Only one finger draws; extra fingers change mTouchMode, which suspends drawing while two or
     * more are down. Touch points are converted with toX and toY before entering mCurrPath or
     * XYPath, so stored paths and sent points are in picture pixels. A finished stroke is stored
     * in both collections, baked into mGraffitiBitmap and recorded through postDrawLineData.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 多点触控
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Mode 1 means one finger. ACTION_POINTER_DOWN and ACTION_POINTER_UP raise and
                // lower it, and ACTION_MOVE draws only while it is below 2.
                mTouchMode = 1;

                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                mTouchDownX = event.getX();
                mTouchX = mTouchDownX;
                mTouchDownY = event.getY();
                mTouchY = mTouchDownY;

                mCoordinates = new Coordinates();
                mCoordinates.setX(toX(event.getX()));
                mCoordinates.setY(toY(event.getY()));
                // XYPath holds only the current stroke. It is emptied on each new touch, and its
                // first entry is the down point, which postDrawLineData uses for the bounding box
                // and point list.
                XYPath.clear();
                XYPath.add(mCoordinates);

                // A COPY touch that lands on the marker drags the marker instead of drawing.
                // isCopying is cleared, so the next drawing touch picks a new source offset.
                if (mPen == Pen.COPY && mCopyLocation.isInIt(toX(mTouchX), toY(mTouchY))) {
                    mCopyLocation.isRelocating = true;
                    mCopyLocation.isCopying = false;
                } else {
                    if (mPen == Pen.COPY) {
                        // The source offset is set only on the first copy stroke. Later strokes
                        // keep isCopying and reuse the same offset, so the sampled area keeps a
                        // fixed distance from the finger.
                        if (!mCopyLocation.isCopying) {
                            mCopyLocation.setStartPosition(toX(mTouchX), toY(mTouchY));
                            resetMatrix();
                        }
                        mCopyLocation.isCopying = true;
                    }
                    mCopyLocation.isRelocating = false;

                    // The path starts in picture coordinates. mIsPainting makes doDraw show the
                    // live preview and lets ACTION_UP commit the stroke.
                    mCurrPath = new Path();
                    mCurrPath.moveTo(toX(mTouchDownX), toY(mTouchDownY));
                    Shape mShape = Shape.HAND_WRITE;
                    mIsPainting = true;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger raises the count to 2, which stops ACTION_MOVE from extending
                // the stroke until fingers lift back to one.
                mTouchMode++;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (mTouchMode < 2) {
                    // Tells doDraw a touch preview is pending; doDraw clears it after one preview.
                    isOnTouchEventDraw = true;
                    mLastTouchX = mTouchX;
                    mLastTouchY = mTouchY;
                    mTouchX = event.getX();
                    mTouchY = event.getY();

                    // While the marker is being dragged, it follows the finger directly.
                    if (mCopyLocation.isRelocating) {
                        mCopyLocation.updateLocation(toX(mTouchX), toY(mTouchY));
                    } else {
                        if (mPen == Pen.COPY) {
                            // While copying, the marker moves by the finger's travel since the
                            // stroke start. Example: copy start (100,100), touch start (300,100)
                            // and finger now at (320,110) put the marker at (120,110).
                            mCopyLocation.updateLocation(
                                    mCopyLocation.mCopyStartX + toX(mTouchX) - mCopyLocation.mTouchStartX,
                                    mCopyLocation.mCopyStartY + toY(mTouchY) - mCopyLocation.mTouchStartY);
                        }
                        // 绘制轨迹
                        if (mShape == Shape.HAND_WRITE) {
                            // Smoothing: the previous point is the control point and the midpoint
                            // to the new point is the end. Example: previous (10,10) and new
                            // (20,30) add a curve controlled by (10,10) and ending at (15,20), in
                            // view pixels before toX and toY.
                            mCurrPath.quadTo(toX(mLastTouchX), toY(mLastTouchY),
                                    toX((mTouchX + mLastTouchX) / 2),
                                    toY((mTouchY + mLastTouchY) / 2));
                            mCoordinates = new Coordinates();
                            mCoordinates.setX(toX(event.getX()));
                            mCoordinates.setY(toY(event.getY()));
                            XYPath.add(mCoordinates);
                            // At exactly 200 points the stroke is committed as if the finger had
                            // lifted. mIsPainting is cleared so ACTION_UP does not commit it
                            // again. Moves after that return early until the next touch starts a
                            // new stroke.
                            if (XYPath.size() == 200) {
                                GraffitiPath path = GraffitiPath.toPath(mPen, mShape, mPaintSize, mColor.copy(), mCurrPath, mPen == Pen.COPY ? new Matrix(mShaderMatrix) : null);
                                // The random id keys the path in mPathStackBackup and is sent as
                                // objid, so a remote undo with that id finds the path.
                                // postDrawLineData runs before the put because its trimming
                                // compares against the map size before this path is added.
                                int random = new Random().nextInt();
                                postDrawLineData(random);
                                mPathStackBackup.put("" + random, path);
                                mPathStack.add(path);
                                // draw bakes the stroke into mGraffitiBitmap; from then on it
                                // appears through the bitmap, not through the preview.
                                draw(mBitmapCanvas, path);
                                mIsPainting = false;
                                invalidate();
                                return true;
                            } else if (XYPath.size() > 200) {
                                return true;
                            }
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode--;
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling also ends multi-finger mode.
                mTouchMode = 0;

                mLastTouchX = mTouchX;
                mLastTouchY = mTouchY;
                mTouchX = event.getX();
                mTouchY = event.getY();

                // For a tap with no movement, the down, last and current points are equal. Nudging
                // the end by one pixel gives the path or shape a non-zero length, so it is
                // visible.
                if (mTouchDownX == mTouchX && mTouchDownY == mTouchY && mTouchDownX == mLastTouchX && mTouchDownY == mLastTouchY) {
                    mTouchX += 1;
                    mTouchY += 1;
                }

                // Ending a marker drag only places the marker; nothing is committed.
                if (mCopyLocation.isRelocating) {
                    mCopyLocation.updateLocation(toX(mTouchX), toY(mTouchY));
                    mCopyLocation.isRelocating = false;
                } else if (mIsPainting) {
                    if (mPen == Pen.COPY) {
                        mCopyLocation.updateLocation(
                                mCopyLocation.mCopyStartX + toX(mTouchX) - mCopyLocation.mTouchStartX,
                                mCopyLocation.mCopyStartY + toY(mTouchY) - mCopyLocation.mTouchStartY);
                    }
                    GraffitiPath path;
                    // Freehand strokes keep the whole smoothed path. Every other shape is rebuilt
                    // from only the down and up points, so moves in between affect only the
                    // preview.
                    if (mShape == Shape.HAND_WRITE) {
                        mCurrPath.quadTo(toX(mLastTouchX), toY(mLastTouchY),
                                toX((mTouchX + mLastTouchX) / 2),
                                toY((mTouchY + mLastTouchY) / 2));
                        path = GraffitiPath.toPath(mPen, mShape, mPaintSize, mColor.copy(), mCurrPath, mPen == Pen.COPY ? new Matrix(mShaderMatrix) : null);
                    } else {
                        path = GraffitiPath.toShape(mPen, mShape, mPaintSize, mColor.copy(), toX(mTouchDownX), toY(mTouchDownY), toX(mTouchX), toY(mTouchY), mPen == Pen.COPY ? new Matrix(mShaderMatrix) : null, null);
                    }
                    // The up point is added so the sent point list and bounding box include where
                    // the finger lifted.
                    mCoordinates = new Coordinates();
                    mCoordinates.setX(toX(event.getX()));
                    mCoordinates.setY(toY(event.getY()));
                    XYPath.add(mCoordinates);
                    // Here the key is the absolute value of the random number as a decimal string.
                    // A key already in the map is replaced by this path.
                    int random = new Random().nextInt();
                    postDrawLineData(Math.abs(random));
                    mPathStackBackup.put("" + Math.abs(random), path);
                    mPathStack.add(path);
                    draw(mBitmapCanvas, path);
                    mIsPainting = false;
                }

                invalidate();
                break;

            default:
                // Other actions go to the default View handling.
                return super.onTouchEvent(event);
        }

        return true;
    }

    /**
     * Fits the picture inside the view, keeping its aspect ratio. Example: a 2000x1000 picture in
     * a 1000x1000 view gives xScale 2 and yScale 1. mPrivateScale is then 0.5, the fitted size
     * 1000x500, and mCentreTranY 250, which centres it vertically.
     */
    private void setBG() {
        // 计算尺寸
        int width = mBitmap.getWidth(), height = mBitmap.getHeight();
        // A ratio above 1 means the picture is larger than the view on that axis; the larger ratio
        // decides which side meets the view edge.
        float xScale = 1.0f * width / getWidth(), yScale = 1.0f * height / getHeight();
        if (xScale > yScale) {
            mPrivateScale = 1 / xScale;
            mPrivateWidth = getWidth();
            mPrivateHeight = (int) (height * mPrivateScale);
        } else {
            mPrivateScale = 1 / yScale;
            mPrivateWidth = (int) (width * mPrivateScale);
            mPrivateHeight = getHeight();
        }

        mCentreTranX = (getWidth() - mPrivateWidth) / 2.0f;
        mCentreTranY = (getHeight() - mPrivateHeight) / 2.0f;

        // The drawing bitmap and shader matrix are rebuilt for the new layout.
        initCanvas();
        resetMatrix();

        //初始化放大镜参数
        mAmplifierRadius = Math.min(getWidth(), getHeight()) / 4;
        mAmplifierPath = new Path();
        mAmplifierPath.addCircle(mAmplifierRadius, mAmplifierRadius, mAmplifierRadius, Path.Direction.CCW);
        mAmplifierHorizonX = (int) (Math.min(getWidth(), getHeight()) / 2 - mAmplifierRadius);
        invalidate();
    }

    /**
     * Set by ACTION_MOVE and consumed by the next doDraw, so one touch preview is drawn per move.
     */
    private boolean isOnTouchEventDraw = false;

    /**
     * Set by the receive handlers. When both flags are set, doDraw previews the received command
     * first and leaves isOnTouchEventDraw for a later pass.
     */
    private boolean isReceiveOrders = false;

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing a recycled bitmap throws, so the frame is skipped if either bitmap has been
        // recycled.
        if (mBitmap.isRecycled() || mGraffitiBitmap.isRecycled()) {
            return;
        }

        // save and restore isolate doDraw's scale, translate and clip, so the magnifier starts
        // from the view's own coordinates.
        canvas.save();

        doDraw(canvas);

        canvas.restore();

        if (mAmplifierScale > 0) {
            canvas.save();
            // The magnifier sits at the top unless the finger is within one diameter of the top
            // edge. In that case it moves to the bottom, since a top circle would cover that
            // height.
            if (mTouchY <= mAmplifierRadius * 2) {
                canvas.translate(mAmplifierHorizonX, getHeight() - mAmplifierRadius * 2);
            } else {
                canvas.translate(mAmplifierHorizonX, 0);
            }
            canvas.clipPath(mAmplifierPath);
            canvas.drawColor(0xFFEBEBEB);
            canvas.save();
            // Dividing by mScale cancels the zoom that doDraw applies. The translate, done in the
            // scaled space, brings the touch point to the circle centre: x = mTouchX lands at
            // amplifierScale * 0 + mAmplifierRadius.
            float amplifierScale = mAmplifierScale / mScale;
            canvas.scale(amplifierScale, amplifierScale);
            canvas.translate(-mTouchX + mAmplifierRadius / amplifierScale, -mTouchY + mAmplifierRadius / amplifierScale);
            doDraw(canvas);
            canvas.restore();
            // The ring is drawn after the inner restore, so it is unscaled, but it is still
            // clipped to the circle path.
            DrawUtil.drawCircle(canvas, mAmplifierRadius, mAmplifierRadius, mAmplifierRadius, mAmplifierPaint);
            canvas.restore();
        }

    }

    private void doDraw(Canvas canvas) {
        // Maps picture pixels to view pixels as x * s + mCentreTranX + mTransX, with s =
        // mPrivateScale * mScale, the inverse of toX and toY. The translation is divided by s
        // because it is applied after the scale. Example: s 0.5 and offsets 0 and 250 put picture
        // point (200,100) at view (100,300).
        float moveX = (mCentreTranX + mTransX), moveY = (mCentreTranY + mTransY) / (mPrivateScale * mScale);
        canvas.scale(mPrivateScale * mScale, mPrivateScale * mScale);
        canvas.translate(moveX / (mPrivateScale * mScale), moveY);

        if (!mIsDrawableOutside) {
            canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }

        // With isJustDrawOriginal, only the untouched picture is shown, with no preview, marker or
        // position point.
        if (isJustDrawOriginal) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mGraffitiBitmap, 0, 0, null);

            // Preview of the stroke in progress, drawn only on the view canvas; the drawing bitmap
            // changes only when a stroke is committed.
            if (mIsPainting) {
                Path drawPath = mCurrPath;
                float tempX = 0;
                float tempY = 0;
                // Same zero-movement test as in ACTION_UP. For a tap, the preview uses a copy of
                // the path with a short extra curve, and shapes get a one-unit end offset;
                // mCurrPath itself is left unchanged.
                if (mTouchDownX == mTouchX && mTouchDownY == mTouchY && mTouchDownX == mLastTouchX && mTouchDownY == mLastTouchY) {
                    tempX = VALUE;
                    tempY = VALUE;
                    mTempPath.reset();
                    mTempPath.addPath(mCurrPath);
                    mTempPath.quadTo(
                            toX(mLastTouchX), toY(mLastTouchY),
                            toX((mTouchX + mLastTouchX + 1) / 2),
                            toY((mTouchY + mLastTouchY + 1) / 2));
                    drawPath = mTempPath;
                }

                // mPaint is shared with the replay of stored paths, which sets its width per path,
                // so the current width is restored before previewing.
                mPaint.setStrokeWidth(mPaintSize);
                // Received commands take precedence. They use the received paint, color and shape
                // with the bounds stored by the receive handlers, and the flag is cleared after
                // this single preview.
                if (isReceiveOrders) {
                    if (mShapeTeacher == Shape.HAND_WRITE) {
                        draw(canvas, mPen, mPaintTeacher, mCurrPathTeacher, mShaderMatrix, mColorTeacher);
                    } else if (mShapeTeacher == Shape.TEXT_BOX) {
                        draw(canvas, mPen, mShapeTeacher, mPaintTeacher, shapeLeft, shapeTop, shapeRight, shapeBottom, mShaderMatrix, mColorTeacher, drawText);
                    } else {
                        draw(canvas, mPen, mShapeTeacher, mPaintTeacher, shapeLeft, shapeTop, shapeRight, shapeBottom, mShaderMatrix, mColorTeacher, null);
                    }
                    isReceiveOrders = false;
                } else if (isOnTouchEventDraw) {
                    if (mShape == Shape.HAND_WRITE) {
                        draw(canvas, mPen, mPaint, drawPath, mShaderMatrix, mColor);
                    } else if (mShape == Shape.TEXT_BOX) {
                        draw(canvas, mPen, mShape, mPaint, shapeLeft, shapeTop, shapeRight, shapeBottom, mShaderMatrix, mColor, drawText);
                    } else {
                        // Shapes are previewed from the down point to the current finger point,
                        // both converted to picture coordinates.
                        draw(canvas, mPen, mShape, mPaint, toX(mTouchDownX), toY(mTouchDownY), toX(mTouchX + tempX), toY(mTouchY + tempY), mShaderMatrix, mColor, null);
                    }
                    isOnTouchEventDraw = false;
                }

            }

            // The copy marker is drawn inside the transformed canvas, so its location is in
            // picture coordinates.
            if (mPen == Pen.COPY) {
                mCopyLocation.drawItSelf(canvas);
            }
            //互动课堂的圆点
            drawPosition(canvas, positionX, positionY);
        }
    }

    /**
     * Draws a freehand path in stroke style; resetPaint first loads the pen's shader or color into
     * the paint.
     */
    private void draw(Canvas canvas, Pen pen, Paint paint, Path path, Matrix matrix, GraffitiColor graffitiColor) {
        resetPaint(pen, paint, matrix, graffitiColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

    }


    /**
     * Draws a non-freehand shape from start (sx,sy) to end (dx,dy) in the canvas's current
     * coordinates. The FILL_ cases set fill style and fall through to the hollow call. A circle's
     * radius is the start-to-end distance: (0,0) to (3,4) gives 5. HAND_WRITE reaches the
     * exception, so callers send freehand paths to the other overload.
     */
    private void draw(Canvas canvas, Pen pen, Shape shape, Paint paint, float sx, float sy, float dx, float dy, Matrix matrix, GraffitiColor color, String text) {
        resetPaint(pen, paint, matrix, color);
        paint.setStyle(Paint.Style.STROKE);
        switch (shape) {
            case ARROW:
                paint.setStyle(Paint.Style.FILL);
                DrawUtil.drawArrow(canvas, sx, sy, dx, dy, paint);
                break;
            case LINE:
                DrawUtil.drawLine(canvas, sx, sy, dx, dy, paint);
                break;
            case FILL_CIRCLE:
                paint.setStyle(Paint.Style.FILL);
            case HOLLOW_CIRCLE:
                float radius = (float) Math.sqrt((sx - dx) * (sx - dx) + (sy - dy) * (sy - dy));
                DrawUtil.drawCircle(canvas, sx, sy, radius, paint);
                break;
            case FILL_RECT:
                paint.setStyle(Paint.Style.FILL);
            case HOLLOW_RECT:
                DrawUtil.drawRect(canvas, sx, sy, dx, dy, paint);
                break;
            case HOLLOW_OVAL:
                DrawUtil.drawOval(canvas, sx, sy, dx, dy, paint);
                break;
            case TEXT_BOX:
                DrawUtil.drawText(canvas, sx, sy, text, paint);
                break;
            default:
                throw new RuntimeException("unknown shape:" + shape);
        }
    }

    /**
     * Replays the local stack in list order, oldest first.
     */
    private void draw(Canvas canvas, CopyOnWriteArrayList<GraffitiPath> pathStack) {
        for (GraffitiPath path : pathStack) {
            draw(canvas, path);
        }
    }

    /**
     * HashMap iteration order is unspecified, so the replay order need not match the order in
     * which the strokes were drawn.
     */
    private void draw(Canvas canvas, Map<String, GraffitiPath> pathStackBackup) {
        for (Map.Entry<String, GraffitiPath> entry : pathStackBackup.entrySet()) {
            draw(canvas, entry.getValue());
        }
    }

    /**
     * Replays one stored path with mPaint, setting the width from the path each time.
     */
    private void draw(Canvas canvas, GraffitiPath path) {
        mPaint.setStrokeWidth(path.mStrokeWidth);
        if (path.mShape == Shape.HAND_WRITE) {
            draw(canvas, path.mPen, mPaint, path.mPath, path.mMatrix, path.mColor);
        } else if (path.mShape == Shape.TEXT_BOX) {
            draw(canvas, path.mPen, path.mShape, mPaint, path.mSx, path.mSy, path.mDx, path.mDy, path.mMatrix, path.mColor, path.text);
        } else {
            draw(canvas, path.mPen, path.mShape, mPaint, path.mSx, path.mSy, path.mDx, path.mDy, path.mMatrix, path.mColor, null);

        }

    }

    /**
     * Same replay as draw(Canvas, GraffitiPath), but through mPaintTeacher, so text boxes use the
     * text size the receive handler set on that paint.
     */
    private void drawTeacher(Canvas canvas, GraffitiPath path) {
        mPaintTeacher.setStrokeWidth(path.mStrokeWidth);
        if (path.mShape == Shape.HAND_WRITE) {
            draw(canvas, path.mPen, mPaintTeacher, path.mPath, path.mMatrix, path.mColor);
        } else if (path.mShape == Shape.TEXT_BOX) {
            draw(canvas, path.mPen, path.mShape, mPaintTeacher, path.mSx, path.mSy, path.mDx, path.mDy, path.mMatrix, path.mColor, path.text);
        } else {
            draw(canvas, path.mPen, path.mShape, mPaintTeacher, path.mSx, path.mSy, path.mDx, path.mDy, path.mMatrix, path.mColor, null);

        }
    }

    public void drawPosition(Canvas canvas, int positionX, int positionY) {
    }

    // 重置画笔
    private void resetPaint(Pen pen, Paint paint, Matrix matrix, GraffitiColor color) {
        // HAND clears any shader so the GraffitiColor applies, and COPY samples the original
        // picture shifted by the path's own matrix. ERASER paints the original picture back. When
        // the eraser shares mBitmapShader, its matrix is reset to identity so erased pixels line
        // up with the same picture position.
        switch (pen) {
            case HAND:
                paint.setShader(null);
                color.initColor(paint, null);
                break;
            case COPY:
                mBitmapShader.setLocalMatrix(matrix);
                paint.setShader(mBitmapShader);
                break;
            case ERASER:
                if (mBitmapShader == mBitmapShaderEraser) {
                    mBitmapShaderEraser.setLocalMatrix(null);
                }
                paint.setShader(mBitmapShaderEraser);
                break;
        }
    }


    /**
     * Converts a view x to a picture x by undoing the centring offset, the pan and the combined
     * scale. Example: offsets 0 and mPrivateScale 0.5 map view x 100 to picture x 100 when mScale
     * is 2, and to 200 when mScale is 1.
     */
    public final float toX(float ax) {
        return (ax - mCentreTranX - mTransX) / (mPrivateScale * mScale);
    }

    public final float toY(float ay) {
        return (ay - mCentreTranY - mTransY) / (mPrivateScale * mScale);
    }

    /**
     * Returns the pan offset that puts picture point bx at view position ax; it is toX solved for
     * mTransX.
     */
    public final float toTransX(float ax, float bx) {
        return ax - bx * (mPrivateScale * mScale) - mCentreTranX;
    }

    public final float toTransY(float ay, float by) {
        return ay - by * (mPrivateScale * mScale) - mCentreTranY;
    }

    /**
     * Restarts the drawing bitmap from a mutable RGB_565 copy of the original, so replays rebuild
     * from scratch. The old bitmap is recycled first to release its pixels, and RGB_565 has no
     * alpha channel.
     */
    private void initCanvas() {
        if (mGraffitiBitmap != null) {
            mGraffitiBitmap.recycle();
        }
        mGraffitiBitmap = mBitmap.copy(Bitmap.Config.RGB_565, true);
        mBitmapCanvas = new Canvas(mGraffitiBitmap);
    }

    /**
     * For COPY, the shader is shifted by the distance from the copy source to the touch start.
     * Example: source (100,100) and touch (300,100) give a shift of (200,0), so the finger at x
     * 300 paints the picture pixel from x 100. Other pens use identity.
     */
    private void resetMatrix() {
        if (mPen == Pen.COPY) {

            mShaderMatrix.set(null);
            mShaderMatrix.postTranslate(mCopyLocation.mTouchStartX - mCopyLocation.mCopyStartX,
                    mCopyLocation.mTouchStartY - mCopyLocation.mCopyStartY);
            mBitmapShader.setLocalMatrix(mShaderMatrix);
        } else {

            mShaderMatrix.set(null);
            mBitmapShader.setLocalMatrix(mShaderMatrix);
        }
        // With a separate eraser image, the eraser matrix is copied from mBitmapShader's and, if
        // resizable, stretched so the eraser image spans the picture. Example: a 1000-pixel
        // picture and a 500-pixel eraser give a factor of 2.
        if (mPen == Pen.ERASER && mBitmapShader != mBitmapShaderEraser) {

            mMatrixTemp.reset();
            mBitmapShaderEraser.getLocalMatrix(mMatrixTemp);
            mBitmapShader.getLocalMatrix(mMatrixTemp);

            if (mEraserImageIsResizeable) {
                mMatrixTemp.preScale((float) (mBitmap.getWidth()) / mBitmapEraser.getWidth(), (float) (mBitmap.getHeight()) / mBitmapEraser.getHeight());
            }
            mBitmapShaderEraser.setLocalMatrix(mMatrixTemp);
        }
    }

    /**
     * Clamps the pan offsets. A zoomed picture narrower than the view must stay fully inside it; a
     * wider one must cover the whole view. Example: a 1000-wide view, fitted width 1000, mScale 2
     * and mCentreTranX 0 limit mTransX to between -1000 and 0.
     */
    private void judgePosition() {
        boolean isReset = false;
        // 左右超出判断
        if (mPrivateWidth * mScale < getWidth()) {
            if (mTransX + mCentreTranX < 0) {
                mTransX = -mCentreTranX;
                isReset = true;
            } else if (mTransX + mCentreTranX + mPrivateWidth * mScale > getWidth()) {
                mTransX = getWidth() - mCentreTranX - mPrivateWidth * mScale;
                isReset = true;
            }
        } else {
            if (mTransX + mCentreTranX > 0) {
                mTransX = -mCentreTranX;
                isReset = true;
            } else if (mTransX + mCentreTranX + mPrivateWidth * mScale < getWidth()) {
                mTransX = getWidth() - mCentreTranX - mPrivateWidth * mScale;
                isReset = true;
            }
        }

        // 上下超出判断
        if (mPrivateHeight * mScale < getHeight()) {
            if (mTransY + mCentreTranY < 0) {
                mTransY = -mCentreTranY;
                isReset = true;
            } else if (mTransY + mCentreTranY + mPrivateHeight * mScale > getHeight()) {
                mTransY = getHeight() - mCentreTranY - mPrivateHeight * mScale;
                isReset = true;
            }
        } else {
            if (mTransY + mCentreTranY > 0) {
                mTransY = -mCentreTranY;
                isReset = true;
            } else if (mTransY + mCentreTranY + mPrivateHeight * mScale < getHeight()) {
                mTransY = getHeight() - mCentreTranY - mPrivateHeight * mScale;
                isReset = true;
            }
        }

        // resetMatrix runs only when an offset changed here.
        if (isReset) {
            resetMatrix();
        }
    }

    /**
     * Supplies page, file id and page count for outgoing messages and for getGraffitiPathPage.
     * Without it, postDrawLineData returns before recording anything.
     */
    public void setWhiteBoardBeanInfo(WhiteBoardBean whiteBoardBean) {
        mWhiteBoardBean = whiteBoardBean;
    }

    // 清屏
    public void clear() {
        // Only the local stack is emptied. Entries stay in mPathStackBackup and
        // mGraffitiOrderData, and later replays of that map, such as undo, paint them again.
        mPathStack.clear();
        initCanvas();
        invalidate();
    }

    // 清屏
    public void clearService() {
        // Clears all stored paths and recorded commands for the page and restarts from the
        // original picture. mPathStack keeps its entries, so isModified still reports local
        // strokes.
        mPathStackBackup.clear();
        mGraffitiOrderData.clear();
        initCanvas();
        GraffitiView.this.postInvalidate();
        LogUtil.i("undoServer", "服务器白板命令画笔清屏");
    }

    // 撤销
    public void undo() {
        // Rebuilds by redrawing every remaining stored path from the original, so the cost grows
        // with the stack size.
        if (mPathStack.size() > 0) {
            // Removes the newest local stroke and the map entry whose value equals it, so strokes
            // received from others remain. The picture is then rebuilt from the map, because a
            // committed stroke cannot be taken back out of the bitmap.
            GraffitiPath removed = mPathStack.remove(mPathStack.size() - 1);
            mPathStackBackup.values().remove(removed);
            initCanvas();
            draw(mBitmapCanvas, mPathStackBackup);
            invalidate();
        }
    }

    //服务端撤回涂鸦画笔

    public void undoServer(int unDoObjId) {
        // Removes a stroke by the id it was stored under and rebuilds the picture from the rest.
        // An absent id leaves the map unchanged, but the picture is still rebuilt. Nothing happens
        // while the map is empty, and mPathStack and mGraffitiOrderData are not touched.
        if (mPathStackBackup.size() > 0) {
            mPathStackBackup.remove("" + unDoObjId);
            initCanvas();
            draw(mBitmapCanvas, mPathStackBackup);
            GraffitiView.this.postInvalidate();
            LogUtil.i("undoServer", "服务器白板命令画笔撤销");
        }
    }

    //服务端撤回-IM会议

    public void undoServer(String unDoObjId) {
        // String-id form of undoServer, with the same rebuild.
        if (mPathStackBackup.size() > 0) {
            mPathStackBackup.remove("" + unDoObjId);
            initCanvas();
            draw(mBitmapCanvas, mPathStackBackup);
            GraffitiView.this.postInvalidate();
            LogUtil.i("undoServer", "服务器白板命令画笔撤销");
        }
    }

    //服务端修改文字内容-IM会议
    public void undoTextChangeServer(int unDoObjId, String unDoText) {
        //修改画板的
        if (mPathStackBackup.size() > 0) {
            // The stored text box is changed in place, and the picture is rebuilt so the new text
            // replaces the old drawing.
            if (mPathStackBackup.containsKey("" + unDoObjId)) {
                GraffitiPath mPath = mPathStackBackup.get("" + unDoObjId);
                mPath.text = unDoText;
                mPathStackBackup.put("" + unDoObjId, mPath);
                initCanvas();
                draw(mBitmapCanvas, mPathStackBackup);
                GraffitiView.this.postInvalidate();
                LogUtil.i("undoTextChangeServer", "服务器白板命令画笔轨迹文字的修改");
            }
        }
        // Matching commands are rewritten with the new string and tagged "T". Each match is parsed
        // as a text message, so its stored JSON must have that form.
        for (int i = 0; i < mGraffitiOrderData.size(); i++) {
            GraffitiOrdermsgBean temp = mGraffitiOrderData.get(i);
            if (String.valueOf(unDoObjId).equals(temp.getObjId())) {
                //获取指令
                String orderMsg = temp.getOrderMsg();
                TextWhiteBoardBean textWhiteBoardBean = new Gson().fromJson(orderMsg, TextWhiteBoardBean.class);
                textWhiteBoardBean.getMessage().getWhiteboard().getObjdata().setString(unDoText);
                mGraffitiOrderData.set(i, new GraffitiOrdermsgBean(String.valueOf(unDoObjId), "T", new Gson().toJson(textWhiteBoardBean)));
            }
        }
    }


    //清除涂鸦轨迹
    public void clearDraw() {
        // Drops every stored path and replaces the drawing bitmap with a blank 10x10 ARGB_4444
        // bitmap. The next initCanvas, for example from a size change, undo or restore, returns to
        // a copy of the original picture.
        mPathStack.clear();
        mPathStackBackup.clear();

        if (mGraffitiBitmap != null) {
            mGraffitiBitmap.recycle();
        }
        mGraffitiBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_4444);
        mBitmapCanvas = new Canvas(mGraffitiBitmap);
        this.postInvalidate();
    }


    //返回当前页的涂鸦轨迹 包含文件ID 当前页数
    public GraffitiPathPage getGraffitiPathPage() {
        // Defaults to page 1 when no page is known. Without board data, the file id is a random
        // number followed by a dash.
        mGraffitiPathPage = new GraffitiPathPage();
        if (mWhiteBoardBean != null && mWhiteBoardBean.getCurrentpage() != 0) {
            mGraffitiPathPage.setCurrentPage(mWhiteBoardBean.getCurrentpage());
        } else {
            mGraffitiPathPage.setCurrentPage(1);
        }
        if (mWhiteBoardBean != null && !TextUtils.isEmpty("" + mWhiteBoardBean.getFileid())) {
            mGraffitiPathPage.setFileid("" + mWhiteBoardBean.getFileid());
        } else {
            mGraffitiPathPage.setFileid(new Random().nextInt() + "-");
        }
        // The page receives mPathStackBackup, which holds both local and received strokes keyed by
        // id; mPathStack is not included.
        mGraffitiPathPage.setmPathMap(mPathStackBackup);
        LogUtil.i("getGraffitiPathPage", "获取当前页轨迹路径");
        return mGraffitiPathPage;
    }

    //恢复 当前页的涂鸦轨迹
    public void restoreDrawPath(Map<String, GraffitiPath> mPathMap, String drawOrderData) {
        // A null or empty map returns at once and leaves the current strokes, commands and bitmap
        // as they are.
        if (mPathMap == null || mPathMap.size() == 0) {
            return;
        }
        mPathStackBackup.clear();
        mPathStackBackup.putAll(mPathMap);
        mGraffitiOrderData.clear();
        if (drawOrderData != null && !"".equals(drawOrderData)) {
            // The command list is replaced by the parsed JSON list; with null or empty text it
            // stays cleared.
            mGraffitiOrderData = new Gson().fromJson(drawOrderData,
                    new TypeToken<List<GraffitiOrdermsgBean>>() {
                    }.getType());
        }

        // Rebuilds from the original and replays the given map, whose entries were just copied
        // into mPathStackBackup.
        initCanvas();
        draw(mBitmapCanvas, mPathMap);
        GraffitiView.this.postInvalidate();
        LogUtil.i("restoreDrawPath", "恢复轨迹 mPathStackBackup.size() = " + mPathStackBackup.size());
    }


    /**
     * Counts only touch strokes drawn in this view since the last clear(); received strokes and
     * restored pages do not count.
     */
    public boolean isModified() {
        return mPathStack.size() != 0;
    }

    /**
     * Returns to the fitted view, zoom 1 and no pan. judgePosition leaves this as is, because a
     * zero offset already centres the picture.
     */
    public void centrePic() {
        mScale = 1;
        mTransX = 0;
        mTransY = 0;
        judgePosition();
        invalidate();
    }

    public void setJustDrawOriginal(boolean isOriginal) {
        isJustDrawOriginal = isOriginal;
        invalidate();
    }

    public boolean isJustDrawOriginal() {
        return isJustDrawOriginal;
    }


    /**
     * Builds the whiteboard add-object message for the stroke just finished from XYPath, mShape,
     * the color string and the page data. It serializes the message with Gson and appends it to
     * mGraffitiOrderData under cmd "L" with the given id. It must run before the stroke is put
     * into mPathStackBackup, since the trimming at the end compares the two sizes.
     */
    private void postDrawLineData(int objId) {
        WhiteBoardBody whiteBoardBody = new WhiteBoardBody();
        WhiteBoardBody.MessageBean messageBean = new WhiteBoardBody.MessageBean();
        messageBean.setType("whiteboard");
        final WhiteBoardBody.MessageBean.WhiteboardBean whiteboardBean = new WhiteBoardBody.MessageBean.WhiteboardBean();
        whiteboardBean.setColour(color);
        whiteboardBean.setDocserver(Constant.getDocUrl());
        //获取当前页文件ID  与当前页数
        try {
            // Falls back to page 1 and the default directory when no page number is known. A
            // missing page bean or file id ends the method, so nothing is recorded for the stroke.
            if (null != mWhiteBoardBean && mWhiteBoardBean.getCurrentpage() != 0) {
                whiteboardBean.setCurrentpage(mWhiteBoardBean.getCurrentpage());
                whiteboardBean.setFiledir(mWhiteBoardBean.getFiledir());
            } else {
                whiteboardBean.setCurrentpage(1);
                whiteboardBean.setFiledir(Constant.WHITEBOARDFILEDIR);
            }
            if (null != mWhiteBoardBean && !TextUtils.isEmpty("" + mWhiteBoardBean.getFileid())) {
                whiteboardBean.setFileid(mWhiteBoardBean.getFileid());
                whiteboardBean.setFilename(TextUtils.isEmpty(mWhiteBoardBean.getFilename()) ? "" : mWhiteBoardBean.getFilename());
            } else {
                LogUtil.i("提交划线数据", "mWhiteBoardBean.getFileid() = " + "空 ");
                return;
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "网络中断，请重新进入教室", Toast.LENGTH_SHORT).show();
        }

        whiteboardBean.setImageurl("");
        //画笔粗细
        whiteboardBean.setLinewidth(3);
        whiteboardBean.setObjid(objId);
        // These strings match those read back by setDrawPaintEmptyRect. Arrows, circles, filled
        // rectangles and text boxes get no objtype here.
        if (mShape == Shape.HAND_WRITE) {
            whiteboardBean.setObjtype("pen");
        } else if (mShape == Shape.LINE) {
            whiteboardBean.setObjtype("shape");
            whiteboardBean.setShapetype("line");
        } else if (mShape == Shape.HOLLOW_OVAL) {
            whiteboardBean.setObjtype("shape");
            whiteboardBean.setShapetype("emptyellipse");
        } else if (mShape == Shape.HOLLOW_RECT) {
            whiteboardBean.setObjtype("shape");
            whiteboardBean.setShapetype("emptyrect");
        }
        whiteboardBean.setPagenum(mWhiteBoardBean.getPagenum());
        // Number of recorded points, including the down point and, for commits from ACTION_UP, the
        // up point.
        whiteboardBean.setPointcount(XYPath.size());
        whiteboardBean.setSqlid("");
        whiteboardBean.setSubcommand("addobject");
        WhiteBoardBody.MessageBean.WhiteboardBean.RectBean rectBean = new WhiteBoardBody.MessageBean.WhiteboardBean.RectBean();
        int top = 0;
        int read = 0;
        int bottom = 0;
        int left = 0;

        // Bounding box of the recorded points in picture pixels, each value truncated to int; with
        // fewer than two points the rect stays all zero. Example: points (10,40), (30,20) and
        // (25,50) give top 20, left 10, bottom 50 and right 30.
        if (XYPath.size() >= 2) {
            top = (int) XYPath.get(0).getY();
            left = (int) XYPath.get(0).getX();

            bottom = (int) XYPath.get(0).getY();
            read = (int) XYPath.get(0).getX();

            for (Coordinates coordinates : XYPath) {
                //top取最小 read取最大
                if (coordinates.getY() < top) {
                    top = (int) coordinates.getY();
                }
                if (coordinates.getX() < left) {
                    left = (int) coordinates.getX();
                }
                if (coordinates.getY() > bottom) {
                    bottom = (int) coordinates.getY();
                }
                if (coordinates.getX() > read) {
                    read = (int) coordinates.getX();
                }
            }

            rectBean.setTop(top);
            rectBean.setLeft(left);
            rectBean.setBottom(bottom);
            rectBean.setRight(read);
        }

        List<WhiteBoardBody.MessageBean.WhiteboardBean.ObjdataBean> objdata = new ArrayList<>();
        // Only freehand strokes send their point list, as int picture pixels; shapes are described
        // by the rect alone.
        if (mShape == Shape.HAND_WRITE) {
            //假如是手绘有所有的所有Y X坐标值---先将X Y所有值进行转换，再进行添加
            for (int i = 0; i < XYPath.size(); i++) {
                WhiteBoardBody.MessageBean.WhiteboardBean.ObjdataBean objdataBean = new WhiteBoardBody.MessageBean.WhiteboardBean.ObjdataBean();
                objdataBean.setX((int) (XYPath.get(i).getX()));
                objdataBean.setY((int) (XYPath.get(i).getY()));
                objdata.add(objdataBean);
            }

        }
        whiteboardBean.setRect(rectBean);
        whiteboardBean.setObjdata(objdata);
        messageBean.setWhiteboard(whiteboardBean);
        whiteBoardBody.setMessage(messageBean);
        // The same JSON text is stored below as this stroke's command.
        final String result = new Gson().toJson(whiteBoardBody);
        LogUtil.i("上传的画笔", result);
        LogUtil.e("上传的画笔", mTeacherCurrentPage + "||" + mAnchor);

        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                if (whiteboardBean.getCurrentpage() == mTeacherCurrentPage || mRoomType == 1) {
                } else {
                }
            }
        });

        //维持栈内存储一致
        if (mPathStackBackup.size() == 0) {
            mGraffitiOrderData.clear();
        } else {
            int currentCount = mGraffitiOrderData.size() - mPathStackBackup.size();
            for (int i = 0; i < currentCount; i++) {
                mGraffitiOrderData.remove(mGraffitiOrderData.size() - 1);
            }
        }
        mGraffitiOrderData.add(new GraffitiOrdermsgBean(String.valueOf(objId), "L", result));
    }

    //存储自己画的划线数据 cmd = L
    public void storeGraffitiLineData(WhiteBoardBean mWhiteBoardBean) {
        // Turns a received add-object bean back into message form and records it under cmd "L"
        // with its own objid, trimming as postDrawLineData does. The bean's rect must be non-null,
        // and points are copied only for objtype pen.
        WhiteBoardBody whiteBoardBody = new WhiteBoardBody();
        WhiteBoardBody.MessageBean messageBean = new WhiteBoardBody.MessageBean();
        messageBean.setType("whiteboard");
        WhiteBoardBody.MessageBean.WhiteboardBean whiteboardBean = new WhiteBoardBody.MessageBean.WhiteboardBean();
        whiteboardBean.setColour(mWhiteBoardBean.getColour());
        whiteboardBean.setDocserver(Constant.getDocUrl());
        whiteboardBean.setFiledir(mWhiteBoardBean.getFiledir());
        whiteboardBean.setCurrentpage(mWhiteBoardBean.getCurrentpage());
        whiteboardBean.setFileid(mWhiteBoardBean.getFileid());
        whiteboardBean.setFilename(mWhiteBoardBean.getFilename());
        whiteboardBean.setPagenum(mWhiteBoardBean.getPagenum());
        whiteboardBean.setImageurl(mWhiteBoardBean.getImageurl());
        //画笔粗细
        whiteboardBean.setLinewidth(mWhiteBoardBean.getLinewidth());
        whiteboardBean.setObjid(mWhiteBoardBean.getObjid());
        whiteboardBean.setObjtype(mWhiteBoardBean.getObjtype());
        whiteboardBean.setShapetype(mWhiteBoardBean.getShapetype());
        whiteboardBean.setPointcount(mWhiteBoardBean.getPointcount());
        whiteboardBean.setSqlid(mWhiteBoardBean.getSqlid());
        whiteboardBean.setSubcommand(mWhiteBoardBean.getSubcommand());
        WhiteBoardBody.MessageBean.WhiteboardBean.RectBean rectBean = new WhiteBoardBody.MessageBean.WhiteboardBean.RectBean();
        rectBean.setTop(mWhiteBoardBean.getRect().getTop());
        rectBean.setLeft(mWhiteBoardBean.getRect().getLeft());
        rectBean.setBottom(mWhiteBoardBean.getRect().getBottom());
        rectBean.setRight(mWhiteBoardBean.getRect().getRight());
        whiteboardBean.setRect(rectBean);
        if ("pen".equals(mWhiteBoardBean.getObjtype())) {
            List<WhiteBoardBody.MessageBean.WhiteboardBean.ObjdataBean> objdata = new ArrayList<>();
            for (int i = 0; i < mWhiteBoardBean.getObjdata().size(); i++) {
                WhiteBoardBody.MessageBean.WhiteboardBean.ObjdataBean objdataBean = new WhiteBoardBody.MessageBean.WhiteboardBean.ObjdataBean();
                objdataBean.setX(mWhiteBoardBean.getObjdata().get(i).getX());
                objdataBean.setY(mWhiteBoardBean.getObjdata().get(i).getY());
                objdata.add(objdataBean);
            }
            whiteboardBean.setObjdata(objdata);
        }
        messageBean.setWhiteboard(whiteboardBean);
        whiteBoardBody.setMessage(messageBean);
        final String result = new Gson().toJson(whiteBoardBody);

        //维持栈内存储一致
        if (mPathStackBackup.size() == 0) {
            mGraffitiOrderData.clear();
        } else {
            int currentCount = mGraffitiOrderData.size() - mPathStackBackup.size();
            for (int i = 0; i < currentCount; i++) {
                mGraffitiOrderData.remove(mGraffitiOrderData.size() - 1);
            }
        }
        mGraffitiOrderData.add(new GraffitiOrdermsgBean(String.valueOf(whiteboardBean.getObjid()), "L", result));
    }

    //从文件获取划线数据
    public WhiteBoardBean getGraffitiLineData(WhiteBoardBody orderData) {
        // Copies a message body into a WhiteBoardBean field by field, the reverse of the copy in
        // storeGraffitiLineData. docserver comes from Constant, not from the message, and points
        // are copied only for pen objects.
        WhiteBoardBean whiteboard = new WhiteBoardBean();
        whiteboard.setColour(orderData.getMessage().getWhiteboard().getColour());
        whiteboard.setDocserver(Constant.getDocUrl());
        whiteboard.setFiledir(orderData.getMessage().getWhiteboard().getFiledir());
        whiteboard.setCurrentpage(orderData.getMessage().getWhiteboard().getCurrentpage());
        whiteboard.setFileid(orderData.getMessage().getWhiteboard().getFileid());
        whiteboard.setFilename(orderData.getMessage().getWhiteboard().getFilename());
        whiteboard.setPagenum(orderData.getMessage().getWhiteboard().getPagenum());
        whiteboard.setImageurl(orderData.getMessage().getWhiteboard().getImageurl());
        //画笔粗细
        whiteboard.setLinewidth(orderData.getMessage().getWhiteboard().getLinewidth());
        whiteboard.setObjid(orderData.getMessage().getWhiteboard().getObjid());
        whiteboard.setObjtype(orderData.getMessage().getWhiteboard().getObjtype());
        whiteboard.setShapetype(orderData.getMessage().getWhiteboard().getShapetype());
        whiteboard.setPointcount(orderData.getMessage().getWhiteboard().getPointcount());
        whiteboard.setSqlid(orderData.getMessage().getWhiteboard().getSqlid());
        whiteboard.setSubcommand(orderData.getMessage().getWhiteboard().getSubcommand());
        WhiteBoardBean.RectBean rectBean = new WhiteBoardBean.RectBean();
        rectBean.setTop(orderData.getMessage().getWhiteboard().getRect().getTop());
        rectBean.setLeft(orderData.getMessage().getWhiteboard().getRect().getLeft());
        rectBean.setBottom(orderData.getMessage().getWhiteboard().getRect().getBottom());
        rectBean.setRight(orderData.getMessage().getWhiteboard().getRect().getRight());
        whiteboard.setRect(rectBean);
        if ("pen".equals(orderData.getMessage().getWhiteboard().getObjtype())) {
            List<WhiteBoardBean.ObjdataBean> objdata = new ArrayList<>();
            for (int i = 0; i < orderData.getMessage().getWhiteboard().getObjdata().size(); i++) {
                WhiteBoardBean.ObjdataBean objdataBean = new WhiteBoardBean.ObjdataBean();
                objdataBean.setX(orderData.getMessage().getWhiteboard().getObjdata().get(i).getX());
                objdataBean.setY(orderData.getMessage().getWhiteboard().getObjdata().get(i).getY());
                objdata.add(objdataBean);
            }
            whiteboard.setObjdata(objdata);
        }
        return whiteboard;
    }

    //存储自己画的编辑文字 cmd = T
    public void storeGraffitiTextData(TextWhiteBoardBean.MessageBean messageBean) {
        // Wraps an already built text message and records it under cmd "T", keyed by its
        // whiteboard objid, after the same trimming against mPathStackBackup.
        TextWhiteBoardBean orderMsg = new TextWhiteBoardBean();
        orderMsg.setMessage(messageBean);
        final String msg = new Gson().toJson(orderMsg);
        //维持栈内存储一致
        if (mPathStackBackup.size() == 0) {
            mGraffitiOrderData.clear();
        } else {
            int currentCount = mGraffitiOrderData.size() - mPathStackBackup.size();
            for (int i = 0; i < currentCount; i++) {
                mGraffitiOrderData.remove(mGraffitiOrderData.size() - 1);
            }
        }
        mGraffitiOrderData.add(new GraffitiOrdermsgBean(String.valueOf(messageBean.getWhiteboard().getObjid()), "T", msg));
    }

    //接收到数据后的处理方式--包括所有的类型
    private float shapeLeft;
    /**
     * Bounds of the last received shape, in the sender's coordinates; doDraw's received-shape
     * preview reads them.
     */
    private float shapeTop;
    private float shapeRight;
    private float shapeBottom;

    /**
     * Records a received text box under getBgobjid and paints it onto the drawing bitmap at once.
     * mIsPainting and isReceiveOrders also make the next doDraw preview it on the view. getWidth
     * becomes the received paint's text size, and the top is raised by 5.
     */
    public void setDrawPaintText(float getX, float getY, float getX1, float getY1, String text, int getColor, int getWidth, int getBgobjid) {
        // The shared pen becomes HAND, and local touches also use that pen afterwards.
        mPen = Pen.HAND;
        mShapeTeacher = Shape.TEXT_BOX;
        // With mTouchDownX at -1, the zero-movement check in doDraw fails unless the last touch
        // ended at x -1, so no tap offset is added to the preview.
        mTouchDownX = -1;
        mIsPainting = true;
        isReceiveOrders = true;
        shapeLeft = getX;
        shapeTop = getY - 5;
        shapeRight = getX1;
        shapeBottom = getY1;
        drawText = text;
        mPaintTeacher.setTextSize(getWidth);
        setColorTeacher(getColor);
        GraffitiPath graffitiPath = GraffitiPath.toShape(mPen, mShapeTeacher, mPaintSize, mColorTeacher.copy(), shapeLeft, shapeTop, shapeRight, shapeBottom, null, drawText);
        mPathStackBackup.put("" + getBgobjid, graffitiPath);
        // The drawing bitmap is made on demand because commands can arrive before the first size
        // change; initCanvas needs only mBitmap, not the view size.
        if (mBitmapCanvas == null) {
            initCanvas();
        }
        drawTeacher(mBitmapCanvas, graffitiPath);
        GraffitiView.this.postInvalidate();

    }

    //对接收到的空心矩形进行处理

    public void setDrawPaintEmptyRect(float getX, float getY, float getX1, float getY1, int getColor, String emptyrect, String text, int getObjid) {
        mPen = Pen.HAND;
        mIsPainting = true;
        isReceiveOrders = true;
        shapeLeft = getX;
        shapeTop = getY;
        shapeRight = getX1;
        shapeBottom = getY1;
        setColorTeacher(getColor);
        mTouchDownX = -1;
        //区分形状--空心矩形--空心椭圆
        if ("emptyrect".equals(emptyrect)) {
            mShapeTeacher = Shape.HOLLOW_RECT;
        } else if ("emptyellipse".equals(emptyrect)) {
            mShapeTeacher = Shape.HOLLOW_OVAL;
        } else if ("line".equals(emptyrect)) {
            mShapeTeacher = Shape.LINE;
        } else if ("text".equals(emptyrect)) {
            mShapeTeacher = Shape.TEXT_BOX;
            drawText = text;
            // FontMetrics.top is negative, so subtracting it moves y down by the font's top
            // extent. Example: a top of -30 turns y 100 into 130.
            shapeTop = getY - mPaintTeacher.getFontMetrics().top;
        }
        // Stored with mPaintSize as width and keyed by getObjid, so undoServer with that id
        // removes it. An existing entry with the same id is replaced.
        GraffitiPath graffitiPath = GraffitiPath.toShape(mPen, mShapeTeacher, mPaintSize, mColorTeacher.copy(), shapeLeft, shapeTop, shapeRight, shapeBottom, null, drawText);
        mPathStackBackup.put("" + getObjid, graffitiPath);
        if (mBitmapCanvas == null) {
            initCanvas();
        }
        drawTeacher(mBitmapCanvas, graffitiPath);
        GraffitiView.this.postInvalidate();


    }

    //对接收到的画笔进行处理--手绘
    public void setDrawPaint(float oldX, float oldY, float eventX, float eventY, int touchCount, int touchDownCount, int getColor, float width, int getObjId) {
        // A received freehand stroke arrives in segments. A touchDownCount of 0 starts a new path
        // and sets color, pen and shape. Every call adds a curve with control (oldX,oldY) ending
        // at (eventX,eventY). The call with touchDownCount equal to touchCount - 1 stores and
        // paints the path. Example: touchCount 3 means calls with counts 0, 1 and 2, and the last
        // one commits.
        if (touchDownCount == 0) {
            setColorTeacher(getColor);
            mShapeTeacher = Shape.HAND_WRITE;
            mPen = Pen.HAND;
            // Before any segment with count 0 arrives, mCurrPathTeacher is null. A later segment
            // without a new start extends the path left by the previous stroke.
            mCurrPathTeacher = new Path();
            mCurrPathTeacher.moveTo(oldX, oldY);
            isReceiveOrders = true;

        }
        //从当前点绘制到控制点
        mCurrPathTeacher.quadTo(oldX, oldY, eventX, eventY);
        if (touchCount == touchDownCount + 1) {
            // The stored path uses the received width rather than mPaintSize and is keyed by
            // getObjId for later undoServer calls.
            GraffitiPath graffitiPath = GraffitiPath.toPath(mPen, mShapeTeacher, width, mColorTeacher.copy(), mCurrPathTeacher, mPen == Pen.COPY ? new Matrix(mShaderMatrix) : null);
            mPathStackBackup.put("" + getObjId, graffitiPath);
            if (mBitmapCanvas == null) {
                initCanvas();
            }
            drawTeacher(mBitmapCanvas, graffitiPath);
            GraffitiView.this.postInvalidate();
            return;
        } else {
            return;
        }
    }
}
