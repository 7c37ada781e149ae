/*
 * Connects SymptomDescriptionActivity's three text view fields to the views with matching ids in a
 * source view, and sets them to null again on unbind, so the activity must not use those fields
 * after unbinding.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class SymptomDescriptionActivity_ViewBinding implements Unbinder {
  private SymptomDescriptionActivity target;

  /**
   * Looks the views up under the window's decor view, which only works once the activity's layout
   * has been set.
   */
  public SymptomDescriptionActivity_ViewBinding(SymptomDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SymptomDescriptionActivity_ViewBinding(SymptomDescriptionActivity target, View source) {
    this.target = target;

    // Throws if any id is missing or is not a TextView; the quoted field name appears in that
    // error.
    target.tv_symptom_description_info = Utils.findRequiredViewAsType(source, R.id.tv_symptom_description_info, "field 'tv_symptom_description_info'", TextView.class);
    target.tv_family_history_info = Utils.findRequiredViewAsType(source, R.id.tv_family_history_info, "field 'tv_family_history_info'", TextView.class);
    target.tv_allergy_history_info = Utils.findRequiredViewAsType(source, R.id.tv_allergy_history_info, "field 'tv_allergy_history_info'", TextView.class);
  }

  @Override
  public void unbind() {
    SymptomDescriptionActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_symptom_description_info = null;
    target.tv_family_history_info = null;
    target.tv_allergy_history_info = null;
  }
}
