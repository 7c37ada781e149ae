/*
 * Binds chat messages to rows of a RecyclerView, mirroring each row by sender: messages sent by
 * the user put the avatar at the right with the bubble to its left, while others put the avatar at
 * the left with the bubble to its right. Avatar icon and name/time color are chosen by user type,
 * and message text is passed through ExpressionUtil before display. The adapter keeps the caller's
 * list reference, so the owner adds items and then notifies.
 */
package com.ll.liveengine.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.liveengine.R;
import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.utils.DensityUtil;
import com.ll.liveengine.utils.ExpressionUtil;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {


    /**
     * Same list object the owning activity fills; it is not copied.
     */
    public List<ChatMsgBean> mChatMsgLists;

    public ChatListAdapter(List<ChatMsgBean> chatMsgList) {
        mChatMsgLists = chatMsgList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses BaseActivity.getActivity() instead of the parent's context.
        View view = LayoutInflater.from(BaseActivity.getActivity()).inflate(R.layout.item_chat_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ChatMsgBean chatMsgBean = mChatMsgLists.get(position);
        // This params object is reused from the recycled row, so both branches must set gravity to
        // clear any value left from an earlier bind.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.mLlUserTime.getLayoutParams();
        // Avatar and bubble params are built new on every bind because RelativeLayout rules
        // persist; reusing the old ones could leave both ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT
        // on a recycled row. The avatar is a 30dp square.
        RelativeLayout.LayoutParams ivChatLayoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(BaseActivity.getActivity(), 30), DensityUtil.dip2px(BaseActivity.getActivity(), 30));
        RelativeLayout.LayoutParams tvChatLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (chatMsgBean.isSendBySelf()) {
            linearLayoutParams.gravity = Gravity.RIGHT;

            ivChatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ivChatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            // The bubble is placed relative to iv_chat_icon, so that view id must exist in
            // item_chat_content.
            tvChatLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_chat_icon);
            tvChatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            holder.mTvChatMsg.setBackgroundResource(R.drawable.shape_msg_self_bg);
            holder.mTvChatMsg.setTextColor(BaseActivity.getActivity().getResources().getColor(R.color.chat_self_text));
        } else {
            linearLayoutParams.gravity = Gravity.LEFT;

            ivChatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ivChatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            tvChatLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_chat_icon);
            tvChatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            holder.mTvChatMsg.setBackgroundResource(R.drawable.shape_msg_user_bg);
            holder.mTvChatMsg.setTextColor(BaseActivity.getActivity().getResources().getColor(R.color.chat_msg_text));
        }

        holder.mLlUserTime.setLayoutParams(linearLayoutParams);
        holder.mTvChatMsg.setLayoutParams(tvChatLayoutParams);
        holder.mIvChatIcon.setLayoutParams(ivChatLayoutParams);

        holder.mTvChatName.setText(chatMsgBean.getUserName());
        holder.mTvChatTime.setText(chatMsgBean.getTime());
        // Only Constants.PATIENT gets the patient icon and color; any other user type falls
        // through to the doctor style.
        if (chatMsgBean.getUserType() == Constants.PATIENT) {
            holder.mIvChatIcon.setImageResource(R.drawable.icon_patient);
            holder.mTvChatName.setTextColor(BaseActivity.getActivity().getResources().getColor(R.color.chat_student_id));
            holder.mTvChatTime.setTextColor(BaseActivity.getActivity().getResources().getColor(R.color.chat_student_id));
        } else {
            holder.mIvChatIcon.setImageResource(R.drawable.icon_doctor);
            holder.mTvChatName.setTextColor(BaseActivity.getActivity().getResources().getColor(R.color.chat_teacher_id));
            holder.mTvChatTime.setTextColor(BaseActivity.getActivity().getResources().getColor(R.color.chat_teacher_id));
        }

        // Made visible on every bind so a recycled row never stays hidden.
        holder.mTvChatMsg.setVisibility(View.VISIBLE);
        // The pattern matches tokens such as "</012/>": "</0", two digits, then "/>".
        holder.mTvChatMsg.setText(ExpressionUtil.getExpressionString(BaseActivity.getActivity(),
                chatMsgBean.getMsg(), "</0[0-9]{2}/>"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mChatMsgLists != null ? mChatMsgLists.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlUserTime;
        TextView mTvChatName;
        TextView mTvChatTime;
        TextView mTvChatMsg;
        ImageView mIvChatIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlUserTime = itemView.findViewById(R.id.ll_user_time);
            mTvChatName = itemView.findViewById(R.id.tv_chat_name);
            mTvChatTime = itemView.findViewById(R.id.tv_chat_time);
            mTvChatMsg = itemView.findViewById(R.id.tv_chat_msg);
            mIvChatIcon = itemView.findViewById(R.id.iv_chat_icon);
        }
    }
}
