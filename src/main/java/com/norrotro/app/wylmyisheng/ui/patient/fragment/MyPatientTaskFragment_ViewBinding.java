/*
 * Binds MyPatientTaskFragment's header views, anchor view and ViewPager from a source layout, and
 * clears all seven fields on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyPatientTaskFragment_ViewBinding implements Unbinder {
    private MyPatientTaskFragment target;

    public MyPatientTaskFragment_ViewBinding(MyPatientTaskFragment target, View source) {
        this.target = target;

        target.rl_back_layer = Utils.findRequiredView(source, R.id.rl_back_layer, "field 'rl_back_layer'");//返回
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);//标题
        // Typed lookups throw when the id is missing or the view has another class. tv_right_text
        // must be a TextView because the fragment sets its text, visibility and click listener.
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);//任务管理
        target.right_iv_icon = Utils.findRequiredViewAsType(source, R.id.right_iv_icon, "field 'right_iv_icon'", ImageView.class);//搜索
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);//添加
        target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
        // viewPager must be a ViewPager, since the fragment gives it an adapter and a page
        // listener.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyPatientTaskFragment target = this.target;
        // Repeat calls throw because target is nulled first, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back_layer = null;
        target.tv_middle = null;
        target.tv_right_text = null;
        target.right_iv_icon = null;
        target.tv_right = null;
        target.v_view = null;
        target.viewPager = null;
    }
}
