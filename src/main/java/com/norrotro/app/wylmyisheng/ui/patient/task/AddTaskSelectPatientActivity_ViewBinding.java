/*
 * Binds the views of AddTaskSelectPatientActivity by resource id and later releases them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root and assigns each annotated field, failing at bind time if an id is
 * missing from the layout. unbind may run only once: it clears the stored target first, so a
 * second call throws IllegalStateException, and then nulls every bound field so the views are no
 * longer referenced.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class AddTaskSelectPatientActivity_ViewBinding implements Unbinder {
  private AddTaskSelectPatientActivity target;

  public AddTaskSelectPatientActivity_ViewBinding(AddTaskSelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskSelectPatientActivity_ViewBinding(AddTaskSelectPatientActivity target,
      View source) {
    this.target = target;

    target.et_searchName = Utils.findRequiredViewAsType(source, R.id.et_searchName, "field 'et_searchName'", EditText.class);
    target.iv_delete = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.ll_menu = Utils.findRequiredView(source, R.id.ll_menu, "field 'll_menu'");
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTaskSelectPatientActivity target = this.target;
    // target is null only after an earlier unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_searchName = null;
    target.iv_delete = null;
    target.tv_search = null;
    target.tv_source = null;
    target.tv_classification = null;
    target.tv_clear = null;
    target.ll_menu = null;
    target.cb_check = null;
    target.tv_save = null;
    target.rv_list = null;
  }
}
