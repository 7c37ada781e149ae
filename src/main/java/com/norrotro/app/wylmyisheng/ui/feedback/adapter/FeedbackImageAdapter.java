/*
 * Shows up to five feedback images in a RecyclerView, loading each one with Glide from either a
 * resource id or a file path held in FeedbackImageInfo. onBindViewHolder fills a row through
 * TextViewHolder.setData and stores the row's position as the item view's tag, so a click reports
 * that position to the onItemClickListener given at construction. The constructor keeps the
 * caller's list reference, so later changes to that list appear once the adapter is notified.
 */
package com.norrotro.app.wylmyisheng.ui.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.feedback.code.FeedbackImageInfo;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FeedbackImageInfo> list;
    private Context context;
    private onItemClickListener listener;

    public FeedbackImageAdapter(Context context, List<FeedbackImageInfo> mlist, onItemClickListener listener) {
        this.context = context;
        this.list = mlist;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_image, viewGroup, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextViewHolder holder = (TextViewHolder) viewHolder;
        holder.setData(list.get(position));
        // 把位置保存到tag中
        holder.itemView.setTag(position);
        // The listener is checked at click time, so with a null listener a click does nothing.
        holder.itemView.setOnClickListener(v -> {
            // 通过tag取的点击item的position
            int positon = (int) v.getTag();
            if (listener != null)
                listener.onItemClick(v, positon);
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at five, so a list of seven images gives five rows at positions 0 to 4,
        // and a null list gives none.
        return list == null ? 0 : Math.min(list.size(), 5);
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        TextViewHolder(View itemView) {
            super(itemView);
            this.iv_image = itemView.findViewById(R.id.iv_image);
        }

        public void setData(FeedbackImageInfo data) {
            // A non-zero resource id takes priority over the path. When the id is zero and the
            // path is empty, nothing is loaded, so a recycled view keeps the image it last showed.
            if (data.getResId() != 0) {
                Glide.with(context).load(data.getResId()).into(iv_image);
            } else if (!StringUtils.isEmpty(data.getPath())) {
                Glide.with(context).load(data.getPath()).into(iv_image);
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
