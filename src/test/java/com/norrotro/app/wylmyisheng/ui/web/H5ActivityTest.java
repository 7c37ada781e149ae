package com.norrotro.app.wylmyisheng.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.libbase.http.common.NetConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class H5ActivityTest extends PersonalTestCase {

    @Test
    public void showsTheLegalPageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra(IntentString.TITLE, "隐私政策")
                .putExtra("url", NetConfig.getH5Agree() + "/privacy");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title_middle)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(NetConfig.getServerUrl() + "h5/privacy", shadowOf(web).getLastLoadedUrl());
    }
}
