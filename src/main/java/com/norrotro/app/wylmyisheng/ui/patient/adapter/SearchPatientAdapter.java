/*
 * Displays patient search results, binding each MyPatientList item's photo, name, phone, sex, age,
 * visit count and last visit into one row. onBindViewHolder sets four click handlers per row, on
 * the whole row and on the edit, visit and visit-records labels. Each handler forwards the row
 * position to its own callback on onItemClickListener. Positions travel through each view's tag,
 * which is rewritten on every bind, and the adapter never changes the items it shows.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientList;

import java.util.List;

/**
 * 患者搜索列表
 *
 */
public class SearchPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyPatientList> list;
    private onItemClickListener listener;

    public SearchPatientAdapter(Context context, List<MyPatientList> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_my_patient, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        viewHolder.setData(list.get(position));

        // Each clickable view stores the position in its own tag and its handler reads it back, so
        // a recycled view reports the row it was last bound to, not the one it was created for.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // Handlers are set on the child labels, which makes them clickable, so taps on them go to
        // their own callbacks rather than to the row handler.
        viewHolder.tv_edit.setTag(position);
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onEditInfo(v, position);
                }
            }
        });

        viewHolder.tv_access.setTag(position);
        viewHolder.tv_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onAccess(v, position);
                }
            }
        });

        viewHolder.tv_accessRecords.setTag(position);
        viewHolder.tv_accessRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onAccessRecords(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }


    class PatientViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;        //	头像
        TextView tv_nickname;    //	名称
        TextView tv_Sex;        //	性别
        TextView tv_age;        //	年龄
        TextView tv_phone;        //	手机号
        TextView tv_accessFrequency;    //	访问次数
        TextView tv_recent;    //	最近访问
        TextView tv_accessRecords;        //	访问记录
        TextView tv_access;        //	访问
        TextView tv_edit;        //	编辑信息

        PatientViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);        //	头像
            tv_nickname = itemView.findViewById(R.id.tv_nickname);    //	名称
            tv_Sex = itemView.findViewById(R.id.tv_Sex);        //	性别
            tv_age = itemView.findViewById(R.id.tv_age);        //	年龄
            tv_phone = itemView.findViewById(R.id.tv_phone);        //	手机号
            tv_accessFrequency = itemView.findViewById(R.id.tv_accessFrequency);    //	访问次数
            tv_recent = itemView.findViewById(R.id.tv_recent);    //	最近访问
            tv_accessRecords = itemView.findViewById(R.id.tv_accessRecords);        //	访问记录
            tv_access = itemView.findViewById(R.id.tv_access);        //	访问
            tv_edit = itemView.findViewById(R.id.tv_edit);        //	编辑信息
        }

        public void setData(MyPatientList myPatientList) {
            // The photo is loaded by Glide from the item's resource id, with the request tied to
            // the adapter's context.
            Glide.with(context).load(myPatientList.getImageResId()).into(iv_head);
            tv_nickname.setText(myPatientList.getName());
            tv_phone.setText(myPatientList.getPhone());
            tv_Sex.setText(myPatientList.getSex());
            tv_age.setText(myPatientList.getAge());
            // The visit count gets a fixed suffix, e.g. 5 shows as "5/次", and the last-visit value
            // gets a fixed label in front.
            tv_accessFrequency.setText(myPatientList.getAccessFrequency() + "/次");
            tv_recent.setText("最近访问：" + myPatientList.getRecent());
        }
    }

    /**
     * Each callback gets the tapped view and the row position. The adapter does nothing else on
     * these taps, so any navigation or editing is up to the implementer.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);

        void onEditInfo(View v, int position);

        void onAccess(View v, int position);

        void onAccessRecords(View v, int position);
    }
}
