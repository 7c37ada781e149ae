/*
 * Binds MyPatientReferralActivity's fields to its layout views and clears them on unbind. The
 * constructor resolves twenty-three views by id under one root and writes each directly into the
 * activity. These include the title bar, the refresh layout, a list, three location rows with
 * their text views, and numbered message editors paired with counter text views. unbind nulls
 * those same fields. The layout must define every id used here, because each lookup is required
 * and throws when the view is missing.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientReferralActivity_ViewBinding implements Unbinder {
    private MyPatientReferralActivity target;

    public MyPatientReferralActivity_ViewBinding(MyPatientReferralActivity target) {
        // Uses the decor view as the root, which requires the activity's content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public MyPatientReferralActivity_ViewBinding(MyPatientReferralActivity target, View source) {
        // Stores the activity so that unbind can null its fields later and detect a repeated call.
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
        target.tv_title5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
        target.tv_title6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tv_title6'", TextView.class);
        target.tv_title7 = Utils.findRequiredViewAsType(source, R.id.tv_title7, "field 'tv_title7'", TextView.class);
        // rv_list must be a RecyclerView in the layout, because the typed lookup casts it to that
        // class.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // The three location rows ll_province, ll_city and ll_area are bound untyped as plain View
        // objects. Their TextView counterparts are bound right after.
        target.ll_province = Utils.findRequiredView(source, R.id.ll_province, "field 'll_province'");
        target.ll_city = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city'");
        target.ll_area = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area'");
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.et_hospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospitalName, "field 'et_hospitalName'", EditText.class);
        target.et_message4 = Utils.findRequiredViewAsType(source, R.id.et_message4, "field 'et_message4'", EditText.class);
        target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
        target.et_message5 = Utils.findRequiredViewAsType(source, R.id.et_message5, "field 'et_message5'", EditText.class);
        // The tv_num45 field is filled from the view with id tv_num5. The description string uses
        // the field name, so a lookup error would mention tv_num45.
        target.tv_num45 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num45'", TextView.class);
        target.et_message6 = Utils.findRequiredViewAsType(source, R.id.et_message6, "field 'et_message6'", EditText.class);
        target.tv_num6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tv_num6'", TextView.class);
        // ll_message7 is also bound untyped, while tv_message7 below is cast to TextView.
        target.ll_message7 = Utils.findRequiredView(source, R.id.ll_message7, "field 'll_message7'");
        target.tv_message7 = Utils.findRequiredViewAsType(source, R.id.tv_message7, "field 'tv_message7'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPatientReferralActivity target = this.target;
        // A second unbind call throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.srl = null;
        target.tv_title = null;
        target.tv_title4 = null;
        target.tv_title5 = null;
        target.tv_title6 = null;
        target.tv_title7 = null;
        target.rv_list = null;
        target.ll_province = null;
        target.ll_city = null;
        target.ll_area = null;
        target.tv_province = null;
        target.tv_city = null;
        target.tv_area = null;
        target.et_hospitalName = null;
        target.et_message4 = null;
        target.tv_num4 = null;
        target.et_message5 = null;
        // Cleared under its field name tv_num45, matching the assignment from the tv_num5 id in
        // the constructor.
        target.tv_num45 = null;
        target.et_message6 = null;
        target.tv_num6 = null;
        target.ll_message7 = null;
        target.tv_message7 = null;
    }
}
