// Stand-in for LRecyclerView (com.github.jdsjlzx): wraps an adapter with a refresh header row and a load-more footer row.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * There is no setOnItemClickListener, addHeaderView or addFooterView here, unlike the library's
 * adapter, which provides all three.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_HEADER = Integer.MIN_VALUE;
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter inner;
    View headerView;
    View footerView;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + 1, count); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { notifyItemRangeChanged(start + 1, count, payload); }
            @Override public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + 1, count); }
            @Override public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + 1, count); }
            @Override public void onItemRangeMoved(int from, int to, int count) {
                if (count == 1) notifyItemMoved(from + 1, to + 1); else notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    private boolean isInner(int position) {
        return position > 0 && position <= inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (!isInner(position)) return TYPE_FOOTER;
        return inner.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View v = viewType == TYPE_HEADER ? headerView : footerView;
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            return new RecyclerView.ViewHolder(v) { };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isInner(position)) inner.onBindViewHolder(holder, position - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isInner(position)) inner.onBindViewHolder(holder, position - 1, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int t = holder.getItemViewType();
        if (t != TYPE_HEADER && t != TYPE_FOOTER) inner.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
        spanFullRows(recyclerView.getLayoutManager());
    }

    /** Lets the header and footer rows take a whole row in a grid. */
    void spanFullRows(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) lm;
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        if (old instanceof FullRows) return;
        grid.setSpanSizeLookup(new FullRows() {
            @Override
            public int getSpanSize(int position) {
                return isInner(position) ? old.getSpanSize(position - 1) : grid.getSpanCount();
            }
        });
    }

    private abstract static class FullRows extends GridLayoutManager.SpanSizeLookup {
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }
}
