/*
 * Row adapter that supplies item_online_consultation as its layout and binds no data, so its rows
 * show the layout as inflated.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;

public class OnPhoneAdapter extends ListBaseAdapter {
    public OnPhoneAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_online_consultation;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }

    /**
     * This empty override replaces the base class's onBindViewHolder body for this adapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


}
