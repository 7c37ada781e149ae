/*
 * Binds NoticeModel entries into history rows whose controls depend on the notice state and the
 * item type. The constructor registers item types 0 and 1 with BaseMultiAdapter on the same
 * layout, so the type changes only what onBindItemHolder does, not which views exist. Rows in
 * state "3" show the reply group with a news marker and a notice-info link. All other states show
 * the completion group, where type 1 is drawn as already published and any other type offers a
 * publish button that opens PublishOnlineActivity. Look and reply taps go to an optional
 * OnRecyclerViewItemClickListener, and info links open NoticeDetailActivity directly.
 */
package com.norrotro.app.wylmyisheng.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.adapter.BaseMultiAdapter;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.model.ChatRecord;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.home.activity.NoticeDetailActivity;
import com.norrotro.app.wylmyisheng.ui.home.consultation.PublishOnlineActivity;
import com.norrotro.libbase.utils.StringUtils;

public class NoticeHistoryAdapter extends BaseMultiAdapter<NoticeModel> {

    public NoticeHistoryAdapter(Context context) {
        super(context);
        // Both types share one layout, so every getView lookup below is valid for either type.
        addItemType(0, R.layout.item_notice_history_list);
        addItemType(1, R.layout.item_notice_history_list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        NoticeModel data = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_sanshi = holder.getView(R.id.tv_sanshi);
        TextView tv_position = holder.getView(R.id.tv_position);
        TextView tv_dept = holder.getView(R.id.tv_dept);
        TextView tv_look = holder.getView(R.id.tv_look);
        TextView tv_reply = holder.getView(R.id.tv_reply);
        TextView tv_pick_time = holder.getView(R.id.tv_pick_time);
        TextView tv_end_time = holder.getView(R.id.tv_end_time);
        TextView tv_reply_time = holder.getView(R.id.tv_reply_time);
        View v_news = holder.getView(R.id.v_news);
        TextView iv_notice_info = holder.getView(R.id.tv_notice_info);
        TextView tv_publish = holder.getView(R.id.tv_publish);
        Group group_reply = holder.getView(R.id.group_reply);
        Group group_complete = holder.getView(R.id.group_complete);
        TextView iv_order_info = holder.getView(R.id.tv_order_info);

        tv_title.setText(data.getTitle());
        String reward = data.getReward() + "";
        // The reward becomes a String by concatenation before PriceUtil formats it into tv_price.
        PriceUtil.setTextPrice(tv_price, reward);


        // Both times are cleared first, so a recycled row never keeps the times of an earlier
        // notice when the current one has no chat records.
        tv_reply_time.setText("");
        tv_end_time.setText("");
        if (data.getChatRecords() != null && data.getChatRecords().size() > 0) {
            // The first chat record gives the reply time. In state "4" the last record gives the
            // end time; for example, with three records tv_end_time is read from index 2.
            tv_reply_time.setText(data.getChatRecords().get(0).getTime());
            if (StringUtils.isNoEmpty(data.getNoticeState()) && "4".equals(data.getNoticeState())) {
                tv_end_time.setText(data.getChatRecords().get(data.getChatRecords().size()-1).getTime());
            }
        }
        // Only the exact code "3" takes the reply layout; any other or empty state takes the
        // completion layout.
        if (StringUtils.isNoEmpty(data.getNoticeState()) && "3".equals(data.getNoticeState())) {
            group_reply.setVisibility(View.VISIBLE);
            group_complete.setVisibility(View.GONE);
            v_news.setVisibility(data.isNews() ? View.VISIBLE : View.GONE);
            // The lambda captures the position passed to this bind, so the callback gets the index
            // from the latest bind.
            tv_reply.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReply(position);
                }
            });
            iv_notice_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                    intent.putExtra(IntentString.KEY, data.getId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            group_reply.setVisibility(View.GONE);
            group_complete.setVisibility(View.VISIBLE);
            // itemType 1 marks an already published notice: grey background, white text, and no
            // publish click listener is set here.
            if (1 == data.getItemType()) {
                tv_look.setText("查看");
                tv_publish.setText("已发布");
                tv_publish.setTextColor(Color.WHITE);
                // Context.getDrawable exists from API 21, so older devices keep the layout's
                // default background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_publish.setBackground(mContext.getDrawable(R.drawable.bg_color99999_12));
                }
            } else {
                tv_look.setText("咨询详情");
                tv_publish.setText("发布");
                // getColor with a Theme argument needs API 23; below that the text colour is left
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int color = mContext.getResources().getColor(R.color.colorMain, null);
                    tv_publish.setTextColor(color);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_publish.setBackground(mContext.getDrawable(R.drawable.bg_colormain_stroke_12));
                }
                tv_publish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PublishOnlineActivity.class);
                        // Besides the id and the content text, the whole NoticeModel goes under
                        // IntentString.KEY. putExtra accepts it only because NoticeModel is
                        // Serializable or Parcelable.
                        intent.putExtra("id",data.getId());
                        intent.putExtra("des",data.getContentStr());
                        intent.putExtra("type","1");
                        intent.putExtra(IntentString.KEY,data);
                        mContext.startActivity(intent);
                    }
                });
            }
            // This reply listener matches the one set in the state "3" branch, so tv_reply reports
            // onReply in every state.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReply(position);
                    }
                }
            });
            iv_order_info.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                intent.putExtra(IntentString.KEY, data.getId());
                mContext.startActivity(intent);
            });
        }
        tv_pick_time.setText(data.getNoticeTime());
        // Set after both branches, so the look button reports onLook in every state.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLook(position);
                }
            }
        });
        String str = "";
        // Professions are joined with one trailing space each and departments with two, as in the
        // notice list rows.
        for (int j = 0; j < data.getNoticeProfessions().size(); j++) {
            str += data.getNoticeProfessions().get(j).getProfessionName() + " ";
        }
        tv_position.setText(str);

        String str2 = "";
        for (int j = 0; j < data.getNoticeDepts().size(); j++) {
            str2 += (data.getNoticeDepts().get(j).getDepartName()) + "  ";
        }
        tv_dept.setText(str2);

        // The label comes from the first department's deptType when any department exists,
        // otherwise from the first profession's professionType. Codes outside "6" to "9" leave
        // tv_sanshi empty.
        tv_sanshi.setText("");
        // A null department list also sends the label lookup to the first profession.
        if (data.getNoticeDepts() != null&&data.getNoticeDepts().size()>0) {
            String deptType = data.getNoticeDepts().get(0).getDeptType();
            if (StringUtils.isNoEmpty(deptType)) {
                if ("6".equals(deptType)) {
                    tv_sanshi.setText("不限");
                } else if ("7".equals(deptType)) {
                    tv_sanshi.setText("医师");
                } else if ("8".equals(deptType)) {
                    tv_sanshi.setText("药师");
                } else if ("9".equals(deptType)) {
                    tv_sanshi.setText("护师");
                }
            }
        }else {
            String professionType = data.getNoticeProfessions().get(0).getProfessionType();
            if (StringUtils.isNoEmpty(professionType)) {
                if ("6".equals(professionType)) {
                    tv_sanshi.setText("不限");
                } else if ("7".equals(professionType)) {
                    tv_sanshi.setText("医师");
                } else if ("8".equals(professionType)) {
                    tv_sanshi.setText("药师");
                } else if ("9".equals(professionType)) {
                    tv_sanshi.setText("护师");
                }
            }
        }
    }

    /**
     * Optional. Each tap handler reads this field at click time and checks it for null, so rows
     * bound before it is set still report once it is assigned.
     */
    private OnRecyclerViewItemClickListener listener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onLook(int position);

        void onReply(int position);
    }


}
