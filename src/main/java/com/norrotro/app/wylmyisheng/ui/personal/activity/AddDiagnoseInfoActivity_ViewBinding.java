/*
 * Looks up six views in AddDiagnoseInfoActivity's layout by id and assigns them to its fields: the
 * name row as a plain View, and the others as TextView, SuperButton, CheckBox and MyTitleBar. Each
 * lookup is required, so a missing id or wrong view type fails at bind time instead of leaving a
 * null field. unbind reverses this by nulling every field once.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AddDiagnoseInfoActivity_ViewBinding implements Unbinder {
  private AddDiagnoseInfoActivity target;

  public AddDiagnoseInfoActivity_ViewBinding(AddDiagnoseInfoActivity target) {
    // Uses the activity window's decor view as the root, so the lookup covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public AddDiagnoseInfoActivity_ViewBinding(AddDiagnoseInfoActivity target, View source) {
    this.target = target;

    // The name row is bound as a plain View because it is only used for its click listener.
    target.ll_name = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", SuperButton.class);
    target.ck_comfirm = Utils.findRequiredViewAsType(source, R.id.ck_comfirm, "field 'ck_comfirm'", CheckBox.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    AddDiagnoseInfoActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so views are not used after unbind.
    target.ll_name = null;
    target.tvName = null;
    target.tv_code = null;
    target.tv_save = null;
    target.ck_comfirm = null;
    target.myTitleBar = null;
  }
}
