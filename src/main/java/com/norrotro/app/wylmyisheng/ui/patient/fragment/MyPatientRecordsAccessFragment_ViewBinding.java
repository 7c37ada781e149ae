/*
 * Fills MyPatientRecordsAccessFragment's view fields from a source layout and releases them on
 * unbind. The fields cover a title bar, an anchor view, a list with its empty-state view, and a
 * menu row with three text labels.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientRecordsAccessFragment_ViewBinding implements Unbinder {
    private MyPatientRecordsAccessFragment target;

    public MyPatientRecordsAccessFragment_ViewBinding(MyPatientRecordsAccessFragment target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");

        // The list must be an LRecyclerView in the layout, or the typed lookup throws with the
        // field name.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
        // noData is bound as a plain View, so any view type can serve as the empty-state
        // placeholder.
        target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");


        // ll_menu is also untyped, but the three labels after it must be TextViews.
        target.ll_menu = Utils.findRequiredView(source, R.id.ll_menu, "field 'll_menu'");
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPatientRecordsAccessFragment target = this.target;
        // Clearing target before nulling the fields makes a repeat call fail with the exception
        // rather than silently succeed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.v_view = null;

        target.rv_list = null;
        target.noData = null;


        target.ll_menu = null;
        target.tv_source = null;
        target.tv_classification = null;
        target.tv_number = null;
    }
}
