package com.norrotro.modulehealthfile.healthFile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.norrotro.modulehealthfile.healthFile.response.VisitingRecordsTypeResponse;

import java.util.List;

/**
 * Visit types on the left of the visit history; the selected type is bold on a white row.
 */
public class VisitingRecordsTypeAdapter extends TextRowAdapter<VisitingRecordsTypeResponse> {

    public VisitingRecordsTypeAdapter(Context context, List<VisitingRecordsTypeResponse> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    protected void bind(RowHolder holder, VisitingRecordsTypeResponse item) {
        holder.tv_title.setText(item.getTitle());
        holder.tv_title.setTypeface(null, item.isSelect() ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setBackgroundColor(item.isSelect() ? Color.WHITE : 0xFFF2F2F2);
        holder.tv_content.setText("");
    }
}
