/*
 * Shows a list of MyCbbInfoResponse items as single-title rows in a RecyclerView and reports taps
 * to a caller-supplied listener. onCreateViewHolder inflates each row and wraps it in a
 * TextViewHolder, onBindViewHolder fills the title and stores the row position in the view's tag,
 * and the click handler reads that tag back and passes it to the listener. The list is kept by
 * reference, and getItemCount reads it on each call.
 */
package com.norrotro.app.wylmyisheng.ui.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.business.response.MyCbbInfoResponse;

import java.util.List;

public class BusinessPopWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyCbbInfoResponse> list;
    private Context context;
    private onItemClickListener listener;

    public BusinessPopWindowAdapter(Context context, List<MyCbbInfoResponse> list,
                                    onItemClickListener listener){
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Callback for row taps; pos is the position stored in the row's tag when it was last bound.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_pop_window_view, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.setData(list.get(position));
        // The position goes in the tag so the click handler reads the value from the row's latest
        // bind, not from an earlier one.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                // With a null listener, taps are ignored.
                if (listener != null){
                    listener.onItemClick(view, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called to read from it.
        return list == null ? 0 : list.size();
    }

    //将ViewHolder对象复用为一个内部类
    class TextViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;

        TextViewHolder(@NonNull View itemView){
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }

        public void setData(MyCbbInfoResponse response){
            // The row shows only getName; other response fields are not displayed.
            tv_title.setText(response.getName());
        }
    }
}
