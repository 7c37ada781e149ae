/*
 * Binds consultation rows and switches each one between an ended and an ongoing presentation
 * according to its status string. Ended rows show the look button, the grouped end-time views and
 * a publish button. The text, styling and PublishOnlineActivity extras of the publish button
 * depend on the row's item type. Ongoing rows show the reply button, the ll_with view and a
 * new-message dot instead. The look and reply buttons both report to the one replayListener with
 * the bound position, so the host handles both. The tv_time field is filled the same way for every
 * row, from the chat records.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.adapter.BaseMultiAdapter;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.ui.home.consultation.PublishOnlineActivity;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

/**
 * 互联网问诊（图文）： Adapter 类
 */
public class OnlineAdapter extends BaseMultiAdapter<OnlineConsultationModel.ResultValueBean.ResultBean> {

    /**
     * Read only when a click happens, so it can be set before or after rows are bound; while it is
     * null, taps on look and reply do nothing.
     */
    private OnItemClickListener replayListener;
    public OnlineAdapter(Context context) {
        super(context);
        // Type keys 0 and 1 get separate layouts. The ended branch below tests getItemType()
        // against the same value 0 to choose between the publish and published states.
        addItemType(0, R.layout.item_online_consultation);
        addItemType(1, R.layout.item_online_consultation_published);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        OnlineConsultationModel.ResultValueBean.ResultBean data = getDataList().get(position);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_fee = (TextView) holder.getView(R.id.tv_fee);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);
        View ll_with = holder.getView(R.id.ll_with);
        View v_news = holder.getView(R.id.v_news);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_publish = holder.getView(R.id.tv_publish);
        TextView tv_look = holder.getView(R.id.tv_look);
        TextView tv_time_end = holder.getView(R.id.tv_time_end);
        TextView tv_time_end_tip = holder.getView(R.id.tv_time_end_tip);
        Group group = holder.getView(R.id.group);

        tv_num.setText("咨询编号："+data.getConsultno());

        // TextUtils.isEmpty is true for null as well as "", so a missing price also shows the "免费"
        // label; any other value is formatted by PriceUtil.
        if (TextUtils.isEmpty(data.getPrice())) {
            tv_fee.setText("免费");
        } else {
            PriceUtil.setTextPrice(tv_fee, data.getPrice());
        }

        // Only the exact string "4" selects this branch; every other status, including null,
        // renders as ongoing.
        if ("4".equals(data.getStatus())) { //咨询结束了
            // The handler captures the position at bind time and passes tv_look itself as the
            // view, which lets the listener tell it apart from the reply button.
            tv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(replayListener!=null){
                        replayListener.onItemClick(v, position);
                    }
                }
            });
            tv_look.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);
            tv_reply.setVisibility(View.GONE);
            ll_with.setVisibility(View.GONE);
            tv_status.setText("已结束");
            tv_time_end.setVisibility(View.VISIBLE);
            tv_time_end_tip.setVisibility(View.VISIBLE);
            tv_status.setTextColor(Color.parseColor("#999999"));
            // Item type 0 shows the "发布" action. Its intent carries id, des, type "2" and the
            // whole model under IntentString.KEY.
            if (data.getItemType() == 0) {

                tv_publish.setText("发布");
                holder.setOnClickListener(R.id.tv_publish, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PublishOnlineActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("des", data.getIllnessDesc());
                        intent.putExtra("type", "2");
                        intent.putExtra(IntentString.KEY, data);
                        mContext.startActivity(intent);
                    }
                });
                // The color and background are only applied on API 23+ and API 21+ respectively;
                // on older devices these calls are skipped and the view keeps its current styling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_publish.setTextColor(mContext.getResources().getColor(R.color.colorMain, null));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_publish.setBackground(mContext.getDrawable(R.drawable.bg_colormain_stroke_12));
                }
            } else {
                // Any item type other than 0 lands here. The intent matches the one above except
                // for the extra "itemType" = 1.
                tv_publish.setText("已发布");
                tv_publish.setTextColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_publish.setBackground(mContext.getDrawable(R.drawable.bg_color99999_12));
                }
                holder.setOnClickListener(R.id.tv_publish, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PublishOnlineActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("des", data.getIllnessDesc());
                        intent.putExtra("type", "2");
                        intent.putExtra("itemType", 1);
                        intent.putExtra(IntentString.KEY, data);
                        mContext.startActivity(intent);
                    }
                });
            }

            // The end time is the time of the last chat record. It is set only when the list is
            // non-empty and that last entry is non-null; otherwise tv_time_end is left unchanged.
            if(ListUtils.isNoEmpty(data.getChatRecords())){
                if(data.getChatRecords().get(data.getChatRecords().size()-1)!=null){
                    tv_time_end.setText(data.getChatRecords().get(data.getChatRecords().size()-1).getTime());
                }
            }
        }else {
            group.setVisibility( View.GONE);
            tv_look.setVisibility(View.GONE);
            tv_status.setText("未结束");
            tv_reply.setVisibility(View.VISIBLE);
            ll_with.setVisibility(View.VISIBLE);
            // The dot follows isNews() on each bind, so a recycled row cannot keep a stale dot
            // while it is ongoing.
            v_news.setVisibility(data.isNews() ? View.VISIBLE : View.GONE);
            tv_status.setTextColor(Color.parseColor("#FF2C2C"));
            // Shares replayListener with tv_look. The clicked view differs between the two
            // buttons, but the position argument is the same.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(replayListener!=null){
                        replayListener.onItemClick(v, position);
                    }
                }
            });
            tv_time_end.setVisibility(View.GONE);
            tv_time_end_tip.setVisibility(View.GONE);
        }

        tv_name.setText(data.getPatientName());
        // tv_time shows the time of the first record whose user type is "D". If no record matches,
        // the text is left empty.
        tv_time.setText("");
        // For records with user types other, D, D and times t1, t2, t3, the loop skips the first
        // record, stops at the second and shows t2.
        if(ListUtils.isNoEmpty(data.getChatRecords())){
            for (int i = 0; i < data.getChatRecords().size(); i++) {
                if(data.getChatRecords().get(i)!=null&& StringUtils.isNoEmpty(data.getChatRecords().get(i).getUsertype())&& "D".equals(data.getChatRecords().get(i).getUsertype())){
                    tv_time.setText(data.getChatRecords().get(i).getTime());
                    break;
                }
            }
        }
    }

    public void setReplayListener(OnItemClickListener replayListener) {
        this.replayListener = replayListener;
    }
}
