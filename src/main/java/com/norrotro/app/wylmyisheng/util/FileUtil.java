package com.norrotro.app.wylmyisheng.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Local files.
 */
public class FileUtil {

    /** The picture at the path, or null when there is none. */
    public static Bitmap getLocalBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
