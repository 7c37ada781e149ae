/*
 * Binds the recycler view and the empty-state layout of DiagnoseHistroyFragment to its fields, and
 * clears both again on unbind. Either lookup throws if its id is missing from the inflated view or
 * has the wrong type.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class DiagnoseHistroyFragment_ViewBinding implements Unbinder {
  private DiagnoseHistroyFragment target;

  public DiagnoseHistroyFragment_ViewBinding(DiagnoseHistroyFragment target, View source) {
    this.target = target;

    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiagnoseHistroyFragment target = this.target;
    // Unbinding twice throws here; the target is dropped before the fields so a repeated call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerview = null;
    target.emptyView = null;
  }
}
