/*
 * Lists result beans by name in single-text rows and reports each tap to the listener by position.
 * The adapter holds no selection state, so what a tap means is up to the listener.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.JianYanJianChaProjectResponse;

import java.util.List;

public class InspectionItemSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<JianYanJianChaProjectResponse.ResultBean> list;
    private onItemClickListener listener;

    public InspectionItemSelectAdapter(Context context, List<JianYanJianChaProjectResponse.ResultBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_item_select, parent, false);

        return new InspectionViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        InspectionViewHolder inspectionViewHolder = (InspectionViewHolder) holder;
        // Each row shows only the bean's name.
        inspectionViewHolder.setData(list.get(position));

        // The click listener reads its position back from this tag when the click happens.
        inspectionViewHolder.itemView.setTag(position);
        inspectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        InspectionViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
        }

        public void setData(JianYanJianChaProjectResponse.ResultBean jianChaProjectDescVosBean) {
            tv_title.setText(jianChaProjectDescVosBean.getName());
        }
    }




    /**
     * Single callback with the tapped row's view and its position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
