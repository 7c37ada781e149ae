// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): general settings (test environment off by default).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean testEnv;

    public boolean isTestEnv() { return testEnv; }
}
