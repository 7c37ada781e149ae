/*
 * Fills a ListView of family-history rows, each showing a label from one string list and a
 * checkbox whose state comes from a parallel string list. Each checkbox stores its row position as
 * its tag. The adapter is the click listener for every checkbox and passes that position to the
 * callback registered through setOnCheckBoxClickListener. The adapter itself never changes either
 * list, so the caller must update the state list and refresh.
 */
package com.norrotro.app.wylmyisheng.ui.personal.health;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;

import java.util.List;

/**
 * 家族病史适配器
 *
 */
public class FamilyhistoryResourcesAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Parallel to list: entry i holds the state for row i, and it must be at least as long as
     * list.
     */
    private List<String> booleanlist;
    private List<String> list;
    private Context context;


    /**
     * The receiver gets the clicked CheckBox and its row position. It must flip or store the state
     * itself, because the adapter does not.
     */
    public interface OnCheckBoxClickListener {
        public void onCheckBoxClick(View view, int position);
    }

    private OnCheckBoxClickListener checkBoxListener;

    @Override
    public int getCount() {
        
            return list == null ? 0 : list.size();
        
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    public FamilyhistoryResourcesAdapter(Context context, List<String> list, List<String> booleanlist) {
        this.list = list;
        this.context = context;
        this.booleanlist = booleanlist;
    }


    public void setOnCheckBoxClickListener(OnCheckBoxClickListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    @Override
    public void onClick(View view) {
        if (null != checkBoxListener) {
            // The tag is the Integer set in getView. If a listener was never registered, clicks
            // are silently ignored.
            checkBoxListener.onCheckBoxClick(view, (Integer) view.getTag());
        }
    }

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MyHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.item_past_history_resources,
                            viewGroup, false);
            holder = new MyHolder();
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // Views are looked up again on every bind, even for recycled rows, so the holder only
        // marks that the row was inflated here.
        holder.tv_past_history_info = convertView.findViewById(R.id.tv_past_history_info);
        holder.cb_info = convertView.findViewById(R.id.cb_info);
        holder.tv_past_history_info.setText(list.get(i));
        // Only the exact string "1" checks the box. "0", null or any other value leaves it
        // unchecked, and the reset is needed because recycled rows keep their old check state.
        if ("1".equals( booleanlist.get(i))){
            holder.cb_info.setChecked(true);
        }else {
            holder.cb_info.setChecked(false);
        }
        // The tag is refreshed on every bind, so a recycled checkbox reports its current position
        // and not the position it had before.
        holder.cb_info.setTag(i);
        holder.cb_info.setOnClickListener(this);

        return convertView;
    }

    class MyHolder {
        TextView tv_past_history_info;
        CheckBox cb_info;
    }
}
