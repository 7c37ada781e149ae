/*
 * Binds OnPhoneConsultationActivity's title bar, tab indicator and ViewPager by id, and clears
 * them on unbind. Each required lookup fails at once, naming the field, if the id is missing or
 * the view has another type. The magicIndicator field is bound to the view whose id is indicator.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OnPhoneConsultationActivity_ViewBinding
        implements Unbinder {
    private OnPhoneConsultationActivity target;

    public OnPhoneConsultationActivity_ViewBinding(OnPhoneConsultationActivity target) {
        // Uses the window's decor view as the root, so the content view must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    public OnPhoneConsultationActivity_ViewBinding(
            OnPhoneConsultationActivity target,
            View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(
                source,
                R.id.myTitleBar,
                "field 'myTitleBar'",
                MyTitleBar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(
                source,
                R.id.indicator,
                "field 'magicIndicator'",
                MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(
                source,
                R.id.viewPager,
                "field 'viewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a repeat unbind throw instead of running twice.
        OnPhoneConsultationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myTitleBar = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
