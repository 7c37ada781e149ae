package com.norrotro.app.wylmyisheng.ui.hms.thirdpush;

import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

/**
 * Keeps the vendor push token and hands it to IM once the user is logged in, so offline messages
 * arrive as notifications.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    /** Certificate id of the vendor push channel in the IM console; none is configured. */
    private static final long BUSINESS_ID = 0;
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();

    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        if (StringUtils.isEmpty(thirdPushToken)) {
            LogUtils.i(TAG, "setPushTokenToTIM: no push token");
            return;
        }
        if (!MTuiUtils.isLogin()) {
            LogUtils.i(TAG, "setPushTokenToTIM: not logged in");
            return;
        }
        MTuiUtils.setOfflinePushConfig(BUSINESS_ID, thirdPushToken);
    }
}
