/*
 * Shows a list of PatientBasicInfo entries as title/message rows inflated from
 * listview_item_history. Row taps are reported to an onItemClickListener supplied at construction.
 * Each row's position is stored as its view tag at bind time and read back in the click handler. A
 * recycled view therefore reports the position of its latest bind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.info.PatientBasicInfo;

import java.util.List;

public class PatientBasicInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the caller's list reference; a null list is treated as empty by getItemCount.
     */
    private List<PatientBasicInfo> list;
    private Context context;
    private onItemClickListener listener;
    private String TAG = "PatientBasicInfoAdapter";

    public PatientBasicInfoAdapter(Context context, List<PatientBasicInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_history, parent, false);
        return new PatientBasicInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PatientBasicInfoViewHolder.
        PatientBasicInfoViewHolder PatientBasicInfoViewHolder = (PatientBasicInfoViewHolder) holder;
        PatientBasicInfoViewHolder.setData(list.get(position));
        // The tag must be set on every bind because the click handler unboxes it with an int cast;
        // a recycled view would otherwise report an old position.
        PatientBasicInfoViewHolder.itemView.setTag(position);
        PatientBasicInfoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                if (listener != null) {
                    listener.onItemClick(view, tag);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so onBindViewHolder is never called and list.get is
        // never reached.
        return list == null ? 0 : list.size();
    }

    class PatientBasicInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_history_title;
        TextView tv_history_info;

        PatientBasicInfoViewHolder(View itemView) {
            super(itemView);
            tv_history_title = itemView.findViewById(R.id.tv_history_title);
            tv_history_info = itemView.findViewById(R.id.tv_history_info);
        }

        public void setData(PatientBasicInfo info) {
            tv_history_title.setText(info.getTitle());
            tv_history_info.setText((info.getMessage()));
        }
    }

    /**
     * Implemented by the host; it receives the tapped row view and its adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
