/*
 * Lists prescription entries in a recycler view using two layouts. Items of type 0 or 1 get the
 * full detail layout with thirteen fields, and any other type gets a compact layout with three.
 * getItemViewType, onCreateViewHolder and onBindViewHolder each apply the same type test, so the
 * holder created for a position always matches the cast done when binding it. Row clicks go to the
 * listener given to the constructor, along with the row's position.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.info.LPrescriptionInfo;

import java.util.List;

public class LPrescriptionInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LPrescriptionInfo> list;
    /**
     * May be null; both click handlers check it before calling.
     */
    private onItemClickListener listener;

    public LPrescriptionInfoAdapter(Context context, List<LPrescriptionInfo> list,
                                    onItemClickListener listener) {
        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes show up after a
        // notify call.
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 share view type 0, and every other type value becomes view type 1. For
        // example, type 2 gets the compact layout.
        if (list.get(position).getType() == 0 || list.get(position).getType() ==1) return 0;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to it.
        if(viewType==0){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.
                    item_l_prescription_info, viewGroup,false);
            holder = new LPrescriptionInfoViewHolder(view);
        }else{
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.
                    item_l_prescription_info2, viewGroup,false);
            holder = new LPrescriptionInfo2ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LPrescriptionInfo info = list.get(position);
        // This test must match getItemViewType exactly; if the two disagreed, the cast below would
        // throw ClassCastException.
        if(info.getType() == 0 || info.getType() ==1){
            LPrescriptionInfoViewHolder holder0=(LPrescriptionInfoViewHolder) holder;
            holder0.setData(list.get(position), position);
            // The tag stores the bind-time position, which the click handler reads back from the
            // view.
            holder0.itemView.setTag(position);
            holder0.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if(listener!=null){
                        listener.onItemClick(v, pos);
                    }
                }
            });
        }else{
            LPrescriptionInfo2ViewHolder holder2 = (LPrescriptionInfo2ViewHolder) holder;
            holder2.setData(list.get(position), position);
            holder2.itemView.setTag(position);
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if(listener!=null){
                        listener.onItemClick(v, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the other methods, which index the list directly, are
        // only reached when it holds items.
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener{
        void onItemClick(View view, int position);
    }

    static class LPrescriptionInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_PrescriptionTitle, tv_doctor_order, tv_specification, tv_single, tv_dosage_unit,
                tv_frequency, tv_days, tv_total, tv_packing_unit, tv_drug_delivery_route, tv_same_group,
                tv_skin_test, tv_entrust;

        LPrescriptionInfoViewHolder(View itemView) {
            super(itemView);
            tv_PrescriptionTitle = itemView.findViewById(R.id.tv_PrescriptionTitle);
            tv_doctor_order = itemView.findViewById(R.id.tv_doctor_order);
            tv_specification = itemView.findViewById(R.id.tv_specification);
            tv_single = itemView.findViewById(R.id.tv_single);
            tv_dosage_unit = itemView.findViewById(R.id.tv_dosage_unit);
            tv_frequency = itemView.findViewById(R.id.tv_frequency);
            tv_days = itemView.findViewById(R.id.tv_days);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_packing_unit = itemView.findViewById(R.id.tv_packing_unit);
            tv_drug_delivery_route = itemView.findViewById(R.id.tv_drug_delivery_route);
            tv_same_group = itemView.findViewById(R.id.tv_same_group);
            tv_skin_test = itemView.findViewById(R.id.tv_skin_test);
            tv_entrust = itemView.findViewById(R.id.tv_entrust);
        }

        public void setData(LPrescriptionInfo info, int position) {
            // The title is numbered by adapter position plus one, so a title "Rx" at position 2
            // shows "Rx3".
            tv_PrescriptionTitle.setText(info.getTitle() + (position+1));
            tv_doctor_order.setText(info.getDoctorOrder());
            tv_specification.setText(info.getSpecification());
            tv_single.setText(info.getSingle());
            tv_dosage_unit.setText(info.getDosageUnit());
            tv_frequency.setText(info.getFrequency());
            tv_days.setText(info.getDays());
            tv_total.setText(info.getTotal());
            tv_packing_unit.setText(info.getPackingUnit());
            tv_drug_delivery_route.setText(info.getRouteOfAdministration());
            tv_same_group.setText(info.getSameGroup());
            tv_skin_test.setText(info.getSkinTest());
            tv_entrust.setText(info.getEntrust());
        }
    }

    static class LPrescriptionInfo2ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_PrescriptionTitle, tv_doctor_order, tv_specification;

        LPrescriptionInfo2ViewHolder(View itemView) {
            super(itemView);
            tv_PrescriptionTitle = itemView.findViewById(R.id.tv_PrescriptionTitle);
            tv_doctor_order = itemView.findViewById(R.id.tv_doctor_order);
            tv_specification = itemView.findViewById(R.id.tv_specification);
        }

        public void setData(LPrescriptionInfo info, int position) {
            // Numbered the same way as the full layout.
            tv_PrescriptionTitle.setText(info.getTitle() + (position+1));
            tv_doctor_order.setText(info.getDoctorOrder());
            // The compact layout shows the total in its specification view.
            tv_specification.setText(info.getTotal());
        }
    }
}
