/*
 * Shows JianChaProjectResponse records as editable rows from item_inspection_two_app. Each row
 * shows a one-based title and, from the first entry of the record's description list, the advice
 * name, pack unit and total dose. The name and unit fields are not focusable and act as buttons
 * that ask the listener to choose a value. The number field accepts typing and reports its text
 * through onNumberNameClick when it loses focus. A record whose isSignaTrue is "1" shows a signed
 * hint, hides the sign button and removes the name, unit and number editing. Every callback goes
 * through the optional listener with the row position.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.libbase.utils.ListUtils;

import java.util.List;

public class ChecklistTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "WesternMedicineAdapterLog";
    private Context context;
    private List<JianChaProjectResponse> list;
    private onItemClickListener listener;

    public ChecklistTwoAdapter(Context contexts, List<JianChaProjectResponse> lists, onItemClickListener listeners) {
        this.context = contexts;
        this.list = lists;
        this.listener = listeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_two_app, parent, false);
        return new InspectionViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InspectionViewHolder mholder = (InspectionViewHolder) holder;
        mholder.setData(list.get(position), position);
        // The row click handler reads the position back from this tag; the delete and sign
        // handlers below capture the position argument of this bind.
        mholder.itemView.setTag(position);
        mholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posit = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, posit);
                }
            }
        });
        mholder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(v, position);
                }
            }
        });
        mholder.tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSignClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * onItemAddClick comes from the name field and onUnitNameClick from the unit field.
     * onNumberNameClick receives the number text instead of a view.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int posi);

        void onItemSignClick(View v, int posi);

        void onDeleteClick(View v, int posi);

        void onItemAddClick(View v, int posi);

        void onUnitNameClick(View v, int posi, String unit);

        void onNumberNameClick(int posi, String unit);

    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_signHint, tv_inspectionNameTip, tv_sign;
        /**
         * These are EditTexts despite the tv_ prefix; setData makes the name and unit fields
         * non-focusable, so only the number field takes typed input.
         */
        EditText tv_inspectionName, tv_unit, tv_number;

        ImageView iv_delete;

        InspectionViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_signHint = itemView.findViewById(R.id.tv_signHint);
            iv_delete = itemView.findViewById(R.id.iv_delete);

            tv_inspectionNameTip = itemView.findViewById(R.id.tv_inspectionNameTip);
            tv_inspectionName = itemView.findViewById(R.id.tv_inspectionName);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_sign = itemView.findViewById(R.id.tv_sign);

        }

        public void setData(JianChaProjectResponse item, int position) {
            tv_title.setText("检查单" + ":" + (position + 1));

            // Only element 0 of the description list is displayed. Otherwise the fields are
            // cleared so that a reused row does not keep the previous record's values.
            if (ListUtils.isNoEmpty(item.getJianChaProjectDescVos())) {
                tv_inspectionName.setText(item.getJianChaProjectDescVos().get(0).getAdvicename());
                tv_unit.setText(item.getJianChaProjectDescVos().get(0).getPackunit());
                tv_number.setText(item.getJianChaProjectDescVos().get(0).getTotaldose());

            }else{
                tv_inspectionName.setText("");
                tv_unit.setText("");
                tv_number.setText("");
            }
            // "1".equals also covers a null flag, which counts as unsigned.
            if ("1".equals(item.getIsSignaTrue())) {
                tv_signHint.setText("已签名");
                tv_signHint.setVisibility(View.VISIBLE);
                tv_sign.setVisibility(View.GONE);
            } else {
                tv_signHint.setVisibility(View.GONE);
                tv_sign.setVisibility(View.VISIBLE);
            }
            // Report the entered number once the field loses focus
            tv_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        tv_unit.clearFocus();
                        if (listener != null) {
                            // The raw text is passed as typed and may be empty; parsing it is left
                            // to the listener.
                            listener.onNumberNameClick(position, tv_number.getText().toString());
                        }
                    }
                }
            });
            // With focus disabled, a single tap on these EditTexts fires their click listeners
            // instead of opening the keyboard.
            tv_inspectionName.setFocusable(false);
            tv_unit.setFocusable(false);
            // Signed checklists are read-only
            if ("1".equals(list.get(position).getIsSignaTrue())) {
                // Setting the listeners to null removes handlers left by an earlier unsigned bind
                // of a reused holder.
                tv_inspectionName.setOnClickListener(null);
                tv_unit.setOnClickListener(null);
                tv_number.setFocusable(false);
            } else {
                tv_inspectionName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemAddClick(v, position);
                        }
                    }
                });
                tv_unit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The unit argument is always an empty string here.
                            listener.onUnitNameClick(v, position, "");
                        }
                    }
                });
                // This also makes the view focusable again, undoing setFocusable(false) from a
                // previous signed bind of this holder.
                tv_number.setFocusableInTouchMode(true);
            }

        }

    }
}
