/*
 * Keeps one process-wide Context, set by init and returned by getInstance, which throws until init
 * has run. The certificate store resolves its storage directory through it.
 */
package cn.valnetia.spark.cm.sdk;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the SDK (storage, toasts, device access).
 */
public class SparkApplicationContext {

    private static Context context;

    public static void init(Application application) {
        // Prefers the application context and falls back to the Application itself if that is
        // null.
        context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
    }

    public static Context getInstance() {
        if (context == null) {
            throw new IllegalStateException("SparkApplicationContext.init(application) has not been called");
        }
        return context;
    }
}
