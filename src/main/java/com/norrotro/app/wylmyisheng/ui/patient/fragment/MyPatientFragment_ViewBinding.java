/*
 * Binds MyPatientFragment's annotated view fields by looking each id up in the given root view and
 * assigning the result into the fragment. The constructor does every lookup at once. unbind clears
 * the same fields and may run only once. Fields the fragment sets itself, such as the popups and
 * srl, are not touched here.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class MyPatientFragment_ViewBinding implements Unbinder {
  private MyPatientFragment target;

  public MyPatientFragment_ViewBinding(MyPatientFragment target, View source) {
    this.target = target;

    // The findRequired calls fail with the quoted field description if the id is absent from the
    // layout. The AsType variants also check the view's class.
    target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");
    target.rl_back_layer = Utils.findRequiredView(source, R.id.rl_back_layer, "field 'rl_back_layer'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.right_iv_icon = Utils.findRequiredViewAsType(source, R.id.right_iv_icon, "field 'right_iv_icon'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
    target.ll_menu = Utils.findRequiredView(source, R.id.ll_menu, "field 'll_menu'");
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPatientFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds the destroyed views.
    target.v_view = null;
    target.rv_list = null;
    target.noData = null;
    target.rl_back_layer = null;
    target.tv_middle = null;
    target.right_iv_icon = null;
    target.tv_right = null;
    target.ll_menu = null;
    target.tv_source = null;
    target.tv_classification = null;
    target.tv_number = null;
  }
}
