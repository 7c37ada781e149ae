/*
 * Fills a list of day cells from CalendarInfo entries, each showing its week label and date, with
 * today's date replaced by 今 and the selected day drawn white on a blue background. A click only
 * passes the row position to the listener, and the adapter never changes which entry is selected.
 * For the highlight to move, the caller must update the list and notify the adapter.
 */
package com.norrotro.app.wylmyisheng.ui.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.work.code.CalendarInfo;

import java.util.List;

/**
 * 日历条
 */
public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up after a notify call.
     */
    private List<CalendarInfo> list;
    private onItemClickListener listener;

    public CalendarAdapter(Context context, List<CalendarInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_calendar, parent, false);
        return new CalendarViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CalendarViewHolder mHolder = (CalendarViewHolder) holder;
        mHolder.setData(list.get(position));
        // The tag is rewritten on every bind, so a recycled view reports the row it currently
        // shows.
        mHolder.itemView.setTag(position);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int useId = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, useId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder {

        TextView tv_week;
        TextView tv_date;

        CalendarViewHolder(View itemView) {
            super(itemView);

            tv_week = itemView.findViewById(R.id.tv_week);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        public void setData(CalendarInfo calendarInfo) {
            tv_week.setText(calendarInfo.getWeek());
            tv_date.setText(calendarInfo.getDate());

            // Today only changes the text; the colour below still follows isSelect, so today can
            // appear selected or not.
            if (calendarInfo.isToday()) {
                tv_date.setText("今");
            }

            if (calendarInfo.isSelect()) {
                tv_date.setTextColor(Color.parseColor("#ffffff"));
                tv_date.setBackgroundResource(R.drawable.bg_shape_blue_1000);
            } else {
                tv_date.setTextColor(Color.parseColor("#000000"));
                tv_date.setBackground(null);
            }
        }
    }

    public interface onItemClickListener {

        /**
         * 点击item
         */
        void onItemClick(View view, int position);
    }
}
