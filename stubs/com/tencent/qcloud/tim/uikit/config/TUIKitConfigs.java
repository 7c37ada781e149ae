// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the kit's settings.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private GeneralConfig generalConfig = new GeneralConfig();
    private CustomFaceConfig customFaceConfig = new CustomFaceConfig();

    public static TUIKitConfigs getConfigs() { return CONFIGS; }
    public GeneralConfig getGeneralConfig() { return generalConfig; }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    /**
     * The face config is kept but never read back here, unlike TUIKit, whose emoji panel reads
     * this config.
     */
    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }
}
