package com.norrotro.modulehealthfile.healthFile.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.norrotro.modulehealthfile.healthFile.activity.info.LookPrescriptionInfo;

import java.util.List;

/**
 * Prescriptions and checklists of one visit: type 1 rows are bold section headers, the others are
 * rows to open ("查看").
 */
public class LookPrescriptionListAdapter extends TextRowAdapter<LookPrescriptionInfo> {

    public LookPrescriptionListAdapter(Context context, List<LookPrescriptionInfo> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    protected void bind(RowHolder holder, LookPrescriptionInfo item) {
        boolean header = item.getType() == 1;
        holder.tv_title.setText(item.getTitle());
        holder.tv_title.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        holder.tv_content.setText(header ? "" : ">");
    }
}
