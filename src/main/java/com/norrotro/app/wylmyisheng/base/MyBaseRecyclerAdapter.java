package com.norrotro.app.wylmyisheng.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A one-layout BaseQuickAdapter with the plain BaseViewHolder; callers fill rows in convert().
 */
public abstract class MyBaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MyBaseRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
