/*
 * Binds editable inspection-order cards, one per JianChaProjectResponse, and shows only the first
 * entry of each order's project list: name, unit, quantity and specimen. Name, unit and specimen
 * are not typed into; taps on them go to the listener. Quantity is typed and is reported when it
 * loses focus. A signature flag equal to "1" locks the card: the sign button is hidden, a signed
 * hint appears and the field handlers are removed. The adapter never writes edits back into the
 * responses; every change leaves only through the listener callbacks.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.libbase.utils.ListUtils;

import java.util.List;

public class InspectionTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "WesternMedicineAdapterLog";
    private List<JianChaProjectResponse> list;
    private InspectionTwoAdapter.onItemClickListener listener;
    private Context context;

    /**
     * Each call site checks the listener for null first, so all seven callbacks are optional as a
     * group. Most pass the bind-time position, and onNumberNameClick also carries the quantity
     * text as typed.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onItemSignClick(View view, int position);

        void onNumberNameClick(int position, String number);

        void onUnitNameClick(View view, int position, String unit);

        void onItemAddClick(View view, int position);

        void onItemSpecimenClick(View view, int position);
    }

    public InspectionTwoAdapter(Context context, List<JianChaProjectResponse> list, InspectionTwoAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_two_app, parent, false);
        return new InspectionTwoAdapter.InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InspectionTwoAdapter.InspectionViewHolder viewHolder = (InspectionTwoAdapter.InspectionViewHolder) holder;

        viewHolder.setData(list.get(position), position);
        // The tag is refreshed on each bind, so the row click on a recycled view reports its
        // current position.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, id);
                }
            }
        });
        // Delete and sign take the position captured in this bind. Setting the listeners again on
        // each bind replaces those left from the holder's earlier use.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(view, position);
                }
            }
        });
        viewHolder.tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemSignClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_signHint, tv_inspectionNameTip, tv_specimenTip;
        EditText tv_inspectionName, tv_unit, tv_number, tv_specimen;
        TextView tv_sign;
        ImageView iv_delete;

        InspectionViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_signHint = view.findViewById(R.id.tv_signHint);
            iv_delete = view.findViewById(R.id.iv_delete);
            tv_inspectionNameTip = view.findViewById(R.id.tv_inspectionNameTip);
            tv_inspectionName = view.findViewById(R.id.tv_inspectionName);
            tv_unit = view.findViewById(R.id.tv_unit);
            tv_number = view.findViewById(R.id.tv_number);
            tv_specimenTip = view.findViewById(R.id.tv_specimenTip);
            tv_specimen = view.findViewById(R.id.tv_specimen);
            tv_sign = view.findViewById(R.id.tv_sign);
        }

        public void setData(JianChaProjectResponse response, int position) {
            // Both specimen widgets are reset to visible on every bind. This undoes any hiding a
            // reused holder may carry.
            tv_specimenTip.setVisibility(View.VISIBLE);
            tv_specimen.setVisibility(View.VISIBLE);

            tv_title.setText("检验单:" + (position + 1));
            // Only element 0 of the project list is displayed, and any later elements are not
            // shown. When the check fails, all four fields are blanked so a recycled holder does
            // not show another order's values.
            if (ListUtils.isNoEmpty(response.getJianYanProjectDescVos())) {
                tv_inspectionName.setText((response.getJianYanProjectDescVos().get(0)).getAdvicename());
                tv_unit.setText((response.getJianYanProjectDescVos().get(0)).getPackunit());
                tv_number.setText((response.getJianYanProjectDescVos().get(0)).getTotaldose());
                tv_specimen.setText((response.getJianYanProjectDescVos().get(0)).getSample());
            } else {
                tv_inspectionName.setText("");
                tv_unit.setText("");
                tv_number.setText("");
                tv_specimen.setText("");
            }

            // A signed card shows the hint in place of the sign button. An unsigned card shows the
            // button so that onItemSignClick can fire.
            if ("1".equals(response.getIsSignaTrue())) {
                tv_signHint.setText("已签名");
                tv_signHint.setVisibility(View.VISIBLE);
                tv_sign.setVisibility(View.GONE);
            } else {
                tv_signHint.setVisibility(View.GONE);
                tv_sign.setVisibility(View.VISIBLE);
            }

            /**
             * 根据焦点有无来判断是否失去输入焦点
             */
            tv_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Nothing is reported while the field has focus. On losing focus, tv_unit's
                    // focus is cleared and the current text is sent with this bind's position.
                    // Because the focus listener is replaced on every bind, it always refers to
                    // the current position.
                    if (!hasFocus) {
                        tv_unit.clearFocus();

                        if (listener != null) {
                            listener.onNumberNameClick(position, tv_number.getText().toString());
                        }
                    }
                }
            });

            // These three fields never take keyboard focus, so they act only as tap targets whose
            // clicks go to the listener. tv_number is the only field that can be typed into.
            tv_inspectionName.setFocusable(false);
            tv_specimen.setFocusable(false);
            tv_unit.setFocusable(false);
            // Reads the flag from the adapter's list, which is the same object onBindViewHolder
            // passed in as response. A signed card drops every click handler and makes the
            // quantity unfocusable, which leaves it read-only.
            if ("1".equals(list.get(position).getIsSignaTrue())) {
                tv_inspectionName.setOnClickListener(null);
                tv_unit.setOnClickListener(null);
                tv_number.setFocusable(false);
                tv_specimen.setOnClickListener(null);
            } else {
                tv_inspectionName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemAddClick(view, position);
                        }
                    }
                });

                tv_specimen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemSpecimenClick(view, position);
                        }
                    }
                });

                tv_unit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUnitNameClick(view, position, "");
                        }
                    }
                });
                // setFocusableInTouchMode(true) also makes the view focusable. This undoes the
                // setFocusable(false) a reused holder may keep from a signed card, so unsigned
                // cards can be typed into again.
                tv_number.setFocusableInTouchMode(true);
            }
        }
    }
}
