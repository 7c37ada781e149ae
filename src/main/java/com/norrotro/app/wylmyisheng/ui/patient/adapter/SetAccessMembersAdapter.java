/*
 * Lists SameNumberPatBriefInfo entries as checkboxes whose label, ticked state and enabled state
 * come from each item. A checkbox change writes the new state into the item's check flag and then
 * reports the position through onCheck. The list is held by reference, so the caller can read the
 * selection from its own list. Disabled items show their state but cannot be toggled by the user.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.code.SameNumberPatBriefInfo;
import com.norrotro.libbase.utils.LogUtils;

import java.util.List;

/**
 * 设置访问成员
 *
 */
public class SetAccessMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "MyPatientManageAdapterLog";
    private Context context;
    private List<SameNumberPatBriefInfo> list;
    private onItemClickListener listener;

    public SetAccessMembersAdapter(Context context, List<SameNumberPatBriefInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_set_access_members, parent, false);
        return new AccessMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AccessMembersViewHolder viewHolder = (AccessMembersViewHolder) holder;
        // Detaching first stops setData's setChecked from running the lambda of the row this view
        // showed before, which would overwrite that row's flag.
        viewHolder.cb_check.setOnCheckedChangeListener(null);
        viewHolder.setData(list.get(position));
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The lambda captures the position from this bind, and the next bind of the view replaces
        // it.
        viewHolder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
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


    class AccessMembersViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;        // 	选中

        AccessMembersViewHolder(View itemView) {
            super(itemView);

            cb_check = itemView.findViewById(R.id.cb_check);        // 	选中
        }

        public void setData(SameNumberPatBriefInfo myPatientList) {
            cb_check.setChecked(myPatientList.isCheck());
            cb_check.setText(myPatientList.getTitle());
            // The enabled state is set on every bind, so a recycled box does not keep the previous
            // item's setting.
            cb_check.setEnabled(myPatientList.isEnable());
        }
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);

        void onCheck(View v, int position);
    }
}
