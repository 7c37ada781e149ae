package com.norrotro.app.wylmyisheng.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.login.LoginActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.app.wylmyisheng.ui.web.H5Activity;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J13: settings from the Personal tab: the legal pages, clearing the cache, logging out. */
public class SettingActivityTest extends AppTestCase {

    private static SettingActivity settings(HomeActivity home) throws InterruptedException {
        tap(tab(home, R.id.rbPersonal, PersonalFragment.class).getView().findViewById(R.id.iv_setting));
        return next();
    }

    @Test
    public void readsTheLegalPagesAndClearsTheCache() throws Exception {
        HomeActivity home = start();
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity activity = settings(home);
        TextView cache = activity.findViewById(R.id.tv_cacheSize);
        assertEquals("3.00KB", cache.getText().toString());
        click(activity, "清除缓存");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertEquals("0K", cache.getText().toString());

        click(activity, "隐私政策");
        H5Activity page = next();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title_middle)).getText().toString());
        assertEquals(NetConfig.getServerUrl() + "h5/privacy", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(activity, "服务协议");
        page = next();
        assertEquals(NetConfig.getServerUrl() + "h5/noticeAlert", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void logsOutToTheLoginScreenWithTheSessionCleared() throws Exception {
        HomeActivity home = start();
        SettingActivity activity = settings(home);
        click(activity, "退出登录");
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(next() instanceof LoginActivity);
        assertTrue(activity.isFinishing() && home.isFinishing());
        assertNull(SaveUserInfoUtils.getInstance().getUserInfo());
        assertEquals("", SPUtils.get(activity, "SESSIONID", ""));
        assertEquals("", MMKVUtil.getString(DocInfoConst.userId));
        waitFor(() -> assertNotNull(lastRequest("loginOut")));
        assertEquals("session-d1001", lastRequest("loginOut").params.get("sessionId"));
        assertEquals("u1001", lastRequest("loginOut").params.get("userId"));
    }
}
