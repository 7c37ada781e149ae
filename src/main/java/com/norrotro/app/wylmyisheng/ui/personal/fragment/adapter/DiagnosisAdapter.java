/*
 * Feeds a RecyclerView with one text row per DiagnosisItemInfo. Each row shows the item's name
 * and, when the item carries a non-zero drawable resource id, that drawable at the right end of
 * the text. The adapter holds the list, an optional click callback and a Context, and the inner
 * holder reads that Context to load drawables, so it must be a non-static inner class. A tap on a
 * row is passed to the callback with the position captured when the row was bound.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.info.DiagnosisItemInfo;

import java.util.List;

public class DiagnosisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. A null list gives zero rows because getItemCount guards it,
     * so onBindViewHolder is never reached for it.
     */
    private List<DiagnosisItemInfo> list;
    private OnItemClickListener listener;
    private Context context;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public DiagnosisAdapter(Context context, List<DiagnosisItemInfo> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagnosis_text_view, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.setData(list.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; with a null listener, taps are ignored.
                if(listener != null){
                    listener.onItemClick(view, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_textview;

        public TextViewHolder(View view) {
            super(view);
            tv_textview = view.findViewById(R.id.tv_textview);
        }

        public void setData(DiagnosisItemInfo info) {
            tv_textview.setText(info.getName());
            // A resource id of 0 means no icon. The else branch clears any drawable left by an
            // earlier item, because a recycled holder keeps its old compound drawables until they
            // are reset.
            if(info.getImageResId() != 0) {
                tv_textview.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(info.getImageResId()),
                        null);
            }else{
                tv_textview.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        null);
            }
        }
    }

}
