/*
 * Binds SignatureSettingsActivity's single annotated TextView from a view tree and clears it
 * again. The one-argument constructor searches the window's decor view. unbind works once and
 * throws IllegalStateException on any later call.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

/**
 * 签名设置
 */
public class SignatureSettingsActivity_ViewBinding implements Unbinder {

    private SignatureSettingsActivity target;

    public SignatureSettingsActivity_ViewBinding(SignatureSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignatureSettingsActivity_ViewBinding(SignatureSettingsActivity target, View source) {
        this.target = target;
        // Throws if the id is absent or the view is not a TextView, so the layout and field type
        // must match.
        target.tv_signatureVerificationMethod = Utils.findRequiredViewAsType(source, R.id.tv_signatureVerificationMethod, "field 'tv_signatureVerificationMethod'", TextView.class);
    }


    @Override
    public void unbind() {
        SignatureSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind hit the check above.
        this.target = null;

        target.tv_signatureVerificationMethod = null;

    }
}
