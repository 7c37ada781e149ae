/*
 * Butter Knife view binding for CrowdClassificationActivity. The constructor looks up four
 * required views in the source view by id and stores them in the activity's fields; the
 * one-argument form uses the window's decor view as the source. unbind clears those fields and the
 * stored target.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class CrowdClassificationActivity_ViewBinding implements Unbinder {
  private CrowdClassificationActivity target;

  public CrowdClassificationActivity_ViewBinding(CrowdClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrowdClassificationActivity_ViewBinding(CrowdClassificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srl'", SwipeRefreshLayout.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    CrowdClassificationActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.srl = null;
    target.rv_recyclerView = null;
    target.tv_save = null;
  }
}
