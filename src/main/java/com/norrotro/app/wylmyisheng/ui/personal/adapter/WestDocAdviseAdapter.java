/*
 * Shows each western-medicine order as a row of the item_west_doc_advise layout, with the drug
 * name, the spec and a combined usage line. A per-item showDelete flag decides whether the delete
 * and detail icons appear. Taps on those icons go to a single OnAdviseItemClickListener, which
 * receives the row position.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;

/**
 * 西药医嘱的适配器
 *
 */

public class WestDocAdviseAdapter extends ListBaseAdapter<WestMedicineRecipeModel.WesternMedicineListBean> {

    /**
     * May stay null. The click handlers check for null, so taps before
     * setOnAdviseItemClickListener is called are ignored.
     */
    private OnAdviseItemClickListener listener;

    public WestDocAdviseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_west_doc_advise;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        WestMedicineRecipeModel.WesternMedicineListBean bean = getDataList().get(position);
        TextView tv_drug_name = holder.getView(R.id.tv_drug_name);
        TextView tv_doctor_name = holder.getView(R.id.tv_doctor_name);
        TextView tv_used = holder.getView(R.id.tv_used);
        ImageView deleteView = holder.getView(R.id.iv_delete);
        ImageView iv_lookDetail = holder.getView(R.id.iv_lookDetail);
        tv_drug_name.setText(bean.getAdvicename());
        tv_doctor_name.setText(bean.getSpec());
        // The six parts are joined with fixed separators. For example, a dose of 3, unit ml,
        // frequency 两日三次, 7 days, total 21 and unit ml give "3ml  两日三次7天  21ml". There is no space
        // between the frequency and the day count.
        tv_used.setText(bean.getEachdose() + bean.getDoseunit() + "  " + bean.getFrequency() + bean.getDaytime() + "天  " + bean.getTotaldose() + bean.getPackunit());//3ml 两日三次  7天 21ml
        // Both icons follow one flag, so a row shows either both actions or neither.
        if (bean.isShowDelete()) {
            deleteView.setVisibility(View.VISIBLE);
            iv_lookDetail.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
            iv_lookDetail.setVisibility(View.GONE);
        }

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(v, position);
                }
            }
        });

        // The detail icon reports through onEdit, not a separate look callback.
        iv_lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(v, position);
                }
            }
        });
    }

    /**
     * The single callback for both row actions. Each method gets the tapped icon view and the
     * bound position.
     */
    public interface OnAdviseItemClickListener {
        void onDelete(View view, int position);

        void onEdit(View view, int position);
    }

    public void setOnAdviseItemClickListener(OnAdviseItemClickListener listener) {
        this.listener = listener;
    }
}
