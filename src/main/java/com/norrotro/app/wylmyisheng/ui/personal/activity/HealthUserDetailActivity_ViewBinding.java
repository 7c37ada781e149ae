/*
 * Binds the activity's four view fields by id from a root view and clears them again on unbind.
 * Each lookup requires a view with that id to exist and have the stated type. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.common.view.SupportRecyclerView;

public class HealthUserDetailActivity_ViewBinding implements Unbinder {
  private HealthUserDetailActivity target;

  public HealthUserDetailActivity_ViewBinding(HealthUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthUserDetailActivity_ViewBinding(HealthUserDetailActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SupportRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthUserDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.refresh = null;
  }
}
