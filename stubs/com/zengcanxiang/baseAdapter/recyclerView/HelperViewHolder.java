// Stand-in for zengcanxiang baseAdapter (com.zengcanxiang.baseAdapter): a view holder with setters by view id.
package com.zengcanxiang.baseAdapter.recyclerView;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HelperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public HelperViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    private View view(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return v;
    }

    public HelperViewHolder setText(int viewId, CharSequence text) {
        ((TextView) view(viewId)).setText(text);
        return this;
    }

    /** visible: VISIBLE, otherwise GONE. */
    public HelperViewHolder setVisible(int viewId, boolean visible) {
        view(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
