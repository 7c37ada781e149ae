package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;

/**
 * Shows each western prescription as a row of the item_recipe layout, with its code, doctor,
 * creation date and a heading "处方:N". Signed prescriptions show the doctor's name in a signature
 * area and hide the delete icon. Unsigned ones hide the signature area and show delete. Taps on
 * delete and on the detail icon go to two listeners set by the host, each receiving the row
 * position.
 */
public class WestRecipeAdapter extends ListBaseAdapter<RecipeListModel.WestPrescriptionBean> {
    private OnItemClickListener deleteOnClickListener;
    private OnItemClickListener lookOnClickListener;
    public WestRecipeAdapter(Context context) {
       super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        RecipeListModel.WestPrescriptionBean bean = getDataList().get(position);
        TextView tv_recipe_num = holder.getView(R.id.tv_recipe_num);
        TextView tv_doctor_name = holder.getView(R.id.tv_doctor_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        Group group_sign = holder.getView(R.id.group_sign);
        TextView tv_sign = holder.getView(R.id.tv_sign);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        TextView tv_tile = holder.getView(R.id.tv_title);
        ImageView iv_look_detial = holder.getView(R.id.iv_look_detial);
        tv_recipe_num.setText(bean.getPresCode());
        tv_doctor_name.setText(bean.getDoctorName());

        tv_time.setText(bean.getCreateDate());
        // Counts from 1, so position 0 reads "处方:1".
        tv_tile.setText("处方:"+(position+1));
        // Only the exact string "1" counts as signed. Any other value, including null, takes the
        // unsigned branch. Each branch sets all three views, so a recycled row never keeps the
        // previous row's visibility.
        if ("1".equals(bean.getIsSignaTrue())){
            tv_sign.setVisibility(View.VISIBLE);
            tv_sign.setText(bean.getDoctorName());
            group_sign.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
        }else {
            tv_sign.setVisibility(View.GONE);
            group_sign.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setDeleteOnClickListener must be called before a
                // delete icon can be tapped. For signed rows the icon is hidden, so the tap cannot
                // occur.
                deleteOnClickListener.onItemClick(v,position);
            }
        });
        iv_look_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check. setLookOnClickListener must be set first, because
                // the detail icon is shown on every row.
                lookOnClickListener.onItemClick(v,position);
            }
        });

    }
    @Override
    public int getLayoutId() {
        return R.layout.item_recipe;
    }
    public void setDeleteOnClickListener(OnItemClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }
    public void setLookOnClickListener(OnItemClickListener lookOnClickListener) {
        this.lookOnClickListener = lookOnClickListener;
    }
}
