/*
 * Binds the fragment's eight view fields from the inflated layout and releases them again. The
 * constructor looks up each id in source and assigns the view to the matching field of target.
 * unbind sets those fields to null and can run only once.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class CalendarTaskFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null marks the bindings as already released.
   */
  private CalendarTaskFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which is given the field name to use in
   * its error when the id is missing or has the wrong view type.
   */
  @UiThread
  public CalendarTaskFragment_ViewBinding(CalendarTaskFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.rv_calendarList = Utils.findRequiredViewAsType(source, R.id.rv_calendarList, "field 'rv_calendarList'", RecyclerView.class);
    target.tv_taskInfo = Utils.findRequiredViewAsType(source, R.id.tv_taskInfo, "field 'tv_taskInfo'", TextView.class);
    target.tv_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tv_hint1'", TextView.class);
    target.tv_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tv_hint2'", TextView.class);
    target.tv_hint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tv_hint3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarTaskFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.tv_month = null;
    target.tv_year = null;
    target.rv_calendarList = null;
    target.tv_taskInfo = null;
    target.tv_hint1 = null;
    target.tv_hint2 = null;
    target.tv_hint3 = null;
  }
}
