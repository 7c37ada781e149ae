/*
 * Wires the signature screen's views into SignatureActivty. It looks up the signature pad and
 * three buttons in the given root view, stores them in the activity's fields, and sends clicks on
 * all three buttons to the activity's single onClick through ButterKnife's debouncing listener.
 * The button views are kept here as well, so unbind can detach their listeners. unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norrotro.app.wylmyisheng.R;

public class SignatureActivty_ViewBinding implements Unbinder {
  private SignatureActivty target;

  private View viewReturn;
  private View viewClean;
  private View viewSave;

  /**
   * Searches from the window's decor view, so the content view must already be set; otherwise the
   * required lookups throw.
   */
  public SignatureActivty_ViewBinding(SignatureActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivty_ViewBinding(final SignatureActivty target, View source) {
    this.target = target;

    View view;
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", Button.class);
    // Kept so unbind can remove this button's listener after the activity field has been nulled.
    viewReturn = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", Button.class);
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureActivty target = this.target;
    // Guards against a second unbind, which would otherwise act on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignaturePad = null;
    target.tvReturn = null;
    target.tvClean = null;
    target.tvSave = null;

    // Removing the listeners matters because each anonymous listener holds the final target, which
    // would keep the activity reachable through the views.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
