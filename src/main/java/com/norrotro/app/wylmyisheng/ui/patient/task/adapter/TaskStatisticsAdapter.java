/*
 * Renders per-patient follow-up statistics as table rows: a serial number, the patient name and
 * three counts read from each record. onBindViewHolder passes both the position and the record to
 * setData so the serial number can be derived. It then tags the row with its position and forwards
 * taps to the optional onItemClickListener. The list is held by reference, and a null list yields
 * no rows.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.FindDocTaskStatisticeResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class TaskStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FindDocTaskStatisticeResponse.ResultBean> list;
    private TaskStatisticsAdapter.onItemClickListener listener;
    private String TAG = "WaitingFollowUpAdapterLog";


    public interface onItemClickListener {

        void onItemClick(View view, int position);

    }

    public TaskStatisticsAdapter(Context context, List<FindDocTaskStatisticeResponse.ResultBean> list, TaskStatisticsAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_statistics_app, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder holder1 = (PatientViewHolder) holder;
        // The position goes in with the record because the serial number is computed from it
        // rather than read from the record.
        holder1.setData(position, list.get(position));
        holder1.itemView.setTag(position);
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                if (listener != null)
                    listener.onItemClick(view, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container behind the serial number, whose background setData resets on every bind.
         */
        View ll_SerialNumber;
        TextView tv_SerialNumber;
        TextView tv_name;
        TextView tv_followedUp;
        TextView tv_toBeFollowed;
        TextView tv_expired;

        PatientViewHolder(View itemView) {
            super(itemView);
            ll_SerialNumber = itemView.findViewById(R.id.ll_SerialNumber);
            tv_SerialNumber = itemView.findViewById(R.id.tv_SerialNumber);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_followedUp = itemView.findViewById(R.id.tv_followedUp);
            tv_toBeFollowed = itemView.findViewById(R.id.tv_toBeFollowed);
            tv_expired = itemView.findViewById(R.id.tv_expired);
        }


        /**
         * Fills one row. The white background on the serial cell is reapplied on every bind so a
         * reused row never keeps another color, and each of the three counts is turned into text
         * with String.valueOf.
         */
        public void setData(int position, FindDocTaskStatisticeResponse.ResultBean bean) {
            // 序号
            ll_SerialNumber.setBackgroundColor(Color.WHITE);
            // Serial numbers are one-based: position 0 shows "1" and position 9 shows "10".
            tv_SerialNumber.setText(String.valueOf(position + 1));

            //     患者姓名
            if (StringUtils.isNoEmpty(bean.getPatientName())) {
                tv_name.setText(bean.getPatientName());
            } else {
                // Writes an empty string rather than leaving the old text, since rows are reused
                // for other patients.
                tv_name.setText("");
            }
            // 已随访
            tv_followedUp.setText(String.valueOf(bean.getYsfNum()));
            // 待随访
            tv_toBeFollowed.setText(String.valueOf(bean.getDsfNum()));
            // 已过期
            tv_expired.setText(String.valueOf(bean.getYgqNum()));
        }


    }

}
