/*
 * Looks up the search button, keyword box and list inside the activity's layout, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class InspectionItemSelectActivity_ViewBinding implements Unbinder {
    private InspectionItemSelectActivity target;

    public InspectionItemSelectActivity_ViewBinding(InspectionItemSelectActivity target) {
        // With no root view given, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionItemSelectActivity_ViewBinding(InspectionItemSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        InspectionItemSelectActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search = null;
        target.et_keyword = null;
        target.rv_list = null;
    }
}
