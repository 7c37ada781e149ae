/*
 * Renders MyPatientList items as patient cards and sends four kinds of tap to one listener: the
 * whole card, the edit text, the access text and the access-records text. onBindViewHolder fills
 * each card through PatientViewHolder.setData and stores the position as a tag on every clickable
 * view, so each click handler reads the index from the view it is attached to. Every listener
 * method receives that index and the tapped view, and a null listener drops every tap. The held
 * list is read on bind and counted by getItemCount, so it needs an element for every index the
 * RecyclerView asks for.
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

public class MyPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyPatientList> list;
    private onItemClickListener listener;

    public MyPatientAdapter(Context context, List<MyPatientList> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Implementers supply all four methods even if they only use some; each one is fired from a
     * different view of the same card.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onEditInfo(View view, int position);

        void onAccess(View view, int position);

        void onAccessRecords(View view, int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_patient, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        viewHolder.setData(list.get(position));
        // Tags are set again on every bind because a recycled holder still carries the tag of the
        // row it showed before; rebinding overwrites it with the current index.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (null != listener) {
                    listener.onItemClick(view, position);
                }
            }
        });

        // The card's tag-then-listener pattern is repeated here; because the edit text handles its
        // own clicks, a tap on it goes to onEditInfo and not to onItemClick.
        viewHolder.tv_edit.setTag(position);
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (null != listener) {
                    listener.onEditInfo(view, position);
                }
            }
        });

        // A tap on the access text goes to onAccess with this row's index.
        viewHolder.tv_access.setTag(position);
        viewHolder.tv_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (null != listener) {
                    listener.onAccess(view, position);
                }
            }
        });

        // A tap on the access-records text goes to onAccessRecords with this row's index.
        viewHolder.tv_accessRecords.setTag(position);
        viewHolder.tv_accessRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (null != listener) {
                    listener.onAccessRecords(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return null == list ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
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
            // Glide loads the item's getImageResId value into the avatar, using the context given
            // to the adapter's constructor.
            Glide.with(context).load(list.getImageResId()).into(iv_head);
            tv_nickname.setText(list.getName());
            tv_phone.setText(list.getPhone());
            tv_Sex.setText(list.getSex());
            tv_age.setText(list.getAge());
            // Frequency is shown with a per-times suffix; for example, 3 becomes 3/次.
            tv_accessFrequency.setText(list.getAccessFrequency() + "/次");
            tv_recent.setText("最近访问：" + list.getRecent());
        }
    }

}
