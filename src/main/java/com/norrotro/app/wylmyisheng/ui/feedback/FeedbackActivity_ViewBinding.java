/*
 * Connects FeedbackActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

/**
 * Holds the bound activity until unbind, and uses it as the guard against unbinding twice.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. ButterKnife's
    // findRequiredViewAsType throws, naming the field, when the id is missing.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_typeList = Utils.findRequiredViewAsType(source, R.id.rv_typeList, "field 'rv_typeList'", RecyclerView.class);
    target.tv_contentTip = Utils.findRequiredViewAsType(source, R.id.tv_contentTip, "field 'tv_contentTip'", TextView.class);
    target.et_feedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedbackContent, "field 'et_feedbackContent'", EditText.class);
    target.tv_contentNumber = Utils.findRequiredViewAsType(source, R.id.tv_contentNumber, "field 'tv_contentNumber'", TextView.class);
    target.et_feedbackTitle = Utils.findRequiredViewAsType(source, R.id.et_feedbackTitle, "field 'et_feedbackTitle'", EditText.class);
    target.tv_titleNumber = Utils.findRequiredViewAsType(source, R.id.tv_titleNumber, "field 'tv_titleNumber'", TextView.class);
    target.rv_imageList = Utils.findRequiredViewAsType(source, R.id.rv_imageList, "field 'rv_imageList'", RecyclerView.class);
    target.tv_contactPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_contactPersonInfo, "field 'tv_contactPersonInfo'", EditText.class);
    target.tv_contactPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_contactPhoneInfo, "field 'tv_contactPhoneInfo'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field, so the activity no longer holds references to the views after
    // unbinding.
    target.myTitleBar = null;
    target.rv_typeList = null;
    target.tv_contentTip = null;
    target.et_feedbackContent = null;
    target.tv_contentNumber = null;
    target.et_feedbackTitle = null;
    target.tv_titleNumber = null;
    target.rv_imageList = null;
    target.tv_contactPersonInfo = null;
    target.tv_contactPhoneInfo = null;
    target.tv_commit = null;
  }
}
