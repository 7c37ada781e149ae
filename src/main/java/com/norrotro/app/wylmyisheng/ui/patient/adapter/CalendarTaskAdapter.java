/*
 * Adapter that draws calendar day cells from CalendarTaskInfo items, one item_task_calendar row
 * each, showing the solar day and its lunar text. setData derives the cell's look from four item
 * flags: checked, today, enabled and has-task. A tap reports the position stored in the row's tag
 * to the optional onItemClickListener.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.info.CalendarTaskInfo;

import java.util.List;

public class CalendarTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CalendarTaskInfo> list;
    private onItemClickListener listener;

    private int color_328afc;

    public CalendarTaskAdapter(Context context, List<CalendarTaskInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;

        initColor(context);
    }

    private void initColor(Context context) {
        color_328afc = context.getResources().getColor(R.color.color_328afc);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_calendar, parent, false);
        return new CalendarTaskAdapter.ClassificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarTaskAdapter.ClassificationViewHolder itemHolder = (CalendarTaskAdapter.ClassificationViewHolder) holder;
        itemHolder.setData(list.get(position));

        // The click handler reads the position from this tag rather than capturing the bind
        // parameter.
        itemHolder.itemView.setTag(position);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class ClassificationViewHolder extends RecyclerView.ViewHolder {
        TextView tv_solarCalendar;
        TextView tv_lunarCalendar;
        View ll_date;
        View dataView;
        View dataView2;
        View view;

        ClassificationViewHolder(View v) {
            super(v);
            tv_solarCalendar = v.findViewById(R.id.tv_solarCalendar);
            tv_lunarCalendar = v.findViewById(R.id.tv_lunarCalendar);
            ll_date = v.findViewById(R.id.ll_date);
            dataView = v.findViewById(R.id.dataView);
            dataView2 = v.findViewById(R.id.dataView2);
            view = v.findViewById(R.id.view);
        }

        public void setData(CalendarTaskInfo bean) {
            // If the day value is an int, String.valueOf keeps it away from the setText(int)
            // overload, which expects a string resource id.
            tv_solarCalendar.setText(String.valueOf(bean.getSolarCalendar()));
            tv_lunarCalendar.setText(bean.getLunarCalendar());

            // Checked wins over today: a day that is both gets the filled blue shape, not the
            // outline. Every branch sets the background, so recycled cells drop the old one.
            if (bean.isCheck()) {
                dataView2.setBackgroundResource(R.drawable.bg_shape_blue_1000);
            } else if (bean.isToday()) {
                dataView2.setBackgroundResource(R.drawable.bg_shape_stroke_blue_500);
            } else {
                dataView2.setBackground(null);
            }

            // Disabled wins over checked for text color: enabled and checked gives white, enabled
            // and unchecked gives black, and a disabled day is light gray even when checked and
            // drawn on the filled blue background.
            if (bean.isEnable()) {
                if (bean.isCheck()) {
                    tv_solarCalendar.setTextColor(Color.WHITE);
                    tv_lunarCalendar.setTextColor(Color.WHITE);
                } else {
                    tv_solarCalendar.setTextColor(Color.BLACK);
                    tv_lunarCalendar.setTextColor(Color.BLACK);
                }
            } else {
                tv_solarCalendar.setTextColor(Color.LTGRAY);
                tv_lunarCalendar.setTextColor(Color.LTGRAY);
            }

            // The task marker is shown as a blue shape only for days with a task, and hidden with
            // GONE otherwise.
            if (bean.isTask()) {
                view.setVisibility(View.VISIBLE);
                view.setBackgroundResource(R.drawable.bg_shape_blue_1000);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

}
