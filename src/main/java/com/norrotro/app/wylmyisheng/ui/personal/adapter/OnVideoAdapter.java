/*
 * Binds video consultation orders into rows of item_onvideo_consultation, choosing the status text
 * and one of four button groups from each order's status string. A row's buttons either open an
 * activity themselves, through toOrderInfo with the order id or toOrderDetail with the whole order
 * object, or forward the click and the bind-time position to a listener stored by one of the
 * setters. Those listeners are called without a null check, so the setter for each action a row
 * offers must run before the user can click that action. Each bind sets the visibility of all four
 * groups, so a recycled row shows only the group for its current order.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.model.OnVideoListModel;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnVideoDetailActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.OnlineOrderActivity;

public class OnVideoAdapter extends ListBaseAdapter<OnVideoListModel.ResultValueBean.ResultBean> {

    /**
     * Each stored callback receives the clicked view and the adapter position captured when the
     * row was bound.
     */
    private OnItemClickListener orderDetailListener;
    private OnItemClickListener orderInfoListener;
    private OnItemClickListener deleteListener;
    private OnItemClickListener enterRoomListener;
    private OnItemClickListener cancelListener;
    private OnItemClickListener cancelReplyTimeListener;
    private OnItemClickListener completeListener;
    private OnItemClickListener replayListener;

    public OnVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_onvideo_consultation;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Views are fetched through the holder on every bind; the data item is final so the click
        // handlers below can capture it.
        final OnVideoListModel.ResultValueBean.ResultBean data = getDataList().get(position);
        final TextView tvNum = holder.getView(R.id.tv_num);
        final TextView tvStatus = holder.getView(R.id.tv_status);
        final TextView tvName = holder.getView(R.id.tv_name);
        final TextView tvFee = holder.getView(R.id.tv_fee);
        final TextView tvTime = holder.getView(R.id.tv_time);
        final TextView tvTimeEnd = holder.getView(R.id.tv_time_end);
        final TextView tvCancelOrderInfoDetail = holder.getView(R.id.tv_cancel_order_info_detail);
        final TextView tvCancelOrderInfo = holder.getView(R.id.tv_cancel_order_info);
        final TextView tvDelete = holder.getView(R.id.tv_delete);
        final TextView tvEnterRoom = holder.getView(R.id.tv_enter_room);
        final TextView tvAskDetail = holder.getView(R.id.tv_ask_detail);
        final TextView tvReplyOrderInfo = holder.getView(R.id.tv_reply_order_info);
        final TextView tvOrderInfo = holder.getView(R.id.tv_order_info);
        final TextView tvCancel = holder.getView(R.id.tv_cancel);
        final TextView tvTimeServer = holder.getView(R.id.tv_time_server);
        final TextView tvTimeContinue = holder.getView(R.id.tv_time_continue);
        final TextView tvReplyCancelOrder = holder.getView(R.id.tv_reply_cancel_order);
        final TextView tvReply = holder.getView(R.id.tv_reply);
        final TextView tvTimeContinueTip = holder.getView(R.id.tv_time_continue_tip);
        final TextView tvTimeEndServer = holder.getView(R.id.tv_time_end_server);
        final TextView tvReplyOrderInfoComplete = holder.getView(R.id.tv_reply_order_info_complete);
        final TextView tvAskDetailComplete = holder.getView(R.id.tv_ask_detail_complete);
        final TextView tvEnterRoomComplete = holder.getView(R.id.tv_enter_room_complete);

        final Group groupReply = holder.getView(R.id.group_reply);
        final Group groupCancel = holder.getView(R.id.group_cancel);
        final Group groupNoReply = holder.getView(R.id.group_noReply);
        final Group groupComplete = holder.getView(R.id.group_complete);

        tvNum.setText(data.getConsultNo());
        tvName.setText(data.getPatientName());
        PriceUtil.setTextPrice(tvFee, data.getPrice() + "");
        // The first bind of a view stores its original text colours under the tv_status tag key.
        // Later binds read them back, so a recycled view that was greyed for an ended or cancelled
        // order regains its original colour when it shows an open one.
        if (tvStatus.getTag(R.id.tv_status) == null) {
            tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
        }
        // Statuses "4" and "-1" get grey labels, and any other value, including null, reads as not
        // ended; calling "4".equals keeps a null status from throwing.
        if ("4".equals(data.getStatus())) {
            tvStatus.setText("已结束");
            tvStatus.setTextColor(Color.parseColor("#999999"));
        } else if ("-1".equals(data.getStatus())) {
            tvStatus.setText("已取消");
            tvStatus.setTextColor(Color.parseColor("#999999"));
        } else {
            tvStatus.setText("未结束");
            tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));
        }
        // Reply time and duration are each written only when non-empty; otherwise the view keeps
        // the text it already has. Duration gets a minutes suffix, so "30" shows as 30分钟.
        if (!TextUtils.isEmpty(data.getReplyTime())) {
            tvTimeServer.setText(data.getReplyTime());
        }
        if (!TextUtils.isEmpty(data.getDuration())) {
            tvTimeContinue.setText(data.getDuration() + "分钟");
        }

        // Statuses 3 and 5 use the reply group only once a reply time exists. Without one they
        // skip to the final no-reply branch. Statuses -1 and 4 are checked before that branch, so
        // cancelled and ended rows keep their own group even with no reply time. Every other row,
        // with or without a reply time, takes the no-reply branch.
        if ("3".equals(data.getStatus()) && !TextUtils.isEmpty(data.getReplyTime())) {
            // The reply group here offers cancelling the reply time, entering the room,
            // consultation detail and order info.
            groupReply.setVisibility(View.VISIBLE);
            groupNoReply.setVisibility(View.GONE);
            groupCancel.setVisibility(View.GONE);
            groupComplete.setVisibility(View.GONE);
            // Reset here because status 5 relabels this same view as ending the consultation.
            tvAskDetail.setText("咨询详情");
            tvReplyCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards to the listener set through setCancelReplyTimeListener; only this
                    // branch uses it.
                    cancelReplyTimeListener.onItemClick(v, position);
                }
            });
            tvEnterRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterRoomListener.onItemClick(v, position);
                }
            });
            tvAskDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderDetail(data);
                }
            });
            tvReplyOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderInfo(data);
                }
            });
        } else if ("5".equals(data.getStatus()) && !TextUtils.isEmpty(data.getReplyTime())) {
            // Shares the reply group with status 3, but here the ask-detail button ends the
            // consultation through completeListener instead of opening the detail screen.
            groupReply.setVisibility(View.VISIBLE);
            groupCancel.setVisibility(View.GONE);
            groupNoReply.setVisibility(View.GONE);
            groupComplete.setVisibility(View.GONE);
            tvEnterRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterRoomListener.onItemClick(v, position);
                }
            });
            tvReplyOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderInfo(data);
                }
            });
            tvAskDetail.setText("结束咨询");
            tvAskDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    completeListener.onItemClick(v, position);
                }
            });
        } else if ("-1".equals(data.getStatus())) {
            // Cancelled order: the cancel group offers detail, order info and delete.
            groupReply.setVisibility(View.GONE);
            groupCancel.setVisibility(View.VISIBLE);
            groupNoReply.setVisibility(View.GONE);
            groupComplete.setVisibility(View.GONE);
            tvCancelOrderInfoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderDetail(data);
                }
            });
            tvCancelOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderInfo(data);
                }
            });
            // Delete goes through deleteListener, so the caller decides how the row is removed.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onItemClick(v, position);
                }
            });
        } else if ("4".equals(data.getStatus())) {
            // Ended order: the labels of the complete group's three buttons are set on every bind.
            groupReply.setVisibility(View.GONE);
            groupComplete.setVisibility(View.VISIBLE);
            groupNoReply.setVisibility(View.GONE);
            groupCancel.setVisibility(View.GONE);
            tvEnterRoomComplete.setText("咨询详情");
            tvAskDetailComplete.setText("患者评价");
            tvReplyOrderInfoComplete.setText("订单信息");
            tvEnterRoomComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderDetail(data);
                }
            });
            tvReplyOrderInfoComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderInfo(data);
                }
            });
            // On ended rows, a click on this view forwards to deleteListener.
            tvReplyCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onItemClick(v, position);
                }
            });

        } else {
            // Fallback branch: the no-reply group offers detail, order info and cancel.
            groupNoReply.setVisibility(View.VISIBLE);
            groupReply.setVisibility(View.GONE);
            groupCancel.setVisibility(View.GONE);
            groupComplete.setVisibility(View.GONE);
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderDetail(data);
                }
            });
            tvOrderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOrderInfo(data);
                }
            });
            // Cancel forwards to cancelListener with the bind-time position.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onItemClick(v, position);
                }
            });
        }
    }

    /**
     * Opens the order screen with the order id under IntentString.KEY and type "1"; mContext comes
     * from the base adapter.
     */
    private void toOrderInfo(OnVideoListModel.ResultValueBean.ResultBean data) {
        Intent intent = new Intent(mContext, OnlineOrderActivity.class);
        intent.putExtra(IntentString.KEY, data.getId());
        intent.putExtra("type", "1");
        mContext.startActivity(intent);
    }

    /**
     * Passes the whole order object as an extra, so the bean type must be one that Intent.putExtra
     * accepts, such as Serializable or Parcelable, for this call to compile.
     */
    private void toOrderDetail(OnVideoListModel.ResultValueBean.ResultBean data) {
        Intent intent = new Intent(mContext, OnVideoDetailActivity.class);
        intent.putExtra(IntentString.KEY, data);
        mContext.startActivity(intent);
    }

    public void setOrderDetailListener(OnItemClickListener orderDetailListener) {
        this.orderDetailListener = orderDetailListener;
    }

    public void setOrderInfoListener(OnItemClickListener orderInfoListener) {
        this.orderInfoListener = orderInfoListener;
    }

    /**
     * Used by the delete button on cancelled rows and by the reply-cancel view on ended rows.
     */
    public void setDeleteListener(OnItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Used by the enter-room button on status 3 and status 5 rows that have a reply time.
     */
    public void setEnterRoomListener(OnItemClickListener enterRoomListener) {
        this.enterRoomListener = enterRoomListener;
    }

    /**
     * Used by the cancel button in the no-reply group.
     */
    public void setCancelListener(OnItemClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelReplyTimeListener(OnItemClickListener cancelReplyTimeListener) {
        this.cancelReplyTimeListener = cancelReplyTimeListener;
    }

    /**
     * Used only by status 5 rows that have a reply time, through the relabelled ask-detail button.
     */
    public void setCompleteListener(OnItemClickListener completeListener) {
        this.completeListener = completeListener;
    }
}
