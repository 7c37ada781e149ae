/*
 * Connects the five views of the template screen (title bar, refresh layout, list and two buttons)
 * to the activity's fields, looking them up by id in a root view. The one-argument constructor
 * uses the window's decor view as that root. unbind sets all five fields back to null, and a
 * second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class PrescriptionTemplateActivity_ViewBinding implements Unbinder {
  private PrescriptionTemplateActivity target;

  public PrescriptionTemplateActivity_ViewBinding(PrescriptionTemplateActivity target) {
    // The decor view is the top of the activity's view tree, so every id in the layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionTemplateActivity_ViewBinding(PrescriptionTemplateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text only
    // names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionTemplateActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields are null, so any code that touches them afterwards
    // would hit a null reference.
    target.myTitleBar = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.tv_ok = null;
    target.tv_add = null;
  }
}
