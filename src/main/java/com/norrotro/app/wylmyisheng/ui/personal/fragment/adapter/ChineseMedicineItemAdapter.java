/*
 * Binds the medicines of one prescription as rows of three fields: the medicine name, its
 * totaldose value and its packunit value. The owning adapter sets the prescription index, the
 * signed flag and the list, then notifies. Each callback carries that prescription index plus the
 * row index. The name field is never made focusable and only takes taps, while the two value
 * fields are editable until the prescription is signed and report their text when they lose focus.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class ChineseMedicineItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String TAG = "WesternMedicineAdapterLog";
    /**
     * Supplied by setList and read on every bind; a null list counts as empty.
     */
    private List<RecipeListModel.ChineseMedicineListBean> list;
    private onItemClickListener listener;

    public void setListener(ChineseMedicineItemAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by all rows rather than kept per row: set both before notifying, since each bind
     * reads their current values.
     */
    private int prescriptionPosition;
    private boolean isSigned = false;

    public interface onItemClickListener {
        void onItemClick(View view, int positionI, int positionJ);

        void onDrugNameClick(View view, int positionI, int positionJ);

        void onSingleDoseNameClick(int positionI, int positionJ, String txt, boolean isSigned);

        void onDaysNameClick(int positionI, int positionJ, String txt, boolean isSigned);
    }

    /**
     * Only swaps the reference; the caller must notify before the rows redraw.
     */
    public void setList(List<RecipeListModel.ChineseMedicineListBean> list) {
        this.list = list;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public void setPrescriptionPosition(int prescriptionPosition) {
        this.prescriptionPosition = prescriptionPosition;
    }

    public ChineseMedicineItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chinese_medicine_item_view, parent, false);
        return new InspectionViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final InspectionViewHolder viewHolder = (InspectionViewHolder) holder;
        viewHolder.setData(list.get(pos), pos);
        // The row click reads its index from the tag, while the name click below captures pos from
        // this bind.
        viewHolder.itemView.setTag(pos);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null)
                    listener.onItemClick(v, prescriptionPosition, position);
            }
        });
        // Signed rows lock all three fields and drop the name click. Unsigned rows unlock the two
        // value fields, but the name field stays unfocusable from the constructor, so a tap on it
        // goes to onDrugNameClick.
        if (isSigned) {//已签名
            viewHolder.tv_drugName.setFocusable(false);
            viewHolder.tv_usageName.setFocusable(false);
            viewHolder.tv_frequencyName.setFocusable(false);
            viewHolder.tv_drugName.setOnClickListener(null);
        } else {
            viewHolder.tv_usageName.setFocusableInTouchMode(true);
            viewHolder.tv_frequencyName.setFocusableInTouchMode(true);
            viewHolder.tv_drugName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.onDrugNameClick(v, prescriptionPosition, pos);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * One medicine row; its two watchers are created once and reused across binds.
     */
    class InspectionViewHolder extends RecyclerView.ViewHolder {
        EditText tv_drugName;//药物名称
        EditText tv_usageName;
        EditText tv_frequencyName;
        SingleDoseTxtWatcher singleDoseTxtWatcher;
        DaysTxtWatcher daysTxtWatcher;

        InspectionViewHolder(View root) {
            super(root);
            tv_drugName = root.findViewById(R.id.tv_drugName);
            tv_usageName = root.findViewById(R.id.tv_usageName);
            tv_frequencyName = root.findViewById(R.id.tv_frequencyName);
            // The name is never typed into; it only takes clicks.
            tv_drugName.setFocusable(false);
            singleDoseTxtWatcher = new SingleDoseTxtWatcher();
            daysTxtWatcher = new DaysTxtWatcher();

        }

        public void setData(RecipeListModel.ChineseMedicineListBean bean, int position) {

            // Without a medicine name all three fields are blanked, even if a dose or unit is set.
            if (StringUtils.isNoEmpty(bean.getAdvicename())) {
                tv_drugName.setText(bean.getAdvicename());
                if (StringUtils.isNoEmpty(bean.getTotaldose()))
                    tv_usageName.setText(bean.getTotaldose());
                else
                    tv_usageName.setText("");
                if (StringUtils.isNoEmpty(bean.getPackunit()))
                    tv_frequencyName.setText(bean.getPackunit());
                else
                    tv_frequencyName.setText("");
            } else {
                tv_drugName.setText("");
                tv_usageName.setText("");
                tv_frequencyName.setText("");
            }
            singleDoseTxtWatcher.setPosition(position);
            // Focus listeners are replaced on each bind. The watcher is attached only while the
            // field has focus, so the setText calls above on a reused row do not fire it. On focus
            // loss the watcher is removed and the text goes to the host, with isSigned always
            // false.
            tv_usageName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_usageName.addTextChangedListener(singleDoseTxtWatcher);
                    } else {
                        tv_usageName.removeTextChangedListener(singleDoseTxtWatcher);
                        LogUtils.i(TAG, " position = " + position + " tv_singleDoseName.getText().toString() = " + tv_usageName.getText().toString());
                        if (listener != null) {
                            listener.onSingleDoseNameClick(prescriptionPosition, position, tv_usageName.getText().toString(), false);
                        }
                    }
                }
            });

            daysTxtWatcher.setPosition(position);
            tv_frequencyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tv_frequencyName.addTextChangedListener(daysTxtWatcher);
                    } else {
                        tv_frequencyName.removeTextChangedListener(daysTxtWatcher);
                        LogUtils.i(TAG, " position = " + position + " tv_daysName.getText().toString() = " + tv_frequencyName.getText().toString());
                        if (listener != null) {
                            listener.onDaysNameClick(prescriptionPosition, position, tv_frequencyName.getText().toString(), false);
                        }
                    }
                }
            });
        }

        /**
         * Logs each text change together with the row index set at bind; it does not write to the
         * data.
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }

        /**
         * Works like SingleDoseTxtWatcher, for the field that shows packunit and reports through
         * onDaysNameClick.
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }
    }
}
