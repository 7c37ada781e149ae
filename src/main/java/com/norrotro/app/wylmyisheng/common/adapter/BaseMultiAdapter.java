/*
 * Maps each item type to a layout resource. Subclasses call addItemType, the adapter reports each
 * row's type from its data item, and view holders are inflated from the layout stored for that
 * type.
 */
package com.norrotro.app.wylmyisheng.common.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;

/**
 * A list adapter whose rows pick their layout by item type (MultiItemEntity.getItemType()).
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends ListBaseAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        super(context);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type that was never registered through addItemType yields 0 from SparseIntArray.get,
        // which is not a valid layout id, so every type a data item can return must be added
        // first.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false));
    }
}
