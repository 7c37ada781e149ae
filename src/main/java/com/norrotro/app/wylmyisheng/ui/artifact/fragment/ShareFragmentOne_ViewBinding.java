/*
 * Connects the fragment's three view fields to views found by id under the given root view, and
 * clears them on unbind. findRequiredViewAsType throws if a view is missing or has another type.
 * unbind works once: it drops the target and nulls the fields, and a second call throws
 * IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class ShareFragmentOne_ViewBinding implements Unbinder {
  private ShareFragmentOne target;

  public ShareFragmentOne_ViewBinding(ShareFragmentOne target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.tv_integralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integralNumber, "field 'tv_integralNumber'", TextView.class);
    target.tv_userNumber = Utils.findRequiredViewAsType(source, R.id.tv_userNumber, "field 'tv_userNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareFragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_integralNumber = null;
    target.tv_userNumber = null;
  }
}
