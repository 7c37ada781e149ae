/*
 * Shows records as RecyclerView rows, one per FindDoctorTreatRecordModelResponse in the list
 * passed in, all using one row layout. A full bind fills the row through the holder's setData and
 * sends clicks on the row and its four buttons to onItemClickListener with the row position. A
 * bind with any non-empty payload does not touch the row's other fields. It only recomputes a
 * 24-hour countdown from the record's end time, so timers can be refreshed by notifying items with
 * a payload.
 */
package com.norrotro.app.wylmyisheng.ui.records.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

/**
 * 已就诊
 */

public class FragmentThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount and both binds read it directly, so changes to
     * it must be followed by an adapter notify call.
     */
    private List<FindDoctorTreatRecordModelResponse> list;

    /**
     * May be null; every click handler checks it before calling.
     */
    private FragmentThreeAdapter.onItemClickListener listener;

    private String TAG = "AccessRecordsAdapterLog";

    public FragmentThreeAdapter(Context context, List<FindDoctorTreatRecordModelResponse> list, FragmentThreeAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Single view type: every row inflates item_records_three.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_records_three, parent, false);
        return new FragmentThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FragmentThreeViewHolder mHolder = (FragmentThreeViewHolder) holder;
        mHolder.setData(list.get(position));
        // The row click reads the position back from this tag, while the button lambdas capture
        // the bind-time position directly.
        mHolder.itemView.setTag(position);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (listener != null)
                    listener.onItemClick(v, pos);
            }
        });
        //修改病历
        mHolder.rtv_modifyMedicalRecords.setOnClickListener(v -> {
            if (listener != null) {
                listener.onModifyMedicalRecords(v, position);
            }
        });
        //诊疗记录
        mHolder.RTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMedicalRecords(v, position);
            }
        });
        //处方
        mHolder.Rtv_ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrescription(v, position);
            }
        });
        //返回
        mHolder.rtv_back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack(v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // Empty payloads mean a full bind; the base class then calls the two-argument
            // onBindViewHolder above.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //刷新布局
            FindDoctorTreatRecordModelResponse data = list.get(position);
            FragmentThreeViewHolder mHolder = (FragmentThreeViewHolder) holder;
            //设置倒计时
            long date = DateUtils.convertTimeToLong(data.getObjEndTime());
            // Remaining time is 24 hours minus the time elapsed since the end time. For example,
            // an end 1 hour ago gives 86,400,000 - 3,600,000 = 82,800,000 ms. That is 82,800
            // seconds, so hh is 23, mm 0 and ss 0, and the text is 23:00:00.
            long millisecond = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - date);
            long second = millisecond / 1000;
            //s
            int ss = (int) (second % 60);
            //m
            int mm = (int) (second / 60 % 60);
            //h
            int hh = (int) (second / 60 / 60 % 24);
            // The timer shows only while strictly between 0 and 24 hours remain. An end time more
            // than 24 hours old makes millisecond non-positive, and one in the future makes it
            // exceed 24 hours, so both hide it.
            if (millisecond > 0 && millisecond < 24 * 60 * 60 * 1000) {
                mHolder.rtv_time.setVisibility(View.VISIBLE);
                mHolder.rtv_time.setText(String.format("%02d:%02d:%02d", hh, mm, ss));
            } else {//倒计时结束
                mHolder.rtv_time.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * The public button fields are used by the adapter for click wiring and for the countdown; the
     * private views are only set in setData.
     */
    class FragmentThreeViewHolder extends RecyclerView.ViewHolder {
        public TextView rtv_modifyMedicalRecords;
        public TextView RTextView;
        public TextView Rtv_ok;
        public TextView rtv_back;
        public TextView rtv_time;
        private ImageView iv_portrait;
        private TextView tv_order_number;
        private TextView tv_name;
        private TextView tv_nickname;
        private TextView tv_price;
        private TextView tv_time;

        FragmentThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_portrait = itemView.findViewById(R.id.iv_portrait);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_time = itemView.findViewById(R.id.tv_time);
            rtv_modifyMedicalRecords = itemView.findViewById(R.id.rtv_modifyMedicalRecords);
            RTextView = itemView.findViewById(R.id.RTextView);
            Rtv_ok = itemView.findViewById(R.id.Rtv_ok);
            rtv_back = itemView.findViewById(R.id.rtv_back);
            rtv_time = itemView.findViewById(R.id.rtv_time);
        }

        public void setData(FindDoctorTreatRecordModelResponse data) {
            tv_order_number.setText(data.getObjOrderNo());
            //加载头像
            int placeholder;
            // A sex value of "2" or "女" picks the female placeholder; anything else, including an
            // empty value, falls back to the male one.
            if (StringUtils.isNoEmpty(data.getObjPatiSex()) && ("2".equals(data.getObjPatiSex()) || "女".equals(data.getObjPatiSex()))) {
                placeholder = R.mipmap.patient_female;
            } else {
                placeholder = R.mipmap.patient_male;
            }
            ImageLoadUtil.loadHeadImage(context, data.getObjPhotoUrl(), iv_portrait, placeholder);
            tv_name.setText(data.getObjPatiName());
            tv_nickname.setText(data.getObjNick());
            tv_price.setText(StringUtils.formatCheck(data.getObjFee()));
            tv_time.setText(data.getObjStartTime());
            // These defaults are reset on every bind because holders are recycled, so a row that
            // showed the timer earlier does not keep it.
            rtv_time.setVisibility(View.GONE);
            RTextView.setVisibility(View.VISIBLE);

            // The write-record button and the countdown appear only for an unsigned record ("0")
            // that is not overtime (0) and whose country is not "ko". Every other combination
            // hides the button and leaves the timer hidden.
            if (StringUtils.isNoEmpty(data.getObjBinLiIsSign()) && "0".equals(data.getObjBinLiIsSign())) {
                //用户未签名
                if (data.getObjIsOvertime() == 0) {
                    //是否已过修改病历的截至时间1 过期  0 未过期
                    if (StringUtils.isNoEmpty(data.getObjCountry()) && "ko".equals(data.getObjCountry())) {
                        //韩文版本隐藏写病历按钮
                        rtv_modifyMedicalRecords.setVisibility(View.GONE);
                    } else {
                        //只有未签名并且未过期才显示倒计时
                        rtv_modifyMedicalRecords.setVisibility(View.VISIBLE);
                        rtv_time.setVisibility(View.VISIBLE);
                        RTextView.setVisibility(View.GONE);
                    }
                } else {
                    rtv_modifyMedicalRecords.setVisibility(View.GONE);
                }
            } else {
                rtv_modifyMedicalRecords.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each callback receives the tapped view and the row's position in the list.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);

        void onModifyMedicalRecords(View v, int position);

        void onMedicalRecords(View v, int position);

        void onPrescription(View v, int position);

        void onBack(View v, int position);

    }

}
