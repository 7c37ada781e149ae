// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): custom emoji settings (the stand-in's input bar has no emoji panel).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
