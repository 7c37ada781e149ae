/*
 * Binds fourteen view fields of InspectionTwoFragment to views found by id in a root view, and
 * nulls them on unbind. The constructor writes the fields on the target directly, so those fields
 * must be reachable from this class in the same package. Any missing id or wrong view type makes
 * its lookup throw, so the layout must provide every one of them.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class InspectionTwoFragment_ViewBinding implements Unbinder {
  private InspectionTwoFragment target;

  public InspectionTwoFragment_ViewBinding(InspectionTwoFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv_diagnosisList = Utils.findRequiredViewAsType(source, R.id.rv_diagnosisList, "field 'rv_diagnosisList'", RecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.cl_basic = Utils.findRequiredViewAsType(source, R.id.cl_basic, "field 'cl_basic'", ConstraintLayout.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_temp = Utils.findRequiredViewAsType(source, R.id.et_temp, "field 'et_temp'", EditText.class);
    target.et_heartBeat = Utils.findRequiredViewAsType(source, R.id.et_heartBeat, "field 'et_heartBeat'", EditText.class);
    target.et_pulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'et_pulse'", EditText.class);
    // The field etPressure is filled from the id et_pressure, so renaming either side means
    // changing this line too.
    target.etPressure = Utils.findRequiredViewAsType(source, R.id.et_pressure, "field 'etPressure'", EditText.class);
    target.et_systolic = Utils.findRequiredViewAsType(source, R.id.et_systolic, "field 'et_systolic'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionTwoFragment target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the fragment no longer holds references to the views once
    // they are unbound.
    target.srl = null;
    target.rv_diagnosisList = null;
    target.rv_list = null;
    target.tv_show = null;
    target.cl_basic = null;
    target.et_height = null;
    target.et_weight = null;
    target.et_temp = null;
    target.et_heartBeat = null;
    target.et_pulse = null;
    target.etPressure = null;
    target.et_systolic = null;
    target.et_mark = null;
    target.tv_save = null;
  }
}
