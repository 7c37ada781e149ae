/*
 * Renders each diagnosis search result as a single line of item_diagnose_search and adds no click
 * handling of its own.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.DiagnoseInfoModel;

public class DiagnoseItemAdapter extends ListBaseAdapter<DiagnoseInfoModel.ResultValueBean.ResultBean> {

    public DiagnoseItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diagnose_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DiagnoseInfoModel.ResultValueBean.ResultBean model = getDataList().get(position);
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Joins the name and code with a comma, so an entry named A with code B shows "A,B".
        // Through string concatenation, a null part appears as the text null.
        tvTitle.setText(model.getOurname() + "," + model.getOurcode());
    }
}
