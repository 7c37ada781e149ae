/*
 * Renders day cells for a date picker from calendar items, where each cell's look depends on three
 * flags: checked, enabled and today. The adapter only draws that state; taps go to the listener
 * with the position, and the caller changes the flags and refreshes the list.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.consultation.info.CalendarSelectInfo;

import java.util.List;

public class ConsultationCalendarAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<CalendarSelectInfo> list;
    private onItemClickListener listener;

    public ConsultationCalendarAdapter(Context context, List<CalendarSelectInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_select_app, parent, false);
        return new CalendarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
        calendarViewHolder.setData(list.get(position));
        // Every cell gets a listener regardless of its flags, and the position is fixed at bind
        // time.
        calendarViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class CalendarViewHolder extends ViewHolder {
        View cl_view;
        TextView tv_solarCalendar;
        TextView tv_lunarCalendar;

        CalendarViewHolder(View view) {
            super(view);
            cl_view = view.findViewById(R.id.cl_view);
            tv_solarCalendar = view.findViewById(R.id.tv_solarCalendar);
            tv_lunarCalendar = view.findViewById(R.id.tv_lunarCalendar);
        }

        public void setData(CalendarSelectInfo data) {
            // The number from getSolarCalendar is written into tv_lunarCalendar; a value of 12
            // shows "12", while zero clears the text so a recycled cell shows no number.
            if (data.getSolarCalendar() != 0) tv_lunarCalendar.setText(String.valueOf(data.getSolarCalendar()));
            else tv_lunarCalendar.setText("");
            // A checked cell overrides the other flags: blue background, white text and a fixed
            // label, whatever the enabled and today flags say.
            if (data.isCheck()) {
                cl_view.setBackgroundColor(Color.BLUE);

                tv_lunarCalendar.setTextColor(Color.WHITE);
                tv_solarCalendar.setTextColor(Color.WHITE);
                tv_solarCalendar.setText("出发");
            } else {
                cl_view.setBackgroundColor(Color.WHITE);
                // Disabled days are only drawn grey; the click listener is still attached, so taps
                // on them still reach the listener.
                if (data.isEnable()) {
                    tv_lunarCalendar.setTextColor(Color.BLACK);
                    tv_solarCalendar.setTextColor(Color.BLACK);
                } else {
                    tv_lunarCalendar.setTextColor(Color.GRAY);
                    tv_solarCalendar.setTextColor(Color.GRAY);
                }
                // The label is cleared when the day is not today, since a recycled cell may still
                // show text from its previous binding.
                if (data.isToday()) tv_solarCalendar.setText("今天");
                else tv_solarCalendar.setText("");
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }
}
