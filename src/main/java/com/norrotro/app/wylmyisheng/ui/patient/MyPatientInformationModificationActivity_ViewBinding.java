/*
 * Connects the fields of MyPatientInformationModificationActivity to views in its layout, then
 * clears them again. The constructor finds each view by resource id under a root view and assigns
 * it straight into the activity's field. unbind sets the same seven fields back to null. Binding
 * must happen after the layout is in place, and unbind can run only once per binding object.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyPatientInformationModificationActivity_ViewBinding implements Unbinder {
    private MyPatientInformationModificationActivity target;

    public MyPatientInformationModificationActivity_ViewBinding(MyPatientInformationModificationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MyPatientInformationModificationActivity_ViewBinding(MyPatientInformationModificationActivity target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // ll_province is looked up without a type cast, so its field receives a plain View.
        target.ll_province = Utils.findRequiredView(source, R.id.ll_province, "field 'll_province'");
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
        target.et_detailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailedAddress, "field 'et_detailedAddress'", EditText.class);
        target.tv_crowdClassificationList = Utils.findRequiredViewAsType(source, R.id.tv_crowdClassificationList, "field 'tv_crowdClassificationList'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPatientInformationModificationActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.et_phone = null;
        target.ll_province = null;
        target.tv_province = null;
        target.et_detailedAddress = null;
        target.tv_crowdClassificationList = null;
        target.tv_save = null;
    }
}
