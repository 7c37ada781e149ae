/*
 * Shows MyPatientInfo entries as single titles inflated from item_my_patient_info and passes row
 * taps to the listener. Binding sets the title and stores the row position as a tag, which the
 * click handler reads back and reports.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientInfo;

import java.util.List;

public class MyPatientInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyPatientInfo> list;
    private onItemClickListener listener;

    public MyPatientInfoAdapter(Context context, List<MyPatientInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * position is the row index from the last bind; callers use it to find the entry in the list
     * they passed to the constructor.
     */
    public interface onItemClickListener {
        void onItemClick(View view,int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_patient_info, parent, false);
        return new MyPatientInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPatientInfoViewHolder viewHolder = (MyPatientInfoViewHolder) holder;
        viewHolder.setData(list.get(position));
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // The listener may be null, in which case taps do nothing.
                if (null != listener) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are drawn.
        return null == list ? 0 : list.size();
    }

    class MyPatientInfoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_textview;   //标题

        MyPatientInfoViewHolder(View itemView) {
            super(itemView);
            tv_textview = itemView.findViewById(R.id.tv_textview);
        }

        public void setData(MyPatientInfo info) {
            // The row shows nothing but the value of getTitle().
            tv_textview.setText(info.getTitle());
        }
    }
}
