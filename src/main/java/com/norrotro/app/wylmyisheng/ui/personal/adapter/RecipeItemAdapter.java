/*
 * Lists medicine search results in item_diagnose_search as a single title line built as name, a
 * comma, then a detail chosen by the medicine type id.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;

public class RecipeItemAdapter extends ListBaseAdapter<RecipeMedicineMode.ResultValueBean.ResultBean> {

    public RecipeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RecipeMedicineMode.ResultValueBean.ResultBean data = getDataList().get(position);

        TextView tv_title = (TextView) holder.getView(R.id.tv_title);

        // Type id "104002" takes its detail from getOtpaunit(); every other type uses
        // getMedispec(). An empty or null detail becomes "", so name "A" with no spec shows "A,".
        if ("104002".equals(data.getMeditypeid())) {
            String str = !TextUtils.isEmpty(data.getOtpaunit()) ? data.getOtpaunit(): "";
            tv_title.setText(data.getMediname() + "," + str);

        } else {
            String str = !TextUtils.isEmpty(data.getMedispec()) ? data.getMedispec() : "";
            tv_title.setText(data.getMediname() + "," + str);
        }

    }

    @Override
    public int getLayoutId() {
        // The base adapter uses this one layout for every row.
        return R.layout.item_diagnose_search;
    }
}
