/*
 * Binds the time screen's title bar, month text, day grid and both wheels by looking each id up
 * under a root view and assigning it to the activity's field. unbind nulls those fields and drops
 * the activity reference, so only one bind/unbind cycle is possible.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class ApplyConsultationSelectTimeActivity_ViewBinding implements Unbinder {
  private ApplyConsultationSelectTimeActivity target;

  public ApplyConsultationSelectTimeActivity_ViewBinding(ApplyConsultationSelectTimeActivity target) {
    // The decor view is used as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyConsultationSelectTimeActivity_ViewBinding(
      ApplyConsultationSelectTimeActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_calendarList = Utils.findRequiredViewAsType(source, R.id.rv_calendarList, "field 'rv_calendarList'", RecyclerView.class);
    target.wv_hour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wv_hour'", WheelView.class);
    // The minute wheel is still required to exist in the layout, even though the activity hides
    // it.
    target.wv_minute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'wv_minute'", WheelView.class);
  }

  @Override
  public void unbind() {
    ApplyConsultationSelectTimeActivity target = this.target;
    // The target is cleared first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tv_time = null;
    target.rv_calendarList = null;
    target.wv_hour = null;
    target.wv_minute = null;
  }
}
