/*
 * Binds SimpleClinicActivity's three view fields to views looked up by id and sets them back to
 * null on unbind. The one-argument constructor looks them up under the activity's window decor
 * view. The findRequired calls name the field they fill, for use when a view is missing.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class SimpleClinicActivity_ViewBinding implements Unbinder {
  private SimpleClinicActivity target;

  public SimpleClinicActivity_ViewBinding(SimpleClinicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleClinicActivity_ViewBinding(SimpleClinicActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.tv_noData = Utils.findRequiredView(source, R.id.tv_noData, "field 'tv_noData'");
  }

  @Override
  public void unbind() {
    SimpleClinicActivity target = this.target;
    // Because target is set to null after the first unbind, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.rv_list = null;
    target.tv_noData = null;
  }
}
