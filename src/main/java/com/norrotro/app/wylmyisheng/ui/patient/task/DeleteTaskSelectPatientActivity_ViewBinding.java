/*
 * Binds the six views of DeleteTaskSelectPatientActivity, from the title bar to the patient list,
 * into its fields and clears them again on unbind. Lookups run under the decor view unless another
 * source view is given, and each one throws if its id is missing or the view has the wrong type.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class DeleteTaskSelectPatientActivity_ViewBinding implements Unbinder {
  private DeleteTaskSelectPatientActivity target;

  public DeleteTaskSelectPatientActivity_ViewBinding(DeleteTaskSelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteTaskSelectPatientActivity_ViewBinding(DeleteTaskSelectPatientActivity target,
      View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The refreshLayout field is bound to the view with id srl, so the layout must declare a
    // SmartRefreshLayout under that id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeleteTaskSelectPatientActivity target = this.target;
    // Only the first unbind succeeds; after that the target reference is gone and this check
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tv_delete = null;
    target.tv_save = null;
    target.tv_total = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
