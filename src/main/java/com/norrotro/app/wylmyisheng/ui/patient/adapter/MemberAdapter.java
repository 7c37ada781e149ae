/*
 * Simplest adapter here: each String in the list is shown in the tv_text view of a text_view row,
 * and a tap reports the row's position to the optional onItemClickListener. A null list gives zero
 * rows.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    private MemberAdapter.onItemClickListener listener;
    private String TAG = "MyPatientAdapter2Log";

    public MemberAdapter(Context context, List<String> list, MemberAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_view, parent, false);
        return new MemberAdapter.MemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberAdapter.MemberViewHolder itemHolder = (MemberAdapter.MemberViewHolder) holder;
        itemHolder.setData(list.get(position));
        // The bound position is stored as the row's tag and read back when clicked; the lambda
        // parameter listener1 is the clicked view, not a listener.
        itemHolder.itemView.setTag(position);
        itemHolder.itemView.setOnClickListener(listener1 -> {
                int position1 = (int) listener1.getTag();
                if (listener != null) {
                    listener.onItemClick(listener1, position1);
                }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;

        MemberViewHolder(View v) {
            super(v);
            tv_text = v.findViewById(R.id.tv_text);
        }

        public void setData(String s) {
            // The string is set unchanged; TextView shows a null value as empty text.
            tv_text.setText(s);
        }
    }

}
