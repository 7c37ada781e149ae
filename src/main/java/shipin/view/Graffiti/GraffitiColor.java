package shipin.view.Graffiti;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The colour a graffiti stroke is drawn in: a plain colour, or a bitmap tiled as the paint.
 */
public class GraffitiColor {
    public int color;
    private Bitmap mBitmap;
    private Shader.TileMode mTileX = Shader.TileMode.MIRROR;
    private Shader.TileMode mTileY = Shader.TileMode.MIRROR;

    public GraffitiColor(int color) {
        this.color = color;
    }

    public void setColor(int color) {
        this.color = color;
        mBitmap = null;
    }

    public void setColor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setColor(Bitmap bitmap, Shader.TileMode tileX, Shader.TileMode tileY) {
        mBitmap = bitmap;
        mTileX = tileX;
        mTileY = tileY;
    }

    /**
     * Sets the paint to this colour; a bitmap colour becomes the paint's shader, placed by matrix.
     */
    public void initColor(Paint paint, Matrix matrix) {
        if (mBitmap == null) {
            paint.setColor(color);
        } else {
            BitmapShader shader = new BitmapShader(mBitmap, mTileX, mTileY);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
    }

    public GraffitiColor copy() {
        GraffitiColor c = new GraffitiColor(color);
        c.mBitmap = mBitmap;
        c.mTileX = mTileX;
        c.mTileY = mTileY;
        return c;
    }
}
