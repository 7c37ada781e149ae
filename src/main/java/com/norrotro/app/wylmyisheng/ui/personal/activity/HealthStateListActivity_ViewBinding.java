/*
 * Binds the activity's refreshLayout and recyclerView fields to their views by id, failing if
 * either is missing or of the wrong type, and clears both fields on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrotro.app.wylmyisheng.R;

public class HealthStateListActivity_ViewBinding implements Unbinder {
    private HealthStateListActivity target;

    public HealthStateListActivity_ViewBinding(HealthStateListActivity target) {
        // The single-argument form looks the views up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HealthStateListActivity_ViewBinding(HealthStateListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HealthStateListActivity target = this.target;
        // unbind works once; a second call throws because the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
