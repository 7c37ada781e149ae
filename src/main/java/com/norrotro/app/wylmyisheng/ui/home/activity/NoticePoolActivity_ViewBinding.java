/*
 * Butter Knife binding for NoticePoolActivity that finds the title bar, the LRecyclerView and two
 * TextViews by id and assigns them to the activity's fields. unbind() nulls those fields once.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class NoticePoolActivity_ViewBinding implements Unbinder {
    private NoticePoolActivity target;

    /**
     * Defaults the search root to the window's decor view.
     */
    public NoticePoolActivity_ViewBinding(NoticePoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticePoolActivity_ViewBinding(NoticePoolActivity target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", TextView.class);
        // A missing id or a wrong view type makes this required lookup throw during binding.
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticePoolActivity target = this.target;
        // A second unbind() throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.recyclerView = null;
        target.search_bar = null;
        target.tip = null;
    }
}
