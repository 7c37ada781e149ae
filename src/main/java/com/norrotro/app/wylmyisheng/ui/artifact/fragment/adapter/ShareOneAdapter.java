/*
 * Shows a list of DetailResultResponse records as rows of the item_share_one layout in a
 * RecyclerView and passes row taps to a listener given by the caller. The RecyclerView calls
 * onCreateViewHolder to inflate a row and wrap it in a ShareOnerViewHolder, which looks up its
 * four text views once. It then calls onBindViewHolder for each position, which fills those views
 * through setData and stores the position in the row's tag for the click handler to read back. The
 * list is held by reference, so edits to it appear on screen only after the adapter is notified.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.DetailResultResponse;

import java.util.List;

public class ShareOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held as given rather than copied; a null list makes getItemCount report zero rows instead of
     * throwing.
     */
    private List<DetailResultResponse> list;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private onItemClickListener listener;

    public ShareOneAdapter(Context context, List<DetailResultResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's root params are resolved against it.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_one, parent, false);
        return new ShareOnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type and ignores
        // viewType.
        ShareOnerViewHolder firstHolder = (ShareOnerViewHolder) holder;
        firstHolder.setData(list.get(position));
        // The position is boxed into the tag here and unboxed in onClick, so a row bound at
        // position 3 reports 3 until it is rebound.
        firstHolder.itemView.setTag(position);
        firstHolder.itemView.setOnClickListener(new View.OnClickListener() {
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

    static class ShareOnerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_phone,tv_name,tv_time,tv_integral;

        ShareOnerViewHolder(View itemView) {
            super(itemView);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_integral = itemView.findViewById(R.id.tv_integral);
        }
        public void setData(DetailResultResponse response){
           tv_phone.setText(response.getPhoneNumber());
           tv_name.setText(response.getPatientName());
           tv_time.setText(response.getCreateTime());
           // String concatenation builds the label, so a score of "5" shows as "+5分".
           tv_integral.setText("+"+response.getAcquireScore()+"分");
        }
    }

    /**
     * Receives the tapped row view and the position stored in its tag.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
