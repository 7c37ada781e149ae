/*
 * Shows a health state list of header rows and entry rows in two layouts, selected by each item's
 * viewType. Entry rows report clicks through the nested listener interface. A tap on the row calls
 * onItemClick and a tap on the tv_itemTo text calls onItemButtonClick, each with the position
 * stored in the view's tag when the row was bound.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.HealthStateInfo;
import com.zengcanxiang.baseAdapter.recyclerView.HelperAdapter;
import com.zengcanxiang.baseAdapter.recyclerView.HelperViewHolder;

import java.util.List;

public class HealthStateListAdapter extends HelperAdapter<HealthStateInfo> {

    public HealthStateListAdapter(List<HealthStateInfo> items, Context context, int... layoutIds) {
        super(items, context, layoutIds);
    }

    @Override
    protected void HelperBindData(HelperViewHolder viewHolder, final int position, HealthStateInfo item) {
        if (item.getViewType() == 0) {//标题头部
            viewHolder.setText(R.id.tv_title, item.getTitle());
        } else if (item.getViewType() == 1) {//健康状态条目
            viewHolder.setText(R.id.tv_itemName, item.getTitle());
            // tv_itemTo is hidden for every entry row yet still gets a click listener below, so
            // onItemButtonClick only fires if something else makes it visible.
            viewHolder.setVisible(R.id.tv_itemTo, false);
            TextView tvPersonal = viewHolder.getItemView().findViewById(R.id.tv_itemTo);

            // The position goes into the tag so the click handler can read it back. The cast
            // unboxes the stored Integer.
            tvPersonal.setTag(position);
            tvPersonal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemButtonClick(v, pos);
                    }
                }
            });

            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
    }

    @Override
    public int checkLayoutIndex(HealthStateInfo item, int position) {
        // viewType 0 maps to header layout index 0 and 1 maps to entry layout index 1. Anything
        // else falls back to 0, and such rows bind nothing.
        if (item.getViewType() == 0) return 0;
        else if (item.getViewType() == 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnListItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnListItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnListItemClickListener {
        void onItemClick(View view, int position);
        void onItemButtonClick(View view, int position);
    }

    private void itemToClick() {
    }

}
