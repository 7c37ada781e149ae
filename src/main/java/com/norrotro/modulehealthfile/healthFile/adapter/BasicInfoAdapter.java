/*
 * Shows a list of BasicInfoResponse rows in a RecyclerView, one item_basic_info layout per row
 * with a title, a content line and an optional icon. onBindViewHolder hands each row to the
 * holder's setData and attaches a click listener that reports the row's position to the supplied
 * OnItemClickListener; the adapter itself changes no data. The isCanEdit flag, fixed at
 * construction, only picks which placeholder text an empty row shows.
 */
package com.norrotro.modulehealthfile.healthFile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.response.BasicInfoResponse;

import java.util.List;

public class BasicInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BasicInfoResponse> list;
    private OnItemClickListener listener;
    private boolean isCanEdit;

    public BasicInfoAdapter(Context context, List<BasicInfoResponse> list, boolean isCanEdit, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.isCanEdit = isCanEdit;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's own layout
        // params, while leaving RecyclerView to add the view itself.
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basic_info, parent, false);
        return new BasicInfoAdapter.BasicInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BasicInfoViewHolder viewHolder = (BasicInfoViewHolder) holder;
        viewHolder.setData(list.get(position));
        // A new listener is set on every bind because holders are reused. It captures the position
        // being bound, so a click reports the index the row had at that bind.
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
        // A null list counts as empty, so the adapter can be created before data arrives.
        // onBindViewHolder is only reached when the count is above zero.
        return list == null ? 0 : list.size();
    }

    public class BasicInfoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_content;
        ImageView iv_icon;

        public BasicInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }

        public void setData(BasicInfoResponse info) {
            tv_title.setText(info.getTitle());
            // Empty info falls back to a placeholder. With isCanEdit true it prompts 请选择 (please
            // choose); otherwise it shows 未填写 (not filled in).
            if (StringUtils.isNoEmpty(info.getInfo())) {
                tv_content.setText(info.getInfo());
            } else {
                if (isCanEdit) {
                    tv_content.setText("请选择");
                } else {
                    tv_content.setText("未填写");
                }
            }

            // Both branches set visibility because a recycled holder may still carry the previous
            // row's state. GONE is used rather than INVISIBLE, so a hidden icon takes no space.
            if (info.isShowImage()) {
                iv_icon.setVisibility(View.VISIBLE);
            } else {
                iv_icon.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
