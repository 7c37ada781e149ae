/*
 * Binds each organisation entry to a row that shows its org name with the department in
 * parentheses. The row whose org id equals the doctor's saved organisation is shown in color_ccc,
 * and every other row in colorMain. getLayoutId gives the base adapter the row layout, and rows
 * are read from the data list it holds.
 */
package com.norrotro.app.wylmyisheng.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.StringUtils;

public class ChooseHospitalAdapter extends ListBaseAdapter<MulitOrgIdModel.DoctorOrgListBean> {



    public ChooseHospitalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_hospital;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        MulitOrgIdModel.DoctorOrgListBean model = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        // For org "A" and dept "B" this shows "A(B)". String concatenation prints a null part as
        // "null".
        tv_title.setText(model.getOrgName()+"("+model.getDeptName()+")");
        // Every path sets a colour explicitly. Only a non-null saved org whose id and the row's id
        // are both non-empty and equal gets color_ccc.
        if(SaveUserInfoUtils.getInstance().getDoctorOrg()!=null){
          if(StringUtils.isNoEmpty(SaveUserInfoUtils.getInstance().getDoctorOrg().getOrgId()) && StringUtils.isNoEmpty(model.getOrgId())){
              // The equals comparison is exact and case-sensitive.
              if(SaveUserInfoUtils.getInstance().getDoctorOrg().getOrgId().equals(model.getOrgId())) {
                  tv_title.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
              }else {
                  tv_title.setTextColor(mContext.getResources().getColor(R.color.colorMain));
              }
          }else{
              tv_title.setTextColor(mContext.getResources().getColor(R.color.colorMain));
          }
        }else{
            tv_title.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        }
    }
}
