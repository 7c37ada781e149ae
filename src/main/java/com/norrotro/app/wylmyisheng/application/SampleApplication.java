/*
 * Loads Tinker patches at startup by passing the SampleApplicationLike delegate and the loader
 * class to TinkerApplication, both as class names.
 */
package com.norrotro.app.wylmyisheng.application;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * 1、用来启动TinkerApplication加载TinkerPatch的相关代码
 * 2、TinkerApplication继承自Application
 */
public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(7, "com.norrotro.app.wylmyisheng.application.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

}
