/*
 * Binds the views of AddTaskSetActivity's layout into its fields and releases them again. A
 * constructor looks up each view by id under a source view, which by default is the window's decor
 * view, and assigns it to the matching field. unbind then nulls those same fields and drops the
 * target, and it may be called only once per binding.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AddTaskSetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; once it is null, the binding counts as already
   * released.
   */
  private AddTaskSetActivity target;

  public AddTaskSetActivity_ViewBinding(AddTaskSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view has another type, so the
   * layout must contain all fourteen ids before the activity can use these fields.
   */
  public AddTaskSetActivity_ViewBinding(AddTaskSetActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.et_taskName = Utils.findRequiredViewAsType(source, R.id.et_taskName, "field 'et_taskName'", EditText.class);
    target.tv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
    target.et_frequency = Utils.findRequiredViewAsType(source, R.id.et_frequency, "field 'et_frequency'", EditText.class);
    target.tv_FollowUpPeriodTip = Utils.findRequiredViewAsType(source, R.id.tv_FollowUpPeriodTip, "field 'tv_FollowUpPeriodTip'", TextView.class);
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    target.tv_taskDueDate = Utils.findRequiredViewAsType(source, R.id.tv_taskDueDate, "field 'tv_taskDueDate'", TextView.class);
    target.tv_selNum = Utils.findRequiredViewAsType(source, R.id.tv_selNum, "field 'tv_selNum'", TextView.class);
    target.tv_TaskStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_TaskStatusTip, "field 'tv_TaskStatusTip'", TextView.class);
    // The field named tv_banCall holds a SwitchButton, not a TextView, so the element with this id
    // in the layout must be that switch type.
    target.tv_banCall = Utils.findRequiredViewAsType(source, R.id.tv_banCall, "field 'tv_banCall'", SwitchButton.class);
    target.iv_icon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'iv_icon4'", ImageView.class);
    target.iv_icon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'iv_icon5'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTaskSetActivity target = this.target;
    // A second unbind call fails here instead of quietly clearing a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the binding's hold on the activity's views, so any later use of
    // these fields after unbind fails at once.
    target.myTitleBar = null;
    target.srl = null;
    target.et_taskName = null;
    target.tv_cycle = null;
    target.et_frequency = null;
    target.tv_FollowUpPeriodTip = null;
    target.tv_startDate = null;
    target.tv_endDate = null;
    target.tv_taskDueDate = null;
    target.tv_selNum = null;
    target.tv_TaskStatusTip = null;
    target.tv_banCall = null;
    target.iv_icon4 = null;
    target.iv_icon5 = null;
  }
}
