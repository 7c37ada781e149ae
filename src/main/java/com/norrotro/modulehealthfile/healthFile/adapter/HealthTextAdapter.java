/*
 * Displays CommonSymptomsItemResponse rows as selectable text items from item_health_text, keeping
 * each item's on or off state in its isSelect flag. When editing is allowed, a tap flips that flag
 * in the list, rebinds the row so that setData applies the new selected state to tv_textV, and
 * then notifies the listener. Otherwise the rows are display only.
 */
package com.norrotro.modulehealthfile.healthFile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.response.CommonSymptomsItemResponse;

import java.util.List;

public class HealthTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CommonSymptomsItemResponse> list;
    private OnItemClickListener listener;
    /**
     * The true default is always replaced by the constructor argument.
     */
    private boolean isCanEdit = true;

    public HealthTextAdapter(Context context, List<CommonSymptomsItemResponse> list, boolean isCanEdit, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.isCanEdit = isCanEdit;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_text, parent, false);
        return new HealthTextAdapter.TextViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.setData(list.get(position));

        if (isCanEdit) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped in the data, not in the view, so the choice survives
                    // holder recycling. Example: a row with isSelect false becomes true and shows
                    // as selected after notifyItemChanged rebinds it.
                    list.get(position).setSelect(!list.get(position).isSelect());
                    notifyItemChanged(position);

                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        TextView tv_textV;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_textV = itemView.findViewById(R.id.tv_textV);
        }

        public void setData(CommonSymptomsItemResponse info) {
            tv_textV.setText(info.getTitle());
            // The selected state is set on every bind, which also clears it on a recycled holder
            // whose previous row was selected.
            tv_textV.setSelected(info.isSelect());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
