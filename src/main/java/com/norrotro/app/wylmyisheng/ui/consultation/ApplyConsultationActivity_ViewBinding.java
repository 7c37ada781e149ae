/*
 * Binds the activity's view fields to views in a layout and clears them again. The two-argument
 * constructor looks up each required ID under source and assigns it to the matching field.
 * ButterKnife's findRequiredViewAsType fails with an exception naming the field if a view is
 * missing or has the wrong type. The one-argument form searches the window's decor view, so it
 * only finds the views after the activity's content has been set. unbind nulls every field and the
 * stored target.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class ApplyConsultationActivity_ViewBinding implements Unbinder
{
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private ApplyConsultationActivity target;

    public ApplyConsultationActivity_ViewBinding(ApplyConsultationActivity target)
    {
        // Uses the decor view as the search root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyConsultationActivity_ViewBinding(ApplyConsultationActivity target, View source)
    {
        this.target = target;

        // Every one of these IDs must be in the layout; the quoted string is the field name
        // reported if a lookup fails.
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
        target.tv_title5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
        target.tv_title6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tv_title6'", TextView.class);
        target.tv_title7 = Utils.findRequiredViewAsType(source, R.id.tv_title7, "field 'tv_title7'", TextView.class);
        target.et_message4 = Utils.findRequiredViewAsType(source, R.id.et_message4, "field 'et_message4'", EditText.class);
        target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
        target.iv_yes5 = Utils.findRequiredViewAsType(source, R.id.iv_yes5, "field 'iv_yes5'", ImageView.class);
        target.tv_yes5 = Utils.findRequiredViewAsType(source, R.id.tv_yes5, "field 'tv_yes5'", TextView.class);
        target.iv_no5 = Utils.findRequiredViewAsType(source, R.id.iv_no5, "field 'iv_no5'", ImageView.class);
        target.tv_no5 = Utils.findRequiredViewAsType(source, R.id.tv_no5, "field 'tv_no5'", TextView.class);
        target.et_message5 = Utils.findRequiredViewAsType(source, R.id.et_message5, "field 'et_message5'", EditText.class);
        target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", TextView.class);
        target.rv_list5 = Utils.findRequiredViewAsType(source, R.id.rv_list5, "field 'rv_list5'", RecyclerView.class);
        target.iv_yes6 = Utils.findRequiredViewAsType(source, R.id.iv_yes6, "field 'iv_yes6'", ImageView.class);
        target.tv_yes6 = Utils.findRequiredViewAsType(source, R.id.tv_yes6, "field 'tv_yes6'", TextView.class);
        target.iv_no6 = Utils.findRequiredViewAsType(source, R.id.iv_no6, "field 'iv_no6'", ImageView.class);
        target.tv_no6 = Utils.findRequiredViewAsType(source, R.id.tv_no6, "field 'tv_no6'", TextView.class);
        target.et_message6 = Utils.findRequiredViewAsType(source, R.id.et_message6, "field 'et_message6'", EditText.class);
        target.tv_num6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tv_num6'", TextView.class);
        target.rv_list6 = Utils.findRequiredViewAsType(source, R.id.rv_list6, "field 'rv_list6'", RecyclerView.class);
        target.rv_list7 = Utils.findRequiredViewAsType(source, R.id.rv_list7, "field 'rv_list7'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        // Reading and then clearing target first makes a second unbind throw instead of running
        // again.
        ApplyConsultationActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbinding, the activity no longer references these views, and each field reads
        // null.
        target.myTitleBar = null;
        target.tv_name = null;
        target.tv_account = null;
        target.tv_title4 = null;
        target.tv_title5 = null;
        target.tv_title6 = null;
        target.tv_title7 = null;
        target.et_message4 = null;
        target.tv_num4 = null;
        target.iv_yes5 = null;
        target.tv_yes5 = null;
        target.iv_no5 = null;
        target.tv_no5 = null;
        target.et_message5 = null;
        target.tv_num5 = null;
        target.rv_list5 = null;
        target.iv_yes6 = null;
        target.tv_yes6 = null;
        target.iv_no6 = null;
        target.tv_no6 = null;
        target.et_message6 = null;
        target.tv_num6 = null;
        target.rv_list6 = null;
        target.rv_list7 = null;
    }
}
