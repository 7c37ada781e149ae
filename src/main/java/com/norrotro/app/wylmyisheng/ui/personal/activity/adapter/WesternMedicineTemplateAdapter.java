/*
 * Shows a list of western-medicine template rows in a RecyclerView and writes the user's edits
 * back into the list items. Each row shows the drug with its spec, usage, frequency, single dose
 * with its unit, days, and total with its pack unit. onBindViewHolder fills a row through setData
 * and sends clicks to onItemClickListener along with the row position. Each holder has three
 * TextWatchers that remember the bound position. They are attached only while their field has
 * focus, so text set during binding is not copied into the list. Edits change the items of the
 * list object the caller passed in, so the caller sees them without any extra call.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class WesternMedicineTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data, kept by reference and changed in place by the watchers. It may be null, which
     * getItemCount treats as no rows.
     */
    private List<FindDocPresModeDtlResponse.MedicineVosBean> list;
    private Context context;
    /**
     * May be null; every click handler checks it before forwarding.
     */
    private onItemClickListener listener;
    /**
     * Log tag used by the watcher callbacks.
     */
    private String TAG = "WesternMedicineAdapterLog";

    public WesternMedicineTemplateAdapter(Context context, List<FindDocPresModeDtlResponse.MedicineVosBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Only one view type exists, so every row uses this layout. It is inflated unattached because
     * RecyclerView attaches it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_western_medicine_template_app, parent, false);
        return new InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates InspectionViewHolder.
        InspectionViewHolder inspectionViewHolder = (InspectionViewHolder) holder;
        inspectionViewHolder.setData(list.get(position), position);
        // The whole-row click reads the position back from this tag when it fires. The tag is
        // rewritten on every bind, so a recycled view reports its current row.
        inspectionViewHolder.itemView.setTag(position);
        inspectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // The three numeric fields stay editable by touch, unlike the drug, usage and frequency
        // fields that the holder makes non-focusable.
        inspectionViewHolder.tv_singleDoseName.setFocusableInTouchMode(true);
        inspectionViewHolder.tv_daysName.setFocusableInTouchMode(true);
        inspectionViewHolder.tv_totalName.setFocusableInTouchMode(true);
        // These field clicks capture the bind-time position. Each bind replaces the listeners, so
        // the value always belongs to the latest bind.
        inspectionViewHolder.tv_drugName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDrugNameClick(v, position);
                }
            }
        });
        inspectionViewHolder.tv_usageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUsageNameClick(v, position);
                }
            }
        });
        inspectionViewHolder.tv_frequencyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFrequencyNameClick(v, position);
                }
            }
        });
        // The unit text and its icon trigger the same callback, so either one opens the dose-unit
        // choice.
        inspectionViewHolder.tv_doseUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDoseUnitClick(v, position);
                }
            }
        });
        inspectionViewHolder.iv_doseUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDoseUnitClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Holds one row's views and the three watchers that copy edited text into list items.
     */
    class InspectionViewHolder extends RecyclerView.ViewHolder {
        EditText tv_drugName;
        EditText tv_usageName;
        EditText tv_frequencyName;
        EditText tv_singleDoseName;
        TextView tv_doseUnit;
        ImageView iv_doseUnit;
        EditText tv_daysName;
        EditText tv_totalName;
        TextView tv_totalUnit;

        /**
         * Created once per holder and reused across binds; only their stored position changes.
         */
        SingleDoseTxtWatcher singleDoseTxtWatcher;
        DaysTxtWatcher daysTxtWatcher;
        TotalTxtWatcher totalTxtWatcher;

        InspectionViewHolder(View itemView) {
            super(itemView);
            tv_drugName = itemView.findViewById(R.id.tv_drugName);
            tv_usageName = itemView.findViewById(R.id.tv_usageName);
            tv_frequencyName = itemView.findViewById(R.id.tv_frequencyName);

            tv_singleDoseName = itemView.findViewById(R.id.tv_singleDoseName);
            tv_doseUnit = itemView.findViewById(R.id.tv_doseUnit);
            iv_doseUnit = itemView.findViewById(R.id.iv_doseUnit);
            tv_daysName = itemView.findViewById(R.id.tv_daysName);
            tv_totalName = itemView.findViewById(R.id.tv_totalName);
            tv_totalUnit = itemView.findViewById(R.id.tv_totalUnit);
            // Not focusable, so tapping these fields does not raise the keyboard and the click
            // callbacks handle selection instead.
            tv_drugName.setFocusable(false);
            tv_usageName.setFocusable(false);
            tv_frequencyName.setFocusable(false);

            singleDoseTxtWatcher = new SingleDoseTxtWatcher();
            daysTxtWatcher = new DaysTxtWatcher();
            totalTxtWatcher = new TotalTxtWatcher();

        }

        public void setData(FindDocPresModeDtlResponse.MedicineVosBean name, final int position) {
            // Detach the watchers before setText. Otherwise a watcher still holding an old
            // position would copy the new row's text into the old item. For example, rebinding a
            // holder from row 1 to row 3 would write row 3's dose into row 1.
            tv_singleDoseName.removeTextChangedListener(singleDoseTxtWatcher);
            tv_daysName.removeTextChangedListener(daysTxtWatcher);
            tv_totalName.removeTextChangedListener(totalTxtWatcher);
            // An item without an advice name is shown as a fully blank row.
            if (StringUtils.isNoEmpty(name.getAdvicename())) {
                // Shows the name and spec joined by one space, e.g. "A" and "10mg" give "A 10mg".
                tv_drugName.setText(name.getAdvicename() + " " + name.getSpec());
                // Prefers the display name and falls back to the raw value when the name is empty.
                // Frequency below follows the same rule.
                if (StringUtils.isNoEmpty(name.getDruguseroadName())) {
                    tv_usageName.setText(name.getDruguseroadName());
                } else {
                    tv_usageName.setText(name.getDruguseroad());
                }
                if (StringUtils.isNoEmpty(name.getFrequencyName())) {
                    tv_frequencyName.setText(name.getFrequencyName());
                } else {
                    tv_frequencyName.setText(name.getFrequency());
                }
                tv_singleDoseName.setText(StringUtils.formatCheck(name.getEachdose(), 0));
                tv_doseUnit.setText(name.getDoseunit());
                // A daytime of 0 shows as an empty field, and 7 shows as "7".
                tv_daysName.setText(String.valueOf(name.getDaytime() == 0 ? "" : name.getDaytime()));
                tv_totalName.setText(StringUtils.formatCheck(name.getTotaldose(), 0));
                tv_totalUnit.setText(name.getPackunit());
            } else {
                tv_drugName.setText("");
                tv_usageName.setText("");
                tv_frequencyName.setText("");
                tv_singleDoseName.setText("");
                tv_doseUnit.setText("");
                tv_daysName.setText("");
                tv_totalName.setText("");
                tv_totalUnit.setText("");
            }


            // The position is set before the watcher can be attached, so its first write goes to
            // the right item.
            singleDoseTxtWatcher.setPosition(position);
            // A recycled field may already have focus, and then no focus change will fire, so
            // attach the watcher right away.
            if (tv_singleDoseName.hasFocus()) {
                tv_singleDoseName.addTextChangedListener(singleDoseTxtWatcher);
            }
            // This listener replaces the previous bind's. The watcher is attached while the field
            // has focus and removed when focus leaves, so only typing in the focused field updates
            // the list.
            tv_singleDoseName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_singleDoseName.addTextChangedListener(singleDoseTxtWatcher);
                    } else {
                        tv_singleDoseName.removeTextChangedListener(singleDoseTxtWatcher);
                    }
                }
            });
            daysTxtWatcher.setPosition(position);
            if (tv_daysName.hasFocus()) {
                tv_daysName.addTextChangedListener(daysTxtWatcher);
            }
            tv_daysName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_daysName.addTextChangedListener(daysTxtWatcher);
                    } else {
                        tv_daysName.removeTextChangedListener(daysTxtWatcher);
                    }
                }
            });
            totalTxtWatcher.setPosition(position);
            if (tv_totalName.hasFocus()) {
                tv_totalName.addTextChangedListener(totalTxtWatcher);
            }
            tv_totalName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_totalName.addTextChangedListener(totalTxtWatcher);
                    } else {
                        tv_totalName.removeTextChangedListener(totalTxtWatcher);
                    }
                }
            });
        }

        /**
         * Copies the typed single-dose text into eachdose of the item at the stored position, as
         * raw text with no parsing.
         */
        public class SingleDoseTxtWatcher implements TextWatcher {

            private int position;

            public void setPosition(int position) {
                this.position = position;
            }

            public int getPosition() {
                return position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i(TAG, " position = " + position + " beforeTextChanged charSequence = " + s);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i(TAG, " position = " + position + " onTextChanged charSequence = " + charSequence);
                // The size check skips the write when the stored position is past the end of the
                // list, for example after the list has shrunk.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    list.get(position).setEachdose(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i(TAG, " position = " + position + " afterTextChanged editable = " + s.toString());
            }
        }

        /**
         * Copies the typed day count into daytime as an integer.
         */
        public class DaysTxtWatcher implements TextWatcher {
            private int position;

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
                // Text that StringUtils.isInteger rejects is not written, so daytime keeps its
                // previous value in that case.
                if (ListUtils.isNoEmpty(list) && position < list.size() && StringUtils.isInteger(charSequence.toString())) {
                    list.get(position).setDaytime(StringUtils.strToInt(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }

        /**
         * Copies the typed total into totaldose as raw text, guarded by the same null-and-bounds
         * check as the other watchers.
         */
        public class TotalTxtWatcher implements TextWatcher {
            private int position;

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    list.get(position).setTotaldose(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }

    /**
     * Callbacks for row and field taps. The position is the adapter position from the last bind.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onDrugNameClick(View view, int position);

        void onUsageNameClick(View view, int position);

        void onFrequencyNameClick(View view, int position);

        void onDoseUnitClick(View view, int position);

    }
}
