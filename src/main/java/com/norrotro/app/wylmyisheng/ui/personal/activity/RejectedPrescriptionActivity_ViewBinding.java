/*
 * Connects RejectedPrescriptionActivity's title bar, swipe-refresh layout and list fields to the
 * views with those ids in a source view. The one-argument constructor uses the activity window's
 * decor view as the source. unbind sets the three fields and the stored target to null. A second
 * unbind throws IllegalStateException because the target is already gone.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class RejectedPrescriptionActivity_ViewBinding implements Unbinder {
  private RejectedPrescriptionActivity target;

  public RejectedPrescriptionActivity_ViewBinding(RejectedPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RejectedPrescriptionActivity_ViewBinding(RejectedPrescriptionActivity target, View source) {
    this.target = target;

    // A view that is missing or has a different type makes binding fail here, before the activity
    // uses the field.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RejectedPrescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.srl = null;
    target.recyclerView = null;
  }
}
