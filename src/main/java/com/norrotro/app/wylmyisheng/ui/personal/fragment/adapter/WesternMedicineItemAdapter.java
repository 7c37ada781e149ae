/*
 * Shows one prescription's Western medicine rows in a RecyclerView and reports taps and finished
 * edits to one listener as a pair: the prescription index and the row index. The owner passes in
 * the list, the prescription index and two flags through setters. None of these setters notifies
 * the RecyclerView, so they take effect on the next bind. Each bind sets the day-count length
 * limit and fills the row from its bean. It then either locks the row when signed or wires click
 * handlers for the drug, usage, frequency and dose-unit fields, which stay non-focusable. The
 * dose, day, total and order fields hand back their text only when they lose focus, through focus
 * listeners that the view holder installs.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class WesternMedicineItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag shared by the adapter, the view holder and the three watchers.
     */
    private String TAG = "WesternMedicineItemAdapterLog";
    /**
     * Rows to show. getItemCount and onBindViewHolder read it, and it stays null until setList is
     * called.
     */
    private List<RecipeListModel.ChineseMedicineListBean> list;
    private Context context;
    /**
     * The single receiver of all row events. Every call site checks it for null, so events are
     * dropped while it is unset.
     */
    private onItemClickListener listener;
    /**
     * When true, onBindViewHolder makes the row read-only. It is read only at bind time.
     */
    private boolean isSigned = false;
    /**
     * Chooses the day-count length limit in onBindViewHolder: two characters when true, one
     * otherwise. For example, 14 days can be typed only when this is true.
     */
    private boolean isChronicdiseas = false;
    /**
     * Index of the prescription this adapter shows. Every listener call passes it as the first
     * argument, and the row index as the second. The handlers read the field when the event fires,
     * so changing it also affects rows already bound.
     */
    private int prescriptionPosition;

    public WesternMedicineItemAdapter(Context context) {
        this.context = context;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row event callbacks. The ones taking a View fire on taps. The ones taking a String fire when
     * an edit field loses focus and carry its current text, and this adapter always passes false
     * for isFirstOpen.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int selectPrescriptionPosition, int selectAdvisePosition);

        void onDrugNameClick(View view, int selectPrescriptionPosition, int selectAdvisePosition);

        void onUsageNameClick(View view, int selectPrescriptionPosition, int selectAdvisePosition);

        void onFrequencyNameClick(View view, int selectPrescriptionPosition, int selectAdvisePosition);

        void onDoseUnitClick(View view, int selectPrescriptionPosition, int selectAdvisePosition);

        void onSingleDoseNameClick(int selectPrescriptionPosition, int selectAdvisePosition, String name, boolean isFirstOpen);

        void onDaysNameClick(int selectPrescriptionPosition, int selectAdvisePosition, String name, boolean isFirstOpen);

        void onTotalNameClick(int selectPrescriptionPosition, int selectAdvisePosition, String name, boolean isFirstOpen);

        void onDoctorOrderClick(int selectPrescriptionPosition, int selectAdvisePosition, String name, boolean isFirstOpen);

    }

    /**
     * Keeps the caller's list by reference without notifying the RecyclerView, so the rows change
     * only once the adapter is refreshed.
     */
    public void setList(List<RecipeListModel.ChineseMedicineListBean> list) {
        this.list = list;
    }

    /**
     * Takes effect when rows are next bound, since onBindViewHolder is the only reader.
     */
    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    /**
     * Like setSigned, this is read only in onBindViewHolder, so rows already on screen keep their
     * old limit until rebound.
     */
    public void setChronicdiseas(boolean chronicdiseas) {
        isChronicdiseas = chronicdiseas;
    }

    public void setPrescriptionPosition(int prescriptionPosition) {
        this.prescriptionPosition = prescriptionPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but with attachToRoot false, because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_western_medicine_item_view, parent, false);
        return new WesternMedicineItemAdapter.InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Copy of the bound index that is read only by the frequency click's log line.
        int selectAdvisePosition = position;

        InspectionViewHolder inspectionViewHolder = (InspectionViewHolder) holder;
        LogUtils.i(TAG, "isChronicdiseas = " + isChronicdiseas);
        // chronic disease prescriptions allow two-digit day counts
        if (isChronicdiseas) {
            // LengthFilter counts characters, so with 2 a value like 30 is accepted and a third
            // digit is rejected. setFilters replaces any filter already on the field.
            inspectionViewHolder.tv_daysName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        } else {
            inspectionViewHolder.tv_daysName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        }
        // Fills the fields before the lock or unlock below changes their focusability.
        inspectionViewHolder.setData(list.get(position), position);
        // The item click reads the row index back from this tag when the tap happens, not from a
        // captured variable.
        inspectionViewHolder.itemView.setTag(position);
        inspectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int advisePosition = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, prescriptionPosition, advisePosition);
                }
            }
        });

        // Signed rows are locked: the edit fields cannot take focus, the tap targets lose their
        // handlers and the dose-unit icon is hidden. The whole-item click stays the only tap
        // callback.
        if (isSigned) {
            inspectionViewHolder.tv_drugName.setFocusable(false);
            inspectionViewHolder.tv_usageName.setFocusable(false);
            inspectionViewHolder.tv_frequencyName.setFocusable(false);
            inspectionViewHolder.tv_singleDoseName.setFocusable(false);
            inspectionViewHolder.iv_doseUnit.setVisibility(View.GONE);
            inspectionViewHolder.tv_daysName.setFocusable(false);
            inspectionViewHolder.tv_totalName.setFocusable(false);
            inspectionViewHolder.tv_doctorOrder.setFocusable(false);
            inspectionViewHolder.tv_doseUnit.setOnClickListener(null);
            inspectionViewHolder.tv_drugName.setOnClickListener(null);
            inspectionViewHolder.tv_usageName.setOnClickListener(null);
            inspectionViewHolder.tv_frequencyName.setOnClickListener(null);
        } else {
            // setFocusableInTouchMode(true) also makes a view focusable. This undoes the lock when
            // a recycled holder goes from signed to unsigned. The drug, usage and frequency fields
            // are not re-enabled, so they keep acting as tap targets.
            inspectionViewHolder.iv_doseUnit.setVisibility(View.VISIBLE);
            inspectionViewHolder.tv_singleDoseName.setFocusableInTouchMode(true);
            inspectionViewHolder.tv_daysName.setFocusableInTouchMode(true);
            inspectionViewHolder.tv_totalName.setFocusableInTouchMode(true);
            inspectionViewHolder.tv_doctorOrder.setFocusableInTouchMode(true);

            // These handlers pass the row index captured at this bind.
            inspectionViewHolder.tv_drugName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDrugNameClick(v, prescriptionPosition, position);
                    }
                }
            });

            inspectionViewHolder.tv_usageName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUsageNameClick(v, prescriptionPosition, position);
                    }
                }
            });

            // The tag is read back only for logging. The callback itself passes the captured
            // position.
            inspectionViewHolder.tv_frequencyName.setTag(position);
            inspectionViewHolder.tv_frequencyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i(TAG, "onFrequencyNameClick selectPrescriptionPosition = " + prescriptionPosition + " selectAdvisePosition = " + selectAdvisePosition);
                    int advisePosition = (int) v.getTag();
                    LogUtils.i(TAG, "onFrequencyNameClick advisePosition = " + advisePosition);
                    if (listener != null) {
                        listener.onFrequencyNameClick(v, prescriptionPosition, position);
                    }
                }
            });

            // The unit text and its icon both raise the same onDoseUnitClick.
            inspectionViewHolder.tv_doseUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDoseUnitClick(v, prescriptionPosition, position);
                    }
                }
            });

            inspectionViewHolder.iv_doseUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDoseUnitClick(v, prescriptionPosition, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setList.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one row's views and three text watchers. The watchers are created once per holder and
     * reused across binds, and setData updates their row index each time.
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
        EditText tv_doctorOrder;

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
            tv_doctorOrder = itemView.findViewById(R.id.tv_doctorOrder);

            // Kept non-focusable so a tap goes straight to their click handlers instead of first
            // giving the field focus.
            tv_drugName.setFocusable(false);
            tv_usageName.setFocusable(false);
            tv_frequencyName.setFocusable(false);

            singleDoseTxtWatcher = new SingleDoseTxtWatcher();
            daysTxtWatcher = new DaysTxtWatcher();
            totalTxtWatcher = new TotalTxtWatcher();
        }

        /**
         * Fills every field from the bean, using display names first and raw values second. It
         * then installs the focus listeners that report edits for this row.
         */
        public void setData(RecipeListModel.ChineseMedicineListBean info, int position) {

            LogUtils.i(TAG, "info.getDaytime() = " + info.getDaytime());

            // A blank drug name counts as an empty row. Every field is cleared, which also wipes
            // the text this recycled holder kept from the bean it showed before.
            if (StringUtils.isNoEmpty(info.getAdvicename())) {
                // Name and spec are joined by a space: for example, a name "A" with spec "10mg"
                // shows "A 10mg".
                tv_drugName.setText(info.getAdvicename() + " " + info.getSpec());

                // Usage and frequency show their name field when it is non-empty and the raw value
                // otherwise. For example, a blank getDruguseroadName() shows getDruguseroad().
                if (StringUtils.isNoEmpty(info.getDruguseroadName())) {
                    tv_usageName.setText(info.getDruguseroadName());
                } else {
                    tv_usageName.setText(info.getDruguseroad());
                }

                if (StringUtils.isNoEmpty(info.getFrequencyName())) {
                    tv_frequencyName.setText(info.getFrequencyName());
                } else {
                    tv_frequencyName.setText(info.getFrequency());
                }

                tv_singleDoseName.setText(info.getEachdose());
                tv_doseUnit.setText(info.getDoseunit());

                // A day count of 0 shows as empty. Otherwise the number is shown, so 7 shows "7".
                // The conditional mixes a String and a number, so String.valueOf receives an
                // Object.
                tv_daysName.setText(String.valueOf(info.getDaytime() == 0 ? "" : info.getDaytime()));

                // The total uses getTotaldose(), or getDrugTotal() if that is empty, or an empty
                // string if both are.
                if (StringUtils.isNoEmpty(info.getTotaldose())) {
                    tv_totalName.setText(info.getTotaldose());
                } else {
                    if (StringUtils.isNoEmpty(info.getDrugTotal())) {
                        tv_totalName.setText(info.getDrugTotal());
                    } else {
                        tv_totalName.setText("");
                    }
                }

                tv_totalUnit.setText(info.getPackunit());
                tv_doctorOrder.setText(info.getPolst());
            } else {
                tv_drugName.setText("");
                tv_usageName.setText("");
                tv_frequencyName.setText("");
                tv_singleDoseName.setText("");
                tv_doseUnit.setText("");
                tv_daysName.setText("");
                tv_totalName.setText("");
                tv_totalUnit.setText("");
                tv_doctorOrder.setText("");
            }

            // watchers are attached only while the field has focus; losing focus reports the entered value
            singleDoseTxtWatcher.setPosition(position);
            // Each bind's new listener replaces the last one, so a recycled holder reports its
            // current row. The watcher is attached only while the field is focused, so the setText
            // calls above never reach it.
            tv_singleDoseName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_singleDoseName.addTextChangedListener(singleDoseTxtWatcher);
                    } else {
                        tv_singleDoseName.removeTextChangedListener(singleDoseTxtWatcher);
                        if (listener != null) {
                            listener.onSingleDoseNameClick(prescriptionPosition, position, tv_singleDoseName.getText().toString(), false);
                        }
                    }
                }
            });

            // Same pattern as the single dose: the watcher is attached on focus, and on focus loss
            // it is detached before onDaysNameClick reports the text.
            daysTxtWatcher.setPosition(position);
            tv_daysName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_daysName.addTextChangedListener(daysTxtWatcher);
                    } else {
                        tv_daysName.removeTextChangedListener(daysTxtWatcher);
                        if (listener != null) {
                            listener.onDaysNameClick(prescriptionPosition, position, tv_daysName.getText().toString(), false);
                        }
                    }
                }
            });

            // Same pattern again for the total, which is reported through onTotalNameClick when
            // the field loses focus.
            totalTxtWatcher.setPosition(position);
            tv_totalName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_totalName.addTextChangedListener(totalTxtWatcher);
                    } else {
                        tv_totalName.removeTextChangedListener(totalTxtWatcher);
                        if (listener != null) {
                            listener.onTotalNameClick(prescriptionPosition, position, tv_totalName.getText().toString(), false);
                        }
                    }
                }
            });

            // The doctor's order has no watcher. Only focus loss reports its text.
            tv_doctorOrder.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (listener != null) {
                            listener.onDoctorOrderClick(prescriptionPosition, position, tv_doctorOrder.getText().toString(), false);
                        }
                    }
                }
            });
        }

        /**
         * Logs each text change together with the row index that setData last assigned. It changes
         * neither the bean nor the listener.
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

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        }

        /**
         * Like SingleDoseTxtWatcher, it only logs day-count changes with the row index from
         * setData.
         */
        public class DaysTxtWatcher implements TextWatcher {
            private int position;

            public DaysTxtWatcher() {
            }

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }


        /**
         * Like the other watchers, it only logs total changes with the row index from setData.
         */
        public class TotalTxtWatcher implements TextWatcher {
            private int position;

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }

    }


}
