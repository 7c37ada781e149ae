/*
 * Links each view field of `AddInspectionActivity` to its view in the layout, and clears those
 * fields when released. The one-argument constructor uses the activity window's decor view as the
 * lookup root. Each lookup finds the view by id and casts it to the stated class; it fails with
 * the quoted field name when the view is absent or has another type. `unbind` nulls the fields and
 * may be called only once.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AddInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; `unbind` sets it to null to mark them cleared.
   */
  private AddInspectionActivity target;

  public AddInspectionActivity_ViewBinding(AddInspectionActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddInspectionActivity_ViewBinding(AddInspectionActivity target, View source) {
    this.target = target;

    // Field order here matches the field order in `unbind`, which keeps additions and removals
    // easy to check.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_diagnose_num = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_num, "field 'tv_diagnose_num'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.group_sign = Utils.findRequiredViewAsType(source, R.id.group_sign, "field 'group_sign'", Group.class);
    target.group_unsign = Utils.findRequiredViewAsType(source, R.id.group_unsign, "field 'group_unsign'", Group.class);
    target.tv_doctor_sign = Utils.findRequiredViewAsType(source, R.id.tv_doctor_sign, "field 'tv_doctor_sign'", TextView.class);
    target.tv_look_sign_file = Utils.findRequiredViewAsType(source, R.id.tv_look_sign_file, "field 'tv_look_sign_file'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInspectionActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.myTitleBar = null;
    target.tv_title = null;
    target.iv_delete = null;
    target.tv_diagnose_num = null;
    target.tv_doctor_name = null;
    target.tv_time = null;
    target.tv_empty = null;
    target.tv_add = null;
    target.tv_sign = null;
    target.rv_list = null;
    target.group_sign = null;
    target.group_unsign = null;
    target.tv_doctor_sign = null;
    target.tv_look_sign_file = null;
    target.tv_back = null;
  }
}
