/*
 * Shows DoctorMedicalDocumentResponse records in a RecyclerView, one item_prescription_view row
 * each, with a signed or unsigned status worked out from the record's sign time. The adapter keeps
 * the caller's list by reference, so the caller changes that list and then notifies the adapter.
 * Each bind fills the row's text views and stores the row position as a view tag. The click
 * handlers read that tag back and pass it to the listener's row, signature or go-back callback.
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
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class PrescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DoctorMedicalDocumentResponse> list;
    private onItemClickListener listener;

    /**
     * A null list is allowed, because getItemCount then reports zero and no row is ever bound; a
     * null listener makes every click a no-op.
     */
    public PrescriptionAdapter(Context context, List<DoctorMedicalDocumentResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_view, parent, false);
        return new SimpleClinicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SimpleClinicViewHolder and there
        // is a single view type.
        final SimpleClinicViewHolder holder1 = (SimpleClinicViewHolder) holder;
        holder1.setData(list.get(position));

        // The tag is rewritten on every bind, so a recycled row reports its latest position; a
        // holder bound at 0 and later rebound at 7 passes 7.
        holder1.itemView.setTag(position);
        holder1.itemView.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            if (listener != null) {
                listener.onItemClick(view, position1);
            }
        });

        holder1.tv_signature.setTag(position);
        holder1.tv_signature.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            if (listener != null) {
                listener.onSignature(view, position1);
            }
        });

        holder1.tv_goBack.setTag(position);
        holder1.tv_goBack.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            if (listener != null) {
                listener.onGoBack(view, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class SimpleClinicViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNumber;
        TextView tv_consultationCode;
        TextView tv_prescriptionCode;
        TextView tv_name;
        TextView tv_department;
        TextView tv_isSign;
        TextView tv_time;
        TextView tv_signature;
        TextView tv_goBack;

        SimpleClinicViewHolder(View view) {
            super(view);

            tv_orderNumber = view.findViewById(R.id.tv_orderNumber);
            tv_consultationCode = view.findViewById(R.id.tv_consultationCode);
            tv_prescriptionCode = view.findViewById(R.id.tv_prescriptionCode);
            tv_name = view.findViewById(R.id.tv_name);
            tv_department = view.findViewById(R.id.tv_department);
            tv_isSign = view.findViewById(R.id.tv_isSign);
            tv_time = view.findViewById(R.id.tv_time);
            tv_signature = view.findViewById(R.id.tv_signature);
            tv_goBack = view.findViewById(R.id.tv_goBack);
        }

        public void setData(DoctorMedicalDocumentResponse response) {
            // Plain concatenation means a null field shows as the text null after its label.
            tv_consultationCode.setText("会诊编码：" + response.getTrcode());
            tv_prescriptionCode.setText("处方编码：" + response.getRecipecode());
            tv_name.setText("患者姓名：" + response.getPatiname());
            tv_department.setText("科室：" + response.getDeptname());
            tv_time.setText("开具时间：" + response.getSourceDocSignTime());

            // A non-empty sign time by StringUtils.isNoEmpty selects the yes label; anything else
            // selects the no label.
            if (StringUtils.isNoEmpty(response.getSigntime())) {
                tv_isSign.setText("是否签名： 是");
            } else {
                tv_isSign.setText("是否签名： 否");
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onSignature(View view, int position);

        void onGoBack(View view, int position);
    }

}
