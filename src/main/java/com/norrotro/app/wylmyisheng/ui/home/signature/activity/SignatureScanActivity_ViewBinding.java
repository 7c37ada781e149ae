/*
 * Finds the required FrameLayout that hosts the scanner fragment and stores it in
 * SignatureScanActivity.flMyContainer; unbind clears that field and throws if called a second
 * time.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class SignatureScanActivity_ViewBinding implements Unbinder {
  private SignatureScanActivity target;

  public SignatureScanActivity_ViewBinding(SignatureScanActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureScanActivity_ViewBinding(SignatureScanActivity target, View source) {
    this.target = target;

    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignatureScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMyContainer = null;
  }
}
