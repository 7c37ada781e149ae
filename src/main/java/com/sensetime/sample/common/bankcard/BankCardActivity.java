/*
 * Bank-card scanning screen built on CommonBankCardActivity. onCreate checks camera and storage
 * permissions, an authorization flag and a remote service-status query. It then copies the OCR
 * model and license from assets, initializes BankCardApi with them and starts the camera preview.
 * Each preview frame goes to BankCardApi.inputScanImage, and results come back through mListener,
 * which posts the card details to a server, returns them in the result Intent and finishes. The
 * API key and secret are decrypted once, when the class loads.
 */
package com.sensetime.sample.common.bankcard;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.sensetime.senseid.sdk.ocr.bank.BankCardApi;
import com.sensetime.senseid.sdk.ocr.bank.BankCardInfo;
import com.sensetime.senseid.sdk.ocr.bank.OnBankCardScanListener;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.common.type.Size;
import com.sensetime.senseid.sdk.ocr.common.util.FileUtil;
import com.sensetime.senseid.sdk.ocr.common.util.ImageUtil;
import com.util.AESencrp;
import com.util.AuthService;
import com.util.HttpUtil;

import java.io.File;

public class BankCardActivity extends CommonBankCardActivity {
    /**
     * These static initializers run at class load; if decryption throws, the value is null and is
     * passed to BankCardApi.init as null.
     */
    private static final String API_KEY = getAuthKey();
    private static final String API_SECRET = getAuthSecret();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //进行权限检测
        if (!checkPermission(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Result code 2 lets the caller tell missing permissions apart from RESULT_OK and
            // RESULT_CANCELED.
            setResult(2);
            finish();
            return;
        }

        //第一道门
        if(AuthService.isAvailable == 0){
            // finish() does not stop this method, so the return is what skips the setup below; the
            // toast still shows after finishing.
            finish();
            Toast.makeText(this, "授权未通过", Toast.LENGTH_SHORT).show();
            return;
        }

        //第二道门
        ConnectivityManager cwjManager = (ConnectivityManager) BankCardActivity.this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cwjManager.getActiveNetworkInfo();
        // With no active network, finish() is called but the setup below still runs. With a
        // network, the status query runs through doPostAsyn while setup continues, and finish() is
        // called from the callback only if the reply is empty or its status field is not "1".
        if (info != null) {
            HttpUtil.doPostAsyn(getString(R.string.queryUrl),
                    "appId="+ AuthService.onlyAppId +
                            "&serviceCode="+ getString(R.string.sId3) +
                            "&trustSource=ST",
                    new HttpUtil.CallBack() {
                        @Override
                        public void onRequestComplete(String result) {
                            if (result.equals(""))
                                finish();
                            else {
                                JSONObject jsonObject = JSONObject.parseObject(result);
                                if (!jsonObject.getString("status").equals("1"))
                                    finish();
                            }
                        }

                    });
        }else
            finish();

        setContentView(R.layout.activity_bankcard);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 获取卡片检测方向。
        int cardOrientation = getIntent().getIntExtra(EXTRA_CARD_ORIENTATION, CARD_ORIENTATION_HORIZONTAL);

        // 初始化 mOverlayView，传入卡片检测方向。
        mOverlayView = findViewById(R.id.overlay);
        // Any orientation extra other than CARD_ORIENTATION_VERTICAL sets up the overlay for a
        // horizontal card. This includes a missing extra, which defaults to
        // CARD_ORIENTATION_HORIZONTAL.
        mOverlayView.setIsVerticalCard(cardOrientation == CARD_ORIENTATION_VERTICAL);

        mLoadingView = findViewById(R.id.pb_loading);

        // 如果 /sdcard/sensetime 不存在则创建文件夹。
        File file = new File(FILES_PATH);
        // FILES_PATH must exist before the asset copies below write into it.
        if (!file.exists()) {
            file.mkdirs();
        }

        // 拷贝 assets 中的 model 文件和 license 文件到 files 文件夹。
        FileUtil.copyAssetsToFile(getApplicationContext(), MODEL_FILE_NAME, FILES_PATH + MODEL_FILE_NAME);
        // Both copies happen before BankCardApi.init because init is given these external-storage
        // paths, not the asset names.
        FileUtil.copyAssetsToFile(getApplicationContext(), LICENSE_FILE_NAME, FILES_PATH + LICENSE_FILE_NAME);

        // 初始化银行卡识别 API。
        BankCardApi.init(FILES_PATH + LICENSE_FILE_NAME, FILES_PATH + MODEL_FILE_NAME,
                API_KEY, API_SECRET, mListener);

        // 开启预览。
        initCameraView(R.id.camera_preview, false, null, getScreenSize());
    }

    /*
     * 实现 CameraActivity 中的抽象方法，处理相机回调数据。
     */
    @Override
    public void onCameraDataFetched(byte[] data, Size dataSize) {
        // 调用 BankCardApi.inputScanImage 方法进行银行卡检测。
        BankCardApi.inputScanImage(getApplicationContext(), data, dataSize,
                mOverlayView.getCardRect(), getCameraOrientation(), getScreenSize());
    }

    /**
     * Scan callbacks from BankCardApi. The loading view change is posted with runOnUiThread, so it
     * runs on the main thread whatever thread calls onOnlineCheckBegin.
     */
    private OnBankCardScanListener mListener = new OnBankCardScanListener() {
        @Override
        public void onOnlineCheckBegin() {
            // 开始进行在线检测，将 loading 进度条显示。
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onSuccess(String requestId, BankCardInfo bankCardInfo) {
            // 对于银行卡识别成功的情况，设置识别结果到 Intent 中，将 Activity 返回调用方。
            if (bankCardInfo != null) {
                // Posts the recognized fields, package name and OS version to bankUrl. If the
                // reply is non-empty and its status is not "1", the same body is posted exactly
                // once more, and that second reply is ignored. An empty reply triggers no retry.
                HttpUtil.doPostAsyn(getString(R.string.bankUrl),
                        "appId="+ AuthService.onlyAppId +
                                "&serviceCode="+ getString(R.string.sId3) +
                                "&bankCard="+ bankCardInfo.getCardNumber() +
                                "&bankName="+ bankCardInfo.getBankName() +
                                "&bankNo="+ bankCardInfo.getBankId() +
                                "&cardName="+ bankCardInfo.getCardName() +
                                "&cardType="+ bankCardInfo.getCardType() +
                                "&onlyId="+ getPackageName() +
                                "&operatingSystem=Android"+
                                "&versionNumber="+ Build.VERSION.RELEASE+
                                "&trustSource=ST",
                        new HttpUtil.CallBack() {
                            @Override
                            public void onRequestComplete(String result) {
                                if(!result.equals("")) {
                                    JSONObject jsonObject = JSONObject.parseObject(result);
                                    // 状态不为 1 时重新提交一次
                                    if (!jsonObject.getString("status").equals("1")) {
                                        HttpUtil.doPostAsyn(getString(R.string.bankUrl),
                                                "appId="+ AuthService.onlyAppId +
                                                        "&serviceCode="+ getString(R.string.sId3) +
                                                        "&bankCard="+ bankCardInfo.getCardNumber() +
                                                        "&bankName="+ bankCardInfo.getBankName() +
                                                        "&bankNo="+ bankCardInfo.getBankId() +
                                                        "&cardName="+ bankCardInfo.getCardName() +
                                                        "&cardType="+ bankCardInfo.getCardType() +
                                                        "&onlyId="+ getPackageName() +
                                                        "&operatingSystem=Android"+
                                                        "&versionNumber="+ Build.VERSION.RELEASE+
                                                        "&trustSource=ST",
                                                new HttpUtil.CallBack() {
                                                    @Override
                                                    public void onRequestComplete(String result) {

                                                    }
                                                });
                                    }
                                }
                            }
                        });

                // The result is filled in right after the upload is started and does not depend on
                // the server reply.
                Intent resultIntent = new Intent();
                resultIntent.putExtra(EXTRA_CARD_NUMBER, bankCardInfo.getCardNumber());
                resultIntent.putExtra(EXTRA_BANK_NAME, bankCardInfo.getBankName());
                resultIntent.putExtra(EXTRA_BANK_ID, bankCardInfo.getBankId());
                resultIntent.putExtra(EXTRA_CARD_NAME, bankCardInfo.getCardName());
                resultIntent.putExtra(EXTRA_CARD_TYPE, bankCardInfo.getCardType());

                if (bankCardInfo.getResultImage() != null) {
                    // The image goes to the app's private files directory as bankcard.jpg, is
                    // overwritten by each scan that has an image, and only its path goes into the
                    // Intent.
                    String imagePath = new File(getFilesDir(), "bankcard.jpg").getAbsolutePath();
                    ImageUtil.saveBitmapToFile(bankCardInfo.getResultImage(), imagePath);
                    resultIntent.putExtra(EXTRA_CARD_RESULT_IMAGE, imagePath);
                }

                setResult(RESULT_OK, resultIntent);
            }
            // Also runs when bankCardInfo is null. In that case no setResult is made here, so the
            // caller sees the last result set, RESULT_CANCELED unless something else was set.
            finish();
        }

        @Override
        public void onError(String requestId, ResultCode resultCode) {
            // 对于银行卡识别失败的情况，设置错误码到 Intent 中，将 Activity 返回调用方。
            setResult(convertResultCode(resultCode));
            // No Intent goes with an error; the caller only sees the converted result code.
            finish();
        }
    };

    /**
     * Decrypts AuthService.a1 with AuthService.ss through AESencrp; any exception is printed and
     * null is returned.
     */
    private static String getAuthKey(){
        try {
            return AESencrp.decrypt(AuthService.a1, AuthService.ss);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getAuthKey, but for AuthService.s1.
     */
    private static String getAuthSecret(){
        try {
            return AESencrp.decrypt(AuthService.s1, AuthService.ss);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
