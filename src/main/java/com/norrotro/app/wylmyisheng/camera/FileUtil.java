package com.norrotro.app.wylmyisheng.camera;

import java.io.File;

/** Folder helpers of the custom camera. */
public class FileUtil {
    /** Creates the folder (and its parents) if it is missing. */
    public static void prepareFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
    }
}
