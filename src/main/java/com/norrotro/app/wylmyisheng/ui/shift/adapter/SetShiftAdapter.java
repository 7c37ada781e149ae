/*
 * Backs a RecyclerView of ShiftManageAdapterInfo entries. Each entry is inflated from
 * item_set_shift_view into a CalendarViewHolder, whose four slots show an icon and a time text
 * colored by the slot's type. onBindViewHolder stores the row position as the item view's tag and
 * reads it back on click to call the listener's onItemClick. The list is held by reference, so the
 * owner's changes to it appear once the adapter is notified, and a null list yields zero rows.
 */
package com.norrotro.app.wylmyisheng.ui.shift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.shift.code.ShiftManageAdapterInfo;

import java.util.List;

/**
 * 排班设置（日历部分）
 */
public class SetShiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller rather than copied; getItemCount() treats null as empty.
     */
    private List<ShiftManageAdapterInfo> list;
    /**
     * May be null, in which case item clicks are ignored.
     */
    private onItemClickListener listener;
    private Context context;
    /**
     * Cached slot colors, read once in initColor() from the constructor's context.
     */
    private int color_080, color_red,color_aaa;

    public SetShiftAdapter(Context context,List<ShiftManageAdapterInfo> list, onItemClickListener listener) {
        this.list = list;
        this.listener = listener;
        this.context = context;
        initColor();
    }

    private void initColor(){
        color_080 = context.getResources().getColor(R.color.color_080);
        color_red = context.getResources().getColor(R.color.color_red);
        color_aaa = context.getResources().getColor(R.color.color_aaa);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_shift_view, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates a CalendarViewHolder.
        CalendarViewHolder vHolder = (CalendarViewHolder) holder;
        vHolder.setData(list.get(position));
        // The tag carries the position that the click handler reads; it is rewritten on every
        // bind, so a recycled view reports its current row.
        vHolder.itemView.setTag(position);

        // A new listener is attached on each bind and replaces the one the recycled view had
        // before.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the tag set during the latest bind instead of the captured position
                // parameter.
                int index = (int) view.getTag();
                if (listener != null) {
                    listener.onItemClick(view, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * An inner class so that setViewAttributes can use the adapter's cached colors.
     */
    class CalendarViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        View ll_time1, ll_time2, ll_time3, ll_time4;
        ImageView iv_time1, iv_time2, iv_time3, iv_time4;
        TextView tv_time1, tv_time2, tv_time3, tv_time4;
        TextView tv_selectAll;

        CalendarViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, not on every bind.
            tv_text = itemView.findViewById(R.id.tv_text);
            ll_time1 = itemView.findViewById(R.id.ll_time1);
            iv_time1 = itemView.findViewById(R.id.iv_time1);
            tv_time1 = itemView.findViewById(R.id.tv_time1);
            ll_time2 = itemView.findViewById(R.id.ll_time2);
            iv_time2 = itemView.findViewById(R.id.iv_time2);
            tv_time2 = itemView.findViewById(R.id.tv_time2);
            ll_time3 = itemView.findViewById(R.id.ll_time3);
            iv_time3 = itemView.findViewById(R.id.iv_time3);
            tv_time3 = itemView.findViewById(R.id.tv_time3);
            ll_time4 = itemView.findViewById(R.id.ll_time4);
            iv_time4 = itemView.findViewById(R.id.iv_time4);
            tv_time4 = itemView.findViewById(R.id.tv_time4);
            tv_selectAll = itemView.findViewById(R.id.tv_selectAll);
        }

        /**
         * Only icons and colors change per bind; for example, a type1 equal to SIGNED_TYPE gives
         * iv_time1 the button_selected image and tv_time1 color_080.
         */
        public void setData(ShiftManageAdapterInfo info) {
            setViewAttributes(info.getType1(),iv_time1,tv_time1);
            setViewAttributes(info.getType2(),iv_time2,tv_time2);
            setViewAttributes(info.getType3(),iv_time3,tv_time3);
            setViewAttributes(info.getType4(),iv_time4,tv_time4);
        }

        /**
         * Each branch sets both image and color, so recycled holders carry no stale state; any
         * other type gets button_normal and color_aaa.
         */
        private void setViewAttributes(int type,ImageView imageView,TextView textView){
            if (type == ShiftManageAdapterInfo.SIGNED_TYPE){
                imageView.setImageResource(R.mipmap.button_selected);
                textView.setTextColor(color_080);
            }else if (type == ShiftManageAdapterInfo.REGISTERED_TYPE){
                imageView.setImageResource(R.mipmap.delete);
                textView.setTextColor(color_red);
            }else {
                imageView.setImageResource(R.mipmap.button_normal);
                textView.setTextColor(color_aaa);
            }
        }
    }

    /**
     * 日历事件按钮的点击事件
     */
    public interface onItemClickListener {
        /**
         * position is the row index taken from the clicked view's tag.
         */
        void onItemClick(View view, int position);

        void onSelectAll(View view, int position);
        void onClearAll(View view, int position);
    }
}
