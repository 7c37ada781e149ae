/*
 * Binds the submit screen's enter-room text from its layout into the activity's field. unbind
 * clears it and drops the activity reference, so a second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class ApplyConsultationSubmitActivity_ViewBinding implements Unbinder {
  private ApplyConsultationSubmitActivity target;

  public ApplyConsultationSubmitActivity_ViewBinding(ApplyConsultationSubmitActivity target) {
    // The lookup runs against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyConsultationSubmitActivity_ViewBinding(ApplyConsultationSubmitActivity target,
      View source) {
    this.target = target;

    target.tv_enterRoom = Utils.findRequiredViewAsType(source, R.id.tv_enterRoom, "field 'tv_enterRoom'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyConsultationSubmitActivity target = this.target;
    // The reference is nulled before the field is, so a repeated unbind is reported with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enterRoom = null;
  }
}
