/*
 * Shows LookPrescriptionDetailsInfo rows in item_inspection_checklist_details views, placing each
 * item's title, number and content in three text fields. Binding sets those texts plus a click
 * listener that reports the position to OnItemClickListener. No item data is changed here.
 */
package com.norrotro.modulehealthfile.healthFile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.info.LookPrescriptionDetailsInfo;

import java.util.List;

public class LookInspectionChecklistDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LookPrescriptionDetailsInfo> list;
    private OnItemClickListener listener;

    /**
     * The list is kept by reference. After a caller changes it, they must notify this adapter
     * before RecyclerView will redraw.
     */
    public LookInspectionChecklistDetailsAdapter(Context context, List<LookPrescriptionDetailsInfo> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inspection_checklist_details, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;

        viewHolder.setData(list.get(position));

        // The listener is null-checked at click time, so an adapter built with a null listener
        // still binds rows and ignores taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never reads from it.
        return list == null ? 0 : list.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_number, tv_usage;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_usage = itemView.findViewById(R.id.tv_usage);
        }

        /**
         * All three texts are set on each bind, so a reused holder never shows a previous row's
         * values.
         */
        public void setData(LookPrescriptionDetailsInfo info) {
            tv_name.setText(info.getTitle());
            tv_number.setText(info.getNumber());
            tv_usage.setText(info.getContent());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
