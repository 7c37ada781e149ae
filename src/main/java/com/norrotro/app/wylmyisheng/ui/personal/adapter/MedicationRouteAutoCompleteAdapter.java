/*
 * Feeds an auto-complete text field with medication route suggestions and filters them by what the
 * user typed. The filter keeps a snapshot of the full list from the first filtering pass and
 * matches entries whose nhName or nhPy starts with the upper-cased input. It then replaces the
 * displayed list with the matches, and an empty input restores the full snapshot. getCount,
 * getItem and getView all read the displayed list.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.ui.personal.activity.code.MedicationRouteInfo;

import java.util.ArrayList;
import java.util.List;

public class MedicationRouteAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private Context context = null;
    private int resource=0;
    /**
     * The list currently shown; publishResults swaps it for each filter result.
     */
    private List<MedicationRouteInfo> meList=null;
    /**
     * Filled once, on the first filtering pass, from the list shown at that moment. Later changes
     * to the constructor's list are not seen by filtering.
     */
    private List<MedicationRouteInfo> mUnfilteredData = null;
    private ArrayFilter mFilter;

    private static class ViewHolder {
        private TextView item_txt_tip;
    }

    public MedicationRouteAutoCompleteAdapter(Context context, int resource, List<MedicationRouteInfo> meList) {
        this.context=context;
        this.resource=resource;
        this.meList=meList;
    }

    @Override
    public int getCount() {
        return meList == null ? 0 :this.meList.size();
    }

    @Override
    public MedicationRouteInfo getItem(int position) {
        return this.meList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView (int position , View convertView , ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The layout given as resource must contain a TextView with id android.R.id.text1,
            // where the name is written.
            convertView = LayoutInflater.from(this.context).inflate(resource, null,false);
            holder = new ViewHolder();
            holder.item_txt_tip = convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_txt_tip.setText(meList.get(position).getNhName());
        return convertView;
    }

    public Filter getFilter() {
        // Created lazily and reused across calls.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<MedicationRouteInfo>(meList);
            }
            if (prefix == null || prefix.length() == 0) {
                List<MedicationRouteInfo> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                // Only the input is upper-cased, and names are compared as stored, so typing "ab"
                // matches entries starting with "AB".
                String prefixString = prefix.toString().toUpperCase();
                List<MedicationRouteInfo> unfilteredValues = mUnfilteredData;
                int count = unfilteredValues.size();
                List<MedicationRouteInfo> newValues = new ArrayList<MedicationRouteInfo>(count);
                for (int i = 0; i < count; i++) {
                    MedicationRouteInfo h = unfilteredValues.get(i);
                    if (h != null) {
                        // An entry is added at most once, because the nhPy test only runs when the
                        // name did not match.
                        if (h.getNhName() != null && h.getNhName().startsWith(prefixString)) {
                            newValues.add(h);
                        } else {
                            if (h.getNhPy() != null && h.getNhPy().startsWith(prefixString)) {
                                newValues.add(h);
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            meList = (List<MedicationRouteInfo>) results.values;
            // A non-empty result refreshes the list; an empty one marks the adapter's data
            // invalid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
