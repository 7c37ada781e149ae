/*
 * Shared base for ID-card scanning screens built on the SDK's CameraActivity. It defines the
 * intent extra keys used to pass scan options in and recognised fields out. It also holds the scan
 * settings and the two views that subclasses fill in, and it records the screen size at creation.
 * When the activity pauses it cancels the scan in progress, hides the loading view, reports a
 * cancelled result and closes, so a scan never resumes after the screen leaves the foreground.
 */
package com.sensetime.sample.common.idcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sensetime.senseid.sdk.ocr.common.app.CameraActivity;
import com.sensetime.senseid.sdk.ocr.common.type.Size;
import com.sensetime.senseid.sdk.ocr.id.IdCardApi;

abstract class CommonIdCardActivity extends CameraActivity {
	public static final String EXTRA_SCAN_MODE = "extra_scan_mode";
	public static final String EXTRA_SCAN_SIDE = "extra_scan_side";
	public static final String EXTRA_KEY_REQUIRE = "extra_key_require";
	public static final String EXTRA_IS_ONLY_NAME = "extra_is_only_name";
	public static final String EXTRA_CARD_SIDE = "extra_card_side";
	public static final String EXTRA_NAME = "extra_name";
	public static final String EXTRA_SEX = "extra_sex";
	public static final String EXTRA_NATION = "extra_nation";
	public static final String EXTRA_BIRTHDAY = "extra_birthday";
	public static final String EXTRA_ADDRESS = "extra_address";
	public static final String EXTRA_NUMBER = "extra_number";
	public static final String EXTRA_AUTHROITY = "extra_authority";
	public static final String EXTRA_TIMELIMIT = "extra_timelimit";
	public static final String EXTRA_FRONT_RESULT_IMAGE = "extra_front_result_image";
	public static final String EXTRA_BACK_RESULT_IMAGE = "extra_back_result_image";

	public static final String EXTRA_NAME_RECT = "extra_name_rect";
	public static final String EXTRA_NUMBER_RECT = "extra_number_rect";
	public static final String EXTRA_PHOTO_RECT = "extra_photo_rect";

	protected static final String LICENSE_FILE_NAME = "SenseID_OCR.lic";
	protected static final String MODEL_FILE_NAME = "M_Ocr_Idcard_Mobile_1.0.0.model";
	protected static final String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";

	/**
	 * These defaults match the fallbacks that subclasses use when they read the intent; 255 is the
	 * value with the low eight bits set.
	 */
	protected int mScanMode = 1;
	protected int mScanSide = 1;
	protected int mKeyRequires = 255;
	protected boolean mOnlyNameNumber = false;

	/**
	 * Subclasses must assign both views in onCreate, because onPause calls setVisibility on
	 * mLoadingView directly.
	 */
	protected View mLoadingView = null;
	protected OverlayView mOverlayView = null;

	private Size mScreenSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		// Read once from the default display at creation, so later rotation does not change it;
		// getScreenSize returns this stored value.
		mScreenSize = new Size(disp.getWidth(), disp.getHeight());

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The SDK scan is cancelled first, so no frames are processed after the activity stops
		// being in the foreground.
		IdCardApi.cancel();

		mLoadingView.setVisibility(View.GONE);
		setResult(Activity.RESULT_CANCELED);
		// If the pause came from a finish call, isFinishing is already true, so finish is not
		// called a second time.
		if (!isFinishing()) {
			finish();
		}
	}

	protected Size getScreenSize() {
		return mScreenSize;
	}
}
