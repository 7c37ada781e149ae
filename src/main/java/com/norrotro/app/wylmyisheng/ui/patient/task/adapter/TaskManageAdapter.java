/*
 * Shows doctor tasks as RecyclerView rows holding only the task name, and reports row taps with
 * the tapped row's position to the onItemClickListener given at construction. The list is kept by
 * reference, so changes to it need the adapter's notify methods before they appear.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.ManageDoctorTaskResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class TaskManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ManageDoctorTaskResponse> list;
    private TaskManageAdapter.onItemClickListener listener;
    private String TAG = "WaitingFollowUpAdapterLog";


    public interface onItemClickListener {

        void onItemClick(View view, int position);

    }

    public TaskManageAdapter(Context context, List<ManageDoctorTaskResponse> list, TaskManageAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_manage_app, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder holder1 = (PatientViewHolder) holder;
        holder1.setData(list.get(position));
        // The tag records the position at bind time. The click handler reads it back and passes it
        // on, skipping the callback when no listener was given.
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
        // A null list counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_right;

        PatientViewHolder(View itemView) {
            super(itemView);
            iv_right = itemView.findViewById(R.id.iv_right);
            tv_name = itemView.findViewById(R.id.tv_name);
        }


        public void setData(ManageDoctorTaskResponse bean) {
            // A missing or empty name writes an empty string, so a recycled row does not keep the
            // previous task's name.
            if (StringUtils.isNoEmpty(bean.getTaskName())) {
                tv_name.setText(bean.getTaskName());
            } else {
                tv_name.setText("");
            }
        }

    }

}
