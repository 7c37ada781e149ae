/*
 * Connects the three views of the detail screen to the activity's fields, looking them up by id in
 * a root view. The one-argument constructor uses the window's decor view as that root. unbind sets
 * the fields back to null and can be called only once.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.SupportRecyclerView;

public class PharmacistHealthUserDetailActivity_ViewBinding implements Unbinder {
  private PharmacistHealthUserDetailActivity target;

  public PharmacistHealthUserDetailActivity_ViewBinding(PharmacistHealthUserDetailActivity target) {
    // The decor view is the root of the activity's whole view tree, so any id in the inflated
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistHealthUserDetailActivity_ViewBinding(PharmacistHealthUserDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the string only names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SupportRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PharmacistHealthUserDetailActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.refresh = null;
  }
}
