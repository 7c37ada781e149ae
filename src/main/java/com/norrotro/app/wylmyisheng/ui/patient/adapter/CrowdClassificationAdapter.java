/*
 * Multi-select list of CrowdCategoryResponse categories, one row each with a checkbox, a name and
 * a short name on a colored badge. The check state lives in the list items. Tapping the row flips
 * the item's flag and rebinds that row; toggling the checkbox writes the flag directly. Either way
 * the optional listener is told afterwards, through onItemClick or onCheck. Badge colors cycle
 * through three drawables by position.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.libbase.utils.LogUtils;

import java.util.List;

/**
 * 人群分类 的 选择人群的分类
 * <p>
 */
public class CrowdClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CrowdCategoryResponse> list;

    private CrowdClassificationAdapter.onItemClickListener listener;
    private String TAG = "MyPatientManageAdapterLog";

    public CrowdClassificationAdapter(Context context, List<CrowdCategoryResponse> list, CrowdClassificationAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowd_classification, parent, false);
        return new CrowdClassificationAdapter.PatientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrowdClassificationAdapter.PatientViewHolder itemHolder = (CrowdClassificationAdapter.PatientViewHolder) holder;
        // The old listener is removed before setData calls setChecked, so restoring a recycled
        // row's state does not fire the previous item's listener and write into the wrong item.
        itemHolder.cb_check.setOnCheckedChangeListener(null);
        itemHolder.setData(list.get(position), position);

        itemHolder.itemView.setTag(position);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position2 = (int) v.getTag();

                // For example, a false flag becomes true; notifyItemChanged then rebinds the row,
                // and setData moves the checkbox to match while its listener is detached, so
                // onCheck is not fired by this path.
                list.get(position2).setCheck(!list.get(position2).isCheck());
                notifyItemChanged(position2);

                if (listener != null) {
                    listener.onItemClick(v, position2);
                }
            }
        });

        // Attached after setData, so only later changes to the checkbox fire it. It uses the
        // position captured at this bind, while the row click reads its position from the tag.
        itemHolder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.i(TAG, "position = " + position + " isChecked = " + isChecked);
            list.get(position).setCheck(isChecked);

            if (listener != null) {
                listener.onCheck(buttonView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Both callbacks run after the item's check flag has already been updated.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
        void onCheck(View view, int position);
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;

        TextView tv_name;
        TextView tv_abbreviation;

        PatientViewHolder(View v) {
            super(v);
            cb_check = v.findViewById(R.id.cb_check);
            tv_name = v.findViewById(R.id.tv_name);
            tv_abbreviation = v.findViewById(R.id.tv_abbreviation);
        }

        public void setData(CrowdCategoryResponse bean, int position) {
            cb_check.setChecked(bean.isCheck());

            tv_name.setText(bean.getName());
            tv_abbreviation.setText(bean.getShortName());
            tv_abbreviation.setBackgroundResource(getResId(position));
        }

        /**
         * Badges cycle by position modulo 3: positions 0, 3, 6 use the f7ce55 shape, 1, 4, 7 the
         * c49b47 shape, and 2, 5, 8 the blue one.
         */
        private int getResId(int position) {
            int pos = position % 3;
            if (pos == 0) {
                return R.drawable.bg_shape_color_f7ce55_1000;
            } else if (pos == 1) {
                return R.drawable.bg_shape_color_c49b47_1000;
            }
            return R.drawable.bg_shape_blue_1000;
        }
    }

}
