/*
 * Binds FragmentOne's two views and releases them. The constructor looks up recyclerView and
 * refreshLayout under the given root and casts them, failing if either is missing; unbind sets
 * both fields back to null.
 */
package com.norrotro.app.wylmyisheng.ui.records.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norrotro.app.wylmyisheng.R;

public class FragmentOne_ViewBinding implements Unbinder {
  private FragmentOne target;

  public FragmentOne_ViewBinding(FragmentOne target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOne target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
