/*
 * Links the eight views of MyWorkbenchListActivity, four RecyclerViews each paired with an
 * ImageView, to the fields of the same names, and releases them in unbind. The one-argument
 * constructor searches the activity's window decor view; the two-argument one accepts any root
 * view that holds these ids.
 */
package com.norrotro.app.wylmyisheng.ui.workbench;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyWorkbenchListActivity_ViewBinding implements Unbinder {
  private MyWorkbenchListActivity target;

  public MyWorkbenchListActivity_ViewBinding(MyWorkbenchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores target so that unbind can clear it later. Each lookup below throws if its id is missing
   * under source or belongs to a view of another type, so the layout must contain all eight ids.
   */
  public MyWorkbenchListActivity_ViewBinding(MyWorkbenchListActivity target, View source) {
    this.target = target;

    target.rv_OutpatientList = Utils.findRequiredViewAsType(source, R.id.rv_OutpatientList, "field 'rv_OutpatientList'", RecyclerView.class);
    target.iv_Outpatient = Utils.findRequiredViewAsType(source, R.id.iv_Outpatient, "field 'iv_Outpatient'", ImageView.class);
    target.rv_advisory = Utils.findRequiredViewAsType(source, R.id.rv_advisory, "field 'rv_advisory'", RecyclerView.class);
    target.iv_advisory = Utils.findRequiredViewAsType(source, R.id.iv_advisory, "field 'iv_advisory'", ImageView.class);
    target.rv_consultation = Utils.findRequiredViewAsType(source, R.id.rv_consultation, "field 'rv_consultation'", RecyclerView.class);
    target.iv_consultation = Utils.findRequiredViewAsType(source, R.id.iv_consultation, "field 'iv_consultation'", ImageView.class);
    target.rv_otherBusiness = Utils.findRequiredViewAsType(source, R.id.rv_otherBusiness, "field 'rv_otherBusiness'", RecyclerView.class);
    target.iv_otherBusiness = Utils.findRequiredViewAsType(source, R.id.iv_otherBusiness, "field 'iv_otherBusiness'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyWorkbenchListActivity target = this.target;
    // Allows exactly one unbind; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; target is read from the
    // local copy because the field itself was cleared above.
    target.rv_OutpatientList = null;
    target.iv_Outpatient = null;
    target.rv_advisory = null;
    target.iv_advisory = null;
    target.rv_consultation = null;
    target.iv_consultation = null;
    target.rv_otherBusiness = null;
    target.iv_otherBusiness = null;
  }
}
