/*
 * Feeds a RecyclerView a checkable list of patient follow-up tasks. Each row shows the name, a
 * gender icon and text, the age, the task name and the planned follow-up date. The caller owns the
 * list, and the adapter writes each row's check state back into its item. Row taps and check
 * changes go to onItemClickListener together with the row position. A row whose patient name is
 * empty shows a notice instead of the date, and every bind hides the three crowd-category tags.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.SelectDoctorTaskByIdResponse;
import com.norrotro.app.wylmyisheng.view.HorizontalWrapLineLayout;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

public class DeleteTaskSelectPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "WaitingFollowUpAdapterLog";
    private Context context;
    private List<SelectDoctorTaskByIdResponse> list;
    private onItemClickListener listener;
    /**
     * Tag backgrounds for setAbbreviation, chosen by category index modulo the array length.
     */
    private int[] colorsList = {R.drawable.bg_shape_color_f7ce55_1000, R.drawable.bg_shape_color_c49b47_1000, R.drawable.bg_shape_blue_1000};

    public DeleteTaskSelectPatientAdapter(Context mContext, List<SelectDoctorTaskByIdResponse> mList, onItemClickListener listener) {
        this.context = mContext;
        // The list is stored by reference, so setCheck writes land in the caller's items and the
        // caller's changes show after a notify call.
        this.list = mList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delete_task_patient_app, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        // Clearing the listener first matters because a recycled holder still carries the previous
        // row's listener. Without this, setChecked inside setData would write the new row's state
        // into the old position's item and report it to the listener.
        viewHolder.cb_check.setOnCheckedChangeListener(null);
        viewHolder.setData(list.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured at this bind, so it stays accurate only until
                    // the list changes and rows are rebound.
                    listener.onItemClick(v, position);
                }
            }
        });
        viewHolder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the state in the item before notifying, so a later rebind of this row
                // restores it through setData.
                list.get(position).setCheck(isChecked);
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public interface onItemClickListener {
        void onItemClick(View v, int pos);

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;
        ImageView iv_head;
        TextView tv_nickname, tv_sex, tv_taskName;
        TextView tv_age, tv_no;
        HorizontalWrapLineLayout hwll_view;
        TextView tv_abbreviation1, tv_abbreviation2, tv_abbreviation3, tv_recent;

        PatientViewHolder(View view) {
            super(view);
            cb_check = view.findViewById(R.id.cb_check);
            iv_head = view.findViewById(R.id.iv_head);
            tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_sex = view.findViewById(R.id.tv_Sex);
            tv_age = view.findViewById(R.id.tv_age);
            tv_abbreviation1 = view.findViewById(R.id.tv_abbreviation1);
            tv_abbreviation2 = view.findViewById(R.id.tv_abbreviation2);
            tv_abbreviation3 = view.findViewById(R.id.tv_abbreviation3);
            tv_taskName = view.findViewById(R.id.tv_taskName);
            tv_recent = view.findViewById(R.id.tv_recent);
            tv_no = view.findViewById(R.id.tv_no);
            hwll_view = view.findViewById(R.id.hwll_view);
            // Keeps the category tags on a single line instead of wrapping.
            hwll_view.setWordWrap(false);
        }

        public void setData(SelectDoctorTaskByIdResponse bean) {
            // Fires no callback here, since onBindViewHolder removed the listener before calling
            // setData.
            cb_check.setChecked(bean.isCheck());
            tv_nickname.setText(bean.getPatientName());
            // A non-empty name shows the date line. An empty or null name hides it and shows a
            // notice that the user has no maintained information and cannot be acted on.
            if (StringUtils.isNoEmpty(bean.getPatientName())) {
                tv_no.setVisibility(View.GONE);
                tv_recent.setVisibility(View.VISIBLE);
            } else {
                tv_recent.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
                tv_no.setText("该用户没有维护信息，无法进行操作");
            }

            // 性别
            int resId = R.mipmap.patient_male;
            // Only the value "2" picks the female icon; any other value, null included, keeps the
            // male icon.
            if (StringUtils.isNoEmpty(bean.getPatientSex()) && "2".equals(bean.getPatientSex())) {
                resId = R.mipmap.patient_female;
            }
            // An empty task name clears the text so a recycled row does not keep the previous
            // row's task name.
            if (StringUtils.isNoEmpty(bean.getTaskName())) {
                tv_taskName.setText(String.format("任务名:%s", bean.getTaskName()));
            }else {
                tv_taskName.setText("");
            }
            tv_sex.setText(StringUtils.getGender(bean.getPatientSex()));
            iv_head.setImageResource(resId);
            // Glide loads the gender icon with 20px rounded corners. If a photo path exists, the
            // load below replaces it and uses the icon as both placeholder and error image.
            Glide.with(context).load(resId)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(iv_head);

            if (StringUtils.isNoEmpty(bean.getPatientPhotoUrl())) {
                LogUtils.i(TAG, "PhotoUrl()" + NetConfig.getImageBaseUrl() + bean.getPatientPhotoUrl());
                // The full image URL is the configured image base URL plus the item's relative
                // photo path.
                Glide.with(context).load(NetConfig.getImageBaseUrl() + bean.getPatientPhotoUrl()).placeholder(resId).error(resId).into(iv_head);
            }
            // 年龄
            if (StringUtils.isNoEmpty(bean.getPatientAge())) {
                // An age that already ends in the year suffix is shown as is; otherwise the suffix
                // is appended, so "35" becomes "35岁". An empty age shows a single space.
                if (bean.getPatientAge().endsWith("岁")) {
                    tv_age.setText(bean.getPatientAge());
                } else {
                    tv_age.setText(bean.getPatientAge() + "岁");
                }
            } else {
                tv_age.setText(" ");
            }
            tv_recent.setText(String.format("随访日期：%s", bean.getPlandate()));
            // All three tags are hidden on every bind, so recycled rows never keep tags from
            // another item.
            tv_abbreviation1.setVisibility(View.GONE);
            tv_abbreviation2.setVisibility(View.GONE);
            tv_abbreviation3.setVisibility(View.GONE);
        }

        /**
         * 处理人群类别
         */
        private void setAbbreviation(List<GetPatFamilyDoctorShipListResponse.PfdsCrowdCategoryListBean> pfdsCrowdCategoryList) {
            // The first three categories fill tv_abbreviation3, 2 and 1 in that order, each only
            // if its entry and short name are non-empty. A null or empty list changes nothing.
            if (ListUtils.isNoEmpty(pfdsCrowdCategoryList)) {
                if (pfdsCrowdCategoryList.size() > 0 && pfdsCrowdCategoryList.get(0) != null && StringUtils.isNoEmpty(pfdsCrowdCategoryList.get(0).getShortName())) {
                    tv_abbreviation3.setVisibility(View.VISIBLE);
                    tv_abbreviation3.setText(pfdsCrowdCategoryList.get(0).getShortName());
                }
                if (pfdsCrowdCategoryList.size() > 1 && pfdsCrowdCategoryList.get(1) != null && StringUtils.isNoEmpty(pfdsCrowdCategoryList.get(1).getShortName())) {
                    tv_abbreviation2.setVisibility(View.VISIBLE);
                    tv_abbreviation2.setText(pfdsCrowdCategoryList.get(1).getShortName());
                }
                if (pfdsCrowdCategoryList.size() > 2 && pfdsCrowdCategoryList.get(2) != null && StringUtils.isNoEmpty(pfdsCrowdCategoryList.get(2).getShortName())) {
                    tv_abbreviation1.setVisibility(View.VISIBLE);
                    tv_abbreviation1.setText(pfdsCrowdCategoryList.get(2).getShortName());
                }
                // Cleared before adding so repeated calls do not pile up duplicate tags.
                hwll_view.removeAllViews();
                for (int i = 0; i < pfdsCrowdCategoryList.size(); i++) {
                    //处理人群类型简称
                    View view1 = LayoutInflater.from(context).inflate(R.layout.round_text_view, null, false);
                    TextView textView = view1.findViewById(R.id.tv_abbreviation1);
                    textView.setText(pfdsCrowdCategoryList.get(i).getShortName());
                    // Backgrounds cycle through the three drawables: indexes 0,1,2,3,4 get
                    // drawables 0,1,2,0,1.
                    textView.setBackgroundResource(colorsList[i % colorsList.length]);
                    hwll_view.addView(view1);
                }
            }
        }
    }

    /**
     * Derives an age label from a birth string through DateUtils, whose result is used as epoch
     * milliseconds. A later calendar year yields only the year difference, ignoring months:
     * December of one year to January of the next gives "1岁". Within the same year, a month gap
     * above 3 gives "N个月". Otherwise the result is whole elapsed days, or an empty string when the
     * gap is zero or negative.
     */
    private String getAge(String birth) {
        if (StringUtils.isNoEmpty(birth)) {
            long milli = DateUtils.convertTimeToLong3(birth);
            Calendar calendar = Calendar.getInstance();
            long longTime = calendar.getTimeInMillis();
            //当前时间
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            //生日
            calendar.setTimeInMillis(milli);
            int birthYear = calendar.get(Calendar.YEAR);
            int birthMonth = calendar.get(Calendar.MONTH);

            if (currentYear > birthYear) {
                return (currentYear - birthYear) + "岁";
            } else {
                int month = currentMonth - birthMonth;
                if (month > 3) {
                    return month + "个月";
                } else {
                    // Integer division truncates the millisecond gap, so 36 hours gives 1 day and
                    // anything under 24 hours gives 0.
                    int day = (int) ((longTime - milli) / 1000 / 60 / 60 / 24);
                    if (day > 0)
                        return day + "天";
                    else
                        return "";
                }
            }
        } else
            return "";
    }
}
