/*
 * Binds views of MyPatientAccessRecordsActivity by id through ButterKnife: a constructor looks up
 * the title bar, a plain view and an LRecyclerView under a root view and stores them in the
 * activity's fields, and unbind sets those fields back to null.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientAccessRecordsActivity_ViewBinding implements Unbinder {
  private MyPatientAccessRecordsActivity target;

  public MyPatientAccessRecordsActivity_ViewBinding(MyPatientAccessRecordsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyPatientAccessRecordsActivity_ViewBinding(MyPatientAccessRecordsActivity target,
      View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPatientAccessRecordsActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.v_view = null;
    target.rv_list = null;
  }
}
