/*
 * RecyclerView adapter that shows follow-up records, one item_access_records row per
 * GetFollowUpRecordResponse.ResultBean. onBindViewHolder passes the item to
 * PatientViewHolder.setData and stores the position as the row's tag, which the click handler
 * reads back for the optional onItemClickListener. setData builds the avatar from a sex-based
 * placeholder, swapped for a remote image when a path exists. It also fills name, code and start
 * time, picks a call-method label and icon, formats the duration as seconds or whole minutes, and
 * shows an edit marker.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetFollowUpRecordResponse;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

/**
 * 随访记录
 * <p>
 */
public class AccessRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; a null list gives a count of zero.
     */
    private List<GetFollowUpRecordResponse.ResultBean> list;

    private AccessRecordsAdapter.onItemClickListener listener;
    private String TAG = "AccessRecordsAdapterLog";

    public AccessRecordsAdapter(Context context, List<GetFollowUpRecordResponse.ResultBean> list, AccessRecordsAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_access_records, parent, false);
        return new AccessRecordsAdapter.PatientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccessRecordsAdapter.PatientViewHolder itemHolder = (AccessRecordsAdapter.PatientViewHolder) holder;
        itemHolder.setData(list.get(position));

        // The click handler reads the position back from this tag instead of using the bind
        // parameter.
        itemHolder.itemView.setTag(position);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position2 = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, position2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_isEdit;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_interviewMethod;
        TextView tv_duration;
        TextView tv_time;
        ImageView iv_info;

        PatientViewHolder(View v) {
            super(v);
            iv_head = v.findViewById(R.id.iv_head);
            tv_isEdit = v.findViewById(R.id.tv_isEdit);
            tv_name = v.findViewById(R.id.tv_name);
            tv_phone = v.findViewById(R.id.tv_phone);
            tv_interviewMethod = v.findViewById(R.id.tv_interviewMethod);
            tv_duration = v.findViewById(R.id.tv_duration);
            tv_time = v.findViewById(R.id.tv_time);
            iv_info = v.findViewById(R.id.iv_info);
        }

        public void setData(GetFollowUpRecordResponse.ResultBean bean) {

            // Only a sex value of "2" picks the female placeholder; null, empty or any other value
            // keeps the male one.
            int res = R.mipmap.patient_male;
            if (StringUtils.isNoEmpty(bean.getPatSex()) && ("2").equals(bean.getPatSex())) {
                res = R.mipmap.patient_female;
            }
            // The placeholder is loaded first so the avatar is filled even when no image path
            // exists, with corners rounded by 20 pixels.
            Glide.with(context).load(res)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(iv_head);

            if (StringUtils.isNoEmpty(bean.getPatImgUrl())) {
                LogUtils.i(TAG, "PhotoUrl()" + NetConfig.getImageBaseUrl() + bean.getPatImgUrl());
                // The full URL is NetConfig.getImageBaseUrl() plus the item's relative path. Glide
                // replaces the placeholder request on the same ImageView, and error(res) falls
                // back to the same sex-based placeholder if the load fails.
                Glide.with(context) //图像地址
                        .load(NetConfig.getImageBaseUrl() + bean.getPatImgUrl())
                        .error(res)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(iv_head);
            }

            tv_name.setText(bean.getPatName());//姓名
            tv_phone.setText(bean.getCode());//手机号code
            tv_time.setText(bean.getStartTime());//时间
            // Every branch sets both the label and the icon, and an unknown method clears them, so
            // a recycled row never keeps the previous record's values.
            if ("1".equals(bean.getMethod())) {
                //1 语音  2 电话  3 视频
                tv_interviewMethod.setText("语音通话");
                iv_info.setImageResource(R.mipmap.icon_voice_call);
            } else if ("2".equals(bean.getMethod())) {
                tv_interviewMethod.setText("电话通话");
                iv_info.setImageResource(R.mipmap.icon_recording);
            } else if ("3".equals(bean.getMethod())) {
                tv_interviewMethod.setText("视频通话");
                iv_info.setImageResource(R.mipmap.icon_video_call);
            } else {
                tv_interviewMethod.setText("");
                iv_info.setImageDrawable(null);
            }

            // Duration is whole seconds: "45" shows as 45秒钟, "125" as 125 / 60 = 2 分钟 (the
            // remaining 5 seconds are dropped by integer division). Zero, negative or non-integer
            // values show nothing.
            if (StringUtils.isInteger(bean.getDuration())) {
                int d = StringUtils.strToInt(bean.getDuration());
                if (d > 0) {
                    if (d < 60) {
                        tv_duration.setText(d + "秒钟");
                    } else {
                        tv_duration.setText(d / 60 + "分钟");
                    }
                } else {
                    tv_duration.setText("");
                }
            } else {
                tv_duration.setText("");
            }

            // Only "1" shows the marker; each other value hides it with GONE, which also resets
            // recycled rows.
            if (StringUtils.isNoEmpty(bean.getIsdj()) && ("1").equals(bean.getIsdj())) {
                tv_isEdit.setVisibility(View.VISIBLE);
            } else {
                tv_isEdit.setVisibility(View.GONE);
            }
        }
    }

}
