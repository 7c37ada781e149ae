/*
 * Butter Knife binding that assigns the single MyTitleBar of SignatureActivity, found by id under
 * the window's decor view, and nulls it on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    public SignatureActivity_ViewBinding(SignatureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // Calling unbind() a second time throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
    }
}
