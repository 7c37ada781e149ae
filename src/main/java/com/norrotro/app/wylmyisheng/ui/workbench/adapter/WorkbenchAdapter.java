/*
 * Binds a list of WorkbenchInfo items to grid cells. onCreateViewHolder inflates item_workbench
 * into a WorkbenchViewHolder that caches the icon and label views. onBindViewHolder fills those
 * views from the item at the given position and attaches a click handler. That handler forwards
 * the view and position to the caller's onItemClickListener. The list is held by reference, so
 * later changes to it appear only after the caller notifies the adapter.
 */
package com.norrotro.app.wylmyisheng.ui.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.workbench.code.WorkbenchInfo;

import java.util.List;

/**
 * 工作台 grid cells (icon over name); a tap reports the cell's position.
 */
public class WorkbenchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WorkbenchInfo> list;
    /**
     * This may be null, in which case taps are ignored.
     */
    private onItemClickListener listener;

    public WorkbenchAdapter(Context context, List<WorkbenchInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench, parent, false);
        return new WorkbenchViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkbenchViewHolder viewHolder = (WorkbenchViewHolder) holder;
        WorkbenchInfo info = list.get(position);
        viewHolder.iv_image.setImageResource(info.getResId());
        viewHolder.tv_text.setText(info.getName());
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than bind time, so a cell that has moved
                // since binding reports its current index. During a layout change this can be
                // RecyclerView.NO_POSITION.
                listener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    static class WorkbenchViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_text;

        WorkbenchViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_text = view.findViewById(R.id.tv_text);
        }
    }
}
