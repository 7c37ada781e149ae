/*
 * Shows consultation images where each item is either a real image loaded from its URL or an
 * add-image tile loaded from a resource. Taps on an image or its delete button go to the listener
 * with the item's position; the caller owns the list and decides what each tap does. An optional
 * cap limits how many items are shown.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.consultation.info.AddConsultationImageInfo;

import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<AddConsultationImageInfo> list;
    private onItemClickListener listener;

    /**
     * Zero means no cap on the number of rows shown.
     */
    private int maxIcon = 0;

    public AddImageAdapter(Context context, List<AddConsultationImageInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void setMaxIcon(int maxIcon){
        this.maxIcon = maxIcon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image_app, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.setData(list.get(position));
        // The position is captured at bind time, so it becomes stale if items are inserted or
        // removed without the rows being rebound.
        imageViewHolder.fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemImageClick(v, position);
                }
            }
        });
        imageViewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDeleteImageClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // A null list shows no rows rather than failing.
        if (list == null) {
            return count;
        } else {
            if (maxIcon == 0){
                count = list.size();
            }else{
                // For example, with seven entries and a cap of five, five rows are shown and the
                // last two entries are never bound.
                count = Math.min(list.size(), maxIcon);
            }
            return count;
        }
    }

    class ImageViewHolder extends ViewHolder {
        ImageView fiv;
        ImageView iv_del;

        ImageViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
        }

        public void setData(AddConsultationImageInfo data) {
            // The add tile loads from a resource id and hides the delete button, since there is
            // nothing to remove; a real image loads from its URL and shows the button. Both
            // branches set visibility, so a recycled holder never keeps the previous item's state.
            if (data.isAddIcon()) {
                Glide.with(context).load(data.getImageRes()).into(fiv);
            } else {
                Glide.with(context).load(data.getImageUrl()).into(fiv);
            }
            if (data.isAddIcon()) {
                iv_del.setVisibility(View.GONE);
            } else {
                iv_del.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface onItemClickListener {
        void onItemImageClick(View v, int position);

        void onItemDeleteImageClick(View v, int position);
    }
}
