/*
 * Shows past simple-clinic orders as rows with order number, patient name, phone, consultation
 * start and end times, and duration. The adapter keeps the list reference it receives; the history
 * activity clears and fills that list before calling notifyDataSetChanged. Row taps report the
 * bound position through onItemClickListener.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SingleSimpleOutPatientResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class SimpleClinicOrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SingleSimpleOutPatientResponse> list;
    private onItemClickListener listener;


    public SimpleClinicOrderHistoryAdapter(Context context, List<SingleSimpleOutPatientResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_clinic_order_history_view, parent, false);

        return new SimpleClinicViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SimpleClinicViewHolder.
        final SimpleClinicViewHolder viewHolder = (SimpleClinicViewHolder) holder;

        viewHolder.setData(list.get(position));

        // The position is tagged again on each bind, so a recycled row reports the position it now
        // shows.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            if (listener != null) {
                listener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows, so binding never touches it.
        return list == null ? 0 : list.size();
    }

    static class SimpleClinicViewHolder extends RecyclerView.ViewHolder {

        TextView tv_orderNumber;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_time;
        TextView tv_duration;


        SimpleClinicViewHolder(View itemView) {
            super(itemView);

            this.tv_orderNumber = itemView.findViewById(R.id.tv_orderNumber);//记录编号
            this.tv_name = itemView.findViewById(R.id.tv_name);//姓名
            this.tv_phone = itemView.findViewById(R.id.tv_phone);//手机号
            this.tv_time = itemView.findViewById(R.id.tv_time);//发起  结束 时间
            this.tv_duration = itemView.findViewById(R.id.tv_duration);//问诊时长
        }

        public void setData(SingleSimpleOutPatientResponse info) {
            tv_orderNumber.setText(info.getOrderNo());
            tv_name.setText("姓名："+info.getPatientName());
            tv_phone.setText("手机号："+info.getPhoneNumber());

            // Times appear only when both are present, with start above end on two lines.
            // Otherwise the text is cleared so a recycled row does not keep the previous order's
            // times.
            if(StringUtils.isNoEmpty(info.getStartTime()) && StringUtils.isNoEmpty(info.getEndTime())){
                tv_time.setText(info.getStartTime()+"\n"+info.getEndTime());

            }else{
                tv_time.setText("");
            }
            // The duration needs a start time as well as timeDiff. A timeDiff of 15 reads
            // 问诊时长:15分钟; otherwise only the label remains, which also overwrites any earlier row's
            // value.
            if(StringUtils.isNoEmpty(info.getStartTime()) && StringUtils.isNoEmpty(info.getTimeDiff())){
                tv_duration.setText("问诊时长:"+info.getTimeDiff()+"分钟");
            }else {
                tv_duration.setText("问诊时长:");
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
