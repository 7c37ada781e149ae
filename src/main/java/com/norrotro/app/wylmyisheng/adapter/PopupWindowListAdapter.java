/*
 * Shows a list of LoginUserInfo records as rows of user names and passes row taps to a listener
 * supplied by the caller. The constructor keeps the list and listener it is given. Each bound row
 * stores its adapter position in its view tag. The click handler reads that tag back and hands the
 * view and position to onItemClick, so the caller looks the user up in its own list.
 */
package com.norrotro.app.wylmyisheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;

import java.util.List;

/**
 * 介绍：用户列表
 */
public class PopupWindowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private onItemClickListener listener;
    private List<LoginUserInfo> list;

    /**
     * The list may be null, which shows no rows. The listener may be null, in which case taps are
     * ignored.
     */
    public PopupWindowListAdapter(Context mContext, List<LoginUserInfo> list, onItemClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_popup_win_item, parent, false);
        return new UserNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserNameViewHolder userNameViewHolder = (UserNameViewHolder) holder;
        userNameViewHolder.setData(list.get(position));
        // The click handler reads the position from this tag, not from the bound parameter. A
        // recycled row gets its tag overwritten each time it is rebound, so the tag always matches
        // the row's current data.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    class UserNameViewHolder extends RecyclerView.ViewHolder {
        TextView tv_textview;

        UserNameViewHolder(View itemView) {
            super(itemView);
            tv_textview = itemView.findViewById(R.id.tv_textview);
        }

        public void setData(LoginUserInfo userInfo) {
            tv_textview.setText(userInfo.getUserName());
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
