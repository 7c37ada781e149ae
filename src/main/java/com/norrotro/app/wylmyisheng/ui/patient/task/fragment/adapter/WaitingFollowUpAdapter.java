/*
 * Lists a doctor's pending follow-up entries in a RecyclerView, binding each entry of the supplied
 * list into one patient card and reporting taps by adapter position to an optional listener. The
 * adapter keeps the caller's list and reads it on every count and bind, so the caller must notify
 * the adapter after changing it. The view holder fills in name, sex, avatar, age, task name and
 * plan date, and hides the three short-label views on every bind.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment.adapter;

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
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.response.FindDoctorTaskPlanByDayResponse;
import com.norrotro.app.wylmyisheng.view.HorizontalWrapLineLayout;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

public class WaitingFollowUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; taps are then ignored.
     */
    private com.norrotro.app.wylmyisheng.ui.patient.task.fragment.adapter.WaitingFollowUpAdapter.onItemClickListener listener;
    /**
     * May be null, in which case getItemCount reports zero; onBindViewHolder indexes it directly,
     * so bound positions must stay within its size.
     */
    private List<FindDoctorTaskPlanByDayResponse.SuiFangListBean> list;
    private Context context;
    private String TAG = "WaitingFollowUpAdapterLog";
    /**
     * Chip backgrounds cycled by index in setAbbreviation: chip i uses colorsList[i % 3], so the
     * fourth chip (i = 3) reuses the first background.
     */
    private int[] colorsList = new int[]{R.drawable.bg_shape_color_f7ce55_1000, R.drawable.bg_shape_color_c49b47_1000, R.drawable.bg_shape_blue_1000};

    public WaitingFollowUpAdapter(Context context, List<FindDoctorTaskPlanByDayResponse.SuiFangListBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, so viewType is ignored and every holder is a
        // PatientViewHolder, which the cast in onBindViewHolder relies on.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_patient_info_app, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder patientViewHolder = (PatientViewHolder) holder;
        patientViewHolder.setData(list.get(position));
        // The click handler reads the position back from this tag, so a tap reports the position
        // from this row's most recent bind.
        patientViewHolder.itemView.setTag(position);
        //为每个item设置点击事件
        patientViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_nickname;
        TextView tv_sex;
        TextView tv_age;
        TextView tv_abbreviation1, tv_abbreviation2, tv_abbreviation3;
        HorizontalWrapLineLayout hwll_view;
        TextView tv_taskName;
        TextView tv_recent;
        TextView tv_no;

        PatientViewHolder(View item) {
            super(item);
            iv_head = item.findViewById(R.id.iv_head);
            tv_nickname = item.findViewById(R.id.tv_nickname);
            tv_sex = item.findViewById(R.id.tv_Sex);
            tv_age = item.findViewById(R.id.tv_age);
            tv_abbreviation1 = item.findViewById(R.id.tv_abbreviation1);
            tv_abbreviation2 = item.findViewById(R.id.tv_abbreviation2);
            tv_abbreviation3 = item.findViewById(R.id.tv_abbreviation3);
            tv_taskName = item.findViewById(R.id.tv_taskName);
            tv_recent = item.findViewById(R.id.tv_recent);
            tv_no = item.findViewById(R.id.tv_no);
            hwll_view = item.findViewById(R.id.hwll_view);
            // Set once per holder rather than per bind, since holders are reused across rows.
            hwll_view.setWordWrap(false);
        }

        public void setData(FindDoctorTaskPlanByDayResponse.SuiFangListBean info) {
            tv_nickname.setText(info.getPatientName());
            // A missing patient name swaps the plan-date line for a fixed notice that the user has
            // no maintained information and cannot be acted on; both views are toggled every time
            // because a recycled holder may arrive in the other state.
            if (StringUtils.isNoEmpty(info.getPatientName())) {
                tv_no.setVisibility(View.GONE);
                tv_recent.setVisibility(View.VISIBLE);
            } else {
                tv_recent.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
                tv_no.setText("该用户没有维护信息，无法进行操作");
            }
            // The avatar defaults to the male drawable, and only a sex code of exactly "2" picks
            // the female one, so null, empty or any other code shows male.
            int res = R.mipmap.patient_male;
            if (StringUtils.isNoEmpty(info.getPatientSex()) && "2".equals(info.getPatientSex())) {
                res = R.mipmap.patient_female;
            }
            tv_taskName.setText(String.format("任务名:%s", info.getTaskName()));
            tv_sex.setText(StringUtils.getGender(info.getPatientSex()));
            iv_head.setImageResource(res);

            // Loads the local drawable with 20-pixel rounded corners; when a photo path exists,
            // the later load into the same view replaces this request and uses the drawable as its
            // placeholder and error image.
            Glide.with(context)
                    .load(res)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(iv_head);

            if (StringUtils.isNoEmpty(info.getPatientPhotoUrl())) {
                LogUtils.i(TAG,"PhotoUrl()"+NetConfig.getImageBaseUrl() + info.getPatientPhotoUrl());
                // The photo path is joined to the configured image base URL by plain
                // concatenation, so any separator between them must come from one of the two
                // values.
                Glide.with(context)
                        .load(NetConfig.getImageBaseUrl() + info.getPatientPhotoUrl())
                        .placeholder(res)
                        .error(res)
                        .into(iv_head);
            }
            // The age is the raw server value plus the 岁 suffix, and it is cleared when empty so a
            // recycled row does not keep the previous patient's age.
            if (StringUtils.isNoEmpty(info.getPatientAge())) {
                tv_age.setText(String.format("%s岁", info.getPatientAge()));
            } else {
                tv_age.setText("");
            }
            tv_recent.setText(String.format("随访日期：%s",info.getPlandate()));
            // All three short-label views are hidden on every bind; setData never fills them.
            tv_abbreviation1.setVisibility(View.GONE);
            tv_abbreviation2.setVisibility(View.GONE);
            tv_abbreviation3.setVisibility(View.GONE);
        }

        /**
         * Maps the first three categories onto the labels in reverse order (item 0 to
         * tv_abbreviation3, item 2 to tv_abbreviation1), showing each only when its short name is
         * non-empty, then rebuilds the wrap layout with one inflated chip per category. When
         * ListUtils.isNoEmpty rejects the list, no view changes.
         */
        private void setAbbreviation(List<GetPatFamilyDoctorShipListResponse.PfdsCrowdCategoryListBean> abbreviationList) {
            if (ListUtils.isNoEmpty(abbreviationList)) {
                if (abbreviationList.size() > 0 && abbreviationList.get(0) != null && StringUtils.isNoEmpty(abbreviationList.get(0).getShortName())) {
                    tv_abbreviation3.setVisibility(View.VISIBLE);
                    tv_abbreviation3.setText(abbreviationList.get(0).getShortName());
                }
                if (abbreviationList.size() > 1 && abbreviationList.get(1) != null && StringUtils.isNoEmpty(abbreviationList.get(1).getShortName())) {
                    tv_abbreviation2.setVisibility(View.VISIBLE);
                    tv_abbreviation2.setText(abbreviationList.get(1).getShortName());
                }
                if (abbreviationList.size() > 2 && abbreviationList.get(2) != null && StringUtils.isNoEmpty(abbreviationList.get(2).getShortName())) {
                    tv_abbreviation1.setVisibility(View.VISIBLE);
                    tv_abbreviation1.setText(abbreviationList.get(2).getShortName());
                }

                // Existing chips are cleared first so a rebind does not append to the chips of an
                // earlier row; the loop then adds a chip for every entry, including those past the
                // third.
                hwll_view.removeAllViews();
                for (int i = 0; i < abbreviationList.size(); i++) {
                    View tag = LayoutInflater.from(context).inflate(R.layout.round_text_view, null, false);
                    TextView textView = tag.findViewById(R.id.tv_abbreviation1);
                    textView.setText(abbreviationList.get(i).getShortName());
                    textView.setBackgroundResource(colorsList[i % colorsList.length]);
                    hwll_view.addView(tag);
                }
            }
        }
    }

    /**
     * Row-tap callback; position is the adapter position stored in the row tag at bind time.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 通过生日去算出年龄
     *
     * @param birthDay 生日
     */
    private String getAge(String birthDay) {
        if (StringUtils.isNoEmpty(birthDay)) {
            long birthMillis = DateUtils.convertTimeToLong3(birthDay);
            Calendar cal = Calendar.getInstance();
            long nowMillis = cal.getTimeInMillis();
            int yearNow = cal.get(Calendar.YEAR);// 当前年
            int monthNow = cal.get(Calendar.MONTH);// 当前月
            // The same Calendar is reused, so the current year and month must be read before it is
            // moved to the birth time.
            cal.setTimeInMillis(birthMillis);
            int yearBirth = cal.get(Calendar.YEAR);// 出生年
            int monthBirth = cal.get(Calendar.MONTH);// 出生月
            // Any earlier birth year yields a plain year difference, ignoring months: born in
            // December 2020 and checked in January 2021 gives 1岁. Within the same year, a month
            // gap above 3 gives months (January to June gives 5个月); otherwise it falls through to
            // a day count.
            if (yearNow > yearBirth) {
                return yearNow - yearBirth + "岁";
            } else {
                int i = monthNow - monthBirth;// 月份差
                if (i > 3) {
                    return i + "个月";  //计算整月数
                } else {
                    long ageMillis = nowMillis - birthMillis;
                    // Milliseconds become whole days by integer division, which drops partial
                    // days: 36 hours gives 1天, while under 24 hours gives 0 and returns the empty
                    // string.
                    int days = (int) ((ageMillis / 1000L) / 60L / 60L / 24L);
                    if (days > 0) {
                        return days + "天";
                    }
                }
                return "";
            }
        }
        return "";
    }
}
