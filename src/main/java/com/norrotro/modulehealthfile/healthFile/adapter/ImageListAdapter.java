/*
 * Lists images given as strings in item_image rows. Each one is loaded through Glide into the
 * row's ImageView, with a placeholder shown until loading finishes. Each bind attaches a click
 * listener that passes the row position to the OnItemClickListener, and the adapter never changes
 * the list.
 */
package com.norrotro.modulehealthfile.healthFile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.modulehealthfile.R;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "ImageListAdapterLog";
    private Context context;
    private List<String> list;
    private OnItemClickListener listener;

    public ImageListAdapter(Context context, List<String> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        viewHolder.setData(list.get(position));
        // A listener is attached on every bind and captures the bound position, so a reused holder
        // reports its current row rather than an earlier one.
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
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return list == null ? 0 : list.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }

        public void setData(String info) {
            LogUtils.i(TAG, "info = " + info);
            // Glide is tied to the adapter's context, not the item view, so its requests follow
            // that context's lifecycle. Loading into iv_image again on rebind replaces any request
            // still pending for the recycled view.
            Glide.with(context)
                    .load(info)
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(iv_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
