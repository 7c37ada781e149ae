package shipin.view.Graffiti;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One finished graffiti item: a hand-drawn path, or a shape or text between a start and an end
 * point, with the pen, width and colour it was drawn with.
 */
public class GraffitiPath {
    GraffitiView.Pen mPen;
    GraffitiView.Shape mShape;
    float mStrokeWidth;
    GraffitiColor mColor;
    Path mPath;
    float mSx, mSy, mDx, mDy;
    Matrix mMatrix;
    public String text;

    public static GraffitiPath toShape(GraffitiView.Pen pen, GraffitiView.Shape shape, float width, GraffitiColor color,
                                       float sx, float sy, float dx, float dy, Matrix matrix, String text) {
        GraffitiPath path = new GraffitiPath();
        path.mPen = pen;
        path.mShape = shape;
        path.mStrokeWidth = width;
        path.mColor = color;
        path.mSx = sx;
        path.mSy = sy;
        path.mDx = dx;
        path.mDy = dy;
        path.mMatrix = matrix;
        path.text = text;
        return path;
    }

    /**
     * The path is copied, so the caller may reset its own path for the next stroke.
     */
    public static GraffitiPath toPath(GraffitiView.Pen pen, GraffitiView.Shape shape, float width, GraffitiColor color,
                                      Path p, Matrix matrix) {
        GraffitiPath path = new GraffitiPath();
        path.mPen = pen;
        path.mShape = shape;
        path.mStrokeWidth = width;
        path.mColor = color;
        path.mPath = new Path(p);
        path.mMatrix = matrix;
        return path;
    }
}
