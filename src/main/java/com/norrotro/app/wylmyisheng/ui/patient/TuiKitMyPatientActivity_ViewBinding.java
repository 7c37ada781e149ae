/*
 * ButterKnife binder that fills the activity's ll_myLayout and myTitleBar fields from a view tree,
 * by default the window's decor view, and sets them back to null on unbind. A second unbind throws
 * IllegalStateException, because the target reference is cleared on the first.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class TuiKitMyPatientActivity_ViewBinding implements Unbinder {
    private TuiKitMyPatientActivity target;

    public TuiKitMyPatientActivity_ViewBinding(TuiKitMyPatientActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TuiKitMyPatientActivity_ViewBinding(TuiKitMyPatientActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or it is not of the given class, so
        // a layout change surfaces here at bind time.
        target.ll_myLayout = Utils.findRequiredViewAsType(source, R.id.ll_myLayout, "field 'll_myLayout'", LinearLayout.class);
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    }

    @Override
    public void unbind() {
        TuiKitMyPatientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_myLayout = null;
        target.myTitleBar = null;
    }
}
