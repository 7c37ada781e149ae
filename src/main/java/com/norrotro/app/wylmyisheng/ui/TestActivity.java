package com.norrotro.app.wylmyisheng.ui;

import com.norrotro.app.wylmyisheng.ui.tuikit.TuiKitUIActivity;

/**
 * Trial chat screen (StartActivityUtils.startTestTuiKitActivity): the group chat of the "chatInfo" extra.
 */
public class TestActivity extends TuiKitUIActivity {
}
