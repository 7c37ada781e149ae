/*
 * Fills each verification row from item_verify with the prescription code and labelled
 * organization, patient, doctor, prescription type and push time. Taps on tv_get are forwarded,
 * with the row position, to the listener set through setGetOnItemClickListener.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.VerifyListModel;

/**
 *  核销流水： Adapter 类
 */
public class VerifyAdapter extends ListBaseAdapter<VerifyListModel.ResultBean> {

    /**
     * Called directly from the tv_get handler, so it must be set before a user can tap that view.
     */
    private OnItemClickListener getOnItemClickListener;

    public VerifyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        VerifyListModel.ResultBean data = getDataList().get(position);
        TextView tv_recipe_num = (TextView) holder.getView(R.id.tv_recipe_num);
        TextView tv_institution_name = (TextView) holder.getView(R.id.tv_institution_name);
        TextView tv_patient_name = (TextView) holder.getView(R.id.tv_patient_name);
        TextView tv_doctor_name = (TextView) holder.getView(R.id.tv_doctor_name);
        TextView tv_recipe_type = (TextView) holder.getView(R.id.tv_recipe_type);
        TextView tv_get = (TextView) holder.getView(R.id.tv_get);
        TextView tv_create_time = (TextView) holder.getView(R.id.tv_create_time);

        tv_recipe_num.setText(data.getChufangCode());
        tv_institution_name.setText("机构名称：" + data.getOrgName());
        tv_patient_name.setText("患者姓名：" + data.getPatiName());
        tv_doctor_name.setText("医生姓名：" + data.getDoctorName());
        // Type "5" is labelled "中药处方"; any other value, including null, is labelled "西药处方".
        tv_recipe_type.setText("处方类型：" + ("5".equals(data.getChufangType()) ? "中药处方" : "西药处方"));
        tv_create_time.setText("推送时间：" + data.getPushTime());
        // The lambda captures the position at bind time and passes tv_get as the clicked view.
        tv_get.setOnClickListener(v -> {
            getOnItemClickListener.onItemClick(v,position);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_verify;
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one because the field
     * is read at click time.
     */
    public void setGetOnItemClickListener(OnItemClickListener getOnItemClickListener) {
        this.getOnItemClickListener = getOnItemClickListener;
    }
}
