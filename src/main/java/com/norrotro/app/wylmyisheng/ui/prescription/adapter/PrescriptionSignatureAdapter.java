/*
 * Renders PrescriptionSignatureResponse entries as item_prescription_signature_view rows, each
 * line pairing a fixed label with one field of the entry. The caller's list is kept by reference
 * and read on each bind, and a null list shows nothing. Only whole-row taps are wired. They pass
 * the position tagged at bind time to onItemClickListener.onItemClick, which the caller uses to
 * index its own list.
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
import com.norrotro.app.wylmyisheng.ui.prescription.response.PrescriptionSignatureResponse;

import java.util.List;

public class PrescriptionSignatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PrescriptionSignatureResponse> list;
    private onItemClickListener listener;

    public PrescriptionSignatureAdapter(Context context, List<PrescriptionSignatureResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView adds the inflated row itself, so attachToRoot stays false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_signature_view, parent, false);
        return new SimpleClinicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SimpleClinicViewHolder holder1 = (SimpleClinicViewHolder) holder;
        holder1.setData(list.get(position));

        // The tag is refreshed on each bind, so a reused row reports the index it now shows.
        holder1.itemView.setTag(position);
        holder1.itemView.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            // With no listener set, the tap is dropped.
            if (listener != null) {
                listener.onItemClick(view, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class SimpleClinicViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNumber;
        TextView tv_medicalOrder;
        TextView tv_specification;
        TextView tv_eachVolume;
        TextView tv_doseUnit;
        TextView tv_frequency;
        TextView tv_days;
        TextView tv_total;
        TextView tv_packagingUnit;
        TextView tv_administrationRoute;
        TextView tv_commissioned;

        SimpleClinicViewHolder(View view) {
            super(view);

            tv_orderNumber = view.findViewById(R.id.tv_orderNumber);
            tv_medicalOrder = view.findViewById(R.id.tv_medicalOrder);
            tv_specification = view.findViewById(R.id.tv_specification);
            tv_eachVolume = view.findViewById(R.id.tv_eachVolume);
            tv_doseUnit = view.findViewById(R.id.tv_doseUnit);
            tv_frequency = view.findViewById(R.id.tv_frequency);
            tv_days = view.findViewById(R.id.tv_days);
            tv_total = view.findViewById(R.id.tv_total);
            tv_packagingUnit = view.findViewById(R.id.tv_packagingUnit);
            tv_administrationRoute = view.findViewById(R.id.tv_administrationRoute);
            tv_commissioned = view.findViewById(R.id.tv_commissioned);
        }

        public void setData(PrescriptionSignatureResponse response) {
            // The order number is set without a label, unlike every other line.
            tv_orderNumber.setText(response.getOrderNo());
            tv_medicalOrder.setText("医嘱: " + response.getMedicalOrder());
            tv_specification.setText("规格: " + response.getSpecification());
            tv_eachVolume.setText("单量: " + response.getEachVolume());
            tv_doseUnit.setText("剂量单位: " + response.getDoseUnit());
            tv_frequency.setText("频率: " + response.getFrequency());
            tv_days.setText("天数: " + response.getDays());
            // Total and packaging unit are joined with no separator, so a total of 2 with unit box
            // reads as the label followed by 2box. The unit is also shown on its own line below.
            tv_total.setText("总量: " + response.getTotal() + response.getPackagingUnit());
            tv_packagingUnit.setText("包装单位: " + response.getPackagingUnit());
            // A null field here appears as the word null after the label, since Java string
            // concatenation turns null into that text.
            tv_administrationRoute.setText("给药途径: " + response.getAdministrationRoute());
            tv_commissioned.setText("嘱托: " + response.getCommissioned());
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

}
