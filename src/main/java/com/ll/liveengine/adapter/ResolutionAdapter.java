/*
 * Shows the available resolutions in a RecyclerView, marking the current profile with a check
 * icon, and reports taps to an optional listener by list position. The adapter keeps the caller's
 * list, so the owner changes isCurrentProfile and then notifies to move the mark.
 */
package com.ll.liveengine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.liveengine.R;
import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.bean.ResolutionBean;

import java.util.List;

public class ResolutionAdapter extends RecyclerView.Adapter<ResolutionAdapter.ViewHolder> {

    public List<ResolutionBean> mResolutionLists;
    private OnItemClickListener mOnItemClickListener;

    public ResolutionAdapter(List<ResolutionBean> mResolutionLists) {
        this.mResolutionLists = mResolutionLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseActivity.getActivity()).inflate(R.layout.item_resolution, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ResolutionBean resolutionBean = mResolutionLists.get(position);
        // Visibility is set in both states so a recycled row never keeps the mark from another
        // item.
        holder.mIvSelected.setVisibility(resolutionBean.isCurrentProfile() ? View.VISIBLE : View.GONE);
        holder.mTvResolution.setText(resolutionBean.getResolution());
        // A new click listener is attached on every bind, replacing the old one on a recycled row,
        // and it reports the position captured at bind time.
        holder.mRlResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after binding; with none
                // set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResolutionLists != null ? mResolutionLists.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlResolution;
        TextView mTvResolution;
        ImageView mIvSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlResolution = itemView.findViewById(R.id.rl_resolution);
            mTvResolution = itemView.findViewById(R.id.tv_resolution);
            mIvSelected = itemView.findViewById(R.id.iv_selected);
        }
    }

    /**
     * Passing null turns off click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
