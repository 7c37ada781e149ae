/*
 * Binds a list of MessageCenterInfo to rows whose layout alternates by position between two
 * layouts. Both layouts are read through one holder type. Each bind stores the row's position in
 * the item view's tag. The click handler reads the position back from that tag and passes it to
 * the listener supplied by the caller.
 */
package com.norrotro.app.wylmyisheng.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.message.code.MessageCenterInfo;

import java.util.List;

/**
 * 消息中心的列表项的adapter
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    //消息列表信息
    private List<MessageCenterInfo>  list;
    private onItemClickListener listener;


    public MessageCenterAdapter(Context context, List<MessageCenterInfo> list,onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener=listener;
    }

    /**
     * 根据position返回对应的viewType值
     */
    @Override
    public int getItemViewType(int position) {
        // Even positions get view type 1 and odd positions get view type 2, so positions 0, 1 and
        // 2 map to 1, 2 and 1.
        return position%2+1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are read by the same holder, so each layout must contain all four ids that
        // the holder looks up.
        if (viewType == 1) { //根据viewType返回不同的item的布局,Viewtype的值和上面getItemViewType函数返回的值对应
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);
            return new MessageCenterViewHolder(view);
        } else{
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center2, parent, false);
            return new MessageCenterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MessageCenterViewHolder) holder).setData(list.get(position));
         // The click handler reports this tag, not a captured value, so the position passed on is
         // the one from the last bind of this view.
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
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }
    /*** 定义接口，点击事件的监听*/
    public  interface onItemClickListener{
        void onItemClick(View v,int position);
    }

    /**
     * 一种样式布局
     */
    static class MessageCenterViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_image;//图片
        TextView tv_messageNum;//未读通知消息数量
        TextView tv_title;//标题
        TextView tv_msg;//消息内容

        MessageCenterViewHolder(View view) {
            super(view);
            iv_image=view.findViewById(R.id.iv_image);
            tv_messageNum=view.findViewById(R.id.tv_messageNum);
            tv_title=view.findViewById(R.id.tv_title);
            tv_msg=view.findViewById(R.id.tv_msg);
        }
        /**
         * An image id of 0 skips setImageResource, so a reused view keeps whatever image it showed
         * before.
         */
        public void setData(MessageCenterInfo messageCenterInfo) {
            if (messageCenterInfo.getImageResId() != 0) {
                iv_image.setImageResource(messageCenterInfo.getImageResId());
            }
            // Both branches set visibility, because holders are reused. A count of 3 shows "3",
            // while a count of 0 or below hides the badge.
            if(messageCenterInfo.getMessageNum()>0){
             tv_messageNum.setVisibility(View.VISIBLE);
             tv_messageNum.setText(String.valueOf(messageCenterInfo.getMessageNum()));
            }else{
                tv_messageNum.setVisibility(View.GONE);
            }
            tv_title.setText(messageCenterInfo.getTitle());
            tv_msg.setText(messageCenterInfo.getMsg());

        }
    }

}
