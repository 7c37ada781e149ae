/*
 * Puts a freehand drawing layer over a WebView's page and keeps the drawings for each page of each
 * file. In SCALE mode touches go to the WebView and short taps reach a click listener. In DRAW
 * mode touches build a smoothed path that is painted into an offscreen bitmap, which onDraw paints
 * over the web content. Points are stored in content units, using the scale and offsets from
 * initData, and are thinned to at most 200 per stroke. changePage files the current page's strokes
 * and loads the target page's strokes, undo and redo move strokes between two lists and repaint
 * them with restoreCanvs, and drawGraffiti and drawGraffitiShape add strokes that arrive from
 * outside.
 */
package shipin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import shipin.InterfaceBack.OnDrawTouchListener;
import shipin.InterfaceBack.OnWebClickListener;
import shipin.bean.AddGraffitiBean;
import shipin.bean.GraffitiInfo;
import shipin.bean.GraffitiShapeBean;
import shipin.utils.ColorUtils;
import shipin.utils.LogUtil;

/**
 * WebView+Canvas(可缩放可绘图)
 */
public class DrawableWebView extends WebView {
    private Context mContext;
    private double mScale;
    /**
     * Stroke width in pixels. init applies it, and setMode applies it again on entering DRAW.
     */
    private int mDrawSize;//绘图大小
    /**
     * Stack of undone strokes. The last element is the most recent undo and the one
     * restoreGraffiti takes back. It is emptied when a new local stroke ends, when the page
     * changes and when the shown page is cleared.
     */
    private List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean> mRevokeGraffitiDataLists;//被撤销数据
    /**
     * Shared path used by touch drawing, replay and shape drawing. It is reset after each use. It
     * is created on the first ACTION_DOWN in DRAW mode or by drawGraffiti and drawGraffitiShape.
     */
    private Path mPath;
    /**
     * Previous point in view pixels. It serves as the control point of the next quadratic segment
     * and is also overwritten while restoreCanvs replays strokes.
     */
    private float mLastX;
    private float mLastY;
    private float mTouchLastX;
    private float mTouchLastY;
    private Paint mPaint;
    /**
     * View-sized ARGB_8888 bitmap that holds all drawn graffiti. It is created on first use by
     * touch drawing, replay or remote drawing, with the size getWidth and getHeight return at that
     * moment.
     */
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    /**
     * Created as a new Matrix, so onDraw places the bitmap with no transform.
     */
    private Matrix mBufferMatrix;
    /**
     * Shape tags written into the stored beans and compared with equals when strokes are replayed
     * or sent.
     */
    public String SHAPE_PEN = "pen";
    public String SHAPE_LINE = "line";
    public String SHAPE_RECT = "rect";
    public String SHAPE_OVAL = "oval";
    public String SHAPE_TEXT = "text";

    /**
     * Hex color for local strokes. It is parsed on each ACTION_DOWN and written into the finished
     * stroke bean.
     */
    public String PENCOLOR = "#FF9000";
    /**
     * Measured size from onMeasure. initData divides it by the content size, so initData must run
     * after the view has been measured, or the scale comes out as 0.
     */
    private int mViewWidth;//view宽
    private int mViewHeight;//view高


    /**
     * With mFileID, identifies the page on screen. A file ID of 0 means nothing is loaded yet, and
     * changePage then skips filing.
     */
    private int mCurrentPage;//当前页码
    private int mFileID;//当前点播文件ID
    /**
     * Archive of all strokes. Each entry holds one file ID and its list of pages, and each page
     * holds its strokes.
     */
    private List<GraffitiInfo> mGraffitiInfoList;//本地全部涂鸦数据
    /**
     * Strokes of the page on screen, in drawing order, so the last one is undone first. After
     * changePage this can be the same list object the archive holds for that page, so additions go
     * straight into the archive.
     */
    private List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean> mGraffitiDataBeanList;//临时存储的涂鸦数据
    private OnDrawTouchListener mOnDrawTouchListener;
    /**
     * Points of the stroke in progress, in content units. The list is emptied on ACTION_UP once a
     * stroke is saved.
     */
    private List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> mCoordinatesBeanLists;
    /**
     * Content rectangle in view pixels, set by initData. Touches outside it are not drawn.
     */
    private float mContentLeft;//图片左边界
    private float mContentTop;//图片上边界
    private float mContentBottom;//图片下边界
    private float mContentRight;//图片右边界
    /**
     * Set when a drawing gesture starts outside the content, so that the first move inside starts
     * a new subpath there instead of joining an old point.
     */
    private boolean mIsInvalidDown;//按下点是否超出内容边界
    /**
     * Pixels per content unit. Stored coordinates are multiplied by it and offset by mContentLeft
     * and mContentTop to get view pixels.
     */
    private float mContentSacle;//缩放倍数
    public enum Mode {
        DRAW,//绘图
        SCALE//缩放
    }

    public enum LocationMode {
        TOP,//顶部
        CENTER,//居中
        BOTTOM//底部
    }

    /**
     * Starts in SCALE, so the page scrolls and zooms until setMode(Mode.DRAW) is called.
     */
    private Mode mMode = Mode.SCALE;//默认缩放

    /**
     * Every constructor runs init to build the paint and the lists before the context is stored.
     */
    public DrawableWebView(Context context) {
        super(context);
        init();
        this.mContext = context;
    }

    public DrawableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        this.mContext = context;
    }

    public DrawableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        this.mContext = context;
    }

    /**
     * Saves the measured width and height that initData uses to fit the content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
    }

    public DrawableWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        this.mContext = context;
    }

    public DrawableWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
        this.mContext = context;
    }

    /**
     * Sets up a round-capped, round-joined stroke paint in the pen color. The lists are created
     * only when null, so a second call keeps any strokes already stored.
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        //设置样式为空心
        mPaint.setStyle(Paint.Style.STROKE);
        //过滤
        mPaint.setFilterBitmap(true);
        // 圆角连接与圆形线帽
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mDrawSize = 3;
        mPaint.setStrokeWidth(mDrawSize);
        mPaint.setColor(Color.parseColor(PENCOLOR));
        if (mGraffitiInfoList == null) {
            mGraffitiInfoList = new ArrayList<>();
        }
        if (mGraffitiDataBeanList == null) {
            mGraffitiDataBeanList = new ArrayList<>();
        }
        if (mRevokeGraffitiDataLists == null) {
            mRevokeGraffitiDataLists = new ArrayList<>();
        }
    }

    /**
     * Files the old page through changePage, then fits a content area of contentWeight by
     * contentHeight into the view. For CENTER the smaller of the two ratios is used and the
     * leftover space is split evenly. For example, a 1920×1080 view with 800×600 content gives
     * ratios of 2.4 and 1.8, so the scale is 1.8, the margin is (1920 − 800·1080/600)/2 = 240, and
     * the content spans x 240 to 1680.
     */
    public void initData(int fileID, int currentPage, int contentWeight, int contentHeight, LocationMode locationMode) {
        changePage(fileID, currentPage);
        // Set here as well because on the first call mFileID is still 0, so changePage does
        // nothing and would leave these fields unset.
        this.mFileID = fileID;
        this.mCurrentPage = currentPage;
        // A zero size returns before the division and keeps the previous content rectangle and
        // scale.
        if (contentWeight == 0 || contentHeight == 0) {
            return;
        }
        float sacleWidth = mViewWidth * 1.0f / contentWeight;
        float sacleHeight = mViewHeight * 1.0f / contentHeight;
        if (locationMode == LocationMode.CENTER) {
            if (sacleWidth > sacleHeight) {
                mContentSacle = sacleHeight;
                float empty = (mViewWidth - contentWeight * mViewHeight * 1.0f / contentHeight) / 2.0f;
                mContentLeft = empty;
                mContentTop = 0;
                mContentRight = mViewWidth - empty;
                mContentBottom = mViewHeight;
            } else if (sacleWidth == sacleHeight) {//宽高填充满view缩放一致
                mContentSacle = sacleWidth;
                mContentLeft = 0;
                mContentTop = 0;
                mContentRight = mViewWidth;
                mContentBottom = mViewHeight;
            } else {
                mContentSacle = sacleWidth;
                float empty = (mViewHeight - contentHeight * mViewWidth * 1.0f / contentWeight) / 2.0f;
                mContentLeft = 0;
                mContentTop = empty;
                mContentRight = mViewWidth;
                mContentBottom = mViewHeight - empty;
            }
        } else if (locationMode == LocationMode.TOP) {
            // Fits by width and treats the whole view as content, so touches anywhere in the view
            // count as inside.
            mContentSacle = sacleWidth;
            mContentLeft = 0;
            mContentTop = 0;
            mContentRight = mViewWidth;
            mContentBottom = mViewHeight;
        }
        LogUtil.e("move", "mContentSacle:" + mContentSacle + " left:" + mContentLeft + " top:" + mContentTop + " right:" + mContentRight + " bottom:" + mContentBottom);
    }

    /**
     * 初始化绘图比例
     *
     * @param contentWeight
     * @param contentHeight
     */
    public void initData(int fileID, int currentPage, final int contentWeight, final int contentHeight) {
        // Uses CENTER placement.
        initData(fileID, currentPage, contentWeight, contentHeight, LocationMode.CENTER);
    }

    public Mode getMode() {
        return mMode;
    }

    /**
     * Does nothing when the mode is unchanged. Entering DRAW removes any transfer mode from the
     * paint and sets the stroke width again, so new strokes paint normally.
     */
    public void setMode(Mode mode) {
        if (mode != this.mMode) {
            this.mMode = mode;
            if (mode == Mode.DRAW) {
                mPaint.setXfermode(null);
                mPaint.setStrokeWidth(mDrawSize);
            }
        }
    }

    /**
     * The WebView draws its content first, and then the graffiti bitmap is painted over it if one
     * exists.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 有图才画
        if (mBufferBitmap != null) {
            // 绘制当前涂鸦图像
            canvas.drawBitmap(mBufferBitmap, mBufferMatrix, null);
        }
    }

    /**
     * In SCALE mode events pass to the WebView after tap detection. In DRAW mode this method
     * always returns true, even for touches outside the content, so the rest of the gesture keeps
     * arriving here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are cut to whole pixels before any comparison or storage.
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        if (mMode == Mode.SCALE) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mClickDownX = currentX;
                    mClickDownY = currentY;
                    isWebClicked = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move is compared with the down point, allowing 16 px on each axis. A
                    // finger that moves away and comes back within that range counts as a tap
                    // again.
                    if (Math.abs(currentX - mClickDownX) < 16.0f && Math.abs(currentY - mClickDownY) < 16.0f) {
                        isWebClicked = true;
                    } else {
                        isWebClicked = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isWebClicked) {
                        if (mOnWebClickListener != null) {
                            mOnWebClickListener.onWebClick();
                        }
                    }
                    break;
                // Second-finger down and up are used up here and not passed to the WebView.
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    return true;
            }
            // Every other event still reaches the WebView, so scrolling and zooming keep working
            // in SCALE mode.
            return super.onTouchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // WebView会返回false，导致收不到后续事件
                if (mPath == null)
                    mPath = new Path();
                // A down outside the content starts no path. The invalid flag makes the first move
                // inside start one.
                if (currentY < mContentTop || currentY > mContentBottom
                        || currentX < mContentLeft || currentX > mContentRight) {
                    mIsInvalidDown = true;
                    return true;
                }
                mIsInvalidDown = false;
                mLastX = currentX;
                mLastY = currentY;
                mPaint.setColor(Color.parseColor(PENCOLOR));
                mPath.moveTo(mLastX, mLastY);
                break;
            case MotionEvent.ACTION_MOVE:

                // Moves outside the content are dropped. On coming back inside, the curve carries
                // on from the last point that was inside.
                if (currentY < mContentTop || currentY > mContentBottom
                        || currentX < mContentLeft || currentX > mContentRight) {
                    return true;
                }
                LogUtil.e("move", "x:" + currentX + " y:" + currentY);
                if (mIsInvalidDown) {
                    mLastX = currentX;
                    mLastY = currentY;
                    mPaint.setColor(Color.parseColor(PENCOLOR));
                    mPath.moveTo(mLastX, mLastY);
                    mIsInvalidDown = false;
                }
                // Smooths the stroke with a quadratic curve. The previous point is the control
                // point and the midpoint is the end. For example, last (100,100) and current
                // (110,120) curve to (105,110).
                mPath.quadTo((mLastX), mLastY, (currentX + mLastX) / 2, (currentY + mLastY) / 2);

                if (mBufferBitmap == null) {
                    mBufferBitmap = Bitmap.createBitmap(getWidth(),
                            getHeight(), Bitmap.Config.ARGB_8888);
                    mBufferCanvas = new Canvas(mBufferBitmap);

                    mBufferMatrix = new Matrix();
                    mBufferCanvas.drawColor(Color.TRANSPARENT);
                }
                // mPath holds the whole stroke, so every move paints the full path again over what
                // is already drawn.
                mBufferCanvas.drawPath(mPath, mPaint);
                invalidate();
                if (mCoordinatesBeanLists == null) {
                    mCoordinatesBeanLists = new ArrayList<>();
                }
                // Stores the point in content units, truncated to int. For example, x = 400 with
                // left 240 and scale 1.8 gives (400 − 240)/1.8 = 88.
                mCoordinatesBeanLists.add(new GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean((int) ((currentX - mContentLeft) / mContentSacle), (int) ((currentY - mContentTop) / mContentSacle)));
                mLastX = currentX;
                mLastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                // Runs even for a gesture that never entered the content. In that case no points
                // were collected and nothing is saved.
                mPath.reset();
                if (mCoordinatesBeanLists != null && mCoordinatesBeanLists.size() > 0) {
                    GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean = new GraffitiInfo.GraffitiPageBean.GraffitiDataBean();
                    //坐标取200个点
                    List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> tempCoordinatesBeanLists = new ArrayList<>();
                    // Thins the stroke to 200 points with a fractional step. For example, 500
                    // points give a step of 2.5, picking indices 0, 2, 5, 7 … 497. The first point
                    // is always kept, and the last one can be skipped.
                    if (mCoordinatesBeanLists.size() > 200) {
                        float j = mCoordinatesBeanLists.size() / 200.0f;
                        for (int i = 0; i < 200; i++) {
                            tempCoordinatesBeanLists.add(mCoordinatesBeanLists.get((int) (i * j)));
                        }
                    } else {
                        for (GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean coordinatesBean : mCoordinatesBeanLists) {
                            tempCoordinatesBeanLists.add(coordinatesBean);
                        }
                    }
                    graffitiDataBean.setCoordinates(tempCoordinatesBeanLists);
                    // Random ID that revokeGraffiti(int) later uses to find this stroke.
                    graffitiDataBean.setGraffitiId(Math.abs(new Random().nextInt()));
                    graffitiDataBean.setGraffitiShape(SHAPE_PEN);
                    graffitiDataBean.setGraffitiColor(PENCOLOR);
                    if (mGraffitiDataBeanList == null) {
                        mGraffitiDataBeanList = new ArrayList<>();
                    }
                    // The listener receives the finished stroke before it is added to the page's
                    // list.
                    mOnDrawTouchListener.onDrawData(graffitiDataBean);
                    mGraffitiDataBeanList.add(graffitiDataBean);
                    mCoordinatesBeanLists.clear();
                    // A new stroke empties the redo stack, so strokes undone before it can no
                    // longer be brought back.
                    mRevokeGraffitiDataLists.clear();
                }
                break;
        }

        return true;
    }

    public void setOnDrawTouchListener(OnDrawTouchListener onDrawTouchListener) {
        this.mOnDrawTouchListener = onDrawTouchListener;
    }

    public void setOnWebClickListener(OnWebClickListener onWebClickListener) {
        this.mOnWebClickListener = onWebClickListener;
    }

    /**
     * 页面改变：保存当前页涂鸦，并加载目标页涂鸦
     *
     * @param fileID
     * @param currentPage
     */
    public void changePage(int fileID, int currentPage) {
        // Runs only when a file is already loaded and the file or the page differs. It files the
        // strokes on screen under the old file and page, switches to the new ones, takes the new
        // page's stored strokes as the current list, and repaints them shortly after.
        LogUtil.e("changePage0", "fileID" + fileID + ",mFileID" + mFileID);
        if (this.mFileID != 0 && (this.mFileID != fileID || mCurrentPage != currentPage)) {
            LogUtil.e("changePage1", "fileID" + fileID + ",mFileID" + mFileID);
            // Wipes the bitmap, and the undone strokes of the old page are dropped.
            clearCanvs();
            mRevokeGraffitiDataLists.clear();

            List<GraffitiInfo.GraffitiPageBean> graffitiPageBeanList = null;
            boolean isSave = false;
            GraffitiInfo tempGraffitiInfo = null;
            for (GraffitiInfo graffitiInfo : mGraffitiInfoList) {
                if (graffitiInfo.getFileId() == mFileID) {
                    graffitiPageBeanList = graffitiInfo.getGraffitiPage();
                    for (GraffitiInfo.GraffitiPageBean graffitiPageBean : graffitiPageBeanList) {
                        if (mCurrentPage == graffitiPageBean.getCurrentPage()) {
                            isSave = true;
                            // Copies before clearing because the current list may be this page's
                            // own stored list. Clearing it first would lose the strokes being
                            // saved.
                            List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean> graffitiDataBeans = new ArrayList<>();
                            for (GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean : mGraffitiDataBeanList) {
                                graffitiDataBeans.add(graffitiDataBean);
                            }
                            graffitiPageBean.setGraffitiData(graffitiDataBeans);
                            mGraffitiDataBeanList.clear();
                        }
                    }
                    tempGraffitiInfo = graffitiInfo;
                }
            }
            // The old page had no stored entry, so a new page bean holding a copy of the strokes
            // is added to the file's page list, or to a new list.
            if (!isSave) {
                List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean> graffitiDataBeans = new ArrayList<>();
                for (GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean : mGraffitiDataBeanList) {
                    graffitiDataBeans.add(graffitiDataBean);
                }
                GraffitiInfo.GraffitiPageBean graffitiPageBean = new GraffitiInfo.GraffitiPageBean();
                graffitiPageBean.setCurrentPage(mCurrentPage);
                graffitiPageBean.setGraffitiData(graffitiDataBeans);
                mGraffitiDataBeanList.clear();
                if (graffitiPageBeanList == null) {
                    graffitiPageBeanList = new ArrayList<>();
                }
                graffitiPageBeanList.add(graffitiPageBean);
            }
            // The old file had no archive entry yet, so one is created for it.
            if (tempGraffitiInfo == null) {
                tempGraffitiInfo = new GraffitiInfo();
                tempGraffitiInfo.setFileId(mFileID);
                mGraffitiInfoList.add(tempGraffitiInfo);
            }
            tempGraffitiInfo.setGraffitiPage(graffitiPageBeanList);
            // The archive is turned into JSON only to be logged.
            String json = new Gson().toJson(mGraffitiInfoList);
            LogUtil.e("json", json);
            this.mFileID = fileID;
            this.mCurrentPage = currentPage;
            for (GraffitiInfo graffitiInfo : mGraffitiInfoList) {
                if (graffitiInfo.getFileId() == mFileID) {
                    graffitiPageBeanList = graffitiInfo.getGraffitiPage();
                    for (GraffitiInfo.GraffitiPageBean graffitiPageBean : graffitiPageBeanList) {
                        if (mCurrentPage == graffitiPageBean.getCurrentPage()) {
                            // Takes the stored list object itself, not a copy. If the target page
                            // has no stored entry, the current list stays the one just cleared and
                            // is therefore empty.
                            mGraffitiDataBeanList = graffitiPageBean.getGraffitiData();
                        }
                    }
                }
            }
            // The repaint is posted to run 10 ms later on the view's thread, not inside this call.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    restoreCanvs();
                }
            }, 10);

        }
    }

    /**
     * 清除画布
     */
    public void clearCanvs() {
        // Nothing to wipe until the bitmap, paint and path exist. Drawing with the CLEAR transfer
        // mode sets every pixel to transparent, and the transfer mode is then removed so later
        // strokes paint normally.
        if (mBufferCanvas == null || mPaint == null || mPath == null) {
            return;
        }
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBufferCanvas.drawPaint(mPaint);
        mPaint.setXfermode(null);
        mPath.reset();
        invalidate();
    }

    /**
     * 清除指定文件指定页的涂鸦
     */
    public void clearGraffiti(int fileID, int currentPage) {

        // Looks only in the archive. A file without an entry leaves the stored data untouched.
        for (GraffitiInfo graffitiInfo : mGraffitiInfoList) {
            if (fileID == graffitiInfo.getFileId()) {
                // The stored page list is emptied in place. When that page is the one shown, the
                // current list and the redo list are also emptied, so the strokes cannot be undone
                // or restored.
                List<GraffitiInfo.GraffitiPageBean> graffitiPageBeanList = graffitiInfo.getGraffitiPage();
                for (GraffitiInfo.GraffitiPageBean graffitiPageBean : graffitiPageBeanList) {
                    if (currentPage == graffitiPageBean.getCurrentPage()) {
                        List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean> graffitiDataBeans = graffitiPageBean.getGraffitiData();
                        graffitiDataBeans.clear();
                    }
                }
            }
        }
        // Only the page on screen also has its live lists emptied and its bitmap wiped.
        if (fileID == mFileID && currentPage == mCurrentPage) {
            mGraffitiDataBeanList.clear();
            mRevokeGraffitiDataLists.clear();
            clearCanvs();
        }
    }

    /**
     * 撤销板书
     */
    public int revokeGraffiti() {
        // Removes the newest stroke, pushes it onto the redo stack, wipes the bitmap and repaints
        // the rest. Returns that stroke's ID, or 0 when there is nothing to undo, and then draws
        // nothing.
        int graffitiId = 0;
        if (mGraffitiDataBeanList.size() > 0) {
            //重绘前清除画布
            clearCanvs();
            //记录删除的板书
            graffitiId = mGraffitiDataBeanList.get(mGraffitiDataBeanList.size() - 1).getGraffitiId();
            mRevokeGraffitiDataLists.add(mGraffitiDataBeanList.get(mGraffitiDataBeanList.size() - 1));
            mGraffitiDataBeanList.remove(mGraffitiDataBeanList.size() - 1);
            restoreCanvs();
        }
        return graffitiId;
    }

    /**
     * 按涂鸦ID撤销板书
     */
    public void revokeGraffiti(int graffitiId) {
        // Moves strokes whose ID matches onto the redo stack, then repaints. The bitmap is wiped
        // and repainted even when no ID matches.
        if (mGraffitiDataBeanList.size() > 0) {
            //重绘前清除画布
            clearCanvs();
            for (int i = 0; i < mGraffitiDataBeanList.size(); i++) {
                GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean = mGraffitiDataBeanList.get(i);
                if (graffitiId == graffitiDataBean.getGraffitiId()) {
                    mRevokeGraffitiDataLists.add(graffitiDataBean);
                    mGraffitiDataBeanList.remove(graffitiDataBean);
                }
            }
            restoreCanvs();
        }
    }

    /**
     * 恢复最近撤销的板书
     */
    public AddGraffitiBean restoreGraffiti() {
        // Takes the most recently undone stroke back onto the page, repaints, and returns a
        // whiteboard "addgraffiti" message that describes it. Returns null when the redo stack is
        // empty.
        AddGraffitiBean addGraffitiBean = null;
        if (mRevokeGraffitiDataLists.size() > 0) {
            //重绘前清除画布
            clearCanvs();
            //记录恢复的板书
            GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean = mRevokeGraffitiDataLists.get(mRevokeGraffitiDataLists.size() - 1);
            int graffitiId = graffitiDataBean.getGraffitiId();
            String graffitiColor = graffitiDataBean.getGraffitiColor();
            String graffitiShape = graffitiDataBean.getGraffitiShape();
            String graffitiText = graffitiDataBean.getGraffitiText();
            List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> coordinatesBeans = graffitiDataBean.getCoordinates();

            addGraffitiBean = new AddGraffitiBean();
            AddGraffitiBean.MessageBean messageBean = new AddGraffitiBean.MessageBean();
            AddGraffitiBean.MessageBean.WhiteboardBean whiteboardBean = new AddGraffitiBean.MessageBean.WhiteboardBean();
            AddGraffitiBean.MessageBean.WhiteboardBean.RectBean rectBean = new AddGraffitiBean.MessageBean.WhiteboardBean.RectBean();

            // A pen stroke sends its point list. Every other shape sends a rectangle made from its
            // first two points.
            if (graffitiShape.equals(SHAPE_PEN)) {
                whiteboardBean.setObjdata(coordinatesBeans);
            } else {
                rectBean.setLeft(coordinatesBeans.get(0).getX());
                rectBean.setTop(coordinatesBeans.get(0).getY());
                rectBean.setRight(coordinatesBeans.get(1).getX());
                rectBean.setBottom(coordinatesBeans.get(1).getY());
            }
            whiteboardBean.setFileid(mFileID);
            whiteboardBean.setCurrentpage(mCurrentPage);
            whiteboardBean.setColour(graffitiColor);
            whiteboardBean.setObjid(graffitiId);
            whiteboardBean.setSubcommand("addgraffiti");
            whiteboardBean.setObjtype(graffitiShape);
            whiteboardBean.setString(graffitiText);
            whiteboardBean.setRect(rectBean);
            messageBean.setType("whiteboard");
            messageBean.setWhiteboard(whiteboardBean);
            addGraffitiBean.setMessage(messageBean);
            // Added back at the end, so the next undo removes it again.
            mGraffitiDataBeanList.add(graffitiDataBean);
            mRevokeGraffitiDataLists.remove(mRevokeGraffitiDataLists.size() - 1);
            restoreCanvs();
        }
        return addGraffitiBean;
    }

    /**
     * 恢复重绘
     */
    private void restoreCanvs() {
        // Replays every stroke of the current list onto the bitmap, turning content units back
        // into pixels as x·scale + left. For example, 88 at scale 1.8 with left 240 gives 398.4,
        // which is near the original 400 because of the truncation when the point was stored.
        // Callers that need an empty bitmap call clearCanvs first.
        try {
            if (mPaint == null) {
                init();
            }
            if (mBufferBitmap == null) {
                mBufferBitmap = Bitmap.createBitmap(getWidth(),
                        getHeight(), Bitmap.Config.ARGB_8888);
                mBufferCanvas = new Canvas(mBufferBitmap);

                mBufferMatrix = new Matrix();
            }
            // Painting transparent with the paint's default SRC_OVER mode leaves pixels unchanged,
            // so this call does not erase anything.
            mBufferCanvas.drawColor(Color.TRANSPARENT);
            for (GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean : mGraffitiDataBeanList) {
                String graffitiShape = graffitiDataBean.getGraffitiShape();
                // The stored color goes through ColorUtils.chageColor before it is parsed.
                mPaint.setColor(Color.parseColor(ColorUtils.chageColor(graffitiDataBean.getGraffitiColor())));

                // A stroke with no shape ends the replay, so strokes after it are not painted.
                if (graffitiShape == null) {
                    return;
                } else if (graffitiShape.equals(SHAPE_PEN)) {
                    List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> coordinatesBeanList = graffitiDataBean.getCoordinates();
                    LogUtil.e("pointsize", "pointsize:" + coordinatesBeanList.size());
                    if (coordinatesBeanList != null && coordinatesBeanList.size() > 0) {
                        if (coordinatesBeanList != null && coordinatesBeanList.size() > 0) {
                            mPath.moveTo(coordinatesBeanList.get(0).getX(), coordinatesBeanList.get(0).getY());

                            for (int i = 0; i < coordinatesBeanList.size(); i++) {
                                if (i == 0) {
                                    mLastX = coordinatesBeanList.get(i).getX() * mContentSacle + mContentLeft;
                                    mLastY = coordinatesBeanList.get(i).getY() * mContentSacle + mContentTop;
                                    mPath.moveTo(mLastX, mLastY);
                                    // The first point is painted as a dot, so a stroke with a
                                    // single point still shows.
                                    mBufferCanvas.drawPoint(mLastX, mLastY, mPaint);
                                    invalidate();
                                } else {
                                    float currentX = coordinatesBeanList.get(i).getX() * mContentSacle + mContentLeft;
                                    float currentY = coordinatesBeanList.get(i).getY() * mContentSacle + mContentTop;
                                    mPath.quadTo((mLastX), mLastY, (currentX + mLastX) / 2, (currentY + mLastY) / 2);
                                    mBufferCanvas.drawPath(mPath, mPaint);
                                    invalidate();
                                    mLastX = currentX;
                                    mLastY = currentY;
                                }
                            }
                        }
                    }
                    // Reset so the next stroke does not extend this one.
                    mPath.reset();
                } else {
                    List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> coordinatesBeanList = graffitiDataBean.getCoordinates();
                    mPaint.setColor(Color.parseColor(ColorUtils.chageColor(graffitiDataBean.getGraffitiColor())));
                    float left, top, right, bottom;
                    String graffitiColor = graffitiDataBean.getGraffitiColor();
                    // Shapes are drawn only when exactly two points are stored, the corners saved
                    // by drawGraffitiShape. Any other count is skipped.
                    if (coordinatesBeanList.size() == 2) {
                        left = coordinatesBeanList.get(0).getX() * mContentSacle + mContentLeft;
                        top = coordinatesBeanList.get(0).getY() * mContentSacle + mContentTop;
                        right = coordinatesBeanList.get(1).getX() * mContentSacle + mContentLeft;
                        bottom = coordinatesBeanList.get(1).getY() * mContentSacle + mContentTop;

                        if (graffitiShape.equals(SHAPE_LINE)) {
                            mPath.moveTo(left, top);
                            mPath.lineTo(right, bottom);
                        } else if (graffitiShape.equals(SHAPE_RECT)) {
                            mPath.addRect(left, top, right, bottom, Path.Direction.CCW);
                        } else if (graffitiShape.equals(SHAPE_OVAL)) {
                            RectF rectF = new RectF(left, top, right, bottom);
                            mPath.addOval(rectF, Path.Direction.CCW);
                        } else if (graffitiShape.equals(SHAPE_TEXT)) {

                            // Text is filled at size 40 with its baseline starting at the first
                            // corner. The style is set back to STROKE so later shapes are drawn as
                            // outlines.
                            mPaint.setTextSize(40);
                            mPaint.setTextAlign(Paint.Align.LEFT);
                            mPaint.setStyle(Paint.Style.FILL);
                            mBufferCanvas.drawText(graffitiDataBean.getGraffitiText(), left, top, mPaint);
                            mPaint.setStyle(Paint.Style.STROKE);
                        }
                        mBufferCanvas.drawPath(mPath, mPaint);
                        invalidate();
                        mPath.reset();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during replay is printed, and the strokes left after it are not
            // painted.
            e.printStackTrace();
        }

    }

    /**
     * Adds a pen stroke that arrives in content units and paints it at once. It uses its own Path,
     * so mPath of a stroke in progress is untouched. It also restores the paint color afterwards,
     * so a local stroke keeps its color.
     */
    public void drawGraffiti(GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean) {
        // The shape is set to pen so restoreCanvs later replays the stroke as a freehand path.
        graffitiDataBean.setGraffitiShape(SHAPE_PEN);
        mGraffitiDataBeanList.add(graffitiDataBean);
        // JSON is built only for the log.
        String json = new Gson().toJson(mGraffitiDataBeanList);
        LogUtil.e("drawGraffiti", json);
        if (mBufferBitmap == null) {
            mBufferBitmap = Bitmap.createBitmap(getWidth(),
                    getHeight(), Bitmap.Config.ARGB_8888);
            mBufferCanvas = new Canvas(mBufferBitmap);

            mBufferMatrix = new Matrix();
        }
        if (mPath == null) {
            mPath = new Path();
        }
        Path path = new Path();
        List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> coordinatesBeanList = graffitiDataBean.getCoordinates();
        LogUtil.e("pointsize", "pointsize:" + coordinatesBeanList.size());
        if (coordinatesBeanList != null && coordinatesBeanList.size() > 0) {
            if (coordinatesBeanList != null && coordinatesBeanList.size() > 0) {
                float lastX = 0, lastY = 0;
                int previousColor = mPaint.getColor();
                mPaint.setColor(Color.parseColor(ColorUtils.chageColor(graffitiDataBean.getGraffitiColor())));
                for (int i = 0; i < coordinatesBeanList.size(); i++) {
                    if (i == 0) {
                        lastX = coordinatesBeanList.get(i).getX() * mContentSacle + mContentLeft;
                        lastY = coordinatesBeanList.get(i).getY() * mContentSacle + mContentTop;
                        // A stroke of one point is painted as a dot, because a path made only of a
                        // moveTo paints nothing.
                        if (coordinatesBeanList.size() == 1) {
                            mBufferCanvas.drawPoint(lastX, lastY, mPaint);
                        } else {
                            path.moveTo(lastX, lastY);
                        }
                        invalidate();
                    } else {
                        float currentX = coordinatesBeanList.get(i).getX() * mContentSacle + mContentLeft;
                        float currentY = coordinatesBeanList.get(i).getY() * mContentSacle + mContentTop;
                        path.quadTo((lastX), lastY, (currentX + lastX) / 2, (currentY + lastY) / 2);
                        mBufferCanvas.drawPath(path, mPaint);
                        invalidate();
                        lastX = currentX;
                        lastY = currentY;
                    }
                }
                mPaint.setColor(previousColor);
            }
            path.reset();
        }
    }

    /**
     * Paints a line, rectangle, oval or text from corners given in content units. It then stores
     * the shape under graffitiId with those corners, so undo, redo and replay can paint it again.
     */
    public void drawGraffitiShape(int graffitiId, GraffitiShapeBean graffitiShapeBean) {

        String shape = graffitiShapeBean.getShape();
        if (mBufferBitmap == null) {
            mBufferBitmap = Bitmap.createBitmap(getWidth(),
                    getHeight(), Bitmap.Config.ARGB_8888);
            mBufferCanvas = new Canvas(mBufferBitmap);

            mBufferMatrix = new Matrix();
        }
        if (mPath == null) {
            mPath = new Path();
        }
        // As in restoreCanvs, this call does not erase the bitmap.
        mBufferCanvas.drawColor(Color.TRANSPARENT);
        mPaint.setColor(Color.parseColor(ColorUtils.chageColor(graffitiShapeBean.getColor())));
        float left = graffitiShapeBean.getLeft() * mContentSacle + mContentLeft;
        float top = graffitiShapeBean.getTop() * mContentSacle + mContentTop;
        float right = graffitiShapeBean.getRight() * mContentSacle + mContentLeft;
        float bottom = graffitiShapeBean.getBottom() * mContentSacle + mContentTop;

        // Any shape name that is not one of these four leaves the path empty, so nothing visible
        // is painted, but the bean is still stored.
        if (shape.equals(SHAPE_LINE)) {
            mPath.moveTo(left, top);
            mPath.lineTo(right, bottom);
        } else if (shape.equals(SHAPE_RECT)) {
            mPath.addRect(left, top, right, bottom, Path.Direction.CCW);
        } else if (shape.equals(SHAPE_OVAL)) {
            RectF rectF = new RectF(left, top, right, bottom);
            mPath.addOval(rectF, Path.Direction.CCW);
        } else if (shape.equals(SHAPE_TEXT)) {

            mPaint.setTextSize(40);
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setStyle(Paint.Style.FILL);
            mBufferCanvas.drawText(graffitiShapeBean.getText(), left, top, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
        }
        mBufferCanvas.drawPath(mPath, mPaint);
        invalidate();
        mPath.reset();
        GraffitiInfo.GraffitiPageBean.GraffitiDataBean graffitiDataBean = new GraffitiInfo.GraffitiPageBean.GraffitiDataBean();
        graffitiDataBean.setGraffitiShape(shape);
        graffitiDataBean.setGraffitiId(graffitiId);
        graffitiDataBean.setGraffitiColor(graffitiShapeBean.getColor());
        if (shape.equals(SHAPE_TEXT)) {
            graffitiDataBean.setGraffitiText(graffitiShapeBean.getText());
        }
        List<GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean> coordinatesBeanList = new ArrayList<>();
        // Corners are stored in content units as given, which is the two-point form restoreCanvs
        // and restoreGraffiti read.
        coordinatesBeanList.add(new GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean(graffitiShapeBean.getLeft(), graffitiShapeBean.getTop()));
        coordinatesBeanList.add(new GraffitiInfo.GraffitiPageBean.GraffitiDataBean.CoordinatesBean(graffitiShapeBean.getRight(), graffitiShapeBean.getBottom()));
        graffitiDataBean.setCoordinates(coordinatesBeanList);
        mGraffitiDataBeanList.add(graffitiDataBean);
    }

    //点击事件坐标
    private float mClickDownX;
    private float mClickDownY;
    private float mLastDistance;
    private OnWebClickListener mOnWebClickListener;
    /**
     * True while the current SCALE gesture has stayed within 16 px of its down point. ACTION_UP
     * uses it to decide whether to fire the click listener.
     */
    private boolean isWebClicked;
    private boolean isSingleFinger;
}
