/*
 * Finds the fragment's list, empty-state container and no-data views in the given layout and
 * stores them in the fragment's fields; unbind clears those fields and the stored target.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class OnlineListFragment_ViewBinding  implements Unbinder {
    private OnlineListFragment target;

    public OnlineListFragment_ViewBinding(OnlineListFragment target, View source) {
        this.target = target;

        // If an id is missing or its view has another type, the lookup fails with an error naming
        // the quoted field.
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");

    }

    @Override
    public void unbind() {
        OnlineListFragment target = this.target;
        // A second unbind finds target null and throws, so the bindings can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lRecyclerView = null;
            target.emptyView = null;
            target.noData = null;
        }
    }
}
