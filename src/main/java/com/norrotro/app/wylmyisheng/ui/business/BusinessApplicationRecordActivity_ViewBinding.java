/*
 * Attaches the swipe-refresh layout and the LRecyclerView list of the application record screen to
 * the activity's fields, and detaches them on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.business;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class BusinessApplicationRecordActivity_ViewBinding implements Unbinder {
    private BusinessApplicationRecordActivity target;

    public BusinessApplicationRecordActivity_ViewBinding(
            BusinessApplicationRecordActivity target) {
        // The window's decor view serves as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessApplicationRecordActivity_ViewBinding(
            BusinessApplicationRecordActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, makes the lookup throw with the field name in
        // its message.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        BusinessApplicationRecordActivity target = this.target;
        if (target == null) {
            // Reached when unbind runs a second time, because the first call has already set
            // target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srl = null;
        target.rv_list = null;
    }
}
