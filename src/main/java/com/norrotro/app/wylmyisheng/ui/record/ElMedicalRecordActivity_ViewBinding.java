/*
 * Copies the title bar, list and refresh layout from a view tree into ElMedicalRecordActivity's
 * fields by id, each required to exist with the expected type. unbind clears those fields again.
 */
package com.norrotro.app.wylmyisheng.ui.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class ElMedicalRecordActivity_ViewBinding implements Unbinder {
  private ElMedicalRecordActivity target;

  public ElMedicalRecordActivity_ViewBinding(ElMedicalRecordActivity target) {
    // Without a source view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ElMedicalRecordActivity_ViewBinding(ElMedicalRecordActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ElMedicalRecordActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
