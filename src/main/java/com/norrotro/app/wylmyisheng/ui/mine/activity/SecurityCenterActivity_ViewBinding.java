/*
 * Binds SecurityCenterActivity's tv_cancellation field from a view tree, which is the window's
 * decor view by default, and throws if R.id.tv_cancellation is missing or is not a TextView.
 * unbind() nulls the field once; calling it again throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // The one-argument form searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {
    this.target = target;

    target.tv_cancellation = Utils.findRequiredViewAsType(source, R.id.tv_cancellation, "field 'tv_cancellation'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancellation = null;
  }
}
