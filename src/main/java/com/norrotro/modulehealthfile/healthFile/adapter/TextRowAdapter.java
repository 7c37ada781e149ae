/*
 * Base for list adapters whose rows inflate one shared layout with two text views. Subclasses only
 * fill the two texts in bind, while this class inflates the row, wires the tap and counts items.
 */
package com.norrotro.modulehealthfile.healthFile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.modulehealthfile.R;

import java.util.List;

/**
 * A list of one-line rows (tv_title, tv_content) that reports taps by position.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.RowHolder> {

    protected final List<T> list;
    private final OnItemClickListener listener;

    protected TextRowAdapter(List<T> list, OnItemClickListener listener) {
        // The list is kept as given, not copied, so callers change it in place and then notify the
        // adapter.
        this.list = list;
        this.listener = listener;
    }

    /** Fills one row from its item. */
    protected abstract void bind(RowHolder holder, T item);

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_file_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, final int position) {
        bind(holder, list.get(position));
        // A new listener on each bind reports the position the row had when bound, so after list
        // changes the adapter must be notified to rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is then never asked for a row.
        return list == null ? 0 : list.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView tv_title, tv_content;

        RowHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
