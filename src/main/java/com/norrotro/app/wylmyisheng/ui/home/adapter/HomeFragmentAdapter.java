/*
 * Binds a list of BusinessTypeInfo entries into one kind of row showing a name, an image resource
 * and a new-message marker, and reports row taps to an onItemClickListener. The list is held as
 * passed in, and a null list counts as empty. onBindViewHolder stores the row's position in the
 * item view's tag, and the click handler reads that tag back, so the reported position is the one
 * from the latest bind.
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
import com.norrotro.libbase.info.BusinessTypeInfo;

import java.util.List;

public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "AccessRecordsAdapterLog";
    private Context context;
    private List<BusinessTypeInfo> list;
    private onItemClickListener listener;


    public HomeFragmentAdapter(Context context, List<BusinessTypeInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fragment, parent, false);
        return new BusinessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BusinessViewHolder.
        BusinessViewHolder viewHolder = (BusinessViewHolder) holder;
        viewHolder.setData(list.get(position));
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // The listener may be null; in that case the tap is ignored.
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
        View v_newMsg;

        BusinessViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_text = view.findViewById(R.id.tv_text);
            v_newMsg = view.findViewById(R.id.v_newMsg);
        }

        public void setData(BusinessTypeInfo item) {
            tv_text.setText(item.getBusinessName());
            iv_image.setImageResource(item.getResId());
            if (item.isShowNewMsg()) {
                v_newMsg.setVisibility(View.VISIBLE);
            } else {
                // GONE also frees the marker's space, so rows without news lay out as if the
                // marker were absent.
                v_newMsg.setVisibility(View.GONE);
            }
        }
    }
}
