/*
 * Uses ButterKnife to look up the three views of TaskManageActivity by resource id and assign them
 * to its fields, then clears those fields on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class TaskManageActivity_ViewBinding implements Unbinder {
    private TaskManageActivity target;

    public TaskManageActivity_ViewBinding(TaskManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskManageActivity_ViewBinding(TaskManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskManageActivity target = this.target;
        // target is set to null just below, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why stopRefresh checks srl.
        target.myTitleBar = null;
        target.srl = null;
        target.rv_list = null;
    }
}
