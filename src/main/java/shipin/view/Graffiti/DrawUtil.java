/*
 * Wraps Canvas calls so each shape takes the same start and end points. Rectangles and ovals
 * normalise the two points with min and max, so dragging in any direction gives the same box.
 * Lines and arrows keep the direction, because an arrow's head belongs at the end point.
 */
package shipin.view.Graffiti;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws the whiteboard shapes between a start point (sx, sy) and an end point (dx, dy).
 */
public class DrawUtil {

    public static void drawCircle(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        canvas.drawCircle(cx, cy, radius, paint);
    }

    public static void drawLine(Canvas canvas, float sx, float sy, float dx, float dy, Paint paint) {
        canvas.drawLine(sx, sy, dx, dy, paint);
    }

    public static void drawRect(Canvas canvas, float sx, float sy, float dx, float dy, Paint paint) {
        canvas.drawRect(Math.min(sx, dx), Math.min(sy, dy), Math.max(sx, dx), Math.max(sy, dy), paint);
    }

    public static void drawOval(Canvas canvas, float sx, float sy, float dx, float dy, Paint paint) {
        canvas.drawOval(new RectF(Math.min(sx, dx), Math.min(sy, dy), Math.max(sx, dx), Math.max(sy, dy)), paint);
    }

    /**
     * A null text draws nothing rather than reaching the canvas.
     */
    public static void drawText(Canvas canvas, float x, float y, String text, Paint paint) {
        if (text != null) {
            canvas.drawText(text, x, y, paint);
        }
    }

    /**
     * A line from start to end with a filled head at the end; the head grows with the stroke width.
     */
    public static void drawArrow(Canvas canvas, float sx, float sy, float dx, float dy, Paint paint) {
        // The head is size*2 long and size*2 wide. For example, a stroke width of 4 gives size 12,
        // so the shaft stops 24 short of (dx, dy) and the base spans 24. A width of 0 counts as 1,
        // giving size 3.
        float size = Math.max(paint.getStrokeWidth(), 1) * 3;
        // When start equals end, atan2(0, 0) is 0, so the head is drawn as if pointing along +x.
        double angle = Math.atan2(dy - sy, dx - sx);
        float hx = dx - (float) (Math.cos(angle) * size * 2);
        float hy = dy - (float) (Math.sin(angle) * size * 2);
        canvas.drawLine(sx, sy, hx, hy, paint);
        Path head = new Path();
        head.moveTo(dx, dy);
        // The two base corners sit size units on either side of (hx, hy), along the shaft's
        // perpendicular (sin, -cos) and its opposite.
        head.lineTo(hx + (float) (Math.sin(angle) * size), hy - (float) (Math.cos(angle) * size));
        head.lineTo(hx - (float) (Math.sin(angle) * size), hy + (float) (Math.cos(angle) * size));
        head.close();
        canvas.drawPath(head, paint);
    }
}
