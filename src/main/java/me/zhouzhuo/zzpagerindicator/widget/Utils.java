/*
 * Turns a design-size value into pixels for the current screen. scaleValue first applies a factor
 * chosen from the scaled density, then scale multiplies by how the screen compares with the Config
 * design size.
 */
package me.zhouzhuo.zzpagerindicator.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Utils {

    public static final int INVALID = Integer.MIN_VALUE;

    public static int scaleTextValue(Context context, float value) {
        return scaleValue(context, value);
    }

    public static int scaleValue(Context context, float v) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        int rightSize = metrics.widthPixels;
        int wrongSize = 0;
        float scaleValue;
        // After the swap rightSize holds the shorter screen side, so portrait and landscape take
        // the same branch.
        if (rightSize > metrics.heightPixels){
            wrongSize = rightSize;
            rightSize = metrics.heightPixels;
        }
        if(metrics.scaledDensity>=Config.UI_DENSITY){
            if (rightSize <= Config.UI_WIDTH) {
                if (rightSize < Config.UI_WIDTH) {
                    // Example: at scaledDensity 2 this factor is 1 - 1/2 = 0.5. A shorter side
                    // exactly equal to UI_WIDTH skips both multiplications.
                    scaleValue = 1F - 1F / metrics.scaledDensity;
                    v *= scaleValue;
                }
            } else {
                scaleValue = 1.3F - 1F / metrics.scaledDensity;
                v *= scaleValue;
            }
        }else{
            float wrongDensity = Config.UI_DENSITY - metrics.scaledDensity;
            if (wrongDensity>0.5){
                v *= 0.9f;
            }else{
                v *= 0.95f;
            }
        }
        return scale(metrics.widthPixels, metrics.heightPixels, v);
    }

    public static int scale(int w, int h, float v) {
        // Zero returns early because otherwise it would come out as 1, since Math.round(0.5f) is
        // 1.
        if (v == 0) {
            return 0;
        }
        float percent = 1;
        try {
            if (w > h) {
                int temp = w;
                w = h;
                h = temp;
            }
            // The smaller of the two ratios wins, so the result fits in both directions.
            percent = Math.min((float) w / Config.UI_WIDTH,(float) h / Config.UI_HEIGHT);
        } catch (Exception e) {
            percent = 1;
        }
        // Adding 0.5 before rounding pushes results up: v 10 at percent 0.5 gives round(5.5) = 6.
        return Math.round(v * percent + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources;
        // A null context falls back to the system resources.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        return resources.getDisplayMetrics();
    }
}
