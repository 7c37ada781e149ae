package com.norrotro.app.wylmyisheng.base;

import com.norrotro.libbase.base.MBaseFragment;

/**
 * Base of the app's fragments (see MBaseFragment).
 */
public abstract class XFragment<P> extends MBaseFragment<P> {
}
