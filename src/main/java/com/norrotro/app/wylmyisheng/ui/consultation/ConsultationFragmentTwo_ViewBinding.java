/*
 * Fills ConsultationFragmentTwo's segment field from a root view by its id and sets it back to
 * null on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.norrotro.app.wylmyisheng.R;

public class ConsultationFragmentTwo_ViewBinding implements Unbinder {
  private ConsultationFragmentTwo target;

  public ConsultationFragmentTwo_ViewBinding(ConsultationFragmentTwo target, View source) {
    this.target = target;

    // Throws if R.id.segment is missing or is not a SegmentControl.
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentControl.class);
  }

  @Override
  public void unbind() {
    ConsultationFragmentTwo target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segment = null;
  }
}
