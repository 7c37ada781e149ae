package com.norrotro.libbase.base;

import java.lang.ref.WeakReference;

/**
 * A presenter for a BaseView; getView() is null once the view is gone.
 */
public class BasePresenter {
    private WeakReference<BaseView> viewRef;

    public void attach(BaseView view) {
        viewRef = new WeakReference<>(view);
    }

    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public BaseView getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
