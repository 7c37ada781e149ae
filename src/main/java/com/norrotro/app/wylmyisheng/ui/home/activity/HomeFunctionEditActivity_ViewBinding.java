/*
 * Looks up the activity's title bar and two grids by view id, assigns them to its fields, and
 * nulls them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class HomeFunctionEditActivity_ViewBinding implements Unbinder {
  private HomeFunctionEditActivity target;

  public HomeFunctionEditActivity_ViewBinding(HomeFunctionEditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeFunctionEditActivity_ViewBinding(HomeFunctionEditActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view fails here, naming the
    // field.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_myFunction = Utils.findRequiredViewAsType(source, R.id.rv_myFunction, "field 'rv_myFunction'", RecyclerView.class);
    target.rv_allFunction = Utils.findRequiredViewAsType(source, R.id.rv_allFunction, "field 'rv_allFunction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFunctionEditActivity target = this.target;
    // target is cleared just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.rv_myFunction = null;
    target.rv_allFunction = null;
  }
}
