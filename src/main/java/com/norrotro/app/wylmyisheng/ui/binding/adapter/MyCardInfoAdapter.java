/*
 * Shows each bank card from a list owned by the caller as one row, and passes taps on the row and
 * on its three action labels to an onItemClickListener along with the row's position. The list is
 * kept by reference, so the owner edits it and calls notifyDataSetChanged to refresh the rows. A
 * card's isuntie value decides both its status text and which action labels are visible.
 */
package com.norrotro.app.wylmyisheng.ui.binding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

/**
 * 我 -- 银行账户信息 --- Adapter
 */
public class MyCardInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "AccessRecordsAdapterLog";

    private Context context;
    private List<BindingBankInfoResponse> list;
    private onItemClickListener listener;

    public MyCardInfoAdapter(Context context, List<BindingBankInfoResponse> list, onItemClickListener listener) {
        this.context = context;
        // This is the caller's own object; getItemCount and onBindViewHolder read its current
        // contents on every call.
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_card_info, parent,false);
        return new CardInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CardInfoViewHolder instances.
        CardInfoViewHolder cardInfoViewHolder = (CardInfoViewHolder) holder;
        cardInfoViewHolder.setData(list.get(position));
        // The position is stored in the tag at bind time and read back on click, so a click
        // reports the row's position as of its last bind, which can lie past the end of a list
        // that has since shrunk.
        cardInfoViewHolder.itemView.setTag(position);
        cardInfoViewHolder.itemView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            // When no listener was supplied, clicks are ignored.
            if (listener != null) {
                listener.onItemClick(view, pos);
            }

        });

        // Each action label gets its own position tag on every bind, because holders are reused
        // across rows.
        cardInfoViewHolder.tv_rebind.setTag(position);
        cardInfoViewHolder.tv_rebind.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            if (listener != null) {
                listener.onRebind(view, pos);
            }

        });

        cardInfoViewHolder.tv_modify.setTag(position);
        cardInfoViewHolder.tv_modify.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            if (listener != null) {
                listener.onModify(view, pos);
            }

        });

        cardInfoViewHolder.tv_unbind.setTag(position);
        cardInfoViewHolder.tv_unbind.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            if (listener != null) {
                listener.onUnbind(view, pos);
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class CardInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_bankName;
        TextView tv_cardNumber;
        TextView tv_bindingStatus;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_rebind;
        TextView tv_modify;
        TextView tv_unbind;

        CardInfoViewHolder(View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_bankName = itemView.findViewById(R.id.tv_bankName);
            tv_cardNumber = itemView.findViewById(R.id.tv_cardNumber);
            tv_bindingStatus = itemView.findViewById(R.id.tv_bindingStatus);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_rebind = itemView.findViewById(R.id.tv_rebind);
            tv_modify = itemView.findViewById(R.id.tv_modify);
            tv_unbind = itemView.findViewById(R.id.tv_unbind);
        }

        /**
         * Every text and every button's visibility is set on each call, which recycled holders
         * need so a row never keeps another card's state.
         */
        public void setData(BindingBankInfoResponse bankInfoResponse) {
            tv_bankName.setText(bankInfoResponse.getBankname());
            tv_cardNumber.setText(String.format("卡号 %s", bankInfoResponse.getBankCode()));
            tv_name.setText(String.format("姓名： %s", bankInfoResponse.getAccountName()));
            tv_phone.setText(String.format("电话号码： %s", bankInfoResponse.getAccountPhone()));

            // Only the exact string "0" shows the unbind action alone; any other value, or one
            // isNoEmpty rejects, shows rebind and modify instead. For example, isuntie "1" gives
            // 未绑定 with rebind and modify visible.
            if (StringUtils.isNoEmpty(bankInfoResponse.getIsuntie())) {
                // "0" 表示已绑定
                if ("0".equals(bankInfoResponse.getIsuntie())) {
                    tv_bindingStatus.setText("已绑定");
                    tv_unbind.setVisibility(View.VISIBLE);

                    tv_rebind.setVisibility(View.GONE);
                    tv_modify.setVisibility(View.GONE);

                } else {
                    tv_bindingStatus.setText("未绑定");
                    tv_unbind.setVisibility(View.GONE);

                    tv_rebind.setVisibility(View.VISIBLE);
                    tv_modify.setVisibility(View.VISIBLE);
                }
            } else {
                tv_bindingStatus.setText("未绑定");
                tv_unbind.setVisibility(View.GONE);

                tv_rebind.setVisibility(View.VISIBLE);
                tv_modify.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each method gets the tapped view and the row's tagged position; the activity checks that
     * position against its list before using it.
     */
    public interface onItemClickListener{
        void onItemClick(View view, int position);
        void onRebind(View view, int position);
        void onModify(View view, int position);
        void onUnbind(View view, int position);
    }
}
