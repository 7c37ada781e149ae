/*
 * Butter Knife view binding for HealthPictureDetailActivity: it finds the recycler view, the empty
 * view and the refresh layout by id, assigns them to the activity's fields, and clears them again
 * on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.SupportRecyclerView;

public class HealthPictureDetailActivity_ViewBinding implements Unbinder {
  private HealthPictureDetailActivity target;

  public HealthPictureDetailActivity_ViewBinding(HealthPictureDetailActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HealthPictureDetailActivity_ViewBinding(HealthPictureDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is not of the expected type; the string names the
    // field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SupportRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthPictureDetailActivity target = this.target;
    // unbind may run only once; after that, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.refresh = null;
  }
}
