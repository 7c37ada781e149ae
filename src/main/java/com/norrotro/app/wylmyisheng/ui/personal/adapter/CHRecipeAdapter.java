/*
 * Binds a list of Chinese prescription records into item_recipe rows. Each row shows the code,
 * doctor name, creation date and a 1-based title, and it shows either a signature area or a delete
 * icon depending on the record's signed flag. Delete and view taps are forwarded with the row
 * position to two listeners that the owning screen supplies through the setters. Both listeners
 * must be set before any row is tapped, because the click handlers call them without a null check.
 */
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

public class CHRecipeAdapter extends ListBaseAdapter<RecipeListModel.ChinesePrescriptionBean> {

    private OnItemClickListener deleteOnClickListener;
    private OnItemClickListener lookOnClickListener;

    public CHRecipeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recipe;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final RecipeListModel.ChinesePrescriptionBean model = getDataList().get(position);
        TextView tvRecipeNum = holder.getView(R.id.tv_recipe_num);
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvTitle = holder.getView(R.id.tv_title);
        Group groupSign = holder.getView(R.id.group_sign);
        TextView tvSign = holder.getView(R.id.tv_sign);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        ImageView ivLook = holder.getView(R.id.iv_look_detial);

        tvRecipeNum.setText(model.getPresCode());
        tvDoctorName.setText(model.getDoctorName());
        tvTime.setText(model.getCreateDate());
        // Numbering starts at 1, so the first row reads 处方:1 (prescription 1).
        tvTitle.setText("处方:"+(position+1));
        // Only the exact string "1" counts as signed; null, "0" or any other value falls to the
        // unsigned branch. Signed rows show the doctor's name as the signature and hide the delete
        // icon, so a signed prescription offers no delete control. Both branches set every view's
        // visibility because reused row views would otherwise keep the previous row's state.
        if("1".equals(model.getIsSignaTrue())){
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(model.getDoctorName());
            groupSign.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        }else{
            tvSign.setVisibility(View.GONE);
            groupSign.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
        }

        // The handler captures the position from bind time, and the listener receives that index
        // to look up the record in its own list.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOnClickListener.onItemClick(view,position);
            }
        });
        ivLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookOnClickListener.onItemClick(view,position);
            }
        });
    }
    public void setDeleteOnClickListener(OnItemClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    public void setLookOnClickListener(OnItemClickListener lookOnClickListener) {
        this.lookOnClickListener = lookOnClickListener;
    }
}
