/*
 * Connects RegisterActivity's fields to the views of its layout and sends clicks back to it. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor fills fifteen fields with required lookups. It also
 * keeps the four clickable views in its own fields so their listeners can be removed later. Clicks
 * on all four views go to the same target.onClick, which receives the clicked view as its
 * argument. unbind may run only once; it nulls the activity's fields and the click listeners.
 */
package com.norrotro.app.wylmyisheng.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.norrotro.app.wylmyisheng.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * Kept apart from target.tvGetCode because unbind nulls the activity field first and still needs
   * this view to detach its click listener.
   */
  private View tvGetCodeView;

  private View tvRegisterView;

  private View ivPwdView;

  private View ivPwd2View;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type. A layout missing any of these ids therefore fails here instead of
    // later with a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SuperTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    // For clickable views the lookup and the cast are split so the same raw view can be stored for
    // unbind and given a listener; the description string names both field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable step
    // it posts after a click, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onClick'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    ivPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd2, "field 'ivPwd2' and method 'onClick'");
    target.ivPwd2 = Utils.castView(view, R.id.iv_pwd2, "field 'ivPwd2'", ImageView.class);
    ivPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_agree_doc = Utils.findRequiredViewAsType(source, R.id.tv_agree_doc, "field 'tv_agree_doc'", TextView.class);
    target.tv_legal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tv_legal'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.agree_tip = Utils.findRequiredViewAsType(source, R.id.agree_tip, "field 'agree_tip'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared; a second call
    // then sees null and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.etVerificationCode = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.tvGetCode = null;
    target.tvRegister = null;
    target.ivPwd = null;
    target.ivPwd2 = null;
    target.tv_agree_doc = null;
    target.tv_legal = null;
    target.tv_privacy = null;
    target.tv_user = null;
    target.agree_tip = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable after unbind.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivPwdView.setOnClickListener(null);
    ivPwdView = null;
    ivPwd2View.setOnClickListener(null);
    ivPwd2View = null;
  }
}
