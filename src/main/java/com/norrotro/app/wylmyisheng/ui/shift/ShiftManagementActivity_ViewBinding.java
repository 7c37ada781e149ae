/*
 * Binds ShiftManagementActivity's layout views to the activity's fields and releases them through
 * ButterKnife's Unbinder. It follows the same path as the set-shift binding. The one-argument
 * constructor searches the window's decor view, the two-argument one resolves each id and writes
 * the activity's fields, and unbind() nulls them exactly once. The field set matches
 * SetShiftActivity's, except that a plain v_view replaces tv_type and there is no tv_commit.
 */
package com.norrotro.app.wylmyisheng.ui.shift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class ShiftManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind(); unbind() relies on this to detect a repeated call.
   */
  private ShiftManagementActivity target;

  @UiThread
  public ShiftManagementActivity_ViewBinding(ShiftManagementActivity target) {
    // The content view must already be set, since every lookup below is required and throws when
    // its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiftManagementActivity_ViewBinding(ShiftManagementActivity target, View source) {
    // Stored first so that unbind() can later clear the same activity.
    this.target = target;

    // Lookups run in order, and the first missing or mistyped view throws, so the fields after it
    // are left unassigned.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    // v_view is bound as a plain View, so its concrete type is not checked.
    target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
    target.tv_numberSource = Utils.findRequiredViewAsType(source, R.id.tv_numberSource, "field 'tv_numberSource'", TextView.class);
    target.tv_registeredNumber = Utils.findRequiredViewAsType(source, R.id.tv_registeredNumber, "field 'tv_registeredNumber'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.rv_dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dateRecyclerView, "field 'rv_dateRecyclerView'", RecyclerView.class);
    target.ll_earlyMorning = Utils.findRequiredView(source, R.id.ll_earlyMorning, "field 'll_earlyMorning'");
    target.tv_earlyMorningTime = Utils.findRequiredViewAsType(source, R.id.tv_earlyMorningTime, "field 'tv_earlyMorningTime'", TextView.class);
    target.tv_earlyMorningBtn = Utils.findRequiredViewAsType(source, R.id.tv_earlyMorningBtn, "field 'tv_earlyMorningBtn'", TextView.class);
    target.rv_earlyMorningList = Utils.findRequiredViewAsType(source, R.id.rv_earlyMorningList, "field 'rv_earlyMorningList'", RecyclerView.class);
    target.ll_morning = Utils.findRequiredView(source, R.id.ll_morning, "field 'll_morning'");
    target.tv_morningTime = Utils.findRequiredViewAsType(source, R.id.tv_morningTime, "field 'tv_morningTime'", TextView.class);
    target.tv_morningBtn = Utils.findRequiredViewAsType(source, R.id.tv_morningBtn, "field 'tv_morningBtn'", TextView.class);
    target.rv_morningList = Utils.findRequiredViewAsType(source, R.id.rv_morningList, "field 'rv_morningList'", RecyclerView.class);
    target.ll_after = Utils.findRequiredView(source, R.id.ll_after, "field 'll_after'");
    target.tv_after = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tv_after'", TextView.class);
    target.tv_afterBtn = Utils.findRequiredViewAsType(source, R.id.tv_afterBtn, "field 'tv_afterBtn'", TextView.class);
    target.rv_afterList = Utils.findRequiredViewAsType(source, R.id.rv_afterList, "field 'rv_afterList'", RecyclerView.class);
    target.ll_night = Utils.findRequiredView(source, R.id.ll_night, "field 'll_night'");
    target.tv_night = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tv_night'", TextView.class);
    target.tv_nightBtn = Utils.findRequiredViewAsType(source, R.id.tv_nightBtn, "field 'tv_nightBtn'", TextView.class);
    target.rv_nightList = Utils.findRequiredViewAsType(source, R.id.rv_nightList, "field 'rv_nightList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftManagementActivity target = this.target;
    // Throws on a second call rather than ignoring it, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this object no longer keeps the activity alive.
    this.target = null;

    // Clears all 22 fields that the constructor assigned.
    target.myTitleBar = null;
    target.v_view = null;
    target.tv_numberSource = null;
    target.tv_registeredNumber = null;
    target.tv_month = null;
    target.rv_dateRecyclerView = null;
    target.ll_earlyMorning = null;
    target.tv_earlyMorningTime = null;
    target.tv_earlyMorningBtn = null;
    target.rv_earlyMorningList = null;
    target.ll_morning = null;
    target.tv_morningTime = null;
    target.tv_morningBtn = null;
    target.rv_morningList = null;
    target.ll_after = null;
    target.tv_after = null;
    target.tv_afterBtn = null;
    target.rv_afterList = null;
    target.ll_night = null;
    target.tv_night = null;
    target.tv_nightBtn = null;
    target.rv_nightList = null;
  }
}
