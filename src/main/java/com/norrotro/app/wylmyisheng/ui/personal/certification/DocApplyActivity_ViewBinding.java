/*
 * Assigns eight views of DocApplyActivity to its fields by id: the title bar, the commit and back
 * texts, the money input, the hospital, station and department texts, and a ConstraintLayout.
 * unbind sets each field back to null. The one-argument constructor searches the activity's window
 * through its decor view, so setContentView must already have run.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class DocApplyActivity_ViewBinding implements Unbinder {
  private DocApplyActivity target;

  public DocApplyActivity_ViewBinding(DocApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocApplyActivity_ViewBinding(DocApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // surfaces when the binding is created.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tv_backPersonalCenter = Utils.findRequiredViewAsType(source, R.id.tv_backPersonalCenter, "field 'tv_backPersonalCenter'", TextView.class);
    // The field et_money is bound to the id ev_money. The field name and the id name differ, so
    // renaming either one means updating this line.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.ev_money, "field 'et_money'", EditText.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tv_departMent = Utils.findRequiredViewAsType(source, R.id.tv_departMent, "field 'tv_departMent'", TextView.class);
    target.cons_group = Utils.findRequiredViewAsType(source, R.id.cons_group, "field 'cons_group'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DocApplyActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Using them after unbind
    // fails.
    target.myTitleBar = null;
    target.tvCommit = null;
    target.tv_backPersonalCenter = null;
    target.et_money = null;
    target.tvHospital = null;
    target.tvStation = null;
    target.tv_departMent = null;
    target.cons_group = null;
  }
}
