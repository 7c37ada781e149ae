/*
 * Connects the title bar, the swipe-refresh layout and the list view of the business application
 * screen to the activity's fields, and releases them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class BusinessApplicationActivity_ViewBinding implements Unbinder {
    private BusinessApplicationActivity target;

    public BusinessApplicationActivity_ViewBinding(BusinessApplicationActivity target) {
        // Without an explicit root, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessApplicationActivity_ViewBinding(BusinessApplicationActivity target, View source) {
        this.target = target;

        // Each lookup needs a view of the given type under that id; otherwise it throws, and the
        // field name appears in the message.
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BusinessApplicationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw, rather than nulling the fields again.
        this.target = null;

        target.myTitleBar = null;
        target.srl = null;
        target.rv_list = null;
    }
}
