/*
 * Shows the medicines of one template read-only. The recipeType given at construction picks one of
 * two row layouts for all rows. When it is "1", the specification shows spec and the usage line is
 * shown. Otherwise the specification shows packunit and the usage line is hidden. No click
 * listeners are set.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;

import java.util.List;

public class PrescriptionTemplateDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FindDocPresModeDtlResponse.MedicineVosBean> list;
    /**
     * Compared with "1" on every bind, and the same value applies to every row.
     */
    private String recipeType;

    public PrescriptionTemplateDetailsAdapter(Context context, List<FindDocPresModeDtlResponse.MedicineVosBean> list, String recipeType) {
        this.context = context;
        this.list = list;
        this.recipeType = recipeType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_temlate_details, parent, false);

        return new PrescriptionTemplateViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrescriptionTemplateViewHolder prescriptionTemplateViewHolder = (PrescriptionTemplateViewHolder) holder;

        // Each bind fills the row only from the bean at this position and the fixed recipeType.
        prescriptionTemplateViewHolder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class PrescriptionTemplateViewHolder extends RecyclerView.ViewHolder {

        TextView tv_drugName;
        TextView tv_specification;
        TextView tv_usageTip;
        TextView tv_usage;

        public PrescriptionTemplateViewHolder(View itemView) {
            super(itemView);

            tv_drugName = itemView.findViewById(R.id.tv_drugName);
            tv_specification = itemView.findViewById(R.id.tv_specification);
            tv_usageTip = itemView.findViewById(R.id.tv_usageTip);
            tv_usage = itemView.findViewById(R.id.tv_usage);
        }

        public void setData(FindDocPresModeDtlResponse.MedicineVosBean medicineVosBean) {
            tv_drugName.setText(medicineVosBean.getAdvicename());

            // Visibility is set in both branches, so recycled rows follow the current layout
            // choice.
            if (recipeType.equals("1")){
                tv_specification.setText(medicineVosBean.getSpec());

                tv_usageTip.setVisibility(View.VISIBLE);
                tv_usage.setVisibility(View.VISIBLE);

                // The usage line joins dose and dose unit, then frequency, days and a fixed day
                // suffix, then total and pack unit, with two spaces between groups. For example,
                // eachdose "1", doseunit "g", frequency "tid", daytime "3", totaldose "9" and
                // packunit "g" give "1g  tid3天  9g".
                tv_usage.setText(medicineVosBean.getEachdose()+medicineVosBean.getDoseunit()+"  "+
                        medicineVosBean.getFrequency()+medicineVosBean.getDaytime()+"天  "+
                        medicineVosBean.getTotaldose()+medicineVosBean.getPackunit());
            }else {
                // In this layout the pack unit fills the specification slot, and the usage tip and
                // text are hidden.
                tv_specification.setText(medicineVosBean.getPackunit());

                tv_usageTip.setVisibility(View.GONE);
                tv_usage.setVisibility(View.GONE);
            }
        }
    }
}
