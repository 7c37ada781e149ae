/*
 * Connects AddDiagnoseListActivity's annotated view fields to the views found under a root view,
 * and clears them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AddDiagnoseListActivity_ViewBinding implements Unbinder {
    private AddDiagnoseListActivity target;

    /**
     * The one-argument form searches the activity window's decor view.
     */
    public AddDiagnoseListActivity_ViewBinding(AddDiagnoseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the field, when the id is missing or, for typed lookups, the view
     * has another type, so layout mismatches fail at bind time.
     */
    public AddDiagnoseListActivity_ViewBinding(AddDiagnoseListActivity target, View source) {
        this.target = target;

        target.cons_top = Utils.findRequiredView(source, R.id.cons_top, "field 'cons_top'");
        target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", SuperButton.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", SuperButton.class);
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tvNewDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_new_diagnose, "field 'tvNewDiagnose'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", SuperButton.class);
        target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        AddDiagnoseListActivity target = this.target;
        // A second unbind throws because target is already cleared. After unbinding, the
        // activity's view fields are null, so callbacks that use them must run before it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cons_top = null;
        target.tvClean = null;
        target.tv_save = null;
        target.myTitleBar = null;
        target.tvNewDiagnose = null;
        target.tv_back = null;
        target.lRecyclerview = null;
    }
}
