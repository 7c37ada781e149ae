package com.norrotro.libbase.base;

import android.app.Application;

/**
 * Base of the application class.
 */
public class BaseApplication extends Application {
}
