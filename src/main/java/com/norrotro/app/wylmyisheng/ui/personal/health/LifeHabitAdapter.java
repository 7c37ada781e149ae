/*
 * Lists lifestyle-habit rows, pairing each label from the LifeHabitName string array with a state
 * string from a caller-supplied list. Each row's button shows the normal or the selected
 * background depending on that state. The adapter only reads the list, so the owner changes it and
 * calls notifyDataSetChanged.
 */
package com.norrotro.app.wylmyisheng.ui.personal.health;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;

import java.util.List;

public class LifeHabitAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    private final String[] names;
    public LifeHabitAdapter(Context context, List<String> list){
        this.list=list;
        this.context=context;
        // The labels are indexed by position, so the list must never be longer than this array, or
        // getView goes out of bounds.
        names = context.getResources().getStringArray(R.array.LifeHabitName);
    }

    /**
     * Only swaps the reference and does not refresh, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        
            return list == null ? 0 : list.size();
        
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.listview_item_life,
                            parent, false);
            holder = new MyHolder();
            convertView.setTag(holder);
        }else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.tv_life = convertView.findViewById(R.id.tv_life);
        holder.tv_life.setText(names[position]);
        holder.bt_life = convertView.findViewById(R.id.bt_life);
        // "0" shows the normal background. Any other value, such as "1", shows the selected one.
        if ("0".equals(list.get(position))){
            holder.bt_life.setBackgroundResource(R.mipmap.button_normal);
        }else {
            holder.bt_life.setBackgroundResource(R.mipmap.button_selected);
        }
        // The raw state string is kept on the button, so code holding the view can read it without
        // the list.
        holder.bt_life.setTag(list.get(position));
        return convertView;
    }
    private class MyHolder{
        private TextView tv_life;
        private TextView bt_life;
    }

}
