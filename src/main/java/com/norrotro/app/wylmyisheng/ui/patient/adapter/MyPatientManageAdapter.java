/*
 * Shows a patient list whose rows can each be selected, keeping the selection in each
 * MyPatientList item's check flag. onCreateViewHolder inflates a row, and onBindViewHolder fills
 * it through PatientViewHolder.setData. It then wires two paths that change the flag: a row tap
 * toggles it and redraws every row, and the checkbox writes its new state directly. Both paths
 * then report the position to the onItemClickListener given to the constructor, if there is one.
 * The list is held by reference, so flags set here are visible in the caller's list.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientList;
import com.norrotro.libbase.utils.LogUtils;

import java.util.List;

/**
 * 患者信息管理
 *
 */
public class MyPatientManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "MyPatientManageAdapterLog";
    private Context context;
    private List<MyPatientList> list;
    private onItemClickListener listener;

    public MyPatientManageAdapter(Context context, List<MyPatientList> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_my_patient_manage, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        // The previous binding's listener is removed before setData calls setChecked; otherwise
        // restoring a recycled view's box would run that old lambda and write the new state into
        // the row the view last showed.
        viewHolder.cb_check.setOnCheckedChangeListener(null);
        viewHolder.setData(list.get(position));

        // The position is stored in the tag and read back on click, so the handler reports the
        // position from the most recent bind of this view.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // A tap inverts the stored flag and redraws all rows, so setData pushes the new
                // flag into the checkbox. For example, tapping row 2 with check false sets it true
                // and row 2's box appears ticked. The checkbox listener is detached during that
                // rebind, so only onItemClick fires for a tap, not onCheck.
                list.get(position).setCheck(!list.get(position).isCheck());
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // A direct checkbox change updates the model flag without a redraw, since the box already
        // shows the new state, and then notifies onCheck.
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
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }


    class PatientViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;        // 	选中
        ImageView iv_head;        //	头像
        TextView tv_nickname;    //	名称
        TextView tv_Sex;        //	性别
        TextView tv_age;        //	年龄
        TextView tv_phone;        //	手机号
        TextView tv_accessFrequency;    //	访问次数
        TextView tv_recent;    //	最近访问
        TextView tv_accessRecords;        //	访问记录
        TextView tv_access;        //	随访
        TextView tv_edit;        //	编辑信息

        PatientViewHolder(View itemView) {
            super(itemView);

            cb_check = itemView.findViewById(R.id.cb_check);        // 	选中
            iv_head = itemView.findViewById(R.id.iv_head);        //	头像
            tv_nickname = itemView.findViewById(R.id.tv_nickname);    //	名称
            tv_Sex = itemView.findViewById(R.id.tv_Sex);        //	性别
            tv_age = itemView.findViewById(R.id.tv_age);        //	年龄
            tv_phone = itemView.findViewById(R.id.tv_phone);        //	手机号
            tv_accessFrequency = itemView.findViewById(R.id.tv_accessFrequency);    //	访问次数
            tv_recent = itemView.findViewById(R.id.tv_recent);    //	最近访问
            tv_accessRecords = itemView.findViewById(R.id.tv_accessRecords);        //	访问记录
            tv_access = itemView.findViewById(R.id.tv_access);        //	随访
            tv_edit = itemView.findViewById(R.id.tv_edit);        //	编辑信息
        }

        public void setData(MyPatientList myPatientList) {
            cb_check.setChecked(myPatientList.isCheck());
            Glide.with(context).load(myPatientList.getImageResId()).into(iv_head);
            tv_nickname.setText(myPatientList.getName());
            tv_phone.setText(myPatientList.getPhone());
            tv_Sex.setText(myPatientList.getSex());
            tv_age.setText(myPatientList.getAge());
            // The visit count gets a fixed suffix, e.g. a count of 3 shows as "3/次", and the
            // last-visit value gets a fixed label in front.
            tv_accessFrequency.setText(myPatientList.getAccessFrequency() + "/次");
            tv_recent.setText("最近访问：" + myPatientList.getRecent());
        }
    }

    /**
     * Callbacks receive the clicked view and the row position: onItemClick follows a row tap, and
     * onCheck follows a direct checkbox change.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);

        void onCheck(View v, int position);
    }
}
