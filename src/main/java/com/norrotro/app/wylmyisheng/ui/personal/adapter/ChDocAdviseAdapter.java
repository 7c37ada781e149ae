/*
 * Shows Chinese medicine entries in item_ch_doc_advise rows, each with the entry name and its
 * packunit text, and reports delete and detail taps to a single OnAdviseItemClickListener. Each
 * entry's showDelete flag controls both icons together. The callbacks pass the bound row position
 * so the listener can find the entry by index.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.ChMedicineRecipeModel;

public class ChDocAdviseAdapter extends ListBaseAdapter<ChMedicineRecipeModel.ChineseMedicineListBean> {

    private OnAdviseItemClickListener listener;

    public ChDocAdviseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ch_doc_advise;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ChMedicineRecipeModel.ChineseMedicineListBean model = getDataList().get(position);
        TextView tvDrugName = holder.getView(R.id.tv_drug_name);
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        ImageView ivLookDetail = holder.getView(R.id.iv_lookDetail);
        tvDrugName.setText(model.getAdvicename());
        tvDoctorName.setText(model.getPackunit());
        // One flag governs both icons: when showDelete is false, neither delete nor detail can be
        // reached, so clearing the flag on every entry makes the list read-only.
        if(model.isShowDelete()){
            ivDelete.setVisibility(View.VISIBLE);
            ivLookDetail.setVisibility(View.VISIBLE);
        }else {
            ivDelete.setVisibility(View.GONE);
            ivLookDetail.setVisibility(View.GONE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing instead of failing.
                if(listener != null) {
                    listener.onDelete(view, position);
                }
            }
        });
        ivLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    // The detail icon reports through onEdit, so the listener receives it as an
                    // edit request for this position.
                    listener.onEdit(view, position);
                }
            }
        });
    }

    public void setOnAdviseItemClickListener(OnAdviseItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback pair for the two row icons; both receive the tapped view and the position as bound.
     */
    public interface  OnAdviseItemClickListener {
        void onDelete(View view, int position);
        void onEdit(View view, int position);
    }
}
