package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

/**
 * Binds the fragment's four annotated views from the inflated layout. A missing or wrongly typed
 * view makes findRequiredViewAsType throw.
 */
public class AuditorCenterFragmentTwo_ViewBinding implements Unbinder {
  private AuditorCenterFragmentTwo target;

  public AuditorCenterFragmentTwo_ViewBinding(AuditorCenterFragmentTwo target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AuditorCenterFragmentTwo target = this.target;
    // A second unbind throws. The view fields are nulled so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_search = null;
    target.tv_name = null;
    target.lRecyclerView = null;
  }
}
