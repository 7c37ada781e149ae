/*
 * Binds FragmentThree's recyclerView and refreshLayout fields to views looked up by id in the
 * given root view, and sets them back to null on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.records.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norrotro.app.wylmyisheng.R;

public class FragmentThree_ViewBinding implements Unbinder {
  private FragmentThree target;

  public FragmentThree_ViewBinding(FragmentThree target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentThree target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
