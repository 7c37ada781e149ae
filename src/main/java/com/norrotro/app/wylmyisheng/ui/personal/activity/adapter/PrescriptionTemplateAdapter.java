/*
 * Lists prescription templates, each with an underlined name, a type label and a checkbox. The
 * check state comes from the bean's isCheck, and user toggles are reported through OnChecked. The
 * adapter never writes the new state back into the bean. A tap on the name calls OnSeeDetails, and
 * a tap elsewhere on the row calls OnClick.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.PrescriptionTemplateResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class PrescriptionTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PrescriptionTemplateResponse> list;
    private OnPrescriptionTemplateClickListener listener;

    public PrescriptionTemplateAdapter(Context context, List<PrescriptionTemplateResponse> list, OnPrescriptionTemplateClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_temlate, parent, false);

        return new PrescriptionTemplateViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrescriptionTemplateViewHolder prescriptionTemplateViewHolder = (PrescriptionTemplateViewHolder) holder;
        // The old listener is cleared before setData. Otherwise setChecked would fire the listener
        // left from this holder's previous binding and report a change at the old position that
        // the user never made.
        prescriptionTemplateViewHolder.cb_check.setOnCheckedChangeListener(null);

        prescriptionTemplateViewHolder.setData(list.get(position));

        // The name, checkbox and row listeners all capture the position passed to this bind.
        prescriptionTemplateViewHolder.tv_name.setOnClickListener(view -> {
            if (listener != null) {
                listener.OnSeeDetails(view, position);
            }
        });

        // Attached after setData, so restoring isCheck does not reach OnChecked; only later
        // changes do.
        prescriptionTemplateViewHolder.cb_check.setOnCheckedChangeListener((compoundButton, b) -> {
            if (listener != null) {
                listener.OnChecked(b, position);
            }
        });

        prescriptionTemplateViewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.OnClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    class PrescriptionTemplateViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_type;
        CheckBox cb_check;

        public PrescriptionTemplateViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            cb_check = itemView.findViewById(R.id.cb_check);
        }

        public void setData(PrescriptionTemplateResponse prescriptionTemplateResponse) {
            // The underline flag is added to the existing flag set, so the name keeps its other
            // paint flags.
            tv_name.getPaint().setFlags(tv_name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv_name.setText(prescriptionTemplateResponse.getPresName());

            // A presType of "0" shows the first fixed label and "1" shows the second. Anything
            // else, such as "2", or an empty value, shows a blank label.
            if (StringUtils.isNoEmpty(prescriptionTemplateResponse.getPresType())) {
                if ("0".equals(prescriptionTemplateResponse.getPresType())) {
                    tv_type.setText("西药处方");
                } else if ("1".equals(prescriptionTemplateResponse.getPresType())) {
                    tv_type.setText("中药处方");
                } else {
                    tv_type.setText("");
                }
            } else {
                tv_type.setText("");
            }
            // The box is always set from the bean, so a recycled row does not keep the previous
            // template's check.
            cb_check.setChecked(prescriptionTemplateResponse.isCheck());

        }
    }

    /**
     * Template callbacks. OnChecked gets the new state and the row position.
     */
    public interface OnPrescriptionTemplateClickListener {
        void OnChecked(boolean isCheck, int position);

        void OnSeeDetails(View view, int position);

        void OnClick(View view, int position);
    }

}
