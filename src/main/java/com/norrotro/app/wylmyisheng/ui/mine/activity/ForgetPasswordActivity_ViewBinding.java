/*
 * Binds ForgetPasswordActivity's five view fields (title bar, phone field, next button, role label
 * and role row) by id from a view tree, which is the window's decor view by default. Each lookup
 * throws if the id is absent or the view has another type. unbind() nulls every field and works
 * only once; a second call throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // The quoted field names are what findRequiredViewAsType reports when a lookup fails.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_doc_type = Utils.findRequiredViewAsType(source, R.id.tv_doc_type, "field 'tv_doc_type'", TextView.class);
    target.ll_doc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'll_doc'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.etUserName = null;
    target.tv_next = null;
    target.tv_doc_type = null;
    target.ll_doc = null;
  }
}
