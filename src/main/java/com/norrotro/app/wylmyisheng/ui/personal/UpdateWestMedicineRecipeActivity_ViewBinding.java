/*
 * Connects UpdateWestMedicineRecipeActivity's twenty-six view fields to views in its layout and
 * releases them on unbind. Each field's declared type must match the widget in the layout,
 * including the RTextView, Group, MyTitleBar and LRecyclerView library views, or lookup fails. The
 * constructor binds all of them at once, and unbind nulls each and may run only once.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class UpdateWestMedicineRecipeActivity_ViewBinding implements Unbinder {
  private UpdateWestMedicineRecipeActivity target;

  public UpdateWestMedicineRecipeActivity_ViewBinding(UpdateWestMedicineRecipeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateWestMedicineRecipeActivity_ViewBinding(UpdateWestMedicineRecipeActivity target, View source) {
    // Keeps the target so unbind can clear the same activity's fields later.
    this.target = target;

    // Layout id tv_add maps to the field tvAdd; the other fields here use their id as the field
    // name.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", RTextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", RTextView.class);
    target.tv_diagnose_num = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_num, "field 'tv_diagnose_num'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    // The radio group and its two radio buttons are bound as separate fields, so code can read
    // either the group or each button directly.
    target.rg_chronic_disease_prescription = Utils.findRequiredViewAsType(source, R.id.rg_chronic_disease_prescription, "field 'rg_chronic_disease_prescription'", RadioGroup.class);
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
    target.rb_uncheck = Utils.findRequiredViewAsType(source, R.id.rb_uncheck, "field 'rb_uncheck'", RadioButton.class);
    // Two independent CheckBox fields, kept apart from the radio group above.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.cb_uncheck = Utils.findRequiredViewAsType(source, R.id.cb_uncheck, "field 'cb_uncheck'", CheckBox.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_set_used = Utils.findRequiredViewAsType(source, R.id.tv_set_used, "field 'tv_set_used'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_usage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tv_usage'", TextView.class);
    target.iv_look_detial = Utils.findRequiredViewAsType(source, R.id.iv_look_detial, "field 'iv_look_detial'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", RTextView.class);
    // Both fields are ConstraintLayout Group views, each covering a set of views in the layout,
    // not single widgets.
    target.group_sign = Utils.findRequiredViewAsType(source, R.id.group_sign, "field 'group_sign'", Group.class);
    target.group_unsign = Utils.findRequiredViewAsType(source, R.id.group_unsign, "field 'group_unsign'", Group.class);
    target.tv_doctor_sign = Utils.findRequiredViewAsType(source, R.id.tv_doctor_sign, "field 'tv_doctor_sign'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_sendSignFile = Utils.findRequiredViewAsType(source, R.id.tv_sendSignFile, "field 'tv_sendSignFile'", TextView.class);
    target.tv_sendSignFile2 = Utils.findRequiredViewAsType(source, R.id.tv_sendSignFile2, "field 'tv_sendSignFile2'", TextView.class);
    target.tv_look_sign_file = Utils.findRequiredViewAsType(source, R.id.tv_look_sign_file, "field 'tv_look_sign_file'", TextView.class);
    // Custom title bar and the list view from the LRecyclerView library; a mismatched widget class
    // in the layout makes these lookups throw.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateWestMedicineRecipeActivity target = this.target;
    // The null check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the check above.
    this.target = null;

    // Nulls every field bound in the constructor, so this list must change whenever a binding is
    // added or removed.
    target.tvAdd = null;
    target.tv_sign = null;
    target.tv_diagnose_num = null;
    target.tv_doctor_name = null;
    target.rg_chronic_disease_prescription = null;
    target.rb_check = null;
    target.rb_uncheck = null;
    target.cb_check = null;
    target.cb_uncheck = null;
    target.tv_time = null;
    target.tv_empty = null;
    target.tv_set_used = null;
    target.tv_title = null;
    target.tv_usage = null;
    target.iv_look_detial = null;
    target.iv_delete = null;
    target.tv_save = null;
    target.group_sign = null;
    target.group_unsign = null;
    target.tv_doctor_sign = null;
    target.tv_back = null;
    target.tv_sendSignFile = null;
    target.tv_sendSignFile2 = null;
    target.tv_look_sign_file = null;
    target.myTitleBar = null;
    target.lRecyclerview = null;
  }
}
