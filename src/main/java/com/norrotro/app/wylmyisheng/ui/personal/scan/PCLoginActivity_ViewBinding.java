/*
 * Wires PCLoginActivity's views. The source constructor looks up the title, cancel and login views
 * by id, assigns them to the activity's fields, and routes clicks on cancel and login to the
 * activity's onClick. unbind reverses this by clearing the fields and listeners, and it may only
 * run once.
 */
package com.norrotro.app.wylmyisheng.ui.personal.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;

public class PCLoginActivity_ViewBinding implements Unbinder {
  private PCLoginActivity target;

  private View cancelView;

  private View loginView;

  public PCLoginActivity_ViewBinding(PCLoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PCLoginActivity_ViewBinding(final PCLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, which
    // limits repeated login requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", RTextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PCLoginActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancle = null;
    target.tvLogin = null;

    // The listeners are removed so these views no longer hold a reference back to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
