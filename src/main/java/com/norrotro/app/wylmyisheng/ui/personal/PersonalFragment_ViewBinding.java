/*
 * Binds PersonalFragment's view fields from a given root view and connects the setup icon to
 * target.onClick through a debouncing listener; it is the only view here that gets a click
 * handler. Each lookup throws while binding if its id is absent or the view has another type, so
 * the layout must contain every id used here. unbind nulls every field, then detaches the click
 * listener and drops the stored view, and it throws if called a second time.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norrotro.app.wylmyisheng.R;

public class PersonalFragment_ViewBinding implements Unbinder {
    private PersonalFragment target;

    /**
     * Holds the setup icon only so that unbind can remove the click listener set on it.
     */
    private View ivSetupView;

    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", RoundedImageView.class);
        target.iv_doctorCertification = Utils.findRequiredViewAsType(source, R.id.iv_doctorCertification, "field 'iv_doctorCertification'", ImageView.class);
        target.tv_docPhone = Utils.findRequiredViewAsType(source, R.id.tv_docPhone, "field 'tv_docPhone'", TextView.class);
        target.tv_docName = Utils.findRequiredViewAsType(source, R.id.tv_docName, "field 'tv_docName'", TextView.class);
        // The text in quotes is used only in the exception message when a lookup fails.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The view is first found as a plain View because it both fills a field and receives a
        // listener; castView then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_setup, "field 'ivSetup' and method 'onClick'");
        target.ivSetup = Utils.castView(view, R.id.iv_setup, "field 'ivSetup'", ImageView.class);
        ivSetupView = view;
        // The debouncing listener drops a second tap that arrives straight after the first, so
        // target.onClick is not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.stvCertification = Utils.findRequiredViewAsType(source, R.id.stv_certification, "field 'stvCertification'", SuperTextView.class);
        target.stvDocCertification = Utils.findRequiredViewAsType(source, R.id.stv_doc_certification, "field 'stvDocCertification'", SuperTextView.class);
        // The quoted name here differs from the field name, so an error for this view names
        // 'stv_switchingMechanism' rather than the field being set.
        target.stvSwitchingMechanism = Utils.findRequiredViewAsType(source, R.id.stv_switchingMechanism, "field 'stv_switchingMechanism'", SuperTextView.class);
        target.stvSignatureSettings = Utils.findRequiredViewAsType(source, R.id.stv_signatureSettings, "field 'stv_signatureSettings'", SuperTextView.class);
        target.stvAccount = Utils.findRequiredViewAsType(source, R.id.stv_account, "field 'stvAccount'", SuperTextView.class);
        target.stvRevise = Utils.findRequiredViewAsType(source, R.id.stv_revise, "field 'stvRevise'", SuperTextView.class);
        target.stvScan = Utils.findRequiredViewAsType(source, R.id.stv_scan, "field 'stvScan'", SuperTextView.class);
        target.stv_verify = Utils.findRequiredViewAsType(source, R.id.stv_verify, "field 'stv_verify'", SuperTextView.class);
        target.stv_myPrescription = Utils.findRequiredViewAsType(source, R.id.stv_myPrescription, "field 'stv_myPrescription'", SuperTextView.class);
        target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        target.stvLocalSwitch = Utils.findRequiredViewAsType(source, R.id.stv_localSwitch, "field 'stv_localSwitch'", SuperTextView.class);
        target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        // Field stvRevealPool is bound to id stv_reveal, and its error message names 'stv_reveal'.
        target.stvRevealPool = Utils.findRequiredViewAsType(source, R.id.stv_reveal, "field 'stv_reveal'", SuperTextView.class);
        target.stvShareRecords = Utils.findRequiredViewAsType(source, R.id.stv_shareRecords, "field 'stv_shareRecords'", SuperTextView.class);
        target.stvMyAccount = Utils.findRequiredViewAsType(source, R.id.stv_myAccount, "field 'stv_myAccount'", SuperTextView.class);
        target.stvMyBankCard = Utils.findRequiredViewAsType(source, R.id.stv_myBankCard, "field 'stv_myBankCard'", SuperTextView.class);
        target.stvApplyBusiness = Utils.findRequiredViewAsType(source, R.id.stv_applyBusiness, "field 'stv_applyBusiness'", SuperTextView.class);
        target.stvFeedback = Utils.findRequiredViewAsType(source, R.id.stv_feedback, "field 'stv_feedback'", SuperTextView.class);
        target.stvOperationManual = Utils.findRequiredViewAsType(source, R.id.stv_operationManual, "field 'stv_operationManual'", SuperTextView.class);
        // The divider views are bound as plain Views, so no type check is made for them.
        target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
        target.v_line3 = Utils.findRequiredView(source, R.id.v_line3, "field 'v_line3'");
        target.v_line4 = Utils.findRequiredView(source, R.id.v_line4, "field 'v_line4'");
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind call fails the check above.
        this.target = null;

        target.ivPortrait = null;
        target.iv_doctorCertification = null;
        target.tv_docPhone = null;
        target.tv_docName = null;
        target.tvName = null;
        target.ivSetup = null;
        target.stvCertification = null;
        target.stvDocCertification = null;
        target.stvSwitchingMechanism = null;
        target.stvSignatureSettings = null;
        target.stvAccount = null;
        target.stvRevise = null;
        target.stvScan = null;
        target.stv_verify = null;
        target.stv_myPrescription = null;
        target.iv_scan = null;
        target.stvLocalSwitch = null;
        target.iv_setting = null;
        target.stvRevealPool = null;
        target.stvShareRecords = null;
        target.stvMyAccount = null;
        target.stvMyBankCard = null;
        target.stvApplyBusiness = null;
        target.stvFeedback = null;
        target.stvOperationManual = null;
        target.v_line2 = null;
        target.v_line3 = null;
        target.v_line4 = null;

        // The listener is removed through the stored view because target.ivSetup has already been
        // nulled above.
        ivSetupView.setOnClickListener(null);
        ivSetupView = null;
    }
}
