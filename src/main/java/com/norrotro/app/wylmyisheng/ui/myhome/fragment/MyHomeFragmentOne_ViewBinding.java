/*
 * Connects the ten view fields of MyHomeFragmentOne to views under a root view, and later releases
 * them. The constructor looks up each id under source and assigns the result to the matching field
 * of target. unbind nulls the same fields and drops target, so the fragment no longer holds the
 * views and the binding cannot be reused.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyHomeFragmentOne_ViewBinding implements Unbinder {
  private MyHomeFragmentOne target;

  public MyHomeFragmentOne_ViewBinding(MyHomeFragmentOne target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of
    // another type, so the layout and the field types must agree.
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tv_originalPrice'", TextView.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srl'", SwipeRefreshLayout.class);
    target.tv_onlineFee = Utils.findRequiredViewAsType(source, R.id.tv_onlineFee, "field 'tv_onlineFee'", TextView.class);
    target.tv_phoneFee = Utils.findRequiredViewAsType(source, R.id.tv_phoneFee, "field 'tv_phoneFee'", TextView.class);
    target.tv_videoFee = Utils.findRequiredViewAsType(source, R.id.tv_videoFee, "field 'tv_videoFee'", TextView.class);
    // The three row containers are kept as plain View, so only their presence is required, not a
    // type.
    target.ll_online = Utils.findRequiredView(source, R.id.ll_online, "field 'll_online'");
    target.ll_phone = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_videoFee = Utils.findRequiredView(source, R.id.ll_videoFee, "field 'll_videoFee'");
  }

  @Override
  public void unbind() {
    MyHomeFragmentOne target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discount = null;
    target.tv_originalPrice = null;
    target.rv_recyclerView = null;
    target.srl = null;
    target.tv_onlineFee = null;
    target.tv_phoneFee = null;
    target.tv_videoFee = null;
    target.ll_online = null;
    target.ll_phone = null;
    target.ll_videoFee = null;
  }
}
