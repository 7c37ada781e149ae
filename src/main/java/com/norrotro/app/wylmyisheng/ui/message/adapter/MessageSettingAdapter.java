/*
 * Binds a list of MessageSettingInfo to rows that alternate between two layouts by position, and
 * each row carries a SwitchButton. Every bind writes the row's position into the tags of both the
 * item view and the switch. The handlers then read the position from those tags and forward taps
 * and switch changes to the one listener. setData applies the checked and enabled state before
 * this bind attaches its switch listener.
 */
package com.norrotro.app.wylmyisheng.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.message.code.MessageSettingInfo;

import java.util.List;

/**
 * 消息设置的列表项的adapter
 */
public class MessageSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    //消息设置列表信息
    private List<MessageSettingInfo>  list;
    private onItemClickListener listener;


    public MessageSettingAdapter(Context context, List<MessageSettingInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener=listener;
    }

    /**
     * 根据position返回对应的viewType值
     */
    @Override
    public int getItemViewType(int position) {
        // Even positions get view type 1 and odd positions get view type 2.
        return position%2+1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts use the same holder, so each layout needs the image, count, title, message
        // and switchBtn ids.
        if (viewType == 1) { //根据viewType返回不同的item的布局,Viewtype的值和上面getItemViewType函数返回的值对应
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_setting, parent, false);
            return new MessageCenterViewHolder(view);
        } else{
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_setting2, parent, false);
            return new MessageCenterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MessageCenterViewHolder) holder).setData(list.get(position));
         // The item view and the switch each keep their own position tag, so the two callbacks can
         // report the row separately.
         holder.itemView.setTag(position);
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 int pos=(int) v.getTag();
                 if(listener!=null){
                     listener.onItemClick(v,pos);
                 }
             }
         });
        ((MessageCenterViewHolder) holder).switchBtn.setTag(position);
        //选中状态改变时通知监听者
        ((MessageCenterViewHolder) holder).switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The position comes from the switch's tag as set at bind time, not from the
                // holder.
                int pos=(int) view.getTag();
                if(listener!=null){
                    listener.onCheckedChanged(view,isChecked,pos);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }
    /*** 定义接口，点击事件的监听*/
    public  interface onItemClickListener{
        void onItemClick(View v, int position);
        /**
         * Reports the switch that changed, its new checked state and the row position taken from
         * the switch's tag.
         */
        void onCheckedChanged(SwitchButton view, boolean isChecked, int position);
    }

    /**
     * 一种样式布局
     */
    static class MessageCenterViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_image;//图片
        TextView tv_messageNum;//未读通知消息数量
        TextView tv_title;//标题
        TextView tv_msg;//消息内容
        SwitchButton switchBtn;//选中 按钮

        MessageCenterViewHolder(View view) {
            super(view);
            iv_image=view.findViewById(R.id.iv_image);
            tv_messageNum=view.findViewById(R.id.tv_messageNum);
            tv_title=view.findViewById(R.id.tv_title);
            tv_msg=view.findViewById(R.id.tv_msg);
            switchBtn=view.findViewById(R.id.switchBtn);
        }
        public void setData(MessageSettingInfo messageSettingInfo) {
            // An image id of 0 keeps the image that a reused view already shows.
            if (messageSettingInfo.getImageResId() != 0) {
                iv_image.setImageResource(messageSettingInfo.getImageResId());
            }
            // The count badge is hidden on every row of this list.
            tv_messageNum.setVisibility(View.GONE);
            tv_title.setText(messageSettingInfo.getTitle());
            tv_msg.setText(messageSettingInfo.getMsg());
            // This runs before onBindViewHolder attaches the switch listener for the current
            // position.
            switchBtn.setChecked(messageSettingInfo.isCheck());
            // A disabled switch still shows the checked state set on the line above.
            switchBtn.setEnabled(messageSettingInfo.isEnable());
        }
    }

}
