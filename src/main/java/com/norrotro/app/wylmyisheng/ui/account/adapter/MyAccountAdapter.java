/*
 * Shows a list of AccountInfo entries in a RecyclerView, one row per entry, each inflated from
 * item_my_account_view. onBindViewHolder fills a row through MyAccountViewHolder.setData and
 * stores the row's position as the view's tag. The click handler reads that tag back to tell the
 * listener which row was tapped. The list is kept by reference, so a caller that changes it must
 * notify the adapter itself.
 */
package com.norrotro.app.wylmyisheng.ui.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.account.code.AccountInfo;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<AccountInfo> list;
    private Context context;
    /**
     * May be null; row taps are then ignored.
     */
    private onItemClickListener listener;

    public MyAccountAdapter(Context context, List<AccountInfo> list, onItemClickListener listener) {
        this.context=context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout's parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_account_view, parent, false);
        return new MyAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyAccountViewHolder.
        MyAccountViewHolder viewHolder = (MyAccountViewHolder) holder;
        viewHolder.setData(list.get(position));
        // The position is fixed at bind time and a new click listener is set on every bind, so a
        // tap reports the index from the row's most recent bind.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    static class MyAccountViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_hint;

        MyAccountViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_hint = itemView.findViewById(R.id.tv_hint);
        }

        /**
         * The icon is set only for a non-zero id, so a zero id leaves whatever image the reused
         * row view already held.
         */
        public void setData(AccountInfo data) {
            tv_name.setText(data.getName());
            if (data.getIconId() != 0){
                iv_icon.setImageResource(data.getIconId());
            }
        }
    }
}
