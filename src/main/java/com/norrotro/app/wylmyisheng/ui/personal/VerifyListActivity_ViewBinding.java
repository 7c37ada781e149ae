/*
 * Connects VerifyListActivity's lRecyclerView field to the view with id lRecyclerview in the given
 * view tree. unbind clears that field again and may be called only once.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class VerifyListActivity_ViewBinding implements Unbinder {
  private VerifyListActivity target;

  public VerifyListActivity_ViewBinding(VerifyListActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyListActivity_ViewBinding(VerifyListActivity target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    VerifyListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
  }
}
