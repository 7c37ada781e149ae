/*
 * Binds the title bar, swipe-refresh layout and recycler view of MyPatientBlackListActivity by id
 * with a type check, failing if any is missing or of another class. unbind nulls all three after
 * clearing target, so a second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientBlackListActivity_ViewBinding implements Unbinder {
  private MyPatientBlackListActivity target;

  /**
   * Uses the activity's decor view as the lookup root.
   */
  public MyPatientBlackListActivity_ViewBinding(MyPatientBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPatientBlackListActivity_ViewBinding(MyPatientBlackListActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPatientBlackListActivity target = this.target;
    // A cleared target means the bindings were already released, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.refreshLayout = null;
    target.rv_recyclerView = null;
  }
}
