/*
 * Binds MyPrescriptionListActivity's four view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * throws while binding if its id is missing or the view has a different type.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class MyPrescriptionListActivity_ViewBinding implements Unbinder {
    private MyPrescriptionListActivity target;

    public MyPrescriptionListActivity_ViewBinding(MyPrescriptionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPrescriptionListActivity_ViewBinding(MyPrescriptionListActivity target, View source) {
        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPrescriptionListActivity target = this.target;
        // target is cleared before the fields, so a second unbind call fails this check instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.tv_search = null;
        target.tv_name = null;
        target.lRecyclerView = null;
    }
}
