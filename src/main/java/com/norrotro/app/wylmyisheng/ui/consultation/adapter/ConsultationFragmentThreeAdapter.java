/*
 * Adapter for a list of string items shown in a patient row layout with name, order number, time
 * and action text views. Each row's position is stored in its view tag at bind time and read back
 * on click, then passed to the listener.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrotro.app.wylmyisheng.R;

import java.util.List;

public class ConsultationFragmentThreeAdapter extends RecyclerView.Adapter<ViewHolder> {
    private String TAG = "WaitingFollowUpAdapterLog";
    private Context context;
    private List<String> list;
    private onItemClickListener listener;

    public ConsultationFragmentThreeAdapter(Context context, List<String> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultation_fragment_three_app, parent, false);
        return new PatientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PatientViewHolder patientViewHolder = (PatientViewHolder) holder;
        patientViewHolder.setData(list.get(position));
        // The tag is refreshed on every bind, so a recycled row reports its current position
        // rather than the one it had when first bound.
        patientViewHolder.itemView.setTag(position);
        patientViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the tag instead of the bound parameter gives the position from the
                // latest bind; the cast fails if anything else replaces the tag.
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return list == null ? 0 : list.size();
    }

    class PatientViewHolder extends ViewHolder {
        TextView tv_nickname;
        TextView tv_SingleNumber;
        TextView tv_applicationTime;
        TextView tv_accept;
        TextView tv_refuse;
        TextView tv_rejected;
        TextView tv_remindUsers;
        TextView tv_remainingTime;

        /**
         * The text views are looked up once per holder and then reused for every item the holder
         * is bound to.
         */
        PatientViewHolder(View view) {
            super(view);
            tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_SingleNumber = view.findViewById(R.id.tv_SingleNumber);
            tv_applicationTime = view.findViewById(R.id.tv_applicationTime);
            tv_rejected = view.findViewById(R.id.tv_rejected);
            tv_accept = view.findViewById(R.id.tv_accept);
            tv_refuse = view.findViewById(R.id.tv_refuse);
            tv_remainingTime = view.findViewById(R.id.tv_remainingTime);
            tv_remindUsers= view.findViewById(R.id.tv_remindUsers);
        }

        public void setData(String data) {

        }
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }
}
