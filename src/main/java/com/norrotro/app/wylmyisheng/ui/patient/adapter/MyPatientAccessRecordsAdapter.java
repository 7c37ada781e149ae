/*
 * Shows a list of MyPatientAccessRecordsInfo entries as rows of time, method and duration text,
 * and passes a tap on a row to the listener given at construction. RecyclerView calls
 * onCreateViewHolder to inflate item_my_patient_access_records, then onBindViewHolder to fill the
 * row and attach a click handler. The adapter keeps a reference to the caller's list, so callers
 * change rows by editing that list and notifying the adapter.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientAccessRecordsInfo;

import java.util.List;

public class MyPatientAccessRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyPatientAccessRecordsInfo> list;
    private onItemClickListener listener;

    public MyPatientAccessRecordsAdapter(Context context, List<MyPatientAccessRecordsInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Callback for row taps; position is the adapter index the row had when it was last bound.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_patient_access_records, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        viewHolder.setData(list.get(position));
        // The position is stored on the row view as a boxed Integer tag, and the click handler
        // reads it back from the clicked view rather than from the bind argument.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // A null listener is allowed; taps are then ignored.
                if (null != listener) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows rather than failing.
        return null == list ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;                  //时间
        TextView tv_interviewMethod;       //方式
        TextView tv_duration;              //时长
        ImageView iv_info;                 //信息
        ImageView iv_delete;               //删除

        PatientViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_interviewMethod = itemView.findViewById(R.id.tv_interviewMethod);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            iv_info = itemView.findViewById(R.id.iv_info);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }

        public void setData(MyPatientAccessRecordsInfo info) {
            // Each value is shown after a fixed Chinese label; for example, a time of 10:30
            // appears as 时间：10:30.
            tv_time.setText("时间：" + info.getTime());
            tv_interviewMethod.setText("方式：" + info.getInterviewMethod());
            tv_duration.setText("时长：" + info.getDuration());
        }
    }
}
