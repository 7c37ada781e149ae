/*
 * Base Application: onCreate stores the instance in a static field for code that has no Context.
 * It also registers lifecycle callbacks that add each activity to a shared static list when it is
 * created and remove it when it is destroyed, so the list holds the live activities in creation
 * order. A subclass that overrides onCreate without calling super gets neither.
 */
package com.norrotro.libbase.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the application class: keeps the application context for helpers that have none, and
 * the open activities in lists (oldest first) from creation to destruction.
 */
public class BaseApplication extends Application {
    private static Application app;
    /**
     * Protected and static, so subclasses can read it directly; it holds strong references until
     * each activity's onActivityDestroyed.
     */
    protected static List<Activity> lists = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Keeps the same instance from being added twice.
                if (!lists.contains(activity)) {
                    lists.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                lists.remove(activity);
            }
        });
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return app;
    }
}
