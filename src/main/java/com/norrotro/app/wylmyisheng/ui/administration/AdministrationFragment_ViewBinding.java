/*
 * Points AdministrationFragment's title bar and segment control fields at views found in the given
 * root, failing if either id is missing or has the wrong type. unbind clears both fields and may
 * run only once, because a second call throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.administration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class AdministrationFragment_ViewBinding implements Unbinder {
  private AdministrationFragment target;

  public AdministrationFragment_ViewBinding(AdministrationFragment target, View source) {
    this.target = target;

    target.myStatusBar = Utils.findRequiredViewAsType(source, R.id.myStatusBar, "field 'myStatusBar'", MyTitleBar.class);
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentControl.class);
  }

  @Override
  public void unbind() {
    AdministrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myStatusBar = null;
    target.segment = null;
  }
}
