/*
 * Binds the balance screen's six annotated view fields to views found by id in a source view. It
 * clears them on unbind, which may run only once.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class CheckCardBalancesActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the fields. It is cleared so that a repeat unbind can be
     * detected.
     */
    private CheckCardBalancesActivity target;

    /**
     * Searches the whole window's decor view.
     */
    public CheckCardBalancesActivity_ViewBinding(CheckCardBalancesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckCardBalancesActivity_ViewBinding(CheckCardBalancesActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when its id is missing or the view has a
        // different type.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.tv_memberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tv_memberCode'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        target.tv_openAccountName = Utils.findRequiredViewAsType(source, R.id.tv_openAccountName, "field 'tv_openAccountName'", TextView.class);
        target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckCardBalancesActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.tv_memberCode = null;
        target.tv_account = null;
        target.tv_bank = null;
        target.tv_openAccountName = null;
        target.tv_cardNumber = null;
    }
}
