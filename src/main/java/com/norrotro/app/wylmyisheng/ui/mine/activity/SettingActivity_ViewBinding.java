/*
 * Binds the settings screen's eleven views to the activity's fields by resource id and sets the
 * same eleven fields back to null on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.noticeAlert = Utils.findRequiredViewAsType(source, R.id.noticeAlert, "field 'noticeAlert'", TextView.class);
    target.tv_changePassword = Utils.findRequiredViewAsType(source, R.id.tv_changePassword, "field 'tv_changePassword'", TextView.class);
    target.tv_checkUpdates = Utils.findRequiredViewAsType(source, R.id.tv_checkUpdates, "field 'tv_checkUpdates'", TextView.class);
    // Fields declared as plain View need no cast, so findRequiredView is used instead.
    target.ll_checkUpdates = Utils.findRequiredView(source, R.id.ll_checkUpdates, "field 'll_checkUpdates'");
    target.v_newsVersion = Utils.findRequiredView(source, R.id.v_newsVersion, "field 'v_newsVersion'");
    target.tv_cacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tv_cacheSize'", TextView.class);
    target.tv_messagePushSettings = Utils.findRequiredViewAsType(source, R.id.tv_messagePushSettings, "field 'tv_messagePushSettings'", TextView.class);
    target.tv_securityCenter = Utils.findRequiredViewAsType(source, R.id.tv_securityCenter, "field 'tv_securityCenter'", TextView.class);
    target.ll_clearCache = Utils.findRequiredView(source, R.id.ll_clearCache, "field 'll_clearCache'");
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once unbound.
    target.tvLogout = null;
    target.tvPrivacy = null;
    target.noticeAlert = null;
    target.tv_changePassword = null;
    target.tv_checkUpdates = null;
    target.ll_checkUpdates = null;
    target.v_newsVersion = null;
    target.tv_cacheSize = null;
    target.tv_messagePushSettings = null;
    target.tv_securityCenter = null;
    target.ll_clearCache = null;
  }
}
