/*
 * Fills ConsultationFragmentOne's segment and tv_initiateConsultation fields from a root view and
 * clears them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.norrotro.app.wylmyisheng.R;

public class ConsultationFragmentOne_ViewBinding implements Unbinder {
  private ConsultationFragmentOne target;

  public ConsultationFragmentOne_ViewBinding(ConsultationFragmentOne target, View source) {
    this.target = target;

    // A required lookup: a missing id or the wrong view type throws instead of leaving the field
    // null.
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentControl.class);
    target.tv_initiateConsultation = Utils.findRequiredViewAsType(source, R.id.tv_initiateConsultation, "field 'tv_initiateConsultation'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationFragmentOne target = this.target;
    // target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segment = null;
    target.tv_initiateConsultation = null;
  }
}
