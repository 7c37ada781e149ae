/*
 * Finds the refresh layout and recycler view in the activity's layout, assigns them to its fields,
 * and nulls them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrotro.app.wylmyisheng.R;

public class LHealthStateListActivity_ViewBinding implements Unbinder {
  private LHealthStateListActivity target;

  public LHealthStateListActivity_ViewBinding(LHealthStateListActivity target) {
    // Without a root view, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LHealthStateListActivity_ViewBinding(LHealthStateListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LHealthStateListActivity target = this.target;
    // Target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
