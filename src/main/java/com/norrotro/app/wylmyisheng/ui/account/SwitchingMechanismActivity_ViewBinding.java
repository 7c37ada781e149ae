/*
 * Binds SwitchingMechanismActivity's title bar, refresh layout and list from a view tree and
 * clears them again. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is absent or the type differs. unbind nulls all three fields and throws
 * IllegalStateException if called a second time.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

/**
 * 切换机构
 */
public class SwitchingMechanismActivity_ViewBinding implements Unbinder {
    private SwitchingMechanismActivity target;

    public SwitchingMechanismActivity_ViewBinding(SwitchingMechanismActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SwitchingMechanismActivity_ViewBinding(SwitchingMechanismActivity target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        // srl must be a SwipeRefreshLayout, since the activity calls its refresh methods.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SwitchingMechanismActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields so any later unbind fails at the check above.
        this.target = null;

        target.myTitleBar = null;
        target.srl = null;
        target.lRecyclerview = null;
    }
}
