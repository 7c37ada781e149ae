/*
 * Connects DoctorImageCommitActivity's annotated view fields to the views with the matching ids
 * and clears them again on unbind. The constructor fills every field with findRequiredViewAsType,
 * which fails as soon as a view is missing or has the wrong type. unbind nulls each field and may
 * be called only once.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class DoctorImageCommitActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity's fields; set to null on the first unbind.
     */
    private DoctorImageCommitActivity target;

    public DoctorImageCommitActivity_ViewBinding(DoctorImageCommitActivity target) {
        // Searches the activity's whole window by starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorImageCommitActivity_ViewBinding(DoctorImageCommitActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description, which findRequiredViewAsType uses in its error
        // message when the id is missing or the view type does not match.
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.iv__tip_1 = Utils.findRequiredViewAsType(source, R.id.iv__tip_1, "field 'iv__tip_1'", ImageView.class);
        target.iv__tip_2 = Utils.findRequiredViewAsType(source, R.id.iv__tip_2, "field 'iv__tip_2'", ImageView.class);
        target.iv__tip_work = Utils.findRequiredViewAsType(source, R.id.iv__tip_work, "field 'iv__tip_work'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.iv_work = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'iv_work'", ImageView.class);
        target.iv_work_img = Utils.findRequiredViewAsType(source, R.id.iv_work_img, "field 'iv_work_img'", ImageView.class);
        target.rv_head = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rv_head'", RecyclerView.class);
        target.rv_work = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rv_work'", RecyclerView.class);
        target.rv_work_img = Utils.findRequiredViewAsType(source, R.id.rv_work_img, "field 'rv_work_img'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorImageCommitActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every bound view so the activity holds no view references after unbind.
        target.myTitleBar = null;
        target.tvNext = null;
        target.iv__tip_1 = null;
        target.iv__tip_2 = null;
        target.iv__tip_work = null;
        target.ivHead = null;
        target.iv_work = null;
        target.iv_work_img = null;
        target.rv_head = null;
        target.rv_work = null;
        target.rv_work_img = null;
    }
}
