/*
 * Shows a list of quick-consultation orders in a RecyclerView, one row per
 * SingleQuickDiagnosisPatientResponse. Each row shows the order number, a status label, name,
 * phone, age and the profile flag, and shows or hides its action buttons by status. Taps on the
 * row and on its four buttons go to the caller's onItemClickListener along with the row position;
 * with a null listener every tap does nothing. The adapter keeps a reference to the caller's list,
 * so changes to that list appear only after a notify call.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.response.SingleQuickDiagnosisPatientResponse;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

/**
 * 问诊adapter
 */
public class SimpleQuickConsultationOrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private onItemClickListener listener;
    private Context context;
    private List<SingleQuickDiagnosisPatientResponse> list;

    public SimpleQuickConsultationOrderHistoryAdapter(Context context, List<SingleQuickDiagnosisPatientResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleClinicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_quick_order_history_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SimpleClinicViewHolder orderHolder = (SimpleClinicViewHolder) holder;
        orderHolder.setData(list.get(position));
        // The row's position is stored as a tag and read back when the row is tapped, while the
        // four button listeners capture position when the row is bound.
        orderHolder.itemView.setTag(position);
        orderHolder.itemView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            if (listener != null) {
                listener.onItemClick(view, pos);
            }
        });
        orderHolder.tv_grabOrder.setOnClickListener(view -> { if (listener != null) listener.onStartTreatment(view, position); });
        orderHolder.tv_completeVisit.setOnClickListener(view -> { if (listener != null) listener.onCompleteVisit(view, position); });
        orderHolder.tv_prescriptionFillOut.setOnClickListener(view -> { if (listener != null) listener.onPrescriptionFillOut(view, position); });
        orderHolder.tv_lockPrescription.setOnClickListener(view -> { if (listener != null) listener.onLockPrescription(view, position); });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return this.list == null ? 0 : list.size();
    }

    static class SimpleClinicViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNumber;
        TextView tv_status;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_timeTitle;
        TextView tv_time;
        TextView tv_duration;
        TextView tv_grabOrder;
        TextView tv_completeVisit;
        TextView tv_prescriptionFillOut;
        TextView tv_lockPrescription;

        SimpleClinicViewHolder(View itemView) {
            super(itemView);
            tv_orderNumber = itemView.findViewById(R.id.tv_orderNumber);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_timeTitle = itemView.findViewById(R.id.tv_timeTitle);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_grabOrder = itemView.findViewById(R.id.tv_grabOrder);
            tv_completeVisit = itemView.findViewById(R.id.tv_completeVisit);
            tv_prescriptionFillOut = itemView.findViewById(R.id.tv_prescriptionFillOut);
            tv_lockPrescription = itemView.findViewById(R.id.tv_lockPrescription);
        }

        /**
         * Fills one row from a response. Status strings 1 to 4 each pick their own label, and any
         * other, empty or null status leaves the label blank.
         */
        public void setData(SingleQuickDiagnosisPatientResponse singleQuickDiagnosisPatientResponse) {
            tv_orderNumber.setText(singleQuickDiagnosisPatientResponse.getOrderNo());
            if (StringUtils.isNoEmpty(singleQuickDiagnosisPatientResponse.getStatus())) {
                if ("1".equals(singleQuickDiagnosisPatientResponse.getStatus())) {
                    tv_status.setText("正在接诊");
                } else if ("2".equals(singleQuickDiagnosisPatientResponse.getStatus())) {
                    tv_status.setText("完成就诊");
                } else if ("3".equals(singleQuickDiagnosisPatientResponse.getStatus())) {
                    tv_status.setText("等待审方");
                } else if ("4".equals(singleQuickDiagnosisPatientResponse.getStatus())) {
                    tv_status.setText("等待就诊");
                } else {
                    tv_status.setText("");
                }
            } else {
                tv_status.setText("");
            }
            // A null patient name falls back to the generic label for a patient.
            tv_name.setText("姓名：" + (singleQuickDiagnosisPatientResponse.getPatientName() == null ? "患者" : singleQuickDiagnosisPatientResponse.getPatientName()));
            tv_phone.setText("电话：" + singleQuickDiagnosisPatientResponse.getPhoneNumber());

            // The time-title view is reused here to label the age.
            tv_timeTitle.setText("年龄：");
            tv_time.setText(String.valueOf(singleQuickDiagnosisPatientResponse.getPatiAge()));

            // Only the exact string 1 counts as yes; empty, null or any other value shows no.
            if (StringUtils.isNoEmpty(singleQuickDiagnosisPatientResponse.getPatientIsRealName()) && "1".equals(singleQuickDiagnosisPatientResponse.getPatientIsRealName())) {
                tv_duration.setText("是否完善资料: 是");
            } else {
                tv_duration.setText("是否完善资料: 否");
            }
            // Statuses 2 and 3 hide the complete-visit and fill-out actions. For example, status 3
            // with a non-empty chuFangCode list shows only the lock-prescription action, and with
            // an empty list shows none. Any other status, including an empty one, shows
            // complete-visit and fill-out and hides lock-prescription.
            if (StringUtils.isNoEmpty(singleQuickDiagnosisPatientResponse.getStatus()) && ("2".equals(singleQuickDiagnosisPatientResponse.getStatus()) || "3".equals(singleQuickDiagnosisPatientResponse.getStatus()))) {
                tv_grabOrder.setVisibility(View.GONE);
                tv_completeVisit.setVisibility(View.GONE);
                tv_prescriptionFillOut.setVisibility(View.GONE);
                if (ListUtils.isNoEmpty(singleQuickDiagnosisPatientResponse.getChuFangCode())) {
                    tv_lockPrescription.setVisibility(View.VISIBLE);
                } else {
                    tv_lockPrescription.setVisibility(View.GONE);
                }
            } else {
                tv_grabOrder.setVisibility(View.VISIBLE);
                tv_completeVisit.setVisibility(View.VISIBLE);
                tv_prescriptionFillOut.setVisibility(View.VISIBLE);
                tv_lockPrescription.setVisibility(View.GONE);
            }
            tv_grabOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for taps in a row. Each receives the tapped view and the adapter position of its
     * row.
     */
    public interface onItemClickListener {

        //整个item的点击监听
        void onItemClick(View itemView, int position);

        void onStartTreatment(View view, int position);

        void onCompleteVisit(View view, int position);

        void onPrescriptionFillOut(View view, int position);

        void onLockPrescription(View view, int position);
    }
}
