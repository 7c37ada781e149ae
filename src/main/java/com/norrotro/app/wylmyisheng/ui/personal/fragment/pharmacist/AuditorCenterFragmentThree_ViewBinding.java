/*
 * Binds the fragment's four view fields to views found by id in the given root view, with Butter
 * Knife failing if a view is missing or has the wrong type. unbind clears the fields again.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class AuditorCenterFragmentThree_ViewBinding implements Unbinder {
    private AuditorCenterFragmentThree target;

    public AuditorCenterFragmentThree_ViewBinding(AuditorCenterFragmentThree target, View source) {
        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        AuditorCenterFragmentThree target = this.target;
        // A second unbind throws, because the first call nulls target. Clearing the fields lets
        // the fragment drop its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.tv_search = null;
        target.tv_name = null;
        target.lRecyclerView = null;
    }
}
