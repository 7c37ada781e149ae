/*
 * Binds and releases the seven view fields of NewChDoctorAdviseActivity. The constructors look
 * each view up by ID in the given view, or in the activity's decor view, and unbind clears the
 * fields and drops the target reference.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;

public class NewChDoctorAdviseActivity_ViewBinding implements Unbinder {
    private NewChDoctorAdviseActivity target;

    /**
     * Searching the decor view covers the whole window, so the content-view IDs are found once
     * setContentView has run.
     */
    public NewChDoctorAdviseActivity_ViewBinding(NewChDoctorAdviseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewChDoctorAdviseActivity_ViewBinding(NewChDoctorAdviseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an ID is missing or the view is
        // not of the stated class; the quoted field name appears in that message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
        target.et_advise = Utils.findRequiredViewAsType(source, R.id.et_advise, "field 'et_advise'", EditText.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", EditText.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", SuperButton.class);
    }

    @Override
    public void unbind() {
        NewChDoctorAdviseActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_standard = null;
        target.et_advise = null;
        target.tv_number = null;
        target.tv_unit = null;
        target.et_num = null;
        target.tv_save = null;
    }
}
