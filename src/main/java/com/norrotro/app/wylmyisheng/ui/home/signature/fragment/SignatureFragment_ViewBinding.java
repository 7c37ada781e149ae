/*
 * Binds SignatureFragment's three view fields by id from the inflated layout view, failing with an
 * error if a view is missing or has the wrong type. unbind later nulls those same fields and drops
 * the fragment reference.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norrotro.app.wylmyisheng.R;

public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment target;

  public SignatureFragment_ViewBinding(SignatureFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.stvTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'stvTitle'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    SignatureFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stvTitle = null;
  }
}
