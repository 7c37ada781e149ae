/*
 * Runs an ID-card scan. onCreate checks permissions, a licence flag and network access, and asks a
 * remote service for a status. It then copies the model and licence assets into app storage,
 * starts IdCardApi with mListener and opens the camera preview. Each camera frame goes to
 * IdCardApi.inputScanImage together with the overlay's card rectangle, and the SDK answers through
 * mListener. On success the recognised fields are posted to remote endpoints, the card images are
 * saved to app files, and everything is returned to the caller in the result intent before the
 * activity finishes.
 */
package com.sensetime.sample.common.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.sensetime.sample.common.bankcard.R;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.type.Size;
import com.sensetime.senseid.sdk.ocr.common.util.DeviceUtil;
import com.sensetime.senseid.sdk.ocr.common.util.FileUtil;
import com.sensetime.senseid.sdk.ocr.common.util.ImageUtil;
import com.sensetime.senseid.sdk.ocr.id.IdCardApi;
import com.sensetime.senseid.sdk.ocr.id.IdCardInfo;
import com.sensetime.senseid.sdk.ocr.id.OnIdCardScanListener;
import com.util.AESencrp;
import com.util.AuthService;
import com.util.HttpUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IdCardActivity extends CommonIdCardActivity {
	public static final String EXTRA_FRONT_IMAGE_SOURCE = "extra_front_image_source";
	public static final String EXTRA_BACK_IMAGE_SOURCE = "extra_back_image_source";

	/**
	 * Both values are resolved once, when the class loads, by decrypting values held in
	 * AuthService; either one is null if its decryption throws.
	 */
	private static final String API_KEY = getAuthKey();
	private static final String API_SECRET = getAuthSecret();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// Result code 2 tells the caller that permissions were missing, which keeps it apart
			// from RESULT_OK (-1) and RESULT_CANCELED (0).
			setResult(2);
			finish();
			return;
		}

		// An isAvailable value of 0 closes the screen at once and shows a short toast.
		if(AuthService.isAvailable==0){
			finish();
			Toast.makeText(this,"授权未通过",Toast.LENGTH_SHORT).show();
			return;
		}

		ConnectivityManager manager=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeInfo=manager.getActiveNetworkInfo();
		// With no active network the activity is finished; otherwise a status query is sent
		// asynchronously to queryUrl.
		if(activeInfo==null){
			finish();
		}
		else{
			HttpUtil.doPostAsyn(getString(R.string.queryUrl),"appId="+AuthService.onlyAppId+"&serviceCode="+getString(R.string.sId1)+"&trustSource=ST", new HttpUtil.CallBack() {
				@Override
				public void onRequestComplete(String result) {
					// The callback finishes the activity when the reply is empty or its status
					// field is anything but "1". The setup below continues while the request is
					// pending, so a refusal can close the screen after the camera has already
					// started.
					if(!result.equals("")){
						JSONObject json=JSONObject.parseObject(result);
						String remainFlow=json.getString("status");
						if(!remainFlow.equals("1")){
							finish();
						}
					}
					else{
						finish();
					}

				}
			});
		}

		setContentView(R.layout.activity_idcard);

		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IdCardActivity.this.finish();
			}
		});

		Intent intent = getIntent();
		// Extras that are missing fall back to the same defaults as the base class fields.
		mScanMode = intent.getIntExtra(EXTRA_SCAN_MODE, 1);
		mScanSide = intent.getIntExtra(EXTRA_SCAN_SIDE, 1);
		mKeyRequires = intent.getIntExtra(EXTRA_KEY_REQUIRE, 255);
		mOnlyNameNumber = intent.getBooleanExtra(EXTRA_IS_ONLY_NAME, false);

		mOverlayView = findViewById(R.id.overlay);
		// side 0 scans either side, 1 the front, anything else the back
		int resId = (mScanSide == 0) ? R.string.scan_tip_auto
				: (mScanSide == 1) ? R.string.scan_tip_front : R.string.scan_tip_back;
		mOverlayView.setText(resId, Color.WHITE);

		mLoadingView = findViewById(R.id.pb_loading);

		String filesPath = getFilesDir().getPath() + "/sensetime/";
		File workingDir = new File(filesPath);
		if (!workingDir.exists()) {
			workingDir.mkdirs();
		}

		// The model and licence must exist as files before init, because IdCardApi.init takes file
		// paths rather than asset names.
		FileUtil.copyAssetsToFile(getApplicationContext(), MODEL_FILE_NAME, filesPath + MODEL_FILE_NAME);
		FileUtil.copyAssetsToFile(getApplicationContext(), LICENSE_FILE_NAME, filesPath + LICENSE_FILE_NAME);
		IdCardApi.init(filesPath + LICENSE_FILE_NAME, filesPath + MODEL_FILE_NAME, API_KEY, API_SECRET, mListener);
		// Scan options are set after init and before the camera view is created, so they apply
		// from the first frame.
		IdCardApi.setScanOptions(mScanMode, mScanSide, mKeyRequires);

		Size screenSize = DeviceUtil.getScreenSize(this);
		initCameraView(R.id.camera_preview, false, null, screenSize);
	}

	/**
	 * when the camera returns a data frame, after preprocess and conversion, hand it over to the sdk for recognition
	 *
	 * @param imgData
	 *            the collected data frames from the camera
	 * @param imgSize
	 *            size of data frame
	 */
	@Override
	public void onCameraDataFetched(byte[] imgData, Size imgSize) {
		// Each frame is passed with the overlay's current card rectangle, the camera orientation
		// and the screen size stored by the base class.
		IdCardApi.inputScanImage(getApplicationContext(), imgData, imgSize, mOverlayView.getCardRect(),
				getCameraOrientation(), getScreenSize());

	}

	/**
	 * recognition call back
	 */
	private OnIdCardScanListener mListener = new OnIdCardScanListener() {
		@Override
		public void onError(String message, ResultCode code) {
			// Any SDK error ends the scan: convertResultCode maps the ResultCode to an activity
			// result code, and then the screen closes.
			setResult(convertResultCode(code));
			finish();
		}

		@Override
		public void onOneSideSuccess(final IdCardInfo info) {
			// After one side is read, the prompt first turns green to show success. After 1000 ms
			// it asks for the opposite side: if side 1 was read it asks for the back, otherwise
			// for the front.
			mOverlayView.post(new Runnable() {
				@Override
				public void run() {
					mOverlayView.setText(R.string.scan_success, Color.parseColor("#53EFA0"));
				}
			});

			mOverlayView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mOverlayView.setText((info.getSide() == 1) ? R.string.scan_tip_back
							: R.string.scan_tip_front, Color.WHITE);
				}
			}, 1000);
		}

		@Override
		public void onOnlineCheckBegin() {
			// Shows the progress view on the UI thread while the SDK runs its online check;
			// onPause hides it again.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mLoadingView.setVisibility(View.VISIBLE);
				}
			});
		}

		@Override
		public void onSuccess(String message, final IdCardInfo info) {
			// A null info skips the result intent entirely, so the activity finishes without
			// setting RESULT_OK.
			if (info != null){
				Intent intent = new Intent();
				intent.putExtra(EXTRA_CARD_SIDE, info.getSide());
				// side 2 is the back, 0 both sides
				if(info.getSide()==2 || info.getSide() == 0){
					// Posts the back-side fields, URL-encoded, to idbUrl. If the reply's status is
					// not "1", the identical form is posted once more and that second reply is
					// ignored. Building the result intent does not wait for either request.
					HttpUtil.doPostAsyn(getString(R.string.idbUrl),
							"appId="+AuthService.onlyAppId+"&serviceCode="+getString(R.string.sId1)+"&authority="+encodeValue(info.getAuthority())
									+"&validDate="+encodeValue(info.getTimeLimit())+"&onlyId="+getPackageName()+"&source="+info.getBackImageType()
									+"&operatingSystem=Android&versionNumber="+android.os.Build.VERSION.RELEASE
									+"&trustSource=ST", new HttpUtil.CallBack() {
								@Override
								public void onRequestComplete(String result) {
									JSONObject json=JSONObject.parseObject(result);
									String remainFlow=json.getString("status");
									if(!remainFlow.equals("1")){
										HttpUtil.doPostAsyn(getString(R.string.idbUrl),
												"appId="+AuthService.onlyAppId+"&serviceCode="
														+getString(R.string.sId1)+"&authority="+encodeValue(info.getAuthority())
														+"&validDate="+encodeValue(info.getTimeLimit())+"&onlyId="+getPackageName()+"&source="
														+info.getBackImageType()+"&operatingSystem=Android&versionNumber="
														+android.os.Build.VERSION.RELEASE
														+"&trustSource=ST", new HttpUtil.CallBack() {
													@Override
													public void onRequestComplete(String result) {

													}
												});
									}
								}
							});

					intent.putExtra(EXTRA_AUTHROITY, info.getAuthority());
					intent.putExtra(EXTRA_TIMELIMIT, info.getTimeLimit());

					// The image source enum is passed by its name. The bitmap is written to
					// back.jpg in app storage, and only its path goes into the intent.
					intent.putExtra(EXTRA_BACK_IMAGE_SOURCE, info.getBackImageType().name());
					if (null != info.getBackImage()) {
						String backFilePath = getResultImagePath("back.jpg");
						ImageUtil.saveBitmapToFile(info.getBackImage(), backFilePath);
						intent.putExtra(EXTRA_BACK_RESULT_IMAGE, backFilePath);
					}
				}
				// side 1 is the front, 0 both sides
				if(info.getSide()==1 || info.getSide() == 0){
					// Uses the same post-and-retry-once pattern as the back side, against idfUrl.
					// Here the birth date is sent as year-month-day joined without encoding.
					HttpUtil.doPostAsyn(getString(R.string.idfUrl),
							"appId="+AuthService.onlyAppId+"&serviceCode="+getString(R.string.sId1)+"&name="+encodeValue(info.getName())
									+"&idCode="+encodeValue(info.getNumber())+"&sex="+encodeValue(info.getGender())+"&nation="
									+encodeValue(info.getNation())+"&birthDate="+info.getBirthdayYear()+"-"+info.getBirthdayMonth()+"-"
									+info.getBirthdayDay()+"&address="+encodeValue(info.getAddress())+"&onlyId="+getPackageName()+"&source="
									+info.getFrontImageType()+"&operatingSystem=Android&versionNumber="
									+android.os.Build.VERSION.RELEASE
									+"&trustSource=ST", new HttpUtil.CallBack() {
								@Override
								public void onRequestComplete(String result) {
									JSONObject json=JSONObject.parseObject(result);
									String remainFlow=json.getString("status");
									if(!remainFlow.equals("1")){
										HttpUtil.doPostAsyn(getString(R.string.idfUrl),
												"appId="+AuthService.onlyAppId+"&serviceCode="+getString(R.string.sId1)+"&name="+encodeValue(info.getName())
														+"&idCode="+encodeValue(info.getNumber())+"&sex="+encodeValue(info.getGender())+"&nation="
														+encodeValue(info.getNation())+"&birthDate="+info.getBirthdayYear()+"-"+info.getBirthdayMonth()+"-"
														+info.getBirthdayDay()+"&address="+encodeValue(info.getAddress())+"&onlyId="+getPackageName()+"&source="
														+info.getFrontImageType()+"&operatingSystem=Android&versionNumber="
														+android.os.Build.VERSION.RELEASE
														+"&trustSource=ST", new HttpUtil.CallBack() {
													@Override
													public void onRequestComplete(String result) {

													}
												});
									}
								}
							});

					intent.putExtra(EXTRA_NAME, info.getName());
					intent.putExtra(EXTRA_SEX, info.getGender());
					intent.putExtra(EXTRA_NATION, info.getNation());
					// The birthday extra is added only when all three parts are non-empty; for
					// example, parts 1990, 01 and 02 give "1990-01-02".
					if (!TextUtils.isEmpty(info.getBirthdayYear()) && !TextUtils.isEmpty(info.getBirthdayMonth())
							&& !TextUtils.isEmpty(info.getBirthdayDay())) {
						intent.putExtra(EXTRA_BIRTHDAY, info.getBirthdayYear() + "-" + info.getBirthdayMonth() + "-"
								+ info.getBirthdayDay());
					}
					intent.putExtra(EXTRA_ADDRESS, info.getAddress());
					intent.putExtra(EXTRA_NUMBER, info.getNumber());

					intent.putExtra(EXTRA_FRONT_IMAGE_SOURCE, info.getFrontImageType().name());
					if (null != info.getFrontImage()) {
						String savePath = getResultImagePath("front.jpg");
						ImageUtil.saveBitmapToFile(info.getFrontImage(), savePath);
						intent.putExtra(EXTRA_FRONT_RESULT_IMAGE, savePath);
					}

					intent.putExtra(EXTRA_IS_ONLY_NAME, mOnlyNameNumber);

					// The three field rectangles are stored as Parcelables in a Bundle, which is
					// then merged into the intent's extras.
					Bundle bundle = new Bundle();
					bundle.putParcelable(EXTRA_NAME_RECT, info.getNameRect());
					bundle.putParcelable(EXTRA_NUMBER_RECT, info.getNumberRect());
					bundle.putParcelable(EXTRA_PHOTO_RECT, info.getPhotoRect());
					intent.putExtras(bundle);
				}

				// For side 0 both blocks above run, so a single intent carries both the front and
				// the back fields.
				setResult(Activity.RESULT_OK, intent);
			}
			finish();
		}
	};

	private String getResultImagePath(String fileName) {
		// Creates files/sensetime/idcard on first use; a later scan overwrites front.jpg or
		// back.jpg there.
		File dir = new File(getFilesDir(), "sensetime/idcard");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, fileName).getPath();
	}

	private static String getAuthKey(){
		try {
			// Decrypts AuthService.a1 with AuthService.ss. On any exception it logs the stack
			// trace and returns null, and that null then reaches IdCardApi.init as the key.
			return AESencrp.decrypt(AuthService.a1,AuthService.ss);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	private static String encodeValue(String value) {
		try {
			// String.valueOf turns a null value into the text "null" before encoding, so every
			// field still yields a parameter; for example, "a b" becomes "a+b". UTF-8 is a
			// required charset in Java, so the catch branch is not reached.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	private static String getAuthSecret(){
		// Works like getAuthKey, but decrypts AuthService.s1, and the result is used as the API
		// secret.
		try {
			return AESencrp.decrypt(AuthService.s1,AuthService.ss);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
