/*
 * Builds a form of title-and-value rows from MyPatientReferralInfo items, where each row is either
 * a tappable option or an editable text field. onBindViewHolder passes the item and its position
 * to PatientViewHolder.setData, which picks the mode from isOptions. Option rows block typing and
 * forward taps to the onItemClickListener, while text rows let the user type and copy the text
 * back into the item's message. Each holder owns one SingleDoseTxtWatcher whose position is
 * updated on bind and which is attached only while the field has focus, so the list itself holds
 * the form's state.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.info.MyPatientReferralInfo;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

/**
 * 转诊申请
 *
 */
public class MyPatientReferralAdapter extends RecyclerView.Adapter {
    private String TAG = "MyPatientReferralAdapterLog";
    private Context context;
    private List<MyPatientReferralInfo> list;
    private onItemClickListener listener;

    public MyPatientReferralAdapter(Context context, List<MyPatientReferralInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_textview_edittext_app, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        viewHolder.setData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class PatientViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;        //  标题
        View ll_message;        //  消息点击范围设置
        EditText tv_message;    //  消息内容

        ImageView iv_icon;        //  箭头图标

        /**
         * One watcher per holder, created once and pointed at a new row on each bind instead of
         * being created again.
         */
        SingleDoseTxtWatcher txtWatcher; // 文本监听

        PatientViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);        //  标题
            ll_message = itemView.findViewById(R.id.ll_message);            //  消息点击范围设置
            tv_message = itemView.findViewById(R.id.tv_message);    //  消息内容
            iv_icon = itemView.findViewById(R.id.iv_icon);            //  箭头图标
            txtWatcher = new SingleDoseTxtWatcher();
        }

        public void setData(MyPatientReferralInfo hERBInfo, int position) {
            LogUtils.i(TAG, "MyPatientReferralInfo = " + hERBInfo.toString() + " position = " + position);
            // Empty values are written as blank text rather than skipped, so a recycled row never
            // keeps the previous row's title or message.
            if (StringUtils.isNoEmpty(hERBInfo.getTitle())) {
                tv_title.setText(hERBInfo.getTitle());
            } else {
                tv_title.setText("");
            }

            // The hint is set only when present, so if the new item has none, a recycled row keeps
            // the last hint it was given.
            if (StringUtils.isNoEmpty(hERBInfo.getMessageHint())) {
                tv_message.setHint(hERBInfo.getMessageHint());
            }
            if (StringUtils.isNoEmpty(hERBInfo.getMessage())) {
                tv_message.setText(hERBInfo.getMessage());
            } else {
                tv_message.setText("");
            }

            // On option rows the field stays enabled but cannot take focus, so a tap reaches the
            // click listener instead of opening the keyboard.
            if (hERBInfo.isOptions()) {
                iv_icon.setVisibility(View.VISIBLE);
                tv_message.setFocusable(false);
                tv_message.setEnabled(true);
                // The field and its container both forward to onItemClick with the bound position,
                // so a tap anywhere on the value area counts.
                if (hERBInfo.isEnable()) {
                    tv_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(v, position);
                            }
                        }
                    });
                    ll_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(v, position);
                            }
                        }
                    });
                } else {
                    // A disabled option row clears the click listeners of both the container and the field.
                    ll_message.setOnClickListener(null);
                    tv_message.setOnClickListener(null);
                }
            } else {
                iv_icon.setVisibility(View.GONE);
                // Text rows restore touch focus, drop any option click handlers left from an
                // earlier bind, and take their enabled state from the item.
                tv_message.setFocusableInTouchMode(true);
                ll_message.setOnClickListener(null);
                tv_message.setOnClickListener(null);
                tv_message.setEnabled(hERBInfo.isEnable());
                // The watcher is pointed at this row before focus can attach it, so typed text is
                // written to list.get(position).
                txtWatcher.setPosition(position);
                tv_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The watcher is attached only while the field has focus, so text set
                        // during binding is not copied into the model unless the field is focused.
                        // Detaching it on focus loss stops further writes.
                        if (hasFocus) {
                            tv_message.addTextChangedListener(txtWatcher);
                        } else {
                            tv_message.removeTextChangedListener(txtWatcher);
                        }
                    }
                });
            }

        }
    }

    public class SingleDoseTxtWatcher implements TextWatcher {
        private int position;

        public SingleDoseTxtWatcher() {
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtils.i(TAG, " position = " + position + " beforeTextChanged charSequence = " + charSequence);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtils.i(TAG, " position = " + position + " onTextChanged charSequence = " + charSequence);
            // The bounds check skips the write when the list is empty or has shrunk below the
            // stored position, e.g. position 4 with only 3 items.
            if (ListUtils.isNoEmpty(list) && position < list.size()) {
                list.get(position).setMessage(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtils.i(TAG, " position = " + position + " afterTextChanged editable = " + editable.toString());
        }
    }

    /**
     * Reports taps on option rows, with the position from the bind.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }
}
