/*
 * Lists MyPatientList items with a checkbox each so the user can pick patients, and keeps each
 * item's picked state on the item itself through setCheck and isCheck. A tap on the card flips the
 * flag and redraws the whole list, while a change of the checkbox writes the new state directly.
 * In both cases the listener is called after the item has been updated, so it can read the current
 * selection from the list it passed in.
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

public class MyPatientBlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "MyPatientBlackListAdapterLog";
    private Context context;
    private List<MyPatientList> list;
    private onItemClickListener listener;

    public MyPatientBlackListAdapter(Context context, List<MyPatientList> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * onItemClick follows a card tap and onCheck follows a checkbox change; both are called after
     * the item's flag has been written.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onCheck(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_patient_manage, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        // The old listener is detached before setData calls setChecked. Otherwise, restoring this
        // row's state on a recycled holder would fire the previous row's listener and write to the
        // wrong item.
        viewHolder.cb_check.setOnCheckedChangeListener(null);
        viewHolder.setData(list.get(position));
        viewHolder.itemView.setTag(position);
        // Flips the stored flag for the tapped row, then notifyDataSetChanged rebinds every row so
        // the checkboxes match the data. For example, tapping an unchecked row sets its flag to
        // true, and its checkbox shows as ticked after the rebind.
        viewHolder.itemView.setOnClickListener(view -> {
            int position1 = (int) view.getTag();
            list.get(position1).setCheck(!list.get(position1).isCheck());
            notifyDataSetChanged();
            if (null != listener) {
                listener.onItemClick(view, position1);
            }
        });

        // Unlike the card handler, this one uses the bind-time position captured by the lambda
        // rather than a view tag. It is replaced on each bind, so it refers to the row most
        // recently bound to this holder.
        viewHolder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.i(TAG, "position = " + position + " isChecked = " + isChecked);
            list.get(position).setCheck(isChecked);
            if (null != listener) {
                listener.onCheck(buttonView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {

        CheckBox cb_check;                 //checkbox
        ImageView iv_head;                 //头像
        TextView tv_nickname;              //名称
        TextView tv_Sex;                   //性别
        TextView tv_age;                   //年龄
        TextView tv_phone;                 //电话
        TextView tv_accessFrequency;       //访问频率
        TextView tv_recent;                //最近访问
        TextView tv_accessRecords;         //访问记录
        TextView tv_access;                //访问
        TextView tv_edit;                  //编辑信息

        PatientViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_Sex = itemView.findViewById(R.id.tv_Sex);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_accessFrequency = itemView.findViewById(R.id.tv_accessFrequency);
            tv_recent = itemView.findViewById(R.id.tv_recent);
            tv_accessRecords = itemView.findViewById(R.id.tv_accessRecords);
            tv_access = itemView.findViewById(R.id.tv_access);
            tv_edit = itemView.findViewById(R.id.tv_edit);
        }

        public void setData(MyPatientList list) {
            // Runs while no checkbox listener is attached, so the checkbox shows the stored flag
            // without writing it back.
            cb_check.setChecked(list.isCheck());
            Glide.with(context).load(list.getImageResId()).into(iv_head);
            tv_nickname.setText(list.getName());
            tv_phone.setText(list.getPhone());
            tv_Sex.setText(list.getSex());
            tv_age.setText(list.getAge());
            tv_accessFrequency.setText(list.getAccessFrequency() + "/次");
            tv_recent.setText("最近访问：" + list.getRecent());
        }
    }
}
