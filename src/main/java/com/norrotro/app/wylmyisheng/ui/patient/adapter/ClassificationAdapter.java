/*
 * Adapter for a list of tag chips built from ClassificationInfo items, one item_my_classification
 * row each. Each chip is hidden or drawn with a title and a border and text color that depend on
 * its selected flag. A tap reports the position stored in the row's tag to the optional
 * onItemClickListener.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.code.ClassificationInfo;

import java.util.List;

/**
 * 我的标签
 * <p>
 */
public class ClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ClassificationInfo> list;
    private onItemClickListener listener;

    /**
     * Resolved once in the constructor and used as the text color of selected chips.
     */
    private int color_328afc;

    public ClassificationAdapter(Context context, List<ClassificationInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;

        initColor(context);
    }

    private void initColor(Context context) {
        color_328afc = context.getResources().getColor(R.color.color_328afc);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_classification, parent, false);
        return new ClassificationAdapter.ClassificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassificationAdapter.ClassificationViewHolder itemHolder = (ClassificationAdapter.ClassificationViewHolder) holder;
        itemHolder.setData(list.get(position));

        // The click handler reads the position back from this tag.
        itemHolder.itemView.setTag(position);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class ClassificationViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        View ll_view;

        ClassificationViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            ll_view = v.findViewById(R.id.ll_view);
        }

        public void setData(ClassificationInfo bean) {
            // A hidden item sets ll_view to GONE so it takes no space; its title and colors are
            // then not updated.
            if (bean.isVisible()) {
                ll_view.setVisibility(View.VISIBLE);
                tv_name.setText(bean.getTitle());
                // Selected chips get the blue stroke and color_328afc text, others the gray stroke
                // and black text. Both cases set background and color, so a recycled row drops its
                // old styling.
                if (bean.isSelect()) {
                    ll_view.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
                    tv_name.setTextColor(color_328afc);
                } else {
                    ll_view.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
                    tv_name.setTextColor(Color.BLACK);
                }
            } else {
                ll_view.setVisibility(View.GONE);
            }
        }
    }

}
