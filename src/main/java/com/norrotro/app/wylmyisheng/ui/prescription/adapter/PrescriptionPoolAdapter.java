/*
 * Lists SingleDoctorRecpWaitSignResponse records in a RecyclerView using
 * item_prescription_pool_view rows. Each row shows codes, patient, department and issue time, and
 * offers receive and details buttons. Binding stores the row position as a tag on the row and on
 * both buttons. Each click handler reads that tag at click time and forwards it to the matching
 * onItemClickListener method, so the caller maps the index back into the list it passed in. The
 * list is held by reference, and a null list yields an empty view.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.prescription.response.SingleDoctorRecpWaitSignResponse;

import java.util.List;

public class PrescriptionPoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SingleDoctorRecpWaitSignResponse> list;
    private onItemClickListener listener;

    public PrescriptionPoolAdapter(Context context, List<SingleDoctorRecpWaitSignResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_pool_view, parent, false);
        // Every row uses the same holder type, which keeps the cast in onBindViewHolder valid.
        return new SimpleClinicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SimpleClinicViewHolder holder1 = (SimpleClinicViewHolder) holder;
        holder1.setData(list.get(position));

        // Reading the position from the tag, and not capturing it, keeps the reported index in
        // step with the holder's most recent bind after recycling.
        holder1.itemView.setTag(position);
        holder1.itemView.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            if (listener != null) {
                listener.onItemClick(view, position1);
            }
        });

        // Receive and details each go to their own callback, so a tap on a button reaches only its
        // own callback.
        holder1.tv_receive.setTag(position);
        holder1.tv_receive.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            if (listener != null) {
                listener.onReceive(view, position1);
            }
        });

        holder1.tv_details.setTag(position);
        holder1.tv_details.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            if (listener != null) {
                listener.onDetails(view, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A count of zero for a null list means onBindViewHolder never calls list.get on null.
        return list == null ? 0 : list.size();
    }

    static class SimpleClinicViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNumber;
        TextView tv_consultationCode;
        TextView tv_prescriptionCode;
        TextView tv_name;
        TextView tv_department;
        TextView tv_time;
        TextView tv_receive;
        TextView tv_details;

        SimpleClinicViewHolder(View view) {
            super(view);

            tv_orderNumber = view.findViewById(R.id.tv_orderNumber);
            tv_consultationCode = view.findViewById(R.id.tv_consultationCode);
            tv_prescriptionCode = view.findViewById(R.id.tv_prescriptionCode);
            tv_name = view.findViewById(R.id.tv_name);
            tv_department = view.findViewById(R.id.tv_department);
            tv_time = view.findViewById(R.id.tv_time);
            tv_receive = view.findViewById(R.id.tv_receive);
            tv_details = view.findViewById(R.id.tv_details);
        }

        /**
         * Unlike the signature list, these rows show no sign status.
         */
        public void setData(SingleDoctorRecpWaitSignResponse response) {
            tv_consultationCode.setText("会诊编码：" + response.getTrcode());
            tv_prescriptionCode.setText("处方编码：" + response.getRecipecode());
            tv_name.setText("患者姓名：" + response.getPatiname());
            tv_department.setText("科室：" + response.getDeptname());
            tv_time.setText("开具时间：" + response.getSourceDocSignTime());
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onReceive(View view, int position);

        void onDetails(View view, int position);
    }

}
