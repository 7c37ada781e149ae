/*
 * Binds the views of SetShiftActivity's layout to the activity's fields and releases them again
 * through ButterKnife's Unbinder contract. The one-argument constructor uses the activity window's
 * decor view as the search root and hands it to the two-argument constructor. That constructor
 * resolves each id in turn and writes the result straight into the activity's fields. The layout
 * is grouped as a title bar, several text fields, a date list, and four blocks named earlyMorning,
 * morning, after and night, each with a container, time text, button text and list, plus
 * tv_commit. unbind() may run only once after binding and nulls every field the constructor set.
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

public class SetShiftActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and cleared by unbind(), so a null value
   * means the bindings were already released.
   */
  private SetShiftActivity target;

  @UiThread
  public SetShiftActivity_ViewBinding(SetShiftActivity target) {
    // Searches the decor view, so the activity must have set its content view first; otherwise the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetShiftActivity_ViewBinding(SetShiftActivity target, View source) {
    // Kept so unbind() can reach the same activity later.
    this.target = target;

    // Each required lookup throws if the id is missing under source, and the AsType variant also
    // throws if the view is not of the given class; the quoted field name goes into that error
    // message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_numberSource = Utils.findRequiredViewAsType(source, R.id.tv_numberSource, "field 'tv_numberSource'", TextView.class);
    target.tv_registeredNumber = Utils.findRequiredViewAsType(source, R.id.tv_registeredNumber, "field 'tv_registeredNumber'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.rv_dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dateRecyclerView, "field 'rv_dateRecyclerView'", RecyclerView.class);
    // The ll_ containers are bound as plain View, so their concrete layout type is never checked.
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
    // tv_commit is bound only in this activity; ShiftManagementActivity's binding has no such
    // field.
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetShiftActivity target = this.target;
    // A second call fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Clears each of the 23 fields assigned in the constructor, so the activity stops referencing
    // the old view tree.
    target.myTitleBar = null;
    target.tv_type = null;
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
    target.tv_commit = null;
  }
}
