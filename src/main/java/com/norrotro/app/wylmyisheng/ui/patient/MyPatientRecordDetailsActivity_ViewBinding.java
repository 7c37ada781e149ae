/*
 * Fills the view fields of MyPatientRecordDetailsActivity from its layout and clears them on
 * unbind. Twenty-one views are bound: the title bar, the refresh layout, and the text, image and
 * progress views that show the record. Each lookup goes through ButterKnife's Utils, which fails
 * immediately when an id is absent, so the layout must contain every id listed. unbind reverses
 * the assignments in the same order and guards against a second call.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientRecordDetailsActivity_ViewBinding implements Unbinder {
    private MyPatientRecordDetailsActivity target;

    public MyPatientRecordDetailsActivity_ViewBinding(MyPatientRecordDetailsActivity target) {
        // Searches from the window's decor view, so call it only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public MyPatientRecordDetailsActivity_ViewBinding(MyPatientRecordDetailsActivity target, View source) {
        // Keeps the activity so that unbind can reach the fields it must clear.
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_numbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field 'tv_numbering'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_method = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tv_method'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.tv_recordingTitle = Utils.findRequiredViewAsType(source, R.id.tv_recordingTitle, "field 'tv_recordingTitle'", TextView.class);
        // iv_recording and iv_screenshot must be ImageView instances in the layout. A different
        // widget class at those ids makes the typed lookup throw.
        target.iv_recording = Utils.findRequiredViewAsType(source, R.id.iv_recording, "field 'iv_recording'", ImageView.class);
        // pb_loading is fetched without a type, so its field holds a plain View rather than a
        // specific widget class.
        target.pb_loading = Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
        target.iv_screenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'iv_screenshot'", ImageView.class);
        target.tv_screenshot = Utils.findRequiredViewAsType(source, R.id.tv_screenshot, "field 'tv_screenshot'", TextView.class);
        target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
        // The member, medication-adjustment, inspect, other and referral views are bound the same
        // way, each as a TextView that must exist in the layout.
        target.tv_memberTitle = Utils.findRequiredViewAsType(source, R.id.tv_memberTitle, "field 'tv_memberTitle'", TextView.class);
        target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
        target.tv_medicationAdjustmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_medicationAdjustmentTitle, "field 'tv_medicationAdjustmentTitle'", TextView.class);
        target.tv_medicationAdjustment = Utils.findRequiredViewAsType(source, R.id.tv_medicationAdjustment, "field 'tv_medicationAdjustment'", TextView.class);
        target.tv_inspect = Utils.findRequiredViewAsType(source, R.id.tv_inspect, "field 'tv_inspect'", TextView.class);
        target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        target.tv_referral = Utils.findRequiredViewAsType(source, R.id.tv_referral, "field 'tv_referral'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPatientRecordDetailsActivity target = this.target;
        // A null target means this binding was already released, so a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views. Anything that reads
        // them after unbind sees null.
        target.myTitleBar = null;
        target.srl = null;
        target.tv_name = null;
        target.tv_numbering = null;
        target.tv_sex = null;
        target.tv_time = null;
        target.tv_method = null;
        target.tv_duration = null;
        target.tv_recordingTitle = null;
        target.iv_recording = null;
        target.pb_loading = null;
        target.iv_screenshot = null;
        target.tv_screenshot = null;
        target.tv_file = null;
        target.tv_memberTitle = null;
        target.tv_member = null;
        target.tv_medicationAdjustmentTitle = null;
        target.tv_medicationAdjustment = null;
        target.tv_inspect = null;
        target.tv_other = null;
        target.tv_referral = null;
    }
}
