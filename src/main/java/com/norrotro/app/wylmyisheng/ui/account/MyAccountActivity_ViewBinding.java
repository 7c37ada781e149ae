/*
 * Fills MyAccountActivity's annotated view fields from a view tree and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if a view is
 * missing or of the wrong type. unbind nulls every field and may succeed only once per binding.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

/**
 * Description : 我的账户
 */
public class MyAccountActivity_ViewBinding implements Unbinder {

    private MyAccountActivity target;


    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // getWindow().getDecorView() is the root, so the activity's layout must already be set for
        // the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
        this.target = target;
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tv_accountTotal = Utils.findRequiredViewAsType(source, R.id.tv_accountTotal, "field 'tv_accountTotal'", TextView.class);
        target.tv_availableBalance = Utils.findRequiredViewAsType(source, R.id.tv_availableBalance, "field 'tv_availableBalance'", TextView.class);
        target.tv_withdrawableBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawableBalance, "field 'tv_withdrawableBalance'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // A second unbind throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as used even if a later line
        // throws.
        this.target = null;

        target.myTitleBar = null;
        target.tv_accountTotal = null;
        target.tv_availableBalance = null;
        target.tv_withdrawableBalance = null;
        target.rv_list = null;

    }
}
