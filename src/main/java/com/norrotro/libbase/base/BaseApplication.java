package com.norrotro.libbase.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the application class; keeps the application context for helpers that have none.
 */
public class BaseApplication extends Application {
    private static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context getAppContext() {
        return app;
    }
}
