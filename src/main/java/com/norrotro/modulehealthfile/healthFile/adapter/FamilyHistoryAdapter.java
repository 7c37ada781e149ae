/*
 * Binds FamilyHistoryResponse rows to item_family_history views, each showing a title, a have or
 * no choice and, when have is chosen, a relationship field. The choice lives in the row's isSelect
 * value (1 for rb_have, 2 for rb_no, anything else for neither), and setData turns that value into
 * selected states and visibility. When isCanEdit is true, tapping rb_have or rb_no writes the new
 * value into the list item, asks RecyclerView to rebind that row, and then tells the listener.
 * Tapping the relationship field only forwards the position. With isCanEdit false, this adapter
 * sets no click listeners.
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

import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.response.FamilyHistoryResponse;

import java.util.List;

public class FamilyHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for the LogUtils calls below, which trace clicks and the selected state after each
     * bind.
     */
    private String TAG = "FamilyHistoryAdapterLog";
    private Context context;
    private List<FamilyHistoryResponse> list;
    private OnItemClickListener listener;
    private boolean isCanEdit;

    public FamilyHistoryAdapter(Context context, List<FamilyHistoryResponse> list, boolean isCanEdit, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.isCanEdit = isCanEdit;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_history, parent, false);
        // BasicInfoViewHolder here is this adapter's own inner class, distinct from the holder of
        // the same name in BasicInfoAdapter.
        return new BasicInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BasicInfoViewHolder viewHolder = (BasicInfoViewHolder) holder;
        // setData runs first, so the views already reflect isSelect before listeners are attached
        // and the state is logged.
        viewHolder.setData(position, list.get(position));

        if (isCanEdit) {
            // A tap on the relationship field only forwards the position to onItemClick. This
            // adapter never writes the relationship value itself.
            viewHolder.et_relationshipx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
            viewHolder.rb_have.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i(TAG, "position = " + position + " rb_have click()");
                    FamilyHistoryResponse info = list.get(position);
                    // Only a real change updates the item and triggers a rebind, so tapping an
                    // already selected rb_have skips notifyItemChanged; the listener is told
                    // either way. Example: isSelect 0 becomes 1, and the rebind shows the
                    // relationship views.
                    if (info.getIsSelect() != 1) {
                        info.setIsSelect(1);
                        notifyItemChanged(position);
                    }

                    if (listener != null) {
                        listener.onRBItemClick(view, position);
                    }
                }
            });
            viewHolder.rb_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i(TAG, "position = " + position + " rb_no             click()");
                    FamilyHistoryResponse info = list.get(position);
                    // Works like rb_have but with value 2. The rebind then hides the relationship
                    // views, while the item's stored relationship text is left as it was.
                    if (info.getIsSelect() != 2) {
                        info.setIsSelect(2);
                        notifyItemChanged(position);
                    }

                    if (listener != null) {
                        listener.onRBItemClick(view, position);
                    }
                }
            });

        }
        // These logs run after setData, so they show the selected states just applied at this
        // position.
        LogUtils.i(TAG, "position = " + position + " rb_have = " + viewHolder.rb_have.isSelected());
        LogUtils.i(TAG, "position = " + position + "        rb_no     = " + viewHolder.rb_no.isSelected());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class BasicInfoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_relationshipTip;
        TextView et_relationshipx;
        TextView rb_have, rb_no;

        public BasicInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_relationshipTip = itemView.findViewById(R.id.tv_relationshipTip);
            et_relationshipx = itemView.findViewById(R.id.et_relationshipx);
            rb_have = itemView.findViewById(R.id.rb_have);
            rb_no = itemView.findViewById(R.id.rb_no);
        }

        public void setData(int position, FamilyHistoryResponse info) {
            tv_title.setText(info.getTitle());
            // For values other than 1 and 2, the relationship views are hidden and neither rb_have
            // nor rb_no is selected.
            if (info.getIsSelect() == 1) {
                rb_have.setSelected(true);
                rb_no.setSelected(false);

                tv_relationshipTip.setVisibility(View.VISIBLE);
                et_relationshipx.setVisibility(View.VISIBLE);
            } else if (info.getIsSelect() == 2) {
                rb_have.setSelected(false);
                rb_no.setSelected(true);

                tv_relationshipTip.setVisibility(View.GONE);
                et_relationshipx.setVisibility(View.GONE);
            } else {
                rb_have.setSelected(false);
                rb_no.setSelected(false);

                tv_relationshipTip.setVisibility(View.GONE);
                et_relationshipx.setVisibility(View.GONE);
            }
            // The text is set even when the field is hidden, so a recycled holder never keeps an
            // earlier row's relationship text. A null relationship shows as empty.
            et_relationshipx.setText(info.getRelationship() == null ? "" : info.getRelationship());
        }
    }

    /**
     * onItemClick comes from the relationship field. onRBItemClick comes from either choice, after
     * the list item has already been updated.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onRBItemClick(View view, int position);
    }
}
