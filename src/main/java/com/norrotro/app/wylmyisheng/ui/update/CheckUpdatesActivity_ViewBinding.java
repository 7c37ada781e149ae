/*
 * Connects CheckUpdatesActivity's three TextView fields to their views by id and clears them
 * again. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws if a view is missing or has another type. unbind nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.update;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class CheckUpdatesActivity_ViewBinding implements Unbinder {
  private CheckUpdatesActivity target;

  public CheckUpdatesActivity_ViewBinding(CheckUpdatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckUpdatesActivity_ViewBinding(CheckUpdatesActivity target, View source) {
    this.target = target;

    target.tv_currentVersion = Utils.findRequiredViewAsType(source, R.id.tv_currentVersion, "field 'tv_currentVersion'", TextView.class);
    target.tv_latestVersion = Utils.findRequiredViewAsType(source, R.id.tv_latestVersion, "field 'tv_latestVersion'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckUpdatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_currentVersion = null;
    target.tv_latestVersion = null;
    target.tv_check = null;
  }
}
