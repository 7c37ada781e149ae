/*
 * Binds the btn_getToken field of DeeplinkActivity to the view with id btn_getToken, searching
 * from the window's decor view when no source view is given. unbind clears both the field and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.hms;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class DeeplinkActivity_ViewBinding implements Unbinder {
  private DeeplinkActivity target;

  public DeeplinkActivity_ViewBinding(DeeplinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeeplinkActivity_ViewBinding(DeeplinkActivity target, View source) {
    this.target = target;

    target.btn_getToken = Utils.findRequiredViewAsType(source, R.id.btn_getToken, "field 'btn_getToken'", Button.class);
  }

  @Override
  public void unbind() {
    DeeplinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_getToken = null;
  }
}
