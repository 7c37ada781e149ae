/*
 * Wires InspectionFragment's six view fields to the views with matching ids in a given root view,
 * and clears them again on unbind. Each lookup throws if its id is missing or the view has another
 * type, so the layout must contain all six.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class InspectionFragment_ViewBinding implements Unbinder {
  private InspectionFragment target;

  public InspectionFragment_ViewBinding(InspectionFragment target, View source) {
    this.target = target;

    target.tv_Inspection = Utils.findRequiredViewAsType(source, R.id.tv_Inspection, "field 'tv_Inspection'", TextView.class);
    target.tv_Check = Utils.findRequiredViewAsType(source, R.id.tv_Check, "field 'tv_Check'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_add_recipe = Utils.findRequiredViewAsType(source, R.id.tv_add_recipe, "field 'tv_add_recipe'", TextView.class);
    target.rv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rv_recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InspectionFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing, so it must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.tv_Inspection = null;
    target.tv_Check = null;
    target.tv_title = null;
    target.tv_add_recipe = null;
    target.rv_recyclerview = null;
    target.refreshLayout = null;
  }
}
