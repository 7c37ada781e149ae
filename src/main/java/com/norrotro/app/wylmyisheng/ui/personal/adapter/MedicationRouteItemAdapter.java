/*
 * Shows drug usage results as a simple list, writing each ResultValueBean's nhName into the
 * tv_title view of the item_diagnose_search layout.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;

public class MedicationRouteItemAdapter extends ListBaseAdapter<DrugUsageModel.ResultValueBean> {
    public MedicationRouteItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diagnose_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The bean is read from the data list at the bound position, so a recycled row's text
        // always follows the item it is bound to.
        DrugUsageModel.ResultValueBean item = getDataList().get(position);
        TextView textView =  holder.getView(R.id.tv_title);
        textView.setText(item.getNhName());
    }


}
