/*
 * Binds the recycler and refresh views of FragmentThree from a source view by id and clears them
 * in unbind.
 */
package com.norrotro.app.wylmyisheng.ui.administration.fragment;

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

    // Each lookup fails, naming the field, if the id is missing or the view's type differs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentThree target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
