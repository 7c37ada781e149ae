/*
 * Binds a list of medicine beans to rows of three editable fields and writes the user's edits back
 * into the same list. Each row shows a name, a dose and a unit, and the whole row is blanked when
 * the name is empty. Each holder has two text watchers that copy text from the dose and unit
 * fields into the totaldose and packunit of the bean at the watcher's stored position. The
 * watchers are attached only while their field has focus. Taps on the row, the name field and the
 * dose field go to the listener with a position.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class ChineseMedicineTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for the position and text that both watchers log on every change.
     */
    private String TAG = "WesternMedicineAdapterLog";

    private Context context;
    /**
     * The caller's list reference is kept as is, and the watchers change its beans in place, so
     * the caller sees typed edits without any callback.
     */
    private List<FindDocPresModeDtlResponse.MedicineVosBean> list;
    private onItemClickListener listener;

    public ChineseMedicineTemplateAdapter(Context context, List<FindDocPresModeDtlResponse.MedicineVosBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chinese_medicine_template_app, parent, false);

        return new InspectionViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only InspectionViewHolder.
        InspectionViewHolder inspectionViewHolder = (InspectionViewHolder) holder;
        inspectionViewHolder.setData(list.get(position), position);

        // The row position is kept as the view tag, and the row listener reads it when the click
        // happens.
        inspectionViewHolder.itemView.setTag(position);
        inspectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        // The name and dose listeners capture the position passed to this bind and report it to
        // onDrugNameClick and onUsageNameClick.
        inspectionViewHolder.tv_drugName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDrugNameClick(view, position);
                }
            }
        });

        inspectionViewHolder.tv_usageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUsageNameClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {

        EditText tv_drugName;
        EditText tv_usageName;
        EditText tv_frequencyName;



        /**
         * One watcher of each kind is made per holder and reused on every bind; only its position
         * is changed.
         */
        TotalTxtWatcher totalTxtWatcher;
        DaysTxtWatcher daysTxtWatcher;

        InspectionViewHolder(View itemView) {
            super(itemView);


            tv_drugName = itemView.findViewById(R.id.tv_drugName);
            tv_usageName = itemView.findViewById(R.id.tv_usageName);
            tv_frequencyName = itemView.findViewById(R.id.tv_frequencyName);

            // The name field cannot take focus, so it cannot be typed into, but its click listener
            // still fires.
            tv_drugName.setFocusable(false);

            daysTxtWatcher = new DaysTxtWatcher();
            totalTxtWatcher = new TotalTxtWatcher();

        }

        public void setData(FindDocPresModeDtlResponse.MedicineVosBean medicineVosBean, int position) {

            // Both watchers come off before any setText. Otherwise setting this row's text would
            // fire them while they still hold the previous position, and this row's values would
            // be written into the bean bound before.
            tv_usageName.removeTextChangedListener(daysTxtWatcher);
            tv_frequencyName.removeTextChangedListener(totalTxtWatcher);

            if (StringUtils.isNoEmpty(medicineVosBean.getAdvicename())) {
                tv_drugName.setText(medicineVosBean.getAdvicename());
                if (StringUtils.isNoEmpty(medicineVosBean.getTotaldose())) {
                    tv_usageName.setText(StringUtils.formatCheck(medicineVosBean.getTotaldose(), 0));
                } else {
                    // An empty dose clears the field, so a recycled row does not keep its previous
                    // bean's dose.
                    tv_usageName.setText("");
                }

                if (StringUtils.isNoEmpty(medicineVosBean.getPackunit())) {
                    tv_frequencyName.setText(medicineVosBean.getPackunit());
                } else {
                    tv_frequencyName.setText("");
                }

            }else {
                // With no name, all three fields are cleared even if the bean has a dose or unit.
                tv_drugName.setText("");
                tv_usageName.setText("");
                tv_frequencyName.setText("");
            }


            // Watchers are attached only while the field has focus, so binding text does not write back into the list
            daysTxtWatcher.setPosition(position);
            // If the field already has focus at bind time, no focus change will arrive to attach
            // the watcher, so it is attached here directly.
            if (tv_usageName.hasFocus()) {
                tv_usageName.addTextChangedListener(daysTxtWatcher);
            }
            // Gaining focus attaches the watcher and losing it removes the watcher, so only text
            // typed while the field has focus reaches the bean.
            tv_usageName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        ((EditText) view).addTextChangedListener(daysTxtWatcher);

                    } else {
                        ((EditText) view).removeTextChangedListener(daysTxtWatcher);

                    }
                }
            });


            // The unit field follows the same pattern, with its own watcher writing to packunit.
            totalTxtWatcher.setPosition(position);
            if (tv_frequencyName.hasFocus()) {
                tv_frequencyName.addTextChangedListener(totalTxtWatcher);
            }
            tv_frequencyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        ((EditText) view).addTextChangedListener(totalTxtWatcher);

                    } else {
                        ((EditText) view).removeTextChangedListener(totalTxtWatcher);

                    }
                }
            });


        }













        /**
         * Copies the unit field's full current text into packunit of the bean at position. The
         * size check skips stale positions; for example, position 3 with a list of size 3 writes
         * nothing.
         */
        public class TotalTxtWatcher implements TextWatcher {

            private int position;

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    list.get(position).setPackunit(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        }

        /**
         * Copies the dose field's full current text into totaldose of the bean at position, using
         * the same bounds check as the unit watcher.
         */
        public class DaysTxtWatcher implements TextWatcher {

            private int position;

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);

                // An empty or null list, or a position at or past its size, leaves every bean
                // unchanged.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    list.get(position).setTotaldose(charSequence.toString());
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        }
    }




    /**
     * Callbacks for taps. onItemClick gets the position from the row tag, and the other two get
     * the position captured at bind time.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onDrugNameClick(View view, int position);

        void onUsageNameClick(View view, int position);
    }
}
