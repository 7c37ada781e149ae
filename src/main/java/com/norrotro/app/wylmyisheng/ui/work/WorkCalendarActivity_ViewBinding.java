/*
 * Connects a WorkCalendarActivity to its layout by looking up twelve views by resource id and
 * storing each in the matching activity field, then nulls those fields again on unbind. Construct
 * it once after the layout is in place, and call unbind at most once, because a second call
 * throws.
 */
package com.norrotro.app.wylmyisheng.ui.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class WorkCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private WorkCalendarActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public WorkCalendarActivity_ViewBinding(WorkCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkCalendarActivity_ViewBinding(WorkCalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted string names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_outpatient = Utils.findRequiredViewAsType(source, R.id.tv_outpatient, "field 'tv_outpatient'", TextView.class);
    target.tv_advisory = Utils.findRequiredViewAsType(source, R.id.tv_advisory, "field 'tv_advisory'", TextView.class);
    target.tv_consultation = Utils.findRequiredViewAsType(source, R.id.tv_consultation, "field 'tv_consultation'", TextView.class);
    target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SwipeRefreshLayout.class);
    target.rv_dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dateRecyclerView, "field 'rv_dateRecyclerView'", RecyclerView.class);
    target.rv_outpatientList = Utils.findRequiredViewAsType(source, R.id.rv_outpatientList, "field 'rv_outpatientList'", RecyclerView.class);
    target.tv_noInfo = Utils.findRequiredViewAsType(source, R.id.tv_noInfo, "field 'tv_noInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCalendarActivity target = this.target;
    // Clearing target before nulling the fields makes unbind one-shot: the next call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tv_year = null;
    target.tv_reset = null;
    target.tv_month = null;
    target.tv_num = null;
    target.tv_outpatient = null;
    target.tv_advisory = null;
    target.tv_consultation = null;
    target.srl_refreshLayout = null;
    target.rv_dateRecyclerView = null;
    target.rv_outpatientList = null;
    target.tv_noInfo = null;
  }
}
