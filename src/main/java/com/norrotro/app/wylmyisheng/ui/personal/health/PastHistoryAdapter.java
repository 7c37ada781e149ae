/*
 * Shows one row per entry in the pastHistoryName string array: the title comes from the array and
 * the body comes from the matching inner list. The entries of an inner list are joined one per
 * line. The row count depends only on the array, so positions with no data show "暂无记录.". setList
 * swaps the data reference, after which the owner must call notifyDataSetChanged.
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

public class PastHistoryAdapter extends BaseAdapter {
    private List<List<String>> list;
    private Context context;
    private final String[] stringArray;

    public PastHistoryAdapter(Context context, List<List<String>> list) {
        this.list = list;
        this.context = context;
        stringArray = context.getResources().getStringArray(R.array.pastHistoryName);
    }

    public void setList(List<List<String>> list) {
        this.list = list;
    }

    @Override
    public int getCount() {

            // The count ignores list, so rows appear even before any data arrives. An empty array
            // gives 0 either way.
            return stringArray.length == 0 ? 0 : stringArray.length;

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
        MyHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.listview_item_history,
                            parent,false);
            holder = new MyHolder();
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        holder.title = convertView.findViewById(R.id.tv_history_title);
        holder.info = convertView.findViewById(R.id.tv_history_info);
        holder.title.setText(stringArray[position]);
        // Covers three cases: no data at all, a position past the end of list, or an empty inner
        // list. All three show the same "暂无记录." text.
        if (list.isEmpty()) {
            holder.info.setText("暂无记录.");
        } else if (position < list.size()) {

            if (list.get(position).isEmpty() || "".equals(list.get(position))) {
                holder.info.setText("暂无记录.");
            } else {
                // Joins the entries with "\n" and no trailing newline. Example: ["a","b","c"]
                // becomes "a\nb\nc", and ["a"] becomes "a".
                String s = "";
                for (int i = 0; i < list.get(position).size(); i++) {
                    if (i == list.get(position).size() - 1)
                        s += list.get(position).get(i);
                    else
                        s += list.get(position).get(i) + "\n";
                }

                holder.info.setText(s);
            }
        } else {
            holder.info.setText("暂无记录.");
        }
        return convertView;
    }

    private class MyHolder {
        private TextView title, info;
    }

}
