/*
 * Binds SignatureVerificationMethodActivity's radio group and both radio buttons from a view tree
 * and clears them again. The one-argument constructor searches the window's decor view. Each
 * lookup throws if the id is missing or the view type differs. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

/**
 * 签名时校验方式
 */
public class SignatureVerificationMethodActivity_ViewBinding implements Unbinder {

    private SignatureVerificationMethodActivity target;

    public SignatureVerificationMethodActivity_ViewBinding(SignatureVerificationMethodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignatureVerificationMethodActivity_ViewBinding(SignatureVerificationMethodActivity target, View source) {
        this.target = target;
        // The group is bound before the buttons, so if its id is missing the buttons are never
        // looked up.
        target.rg_signature_verification = Utils.findRequiredViewAsType(source, R.id.rg_signature_verification, "field 'rg_signature_verification'", RadioGroup.class);
        target.rb_passwordValidation = Utils.findRequiredViewAsType(source, R.id.rb_passwordValidation, "field 'rb_passwordValidation'", RadioButton.class);
        target.rb_smsValidation = Utils.findRequiredViewAsType(source, R.id.rb_smsValidation, "field 'rb_smsValidation'", RadioButton.class);
    }


    @Override
    public void unbind() {
        SignatureVerificationMethodActivity target = this.target;
        // The target was already cleared by an earlier unbind, so this repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields keeps a failed or repeated unbind from clearing fields
        // twice.
        this.target = null;

        target.rg_signature_verification = null;
        target.rb_passwordValidation = null;
        target.rb_smsValidation = null;

    }
}
