/*
 * Butter Knife binding for NoticePatientInfoActivity that looks up five TextViews by id under a
 * root view and stores them in the activity's fields. unbind() nulls the same fields and can be
 * called only once.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class NoticePatientInfoActivity_ViewBinding implements Unbinder {
    private NoticePatientInfoActivity target;

    /**
     * With no root view given, the window's decor view is searched, so every id in the activity's
     * layout can be found.
     */
    public NoticePatientInfoActivity_ViewBinding(NoticePatientInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticePatientInfoActivity_ViewBinding(NoticePatientInfoActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is absent or the view is not a TextView,
        // so binding fails at once rather than leaving a null field.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticePatientInfoActivity target = this.target;
        // Clearing target first makes a second unbind() fail here instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_sex = null;
        target.tv_age = null;
        target.tv_city = null;
        target.tv_back = null;
    }
}
