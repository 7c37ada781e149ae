/*
 * Decides the first screen of the app. On a first install a privacy dialog comes before anything
 * else: disagreeing closes the app screen without routing, and agreeing clears the first-install
 * flag, posts the consent event and then routes. route finds a stored session only when both the
 * session id in SPUtils and the user JSON in MMKV are present. On success it loads that user into
 * the shared SaveUserInfoUtils holder before the home screen starts, and in every case it finishes
 * this screen.
 */
package com.norrotro.app.wylmyisheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.login.LoginActivity;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.event.UserAgreesPrivacyPolicyEvent;
import com.norrotro.libbase.http.common.SharedPreferencesUtils;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 欢迎页: asks for privacy consent on the first start, then opens the login screen, or the home
 * tabs when a session is stored.
 */
public class WelcomeActivity extends XActivity {
    private String TAG = "WelcomeActivityLog";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every later start takes the else branch and routes at once, because the flag is only
        // cleared on the agree button.
        if (SharedPreferencesUtils.getFirstInstall(this)) {
            DialogUtils.showMessageDialog(this, getString(R.string.privacy_title), getString(R.string.privacy_message),
                    getString(R.string.privacy_disagree), getString(R.string.privacy_agree), Gravity.START, false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only this screen is closed: the flag stays set, no event is posted,
                            // and the dialog shows again on the next start.
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // MyApplication starts the SDKs on this event; the flag keeps the
                            // dialog from coming back.
                            SharedPreferencesUtils.setFirstInstall(WelcomeActivity.this, false);
                            EventBus.getDefault().post(new UserAgreesPrivacyPolicyEvent());
                            // Routing waits for consent, so the home or login screen never opens
                            // before the event has been posted.
                            route();
                        }
                    });
        } else {
            route();
        }
    }

    /**
     * A session counts as stored when login left a session id and the user behind it.
     */
    private void route() {
        // An empty default means a missing key is handled exactly like an empty stored id.
        String sessionId = (String) SPUtils.get(this, "SESSIONID", "");
        // Any null result, for a missing or unreadable user JSON, sends the user to login even
        // when a session id exists.
        UserInfo userInfo = GsonUtils.fromJson(MMKVUtil.getString(DocInfoConst.userInfo), UserInfo.class);
        LogUtils.i(TAG, "stored session: " + StringUtils.isNoEmpty(sessionId));
        if (StringUtils.isNoEmpty(sessionId) && userInfo != null) {
            // The shared user must be set before HomeActivity starts, because the screens it opens
            // read the user from this holder.
            SaveUserInfoUtils.getInstance().setUserInfo(userInfo);
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing here takes the welcome screen off the back stack, so pressing back from the
        // next screen does not come back to it.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {
    }
}
