/*
 * Looks up the two SuperButtons of CommitSucessActivity by id in a view tree and assigns them to
 * its fields. unbind clears them. The one-argument constructor searches the activity's whole
 * window through its decor view.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;

public class CommitSucessActivity_ViewBinding implements Unbinder {
  private CommitSucessActivity target;

  public CommitSucessActivity_ViewBinding(CommitSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitSucessActivity_ViewBinding(CommitSucessActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view is not a SuperButton.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", SuperButton.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", SuperButton.class);
  }

  @Override
  public void unbind() {
    CommitSucessActivity target = this.target;
    // Unbinding works once. A second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_mine = null;
  }
}
