/*
 * Connects MyPatientMessageFragment's view fields to views found in the given source layout, and
 * clears them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyPatientMessageFragment_ViewBinding implements Unbinder {
    private MyPatientMessageFragment target;

    public MyPatientMessageFragment_ViewBinding(MyPatientMessageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, naming the field in the message. The
        // typed variant also fails when the view is not the requested class, so tv_right must be
        // an ImageView in the layout.
        target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
        target.rl_back_layer = Utils.findRequiredView(source, R.id.rl_back_layer, "field 'rl_back_layer'");//返回
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);//标题
        target.right_iv_icon = Utils.findRequiredViewAsType(source, R.id.right_iv_icon, "field 'right_iv_icon'", ImageView.class);//搜索
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);//添加

        target.mConversationList = Utils.findRequiredViewAsType(source, R.id.mConversationList, "field 'mConversationList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPatientMessageFragment target = this.target;
        // A second unbind throws, since target is cleared first. Afterwards the fragment no longer
        // holds any of its six bound views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_view = null;
        target.rl_back_layer = null;
        target.tv_middle = null;
        target.right_iv_icon = null;
        target.tv_right = null;

        target.mConversationList = null;
    }
}
