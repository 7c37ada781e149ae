/*
 * Binds and releases the two manual labels of OperationManualActivity by view ID, as the
 * ButterKnife view binder for that screen.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class OperationManualActivity_ViewBinding implements Unbinder {
    private OperationManualActivity target;

    /**
     * The one-argument form searches the activity's decor view, so call it only after the layout
     * has been set.
     */
    public OperationManualActivity_ViewBinding(OperationManualActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperationManualActivity_ViewBinding(OperationManualActivity target, View source) {
        this.target = target;

        target.tv_doctorManual = Utils.findRequiredViewAsType(source, R.id.tv_doctorManual, "field 'tv_doctorManual'", TextView.class);
        target.tv_pharmacistOperationManual = Utils.findRequiredViewAsType(source, R.id.tv_pharmacistOperationManual, "field 'tv_pharmacistOperationManual'", TextView.class);
    }

    @Override
    public void unbind() {
        OperationManualActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_doctorManual = null;
        target.tv_pharmacistOperationManual = null;
    }
}
