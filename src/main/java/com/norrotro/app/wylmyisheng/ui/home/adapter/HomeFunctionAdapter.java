/*
 * Renders HomeInfo.HomeInfoItem entries as single-layout rows with text, a main image and a
 * separate icon image, and forwards row taps to an onItemClickListener. The item list is kept as
 * given, and a null list yields zero rows. Each bind writes the position into the item view's tag
 * and the click handler reads it back, so the callback receives the position from the most recent
 * bind. A null listener makes taps do nothing.
 */
package com.norrotro.app.wylmyisheng.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libcore.info.HomeInfo;

import java.util.List;

public class HomeFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "AccessRecordsAdapterLog";
    private Context context;
    private List<HomeInfo.HomeInfoItem> list;
    private onItemClickListener listener;


    public HomeFunctionAdapter(Context context, List<HomeInfo.HomeInfoItem> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_function, parent, false);
        return new BusinessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail, since onCreateViewHolder returns only BusinessViewHolder
        // instances.
        BusinessViewHolder viewHolder = (BusinessViewHolder) holder;
        viewHolder.setData(list.get(position));
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    class BusinessViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_text;
        ImageView iv_image_icon;

        BusinessViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_text = view.findViewById(R.id.tv_text);
            iv_image_icon = view.findViewById(R.id.iv_image_icon);
        }

        /**
         * Both image fields take resource ids from the item. All three views are overwritten on
         * every bind, so recycled rows carry nothing over.
         */
        public void setData(HomeInfo.HomeInfoItem item) {
            tv_text.setText(item.getText());
            iv_image.setImageResource(item.getResId());
            iv_image_icon.setImageResource(item.getIconResId());
        }
    }
}
