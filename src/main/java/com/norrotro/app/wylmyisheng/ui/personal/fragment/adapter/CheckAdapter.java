/*
 * Shows a list of JianChaProjectResponse records as rows inflated from item_inspection. Each row
 * has a one-based title, the record's code, the doctor name and the creation date. Taps on the
 * row, the detail icon and the delete icon are passed to the listener with the row position. A
 * record whose isSignaTrue is exactly "1" shows the signature group with the doctor name and hides
 * the delete icon; any other record shows the delete icon and hides the signature group.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JianChaProjectResponse> list;
    /**
     * May be null; every click handler checks it before calling, so with no listener the rows
     * ignore taps.
     */
    private onItemClickListener listener;

    public CheckAdapter(Context contexts, List<JianChaProjectResponse> lists, onItemClickListener listeners) {
        this.context = contexts;
        this.list = lists;
        this.listener = listeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection, parent, false);
        return new InspectionViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InspectionViewHolder mholder = (InspectionViewHolder) holder;
        mholder.setData(list.get(position), position);
        // The row click handler reads the position back from this tag on the clicked view, while
        // the icon handlers below capture the position argument directly.
        mholder.itemView.setTag(position);
        mholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posit = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, posit);
                }
            }
        });
        mholder.iv_delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(v, position);
            }
        });
        // The detail icon reuses onItemClick, so the listener can tell it from a row tap only by
        // the View it receives.
        mholder.iv_look_detial.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Both callbacks receive the clicked view and the zero-based adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int posi);

        void onDeleteClick(View v, int posi);
    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,  tv_recipe_num, tv_doctor_name, tv_time, tv_sign;
        View group_sign;

        ImageView iv_look_detial, iv_delete;

        InspectionViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_recipe_num = itemView.findViewById(R.id.tv_recipe_num);
            tv_doctor_name = itemView.findViewById(R.id.tv_doctor_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            group_sign = itemView.findViewById(R.id.group_sign);
            tv_sign = itemView.findViewById(R.id.tv_sign);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_look_detial = itemView.findViewById(R.id.iv_look_detial);

        }

        public void setData(JianChaProjectResponse item, int i) {
            // The title is numbered from one, so position 0 shows "检查单:1".
            tv_title.setText("检查单" + ":" + (i + 1));
            tv_recipe_num.setText(item.getPresCode());
            tv_doctor_name.setText(item.getDoctorName());
            tv_time.setText(item.getCreateDate());
            // Signed checklists show the signature and can no longer be deleted
            if (StringUtils.isNoEmpty(item.getIsSignaTrue()) && "1".equals(item.getIsSignaTrue())) {
                group_sign.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
                tv_sign.setText(item.getDoctorName());
            } else {
                // Any value other than exactly "1", including an empty one, counts as unsigned.
                // Both visibilities are set in each branch because a reused holder may still carry
                // the previous row's state.
                group_sign.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
            }
        }

    }
}
