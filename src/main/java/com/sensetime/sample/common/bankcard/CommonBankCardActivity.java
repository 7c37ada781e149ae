/*
 * Base for bank-card scan screens. It defines the Intent keys for results and for the requested
 * card orientation, plus the external-storage folder and asset names for the OCR model and
 * license. onCreate records the display size for subclasses to pass to the SDK. On pause it
 * cancels scanning, hides the loading view and finishes with RESULT_CANCELED, so leaving the
 * screen ends the scan.
 */
package com.sensetime.sample.common.bankcard;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sensetime.senseid.sdk.ocr.bank.BankCardApi;
import com.sensetime.senseid.sdk.ocr.common.app.CameraActivity;
import com.sensetime.senseid.sdk.ocr.common.type.Size;

abstract class CommonBankCardActivity extends CameraActivity {

    /**
     * 返回结果 Intent 的 key，值为银行卡号。
     */
    public static final String EXTRA_CARD_NUMBER = "extra_card_number";

    /**
     * 返回结果 Intent 的 key，值为银行名。
     */
    public static final String EXTRA_BANK_NAME = "extra_bank_name";

    /**
     * 返回结果 Intent 的 key，值为代表银行的数字id。
     */
    public static final String EXTRA_BANK_ID = "extra_bank_id";

    /**
     * 返回结果 Intent 的 key，值为银行卡所有人姓名。
     */
    public static final String EXTRA_CARD_NAME = "extra_card_name";

    /**
     * 返回结果 Intent 的 key，值为银行卡类型。
     */
    public static final String EXTRA_CARD_TYPE = "extra_card_type";

    /**
     * 返回结果 Intent 的 key，值为银行卡图片的存储路径。
     * 只有在存在结果图片时才会返回结果图片的存储路径。
     */
    public static final String EXTRA_CARD_RESULT_IMAGE = "extra_card_result_image";

    /**
     * 启动 {@link CommonBankCardActivity} Intent 的 key，值为本次检测银行卡所处的方向。
     * 值为 {@link CommonBankCardActivity#CARD_ORIENTATION_VERTICAL} 代表银行卡的方向为竖卡；
     * 否则为横卡片。
     */
    public static final String EXTRA_CARD_ORIENTATION = "extra_card_orientation";

    /** 代表检测竖卡片 */
    public static final int CARD_ORIENTATION_VERTICAL = 1;

    /** 代表检测横卡片 */
    public static final int CARD_ORIENTATION_HORIZONTAL = 2;

    /**
     * 相关文件的路径。
     */
    protected static final String FILES_PATH = Environment.getExternalStorageDirectory()
            .getPath() + "/sensetime/";

    /**
     * Ocr SDK model 文件，assets 里的文件名。
     */
    protected static final String MODEL_FILE_NAME = "M_Ocr_Bankcard_Mobile_1.1.0.model";

    /**
     * Ocr SDK license 文件，assets 里的文件名。
     */
    protected static final String LICENSE_FILE_NAME = "SenseID_OCR.lic";

    /**
     * 手机的分辨率。
     */
    private Size mScreenSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The size is the default display's width and height when onCreate runs, in the
        // orientation current at that moment; later rotation does not update it.
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        //noinspection deprecation
        mScreenSize = new Size(display.getWidth(), display.getHeight());
    }

    /**
     * Both stay null until a subclass assigns them. onPause uses mLoadingView without a null
     * check, so a subclass must assign it before the activity can pause.
     */
    protected View mLoadingView = null;
    protected OverlayView mOverlayView = null;

    @Override
    protected void onPause() {
        super.onPause();

        // 如果进入后台，则取消检测。
        BankCardApi.cancel();

        mLoadingView.setVisibility(View.GONE);

        setResult(RESULT_CANCELED);
        // Any pause, such as another app coming forward, ends the activity; the check skips
        // finish() when the activity is already finishing.
        if (!isFinishing()) {
            finish();
        }

    }

    /**
     * Returns null if called before onCreate has run.
     */
    protected Size getScreenSize() {
        return mScreenSize;
    }
}
