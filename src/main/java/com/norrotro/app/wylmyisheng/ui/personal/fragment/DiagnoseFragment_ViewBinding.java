/*
 * Binds seventeen views of a DiagnoseFragment to its fields when the binding is constructed, and
 * unbind sets all seventeen fields back to null. The constructor must run after the fragment's
 * layout is inflated, because every lookup searches the given source view.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;

public class DiagnoseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; a null value here marks the bindings as
   * already cleared.
   */
  private DiagnoseFragment target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view has
   * another type, and the quoted text names the field in that error.
   */
  public DiagnoseFragment_ViewBinding(DiagnoseFragment target, View source) {
    this.target = target;

    target.tv_add_diagnose = Utils.findRequiredViewAsType(source, R.id.tv_add_diagnose, "field 'tv_add_diagnose'", TextView.class);
    target.tv_detailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tv_detailed'", TextView.class);
    target.tv_diagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tv_diagnose'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    // Unlike the other tv_ fields, this one is bound as a SuperButton, so the layout view with
    // this id must be that class.
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", SuperButton.class);
    target.tv_west = Utils.findRequiredViewAsType(source, R.id.tv_west, "field 'tv_west'", TextView.class);
    // The field name and the resource id differ in case here (tvZhongYi against tv_zhongYi), and
    // likewise etPressure against et_pressure below; the error text uses the field name.
    target.tvZhongYi = Utils.findRequiredViewAsType(source, R.id.tv_zhongYi, "field 'tvZhongYi'", TextView.class);
    target.group_empty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'group_empty'", Group.class);
    target.cl_basic = Utils.findRequiredViewAsType(source, R.id.cl_basic, "field 'cl_basic'", ConstraintLayout.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_temp = Utils.findRequiredViewAsType(source, R.id.et_temp, "field 'et_temp'", EditText.class);
    target.et_heartBeat = Utils.findRequiredViewAsType(source, R.id.et_heartBeat, "field 'et_heartBeat'", EditText.class);
    target.et_pulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'et_pulse'", EditText.class);
    target.etPressure = Utils.findRequiredViewAsType(source, R.id.et_pressure, "field 'etPressure'", EditText.class);
    target.et_systolic = Utils.findRequiredViewAsType(source, R.id.et_systolic, "field 'et_systolic'", EditText.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
  }

  @Override
  public void unbind() {
    DiagnoseFragment target = this.target;
    // A second unbind call fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.tv_add_diagnose = null;
    target.tv_detailed = null;
    target.tv_diagnose = null;
    target.tv_show = null;
    target.tv_save = null;
    target.tv_west = null;
    target.tvZhongYi = null;
    target.group_empty = null;
    target.cl_basic = null;
    target.et_height = null;
    target.et_weight = null;
    target.et_temp = null;
    target.et_heartBeat = null;
    target.et_pulse = null;
    target.etPressure = null;
    target.et_systolic = null;
    target.et_mark = null;
  }
}
