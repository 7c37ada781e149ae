package com.norrotro.app.wylmyisheng.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Page-view statistics. Nothing is uploaded (there is no analytics service here); each browse
 * event is written to the log.
 */
public class JiguangUtil {
    private static final JiguangUtil INSTANCE = new JiguangUtil();

    public static JiguangUtil getInstance() {
        return INSTANCE;
    }

    /** A page was viewed for duration seconds. */
    public void browseEvent(Context context, String browseId, String browseName, String browseType, long duration) {
        Log.i("JiguangUtil", "browse id=" + browseId + " name=" + browseName + " type=" + browseType + " duration=" + duration + "s");
    }
}
