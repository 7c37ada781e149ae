/*
 * Links the activity's three view fields to views in a layout by id, and sets them back to null on
 * unbind.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class QuickConsultationActivity_ViewBinding implements Unbinder {
  private QuickConsultationActivity target;

  public QuickConsultationActivity_ViewBinding(QuickConsultationActivity target) {
    // Looks up the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuickConsultationActivity_ViewBinding(QuickConsultationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong type; the quoted field
    // name is used in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.tv_noData = Utils.findRequiredView(source, R.id.tv_noData, "field 'tv_noData'");
  }

  @Override
  public void unbind() {
    QuickConsultationActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding no longer keeps a
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.rv_list = null;
    target.tv_noData = null;
  }
}
