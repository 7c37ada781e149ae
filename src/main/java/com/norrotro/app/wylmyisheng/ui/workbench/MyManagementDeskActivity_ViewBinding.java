/*
 * Links the rv_OutpatientList field of MyManagementDeskActivity to the view with the same id,
 * searching the window's decor view by default, and clears the field again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.workbench;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyManagementDeskActivity_ViewBinding implements Unbinder {
  private MyManagementDeskActivity target;

  public MyManagementDeskActivity_ViewBinding(MyManagementDeskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyManagementDeskActivity_ViewBinding(MyManagementDeskActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if that view is not a RecyclerView;
    // the quoted text names the field in that error.
    target.rv_OutpatientList = Utils.findRequiredViewAsType(source, R.id.rv_OutpatientList, "field 'rv_OutpatientList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyManagementDeskActivity target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_OutpatientList = null;
  }
}
