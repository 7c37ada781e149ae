/*
 * Binds each prescription record in the list to one row, filling in its code, institution,
 * patient, doctor, prescription type and push time, and turning its state code into a status
 * label. The state code also decides which of the three action buttons (sign, refuse, roll back)
 * appear. Clicks on the row and on each button go to the one listener set through
 * setOnItemClickListener, along with the row's position, so that listener has to be set before the
 * user taps a row.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.response.GetMyPresResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.StringUtils;

public class AuditorCenterFragmentTwoAdapter extends ListBaseAdapter<GetMyPresResponse.ResultBean> {

    public AuditorCenterFragmentTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_auditor_center_two;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The position indexes straight into the adapter's data list, so the bean and the position
        // given to the listener always describe the same record.
        final GetMyPresResponse.ResultBean bean = getDataList().get(position);

        View clView = holder.getView(R.id.cl_view);
        TextView tvRecipeNum = (TextView) holder.getView(R.id.tv_recipe_num);
        TextView tvInstitutionName = (TextView) holder.getView(R.id.tv_institution_name);
        TextView tvPatientName = (TextView) holder.getView(R.id.tv_patient_name);
        TextView tvDoctorName = (TextView) holder.getView(R.id.tv_doctor_name);
        TextView tvRecipeType = (TextView) holder.getView(R.id.tv_recipe_type);
        TextView tvGet = (TextView) holder.getView(R.id.tv_get);
        TextView tvCreateTime = (TextView) holder.getView(R.id.tv_create_time);
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        TextView tvRefusal = (TextView) holder.getView(R.id.tv_refusal);
        TextView tvRollback = (TextView) holder.getView(R.id.tv_rollback);

        tvRecipeNum.setText(bean.getRecipeCode());
        tvInstitutionName.setText("机构名称：" + bean.getOrgName());
        tvPatientName.setText("患者姓名：" + bean.getPatientName());
        tvDoctorName.setText("医生姓名：" + bean.getDoctorName());
        // Only the type code "5" picks the first label; every other value, null included, falls
        // through to the second label.
        tvRecipeType.setText("处方类型：" + ("5".equals(bean.getRecipeType()) ? "中药处方" : "西药处方"));
        tvCreateTime.setText("推送时间：" + bean.getPushTime());
        // All three buttons are hidden before the state check because row views are reused;
        // without this, a row that once showed a pending item would keep its buttons when it shows
        // an approved one.
        tvGet.setVisibility(View.GONE);
        tvRefusal.setVisibility(View.GONE);
        tvRollback.setVisibility(View.GONE);

        // A null or empty state gives a blank status label and leaves every button hidden.
        if (StringUtils.isNoEmpty(bean.getPrescriptionState())) {
            // State "1" is the only state that shows all three buttons, and the only one that
            // offers roll back.
            if ("1".equals(bean.getPrescriptionState())) {
                tvType.setText("待审核");
                tvGet.setVisibility(View.VISIBLE);
                tvRefusal.setVisibility(View.VISIBLE);
                tvRollback.setVisibility(View.VISIBLE);
            } else if ("2".equals(bean.getPrescriptionState())) {
                tvType.setText("审核通过");
            } else if ("3".equals(bean.getPrescriptionState())) {
                tvType.setText("审核未通过");
            } else if ("4".equals(bean.getPrescriptionState())) {
                tvType.setText("审核双方都未同意");
            } else if ("5".equals(bean.getPrescriptionState())) {
                tvType.setText("终审药师审核通过");
            } else if ("6".equals(bean.getPrescriptionState())) {
                tvType.setText("终审药师审核未通过");
            } else if ("7".equals(bean.getPrescriptionState())) {
                tvType.setText("交由平台协商");
            } else if ("8".equals(bean.getPrescriptionState())) {
                // State "8" offers sign and refuse but not roll back.
                tvType.setText("已修改还未审核");
                tvGet.setVisibility(View.VISIBLE);
                tvRefusal.setVisibility(View.VISIBLE);
            } else if ("12".equals(bean.getPrescriptionState())) {
                tvType.setText("系统推送");
                // For state "12" the buttons stay hidden when no user info is stored, so only a
                // logged-in user can be matched here; for example finalDrugId "A1" with doctorId
                // "A1" shows sign and refuse, while "A1" against "B2" shows neither.
                if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
                    String doctorId = SaveUserInfoUtils.getInstance().getUserInfo().getDoctorId();
                    // only the assigned final pharmacist may sign or refuse a system-pushed prescription
                    if (StringUtils.isNoEmpty(bean.getFinalDrugId()) && StringUtils.isNoEmpty(doctorId) && bean.getFinalDrugId().equals(doctorId)) {
                        tvGet.setVisibility(View.VISIBLE);
                        tvRefusal.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            tvType.setText("");
        }

        // Each lambda captures the position from this bind, and the handler uses it to find the
        // record in its own copy of the list.
        clView.setOnClickListener(v -> listener.onItemClick(v, position));

        tvGet.setOnClickListener(v -> listener.onSign(v, position));

        tvRefusal.setOnClickListener(v -> listener.onRefusal(v, position));

        tvRollback.setOnClickListener(v -> listener.onRollback(v, position));
    }

    /**
     * One callback for each clickable view in a row, each given the clicked view and the row's
     * bound position.
     */
    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);

        void onSign(View view, int position);

        void onRefusal(View view, int position);

        void onRollback(View view, int position);
    }

    private OnItemViewClickListener listener;

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
