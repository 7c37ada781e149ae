/*
 * Connects PrescriptionActivity's annotated view fields to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches any given root. Each lookup fails with an error naming the
 * field if the view is missing or has another type.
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

public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.et_order = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'et_order'", EditText.class);
    target.et_consultationCode = Utils.findRequiredViewAsType(source, R.id.et_consultationCode, "field 'et_consultationCode'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_OrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_OrderTotal, "field 'tv_OrderTotal'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.myTitleBar = null;
    target.rv_list = null;
    target.et_order = null;
    target.et_consultationCode = null;
    target.et_name = null;
    target.tv_search = null;
    target.tv_OrderTotal = null;
    target.tv_noData = null;
  }
}
