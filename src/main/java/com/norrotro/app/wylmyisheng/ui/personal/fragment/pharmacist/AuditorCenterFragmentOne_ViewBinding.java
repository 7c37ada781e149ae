/*
 * Butter Knife binding: the constructor finds the list view by id in the source view and stores it
 * in the fragment's field.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class AuditorCenterFragmentOne_ViewBinding implements Unbinder {
  private AuditorCenterFragmentOne target;

  public AuditorCenterFragmentOne_ViewBinding(AuditorCenterFragmentOne target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AuditorCenterFragmentOne target = this.target;
    // After the first unbind clears target, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
  }
}
