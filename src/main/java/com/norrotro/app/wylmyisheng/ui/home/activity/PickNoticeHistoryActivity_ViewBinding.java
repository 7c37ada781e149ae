/*
 * Butter Knife binding for PickNoticeHistoryActivity that assigns the title bar, the
 * MagicIndicator and the ViewPager from the layout to the activity's fields. unbind() nulls them
 * once.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PickNoticeHistoryActivity_ViewBinding implements Unbinder {
    private PickNoticeHistoryActivity target;

    public PickNoticeHistoryActivity_ViewBinding(PickNoticeHistoryActivity target) {
        // Uses the window's decor view as the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PickNoticeHistoryActivity_ViewBinding(PickNoticeHistoryActivity target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        // Layout id indicator is bound to the field magicIndicator; the lookup throws if it is
        // missing or not a MagicIndicator.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PickNoticeHistoryActivity target = this.target;
        // A repeated unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
