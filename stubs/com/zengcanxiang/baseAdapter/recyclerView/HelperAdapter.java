// Stand-in for zengcanxiang baseAdapter (com.zengcanxiang.baseAdapter): a list adapter with one or more row layouts picked by checkLayoutIndex.
package com.zengcanxiang.baseAdapter.recyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HelperAdapter<T> extends RecyclerView.Adapter<HelperViewHolder> {
    protected Context mContext;
    protected List<T> mList;
    private final int[] layoutIds;

    public HelperAdapter(List<T> data, Context context, int... layoutIds) {
        mList = data;
        mContext = context;
        this.layoutIds = layoutIds;
    }

    /** Which of the constructor's layouts the item at this position uses. */
    public int checkLayoutIndex(T item, int position) {
        return 0;
    }

    protected abstract void HelperBindData(HelperViewHolder viewHolder, int position, T item);

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return checkLayoutIndex(mList.get(position), position);
    }

    @NonNull
    @Override
    public HelperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = viewType >= 0 && viewType < layoutIds.length ? viewType : 0;
        return new HelperViewHolder(LayoutInflater.from(mContext).inflate(layoutIds[index], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HelperViewHolder holder, int position) {
        HelperBindData(holder, position, mList.get(position));
    }
}
