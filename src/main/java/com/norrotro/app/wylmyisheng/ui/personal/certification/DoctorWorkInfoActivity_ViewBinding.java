/*
 * Connects DoctorWorkInfoActivity's view fields, a title bar plus several edit fields and text
 * views, to the views with the matching ids. The constructor resolves each id with
 * findRequiredViewAsType, which fails at once if a view is missing or is not the expected type, so
 * the layout must contain all of these ids. unbind nulls every field and clears target, so a
 * second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class DoctorWorkInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the binding as already cleared.
     */
    private DoctorWorkInfoActivity target;

    public DoctorWorkInfoActivity_ViewBinding(DoctorWorkInfoActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the activity's entire
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorWorkInfoActivity_ViewBinding(DoctorWorkInfoActivity target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The id and field names differ here: et_cert_Num goes into etNum, and the lookups that
        // follow pair ids and fields the same explicit way.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_cert_Num, "field 'etNum'", EditText.class);
        target.tvFirstlicence = Utils.findRequiredViewAsType(source, R.id.tv_firstlicence, "field 'tvFirstlicence'", TextView.class);
        target.tvWorkInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_workInfo_date, "field 'tvWorkInfoDate'", TextView.class);
        // Requested as a TextView even though the id suggests an edit field; the cast succeeds for
        // any view of that type or a subclass.
        target.etWorkLocation = Utils.findRequiredViewAsType(source, R.id.et_work_location, "field 'etWorkLocation'", TextView.class);
        target.tv_workInfo_type = Utils.findRequiredViewAsType(source, R.id.tv_workInfo_type, "field 'tv_workInfo_type'", TextView.class);
        target.et_work_scope = Utils.findRequiredViewAsType(source, R.id.et_work_scope, "field 'et_work_scope'", EditText.class);
        target.et_skilled = Utils.findRequiredViewAsType(source, R.id.et_skilled, "field 'et_skilled'", EditText.class);
        target.tvWorkTitleType = Utils.findRequiredViewAsType(source, R.id.tv_workTitle_type, "field 'tvWorkTitleType'", TextView.class);
        target.et_profile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'et_profile'", EditText.class);
        target.tvEditWorkScopeNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_work_scope_num, "field 'tvEditWorkScopeNum'", TextView.class);
        target.tv_edit_num = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tv_edit_num'", TextView.class);
        target.tv_edit_profile_num = Utils.findRequiredViewAsType(source, R.id.tv_edit_profile_num, "field 'tv_edit_profile_num'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorWorkInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an activity that
        // was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all the view fields so the activity keeps no references to its views after
        // unbinding.
        target.myTitleBar = null;
        target.tvNext = null;
        target.etNum = null;
        target.tvFirstlicence = null;
        target.tvWorkInfoDate = null;
        target.etWorkLocation = null;
        target.tv_workInfo_type = null;
        target.et_work_scope = null;
        target.et_skilled = null;
        target.tvWorkTitleType = null;
        target.et_profile = null;
        target.tvEditWorkScopeNum = null;
        target.tv_edit_num = null;
        target.tv_edit_profile_num = null;
    }
}
