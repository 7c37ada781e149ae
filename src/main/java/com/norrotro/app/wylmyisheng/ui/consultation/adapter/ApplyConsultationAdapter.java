/*
 * Lists consultation purposes as check boxes, writing each toggle back into the shared list item
 * and then notifying the listener with the row position. The check state therefore lives in the
 * list, and each bind restores it from there.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.consultation.info.ConsultationPurposeInfo;

import java.util.List;

public class ApplyConsultationAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<ConsultationPurposeInfo> list;
    private onItemClickListener listener;

    public ApplyConsultationAdapter(Context context, List<ConsultationPurposeInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_box, parent, false);
        return new CheckBoxViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
        // The old listener is removed first because setChecked below would otherwise fire it for
        // the position this recycled holder was last bound to, overwriting that other item's
        // state.
        checkBoxViewHolder.cb_check.setOnCheckedChangeListener(null);
        checkBoxViewHolder.setData(list.get(position));
        checkBoxViewHolder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The model is updated before the listener runs, so the listener already sees the new
            // state in the list.
            list.get(position).setCheck(isChecked);
            if (ApplyConsultationAdapter.this.listener != null)
                ApplyConsultationAdapter.this.listener.onCheckedChanged(buttonView, isChecked, position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return list == null ? 0 : list.size();
    }

    class CheckBoxViewHolder extends ViewHolder {
        CheckBox cb_check;

        CheckBoxViewHolder(View view) {
            super(view);
            cb_check = view.findViewById(R.id.cb_check);
        }

        public void setData(ConsultationPurposeInfo data) {
            // Text and checked state are both set on every bind, so a recycled box never keeps the
            // previous row's values.
            cb_check.setText(data.getTitle());
            cb_check.setChecked(data.isCheck());
        }
    }

    public interface onItemClickListener {
        void onCheckedChanged(View v, boolean isChecked, int position);
    }
}
