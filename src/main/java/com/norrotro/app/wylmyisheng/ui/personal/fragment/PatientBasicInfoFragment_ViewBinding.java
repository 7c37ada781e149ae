/*
 * Binds the fragment's annotated view fields to views in its inflated layout, and clears them
 * again on unbind. The constructor looks up each ID in the source view and casts it to the field's
 * type, so a missing or mistyped view fails at binding time instead of later. This must run before
 * initData touches any of these views. unbind nulls every bound field and drops the target.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.view.AlphaTextView;

public class PatientBasicInfoFragment_ViewBinding implements Unbinder {
    private PatientBasicInfoFragment target;

    public PatientBasicInfoFragment_ViewBinding(PatientBasicInfoFragment target, View source) {
        // The target is kept so that unbind can reach the fields later.
        this.target = target;

        // Each lookup names its field so that a failure message points at the layout ID that did
        // not match.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_look_profile = Utils.findRequiredViewAsType(source, R.id.tv_look_profile, "field 'tv_look_profile'", AlphaTextView.class);
        target.atv_textView = Utils.findRequiredViewAsType(source, R.id.atv_textView, "field 'atv_textView'", AlphaTextView.class);
        target.atv_with = Utils.findRequiredViewAsType(source, R.id.atv_with, "field 'atv_with'", AlphaTextView.class);
        target.atv_completeDisposal = Utils.findRequiredViewAsType(source, R.id.atv_completeDisposal, "field 'atv_completeDisposal'", AlphaTextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        PatientBasicInfoFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so the binding no longer holds the
        // fragment.
        this.target = null;

        // The fragment's view fields are null from here on, so any callback arriving after unbind
        // that touches them will fail.
        target.srl = null;
        target.tv_age = null;
        target.tv_order_number = null;
        target.tv_time = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_city = null;
        target.rv_list = null;
        target.tv_look_profile = null;
        target.atv_textView = null;
        target.atv_with = null;
        target.atv_completeDisposal = null;
        target.ivHead = null;
    }
}
