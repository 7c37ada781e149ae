/*
 * Connects the fragment's srl and rv_list fields to views in its inflated layout and clears them
 * again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class FollowedUpFragment_ViewBinding implements Unbinder {
    private FollowedUpFragment target;

    public FollowedUpFragment_ViewBinding(FollowedUpFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if source lacks the id or the view has another
        // type, so the layout must contain both views.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowedUpFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object lives on.
        target.srl = null;
        target.rv_list = null;
    }
}
