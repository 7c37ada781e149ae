package com.norrotro.app.wylmyisheng.common.constant;

/**
 * App-wide constants.
 */
public class Constant {
    /** Rows per page of the paged lists. */
    public static final int PAGE_SIZE = 10;
    /** Result code of the camera screen. */
    public static final int CAMERA_RESULT_CODE = 0x101;
}
