/*
 * Binds and releases the tab indicator and pager of PatientHealthProfileActivity by view ID, as
 * the ButterKnife view binder for that screen.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PatientHealthProfileActivity_ViewBinding implements Unbinder {
    private PatientHealthProfileActivity target;

    public PatientHealthProfileActivity_ViewBinding(PatientHealthProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PatientHealthProfileActivity_ViewBinding(PatientHealthProfileActivity target, View source) {
        this.target = target;

        // The layout ID indicator fills the field magicIndicator. The two names differ, and the
        // quoted field name is what a lookup failure reports.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PatientHealthProfileActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
