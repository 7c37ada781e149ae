/*
 * Connects the twenty-eight view fields of AddWestMedicineRecipeActivity to views found by id, and
 * unbind sets each one back to null. Besides plain Android widgets, the layout must supply a
 * SwipeRefreshLayout, a ConstraintLayout Group pair, LRecyclerView and several RTextView
 * instances, each under the exact id used here. A lookup throws if the id is missing or the view
 * is a different class, so the layout and these lookups must change together.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AddWestMedicineRecipeActivity_ViewBinding implements Unbinder {
  private AddWestMedicineRecipeActivity target;

  public AddWestMedicineRecipeActivity_ViewBinding(AddWestMedicineRecipeActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddWestMedicineRecipeActivity_ViewBinding(AddWestMedicineRecipeActivity target,
      View source) {
    this.target = target;

    // Binding stops at the first failed lookup, and any field after it keeps its old value.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // These four fields are RTextView, not plain TextView. The fields must be declared with a type
    // that accepts that class.
    target.tv_prescriptionTemplate = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionTemplate, "field 'tv_prescriptionTemplate'", RTextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", RTextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", RTextView.class);
    target.tv_diagnose_num = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_num, "field 'tv_diagnose_num'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    // The radio group and its two buttons are bound separately, so code can read the group or set
    // either button directly.
    target.rg_chronic_disease_prescription = Utils.findRequiredViewAsType(source, R.id.rg_chronic_disease_prescription, "field 'rg_chronic_disease_prescription'", RadioGroup.class);
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
    target.rb_uncheck = Utils.findRequiredViewAsType(source, R.id.rb_uncheck, "field 'rb_uncheck'", RadioButton.class);
    // The two check boxes are separate CheckBox views. Nothing in this class makes them exclusive.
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
    // Group is a ConstraintLayout helper. Setting its visibility shows or hides all the views it
    // references at once.
    target.group_sign = Utils.findRequiredViewAsType(source, R.id.group_sign, "field 'group_sign'", Group.class);
    target.group_unsign = Utils.findRequiredViewAsType(source, R.id.group_unsign, "field 'group_unsign'", Group.class);
    target.tv_doctor_sign = Utils.findRequiredViewAsType(source, R.id.tv_doctor_sign, "field 'tv_doctor_sign'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_sendSignFile = Utils.findRequiredViewAsType(source, R.id.tv_sendSignFile, "field 'tv_sendSignFile'", TextView.class);
    // tv_sendSignFile and tv_sendSignFile2 are two distinct ids bound to two separate fields.
    target.tv_sendSignFile2 = Utils.findRequiredViewAsType(source, R.id.tv_sendSignFile2, "field 'tv_sendSignFile2'", TextView.class);
    target.tv_look_sign_file = Utils.findRequiredViewAsType(source, R.id.tv_look_sign_file, "field 'tv_look_sign_file'", TextView.class);
    // The title bar is bound near the end, but lookup order matters only in deciding which field
    // fails first.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    // The list is the library's LRecyclerView rather than the platform RecyclerView, so adapters
    // and listeners must match that type.
    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddWestMedicineRecipeActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clearing list mirrors the constructor one for one. A field left out here would keep its
    // view after unbinding.
    target.srl = null;
    target.tv_prescriptionTemplate = null;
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
