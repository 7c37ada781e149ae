/*
 * Wires MedicationRouteActivity's search button, keyword field, autocomplete field and list into
 * its fields, then clears them again in unbind. The one-argument constructor searches under the
 * window's decor view. Each lookup is a required, type-checked one, so a missing id or a view of
 * the wrong class makes construction fail. A second unbind throws, because the first call set the
 * target to null.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class MedicationRouteActivity_ViewBinding implements Unbinder {
  private MedicationRouteActivity target;

  public MedicationRouteActivity_ViewBinding(MedicationRouteActivity target) {
    // The activity's content view must already be set, since the lookup starts from the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MedicationRouteActivity_ViewBinding(MedicationRouteActivity target, View source) {
    this.target = target;

    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.actv_keyword = Utils.findRequiredViewAsType(source, R.id.actv_keyword, "field 'actv_keyword'", AutoCompleteTextView.class);
    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicationRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any further unbind call fails the check above.
    this.target = null;

    target.tv_search = null;
    target.et_keyword = null;
    target.actv_keyword = null;
    target.lRecyclerview = null;
  }
}
