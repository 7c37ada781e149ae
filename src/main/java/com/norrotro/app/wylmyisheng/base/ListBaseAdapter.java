/*
 * Base adapter for a RecyclerView with one row layout: subclasses give the layout id and fill each
 * row in onBindItemHolder. The adapter owns mDataList, and every mutation method edits it and then
 * sends the matching notify call. Row clicks are wired at bind time and report the position that
 * was bound, which remove keeps up to date by rebinding the rows that shift.
 */
package com.norrotro.app.wylmyisheng.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over one row layout: subclasses give the layout and fill each row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    private final LayoutInflater mInflater;
    /**
     * getDataList returns this same object, so callers that edit it directly must send their own
     * notify call.
     */
    protected List<T> mDataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // With no listener set, no click handler is set on the row.
        if (onItemClickListener != null) {
            // the position this adapter bound: inside LRecyclerViewAdapter the holder's adapter
            // position also counts the wrapper's header row
            holder.itemView.setOnClickListener(v -> {
                // Checked again at click time because a recycled row can keep a handler from an
                // earlier bind after the listener is set to null.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        onBindItemHolder(holder, position);
    }

    /** Clicks on a whole row. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Rebinds every shown row so that rows already on screen gain the click handler.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // A null list just empties the adapter.
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        if (list == null) {
            return;
        }
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            // With 10 rows, adding 5 reports insertions at positions 10 to 14.
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int position) {
        // Positions out of range are ignored.
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        notifyItemRemoved(position);
        if (position != mDataList.size()) {
            // Removing position 3 of 10 rebinds the 6 rows from 3 to 8, so their stored click
            // positions match their new places; removing the last row needs no rebind.
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
