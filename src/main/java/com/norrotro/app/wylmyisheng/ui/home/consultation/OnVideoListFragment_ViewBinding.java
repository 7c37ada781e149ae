/*
 * Finds the fragment's list and empty view by id in the inflated layout, failing if either is
 * missing or of the wrong type, and clears both fields on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class OnVideoListFragment_ViewBinding implements Unbinder {
  private OnVideoListFragment target;

  public OnVideoListFragment_ViewBinding(OnVideoListFragment target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnVideoListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call, so the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.emptyView = null;
  }
}
