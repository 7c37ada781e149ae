/*
 * Connects the thirteen view fields of AddWestDoctorAdviseActivity to views found by id, and
 * unbind clears them. Each lookup requires the id to exist in the searched tree and the view to be
 * of the stated class.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AddWestDoctorAdviseActivity_ViewBinding implements Unbinder {
  private AddWestDoctorAdviseActivity target;

  /**
   * Searches the activity's whole window. This means the layout must already be set, or every
   * required lookup fails.
   */
  public AddWestDoctorAdviseActivity_ViewBinding(AddWestDoctorAdviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWestDoctorAdviseActivity_ViewBinding(AddWestDoctorAdviseActivity target, View source) {
    this.target = target;

    // Lookups run in order, so the first missing view throws and later fields are never assigned.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This view is looked up as an EditText even though the field name starts with tv_. Callers
    // must treat it as editable text.
    target.tv_dose_unit = Utils.findRequiredViewAsType(source, R.id.tv_dose_unit, "field 'tv_dose_unit'", EditText.class);
    target.tv_pack = Utils.findRequiredViewAsType(source, R.id.tv_pack, "field 'tv_pack'", TextView.class);
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etAdvise = Utils.findRequiredViewAsType(source, R.id.et_advise, "field 'etAdvise'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWestDoctorAdviseActivity target = this.target;
    // Calling unbind twice is an error. The first call sets target to null, and the second call
    // finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A new view field must be added in both
    // places.
    target.myTitleBar = null;
    target.tvName = null;
    target.tv_dose_unit = null;
    target.tv_pack = null;
    target.tv_standard = null;
    target.tv_rate = null;
    target.tv_way = null;
    target.et_unit = null;
    target.tv_save = null;
    target.etDay = null;
    target.etNum = null;
    target.etAdvise = null;
    target.tv_number = null;
  }
}
