/*
 * Shows a plain list of strings, one item_prescription_signature_view2 row each, putting each
 * string into the row's single text view. Row taps report the bind-time position through
 * onItemClickListener.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;

import java.util.List;

public class PrescriptionSignatureAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    private onItemClickListener listener;

    public PrescriptionSignatureAdapter2(Context context, List<String> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_signature_view2, parent, false);
        return new SimpleClinicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SimpleClinicViewHolder holder1 = (SimpleClinicViewHolder) holder;
        // The string is set as-is with no label, so an empty string shows a blank row.
        holder1.setData(list.get(position));

        // Each bind overwrites the tag, so a recycled row reports its current index.
        holder1.itemView.setTag(position);
        holder1.itemView.setOnClickListener(view -> {
            Integer position1 = (Integer) view.getTag();
            if (listener != null) {
                listener.onItemClick(view, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class SimpleClinicViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNumber;

        SimpleClinicViewHolder(View view) {
            super(view);

            tv_orderNumber = view.findViewById(R.id.tv_orderNumber);
        }

        public void setData(String response) {
            tv_orderNumber.setText(response);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

}
