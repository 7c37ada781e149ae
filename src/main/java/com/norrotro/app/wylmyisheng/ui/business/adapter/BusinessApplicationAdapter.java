/*
 * Shows a list of business application entries, each row holding a logo, a name, a remark, a
 * status label and up to two action buttons. setData picks the label text, colour and button
 * visibility from the entry's auditState, then lets businessType override them. onBindViewHolder
 * stores the row position in view tags. The click handlers read the entry again from the shared
 * list at click time to decide which listener callback to fire. The list is held by reference, so
 * later changes by the caller appear after a notify call.
 */
package com.norrotro.app.wylmyisheng.ui.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiApplyInfoResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class BusinessApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserPlatBusiApplyInfoResponse> list;
    private Context context;
    private onItemClickListener listener;

    private int color_7FC23A;
    private int color_EF9B20;
    private int color_328afc;
    private int c_333333;

    /**
     * Callbacks for taps on a row and on its buttons. Each one receives the tapped view and the
     * position read from that view's tag.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onBusinessApplication(View view, int position);

        void onTeamApplication(View view, int position);

        void onMyTeam(View view, int position);

        void onExitApplication(View view, int position);
    }

    public BusinessApplicationAdapter(Context context, List<UserPlatBusiApplyInfoResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // The colours are resolved once, here, rather than on every bind.
        color_7FC23A = context.getResources().getColor(R.color.color_7FC23A);
        color_EF9B20 = context.getResources().getColor(R.color.color_EF9B20);
        color_328afc = context.getResources().getColor(R.color.color_328afc);
        c_333333 = context.getResources().getColor(R.color.c_333333);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_application_view, parent, false);
        return new TextViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder viewHolder = ((TextViewHolder) holder);
        // Positions are stored as tags at bind time, so a click reports the row currently bound.
        // Holders are reused, and each rebind overwrites the tag.
        viewHolder.setData(list.get(position));
        //item点击事件
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(v -> {
            int position1 = (int) v.getTag();
            if (listener != null) {
                listener.onItemClick(v, position1);
            }
        });
        viewHolder.tv_application.setTag(position);
        // For businessType "7", the button fires onTeamApplication unless auditState is "0". For
        // any other type, states "1", "2", "-1" and "-2" fire onExitApplication, and any other
        // state fires onBusinessApplication. For example, type "3" with state "-2" fires
        // onExitApplication. Both fields are compared directly, so they must be non-null.
        viewHolder.tv_application.setOnClickListener(v -> {
            if (listener != null) {
                int position1 = (int) v.getTag();
                UserPlatBusiApplyInfoResponse data = list.get(position1);
                if (data.getBusinessType().equals("7")) {
                    if (!data.getAuditState().equals("0")) {
                        listener.onTeamApplication(v, position1);
                    }
                } else {
                    if (data.getAuditState().equals("1") || data.getAuditState().equals("2") || data.getAuditState().equals("-1") || data.getAuditState().equals("-2")) {
                        listener.onExitApplication(v, position1);
                    } else {
                        listener.onBusinessApplication(v, position1);
                    }
                }
            }
        });
        viewHolder.tv_myTeam.setTag(position);
        // Only type "7" entries whose auditState is not "0" react to this button, and they fire
        // onMyTeam.
        viewHolder.tv_myTeam.setOnClickListener(v -> {
            if (listener != null) {
                int position1 = (int) v.getTag();
                UserPlatBusiApplyInfoResponse data = list.get(position1);
                if (data.getBusinessType().equals("7")) {
                    if (!data.getAuditState().equals("0")) {
                        listener.onMyTeam(v, position1);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_message;
        TextView tv_status;
        TextView tv_application;
        TextView tv_myTeam;

        TextViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_application = itemView.findViewById(R.id.tv_application);
            tv_myTeam = itemView.findViewById(R.id.tv_myTeam);
        }

        public void setData(UserPlatBusiApplyInfoResponse data) {
            // The launcher icon is used when the logo URL is null or empty.
            if (StringUtils.isNoEmpty(data.getBusinessLogo())) {
                Glide.with(context).load(data.getBusinessLogo()).into(iv_icon);
            } else {
                Glide.with(context).load(R.mipmap.ic_launcher).into(iv_icon);
            }
            tv_title.setText(data.getBusinessName());
            tv_message.setText(data.getBusinessRemark());
            // The team button is hidden first because holders are reused; only the type "7" branch
            // below shows it again.
            tv_myTeam.setVisibility(View.GONE);
            // State "0" shows a pending label and hides the action button. States "1" and "2" show
            // approved with an exit button, and "-1" and "-2" show rejected with an exit button.
            // Any other value shows not applied with an apply button.
            if (data.getAuditState().equals("0")) {
                tv_status.setText("申请中");
                tv_status.setTextColor(color_EF9B20);
                tv_status.setVisibility(View.VISIBLE);
                tv_application.setVisibility(View.GONE);
            } else if (data.getAuditState().equals("1") || data.getAuditState().equals("2")) {
                tv_status.setText("已通过");
                tv_status.setTextColor(color_7FC23A);
                tv_application.setText("退出");
                tv_application.setBackgroundResource(R.drawable.bg_shape_yellow_5);
                tv_status.setVisibility(View.VISIBLE);
                tv_application.setVisibility(View.VISIBLE);
            } else if (data.getAuditState().equals("-1") || data.getAuditState().equals("-2")) {
                tv_status.setText("已驳回");
                tv_status.setTextColor(color_7FC23A);
                tv_application.setText("退出");
                tv_application.setBackgroundResource(R.drawable.bg_shape_yellow_5);
                tv_status.setVisibility(View.VISIBLE);
                tv_application.setVisibility(View.VISIBLE);
            } else {
                tv_status.setText("未申请");
                tv_status.setTextColor(color_7FC23A);
                tv_application.setText("申请");
                tv_application.setBackgroundResource(R.drawable.bg_shape_blue_5);
                tv_status.setVisibility(View.VISIBLE);
                tv_application.setVisibility(View.VISIBLE);
            }
            // businessType then overrides the result above. Type "7" with any state but "0" hides
            // the status, turns the button into a blue apply button and shows the team button.
            // Type "8" hides the status and both buttons. For example, type "7" with state "1" is
            // first set to approved with exit, then ends with apply plus team.
            if (data.getBusinessType().equals("7")) {
                if (!data.getAuditState().equals("0")) {
                    tv_application.setText("申请");
                    tv_application.setBackgroundResource(R.drawable.bg_shape_blue_5);
                    tv_myTeam.setText("我的团队");
                    tv_myTeam.setBackgroundResource(R.drawable.bg_shape_blue_5);
                    tv_status.setVisibility(View.GONE);
                    tv_application.setVisibility(View.VISIBLE);
                    tv_myTeam.setVisibility(View.VISIBLE);
                }
            } else if (data.getBusinessType().equals("8")) {
                tv_status.setVisibility(View.GONE);
                tv_application.setVisibility(View.GONE);
                tv_myTeam.setVisibility(View.GONE);
            }
        }
    }
}
