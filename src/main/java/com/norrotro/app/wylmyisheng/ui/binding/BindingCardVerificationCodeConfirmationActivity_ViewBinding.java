/*
 * Connects the confirmation screen's nine annotated view fields to the views of its layout, and
 * later disconnects them. Each field is looked up by resource id in a source view and cast to its
 * declared type, and the lookup fails if a required view is absent. Unbind clears the same fields
 * and may be called only once.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class BindingCardVerificationCodeConfirmationActivity_ViewBinding implements Unbinder {
    /**
     * The screen being bound. Unbind sets it to null, which is how a second unbind is detected.
     */
    private BindingCardVerificationCodeConfirmationActivity target;

    /**
     * Uses the activity window's decor view as the root, so any view in the activity's content can
     * be found.
     */
    public BindingCardVerificationCodeConfirmationActivity_ViewBinding(BindingCardVerificationCodeConfirmationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindingCardVerificationCodeConfirmationActivity_ViewBinding(BindingCardVerificationCodeConfirmationActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the error if the id is missing or the view has a
        // different type.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        target.tv_openAccountName = Utils.findRequiredViewAsType(source, R.id.tv_openAccountName, "field 'tv_openAccountName'", TextView.class);
        target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
        target.tv_openPhone = Utils.findRequiredViewAsType(source, R.id.tv_openPhone, "field 'tv_openPhone'", TextView.class);
        target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
        target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    }

    @Override
    public void unbind() {
        BindingCardVerificationCodeConfirmationActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the screen's references to its views.
        target.srl = null;
        target.tv_account = null;
        target.tv_bank = null;
        target.tv_openAccountName = null;
        target.tv_cardNumber = null;
        target.tv_openPhone = null;
        target.et_verificationCode = null;
        target.tv_send_code = null;
        target.tv_commit = null;
    }
}
