package com.norrotro.app.wylmyisheng.ui.update;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckUpdatesActivityTest extends PersonalTestCase {

    @Test
    public void saysTheAppIsUpToDateWhenTheServerHasNoNewerVersion() throws Exception {
        CheckUpdatesActivity activity = Robolectric.buildActivity(CheckUpdatesActivity.class).setup().get();
        TextView latest = activity.findViewById(R.id.tv_latestVersion);
        waitFor(() -> assertEquals("已经是最新版本", latest.getText().toString()));
        assertEquals("2", lastRequest("docAppVersionUpdate").params.get("versionType"));
    }
}
