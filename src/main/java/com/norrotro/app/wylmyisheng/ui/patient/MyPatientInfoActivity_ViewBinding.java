/*
 * Fills the patient page's view fields from a root view and clears them again. The one-argument
 * constructor uses the activity's decor view as the root. The two-argument constructor assigns
 * each field by looking up its id. unbind nulls the same fields and can run only once.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.suke.widget.SwitchButton;

/**
 * Binds the patient page's views by id. A missing view or a view of another type throws.
 */
public class MyPatientInfoActivity_ViewBinding implements Unbinder {
    private MyPatientInfoActivity target;

    /**
     * The decor view holds the whole window content, so this must run after setContentView, or the
     * lookups fail.
     */
    public MyPatientInfoActivity_ViewBinding(MyPatientInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The fields are assigned directly on MyPatientInfoActivity, so they must be visible to this
     * class from its package.
     */
    public MyPatientInfoActivity_ViewBinding(MyPatientInfoActivity target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        // cl_view is bound as a plain View with no type check, unlike the other fields.
        target.cl_view = Utils.findRequiredView(source, R.id.cl_view, "field 'cl_view'");
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_interviewTime = Utils.findRequiredViewAsType(source, R.id.tv_interviewTime, "field 'tv_interviewTime'", TextView.class);
        target.tv_nextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_nextVisitDate, "field 'tv_nextVisitDate'", TextView.class);
        target.tv_crowdClassificationList = Utils.findRequiredViewAsType(source, R.id.tv_crowdClassificationList, "field 'tv_crowdClassificationList'", TextView.class);
        target.tv_healthFile = Utils.findRequiredViewAsType(source, R.id.tv_healthFile, "field 'tv_healthFile'", TextView.class);
        // tv_banCall is checked as a SwitchButton, so the layout must use that widget under this
        // id.
        target.tv_banCall = Utils.findRequiredViewAsType(source, R.id.tv_banCall, "field 'tv_banCall'", SwitchButton.class);
        target.tv_memberDate = Utils.findRequiredViewAsType(source, R.id.tv_memberDate, "field 'tv_memberDate'", TextView.class);
        target.tv_sendMessage = Utils.findRequiredViewAsType(source, R.id.tv_sendMessage, "field 'tv_sendMessage'", TextView.class);
        target.tv_videoCall = Utils.findRequiredViewAsType(source, R.id.tv_videoCall, "field 'tv_videoCall'", TextView.class);
        target.tv_callPhone = Utils.findRequiredViewAsType(source, R.id.tv_callPhone, "field 'tv_callPhone'", TextView.class);
        target.tv_voiceCall = Utils.findRequiredViewAsType(source, R.id.tv_voiceCall, "field 'tv_voiceCall'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.tv_access = Utils.findRequiredViewAsType(source, R.id.tv_access, "field 'tv_access'", TextView.class);
        // Any field added to the page needs a lookup here and a matching null in unbind.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyPatientInfoActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped first, so the binding no longer holds the activity
        // once unbind returns.
        this.target = null;

        // Every field bound above is nulled, so the activity keeps no views after unbinding.
        target.myTitleBar = null;
        target.cl_view = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_age = null;
        target.tv_phone = null;
        target.tv_idCard = null;
        target.tv_address = null;
        target.tv_source = null;
        target.tv_interviewTime = null;
        target.tv_nextVisitDate = null;
        target.tv_crowdClassificationList = null;
        target.tv_healthFile = null;
        target.tv_banCall = null;
        target.tv_memberDate = null;
        target.tv_sendMessage = null;
        target.tv_videoCall = null;
        target.tv_callPhone = null;
        target.tv_voiceCall = null;
        target.tv_delete = null;
        target.tv_access = null;
        target.srl = null;
    }
}
