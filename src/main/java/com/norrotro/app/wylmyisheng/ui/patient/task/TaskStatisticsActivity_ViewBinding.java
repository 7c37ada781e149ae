/*
 * Binds the activity's six @BindView fields by looking each id up under a root view, and sets them
 * to null again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class TaskStatisticsActivity_ViewBinding implements Unbinder {
  private TaskStatisticsActivity target;

  
  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  public TaskStatisticsActivity_ViewBinding(TaskStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, and the message
   * names the field.
   */
  public TaskStatisticsActivity_ViewBinding(TaskStatisticsActivity target, View view) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(view, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.et_searchName = Utils.findRequiredViewAsType(view, R.id.et_searchName, "field 'et_searchName'", EditText.class);
    target.iv_delete = Utils.findRequiredView(view, R.id.iv_delete, "field 'iv_delete'");
    target.tv_search = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  
  /**
   * Clearing target first makes a second unbind throw and drops this binder's reference to the
   * activity.
   */
  @Override
  public void unbind() {
    TaskStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.myTitleBar = null;
    target.et_searchName = null;
    target.iv_delete = null;
    target.tv_search = null;
    target.refreshLayout = null;
    target.rv_list = null;
  }
}
