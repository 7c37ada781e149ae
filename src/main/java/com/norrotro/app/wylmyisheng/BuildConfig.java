package com.norrotro.app.wylmyisheng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norrotro.app.wylmyisheng";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "C0000000014";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "2.4.8";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
