/*
 * Looks up the five views a PrescriptionPoolActivity uses, stores them in its fields, and releases
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the other searches whatever view it is given. Each lookup is required, so a missing id or a
 * view of another type fails at bind time, with the quoted field name in the message.
 */
package com.norrotro.app.wylmyisheng.ui.prescription;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class PrescriptionPoolActivity_ViewBinding implements Unbinder {
  private PrescriptionPoolActivity target;

  public PrescriptionPoolActivity_ViewBinding(PrescriptionPoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionPoolActivity_ViewBinding(PrescriptionPoolActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionPoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws instead of quietly
    // repeating.
    this.target = null;

    target.myTitleBar = null;
    target.rv_list = null;
    target.et_name = null;
    target.tv_search = null;
    target.tv_noData = null;
  }
}
