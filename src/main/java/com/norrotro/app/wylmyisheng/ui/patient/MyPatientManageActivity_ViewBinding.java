/*
 * Wires MyPatientManageActivity's eight @BindView fields to views in its layout and releases them
 * again. The constructor finds each view by id under a root view, casts it to the field's declared
 * type and stores it in the activity. unbind nulls the same fields. initView and initRecyclerView
 * dereference these fields, so they depend on binding having completed first. unbind must not be
 * called twice.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientManageActivity_ViewBinding implements Unbinder {
    private MyPatientManageActivity target;

    public MyPatientManageActivity_ViewBinding(MyPatientManageActivity target) {
        // Delegates with the decor view as the root, which searches the whole window, including
        // the layout set as the content view.
        this(target, target.getWindow().getDecorView());
    }

    public MyPatientManageActivity_ViewBinding(MyPatientManageActivity target, View source) {
        this.target = target;

        // Each description string names its field, so a missing or mistyped view reports which
        // field failed.
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tv_searchPatients = Utils.findRequiredViewAsType(source, R.id.tv_searchPatients, "field 'tv_searchPatients'", TextView.class);
        target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
        target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
        target.tv_pullBlack = Utils.findRequiredViewAsType(source, R.id.tv_pullBlack, "field 'tv_pullBlack'", TextView.class);
        target.tv_blacklist = Utils.findRequiredViewAsType(source, R.id.tv_blacklist, "field 'tv_blacklist'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPatientManageActivity target = this.target;
        // Throws on a second call, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to its views. Code that reads
        // them afterwards gets null.
        target.myTitleBar = null;
        target.tv_searchPatients = null;
        target.tv_classification = null;
        target.refreshLayout = null;
        target.rv_recyclerView = null;
        target.cb_selectAll = null;
        target.tv_pullBlack = null;
        target.tv_blacklist = null;
    }
}
