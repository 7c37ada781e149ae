/*
 * Lists feedback types as text rows in a RecyclerView, drawing each row blue or gray from its
 * FeedbackTypeInfo select flag. Clicks report their position to the onItemClickListener given at
 * construction. The adapter never changes the select flags itself, so the caller has to update
 * them and notify the adapter for the highlight to move.
 */
package com.norrotro.app.wylmyisheng.ui.feedback.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.feedback.code.FeedbackTypeInfo;

import java.util.List;

public class FeedbackTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FeedbackTypeInfo> list;
    private Context context;
    private onItemClickListener listener;

    public FeedbackTypeAdapter(Context context, List<FeedbackTypeInfo> mlist, onItemClickListener listener) {
        this.context = context;
        this.list = mlist;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_type, viewGroup, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextViewHolder holder = (TextViewHolder) viewHolder;
        holder.setData(list.get(position));
        // 把位置保存到tag中
        holder.itemView.setTag(position);
        // The click handler reads the position back from the tag written at bind time and does not
        // capture the bind parameter. With a null listener a click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通过tag取的点击item的position
                int positon = (int) v.getTag();
                if (listener != null)
                    listener.onItemClick(v, positon);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty. Unlike the image adapter, this adapter has no cap on
        // the row count.
        return list == null ? 0 : list.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_typeText;

        TextViewHolder(View itemView) {
            super(itemView);
            this.tv_typeText = itemView.findViewById(R.id.tv_typeText);
        }

        public void setData(FeedbackTypeInfo data) {
            // Both branches set the text color and the background, so a recycled row never keeps
            // the look of the row it showed before.
            if (data.isSelect()) {
                tv_typeText.setTextColor(context.getResources().getColor(R.color.color_328afc));
                tv_typeText.setBackgroundResource(R.drawable.bg_shape_stroke_blue);
            } else {
                tv_typeText.setTextColor(Color.BLACK);
                tv_typeText.setBackgroundResource(R.drawable.bg_shape_stroke_gray);
            }
            tv_typeText.setText(data.getName());
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
