/*
 * Shows DictBaseBriefInfoResponse entries as checkboxes labelled by getNhName, with each item's
 * check flag holding the selection. Ticking or unticking a box updates that flag and passes the
 * view, the new state and the position to onCheckedChanged.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.response.DictBaseBriefInfoResponse;

import java.util.List;

/**
 * 随访登记-随访管理
 *
 */
public class VisitRegistrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DictBaseBriefInfoResponse> list;
    private onItemClickListener listener;

    public VisitRegistrationAdapter(Context context, List<DictBaseBriefInfoResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_check_box, parent, false);
        return new VisitRegistrationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VisitRegistrationViewHolder viewHolder = (VisitRegistrationViewHolder) holder;
        // Clearing the listener before setData stops the restored checked state from firing
        // onCheckedChanged or writing into another row's flag when a view is reused.
        viewHolder.cb_check.setOnCheckedChangeListener(null);
        viewHolder.setData(list.get(position));
        viewHolder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is updated before the callback, so the listener sees the list in its new
            // state; e.g. after ticking row 0, list.get(0).isCheck() is already true inside
            // onCheckedChanged.
            list.get(position).setCheck(isChecked);
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return list == null ? 0 : list.size();
    }


    class VisitRegistrationViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;        // 	选中

        VisitRegistrationViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);        // 	选中
        }

        public void setData(DictBaseBriefInfoResponse myPatientList) {
            cb_check.setText(myPatientList.getNhName());
            cb_check.setChecked(myPatientList.isCheck());
        }
    }

    public interface onItemClickListener {
        void onCheckedChanged(View v, boolean isChecked, int position);
    }
}
