/*
 * Shows each FollowUpRegistrationSymptomInfo as a single text item whose selected state follows
 * the item's isSelect flag. The adapter never changes isSelect itself. A tap is only passed to the
 * listener with the row position, so any change to the selection has to be made in the list and
 * then rebound before it shows. When isCanEdit is false, no click listener is ever attached, so
 * taps do nothing.
 */
package com.norrotro.app.wylmyisheng.ui.patient.follow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.info.FollowUpRegistrationSymptomInfo;

import java.util.List;

/**
 * 描述：处理随访登记-常见症状信息-数据
 */

public class SymptomTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FollowUpRegistrationSymptomInfo> list;
    private OnItemClickListener listener;
    /**
     * The constructor always sets this, and it stays fixed for the adapter's lifetime, so every
     * row shares the same clickable state.
     */
    private boolean isCanEdit = true;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public SymptomTextAdapter(Context context, List<FollowUpRegistrationSymptomInfo> list, boolean isCanEdit,OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.isCanEdit = isCanEdit;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the view type is never checked.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom_text_app, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        // Title and selected state are refreshed on each bind, so a recycled holder never shows
        // the previous row's state.
        textViewHolder.setData(list.get(position));
        //这里要判断是否在编辑
        if (isCanEdit) {
            // Only editable adapters attach a listener. Because isCanEdit never changes, no holder
            // from a read-only adapter ever holds a stale one.
            textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time, which is the row this holder
                        // was showing when it was last bound.
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as having no items.
        return list == null ? 0 : list.size();
    }


    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_textV;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_textV = itemView.findViewById(R.id.tv_textV);

        }

        /**
         * setSelected mirrors isSelect on the TextView, so the layout's state-dependent styling
         * follows the data after every bind.
         */
        public void setData( FollowUpRegistrationSymptomInfo followUpRegistrationSymptomInfo) {
            tv_textV.setText(followUpRegistrationSymptomInfo.getTitle());
            tv_textV.setSelected(followUpRegistrationSymptomInfo.isSelect());
        }
    }


}
