package com.norrotro.app.wylmyisheng.base;

import com.norrotro.libbase.base.MBaseFragment;

/**
 * Base of the app's fragments (see MBaseFragment), with a list page number.
 */
public abstract class XFragment<P> extends MBaseFragment<P> {
    /** Page of a paged list, from 1. */
    protected int currentPage = 1;
}
