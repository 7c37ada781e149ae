/*
 * Shows a list of UserRoyaltyResponse records in a RecyclerView, reusing the item_share_one row
 * layout, and passes row taps to a listener given by the caller. onCreateViewHolder inflates a row
 * and wraps it in a ShareOnerViewHolder that looks up four text views once. onBindViewHolder fills
 * them through setData and stores the position in the row's tag, which the click handler reads
 * back. The list is held by reference and is not copied.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.UserRoyaltyResponse;

import java.util.List;

public class ShareTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A null list gives a count of zero rows rather than an exception.
     */
    private List<UserRoyaltyResponse> list;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private onItemClickListener listener;

    public ShareTwoAdapter(Context context, List<UserRoyaltyResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Uses the same row layout as ShareOneAdapter, so both lists share the four text view ids
        // looked up below.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_one, parent, false);
        return new ShareOnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        ShareOnerViewHolder firstHolder = (ShareOnerViewHolder) holder;
        firstHolder.setData(list.get(position));
        // The position is boxed into the tag here and unboxed on click, so the listener receives
        // the position from the last bind.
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

    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    class ShareOnerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_phone,tv_name,tv_time,tv_integral;

        ShareOnerViewHolder(View itemView) {
            super(itemView);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_integral = itemView.findViewById(R.id.tv_integral);
        }
        public void setData(UserRoyaltyResponse response){
           tv_phone.setText(response.getCustomerUserPhone());
           tv_name.setText(response.getCustomerUserName());
           tv_time.setText(response.getModityTime());
           // The amount is turned into text by concatenation, with a plus sign in front and 元
           // after it.
           tv_integral.setText("+"+response.getRoyaltyAmount()+"元");
        }
    }

    /**
     * Receives the tapped row view and the position stored in its tag.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
