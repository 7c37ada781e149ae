/*
 * Lists prescription responses as cards numbered from 1, each showing the code, doctor, creation
 * date, a signature group and an invalid marker. Taps go to an onItemClickListener given at
 * construction. A whole-row tap reads the position from the view tag, while the icon handlers
 * capture the position when the row is bound. Both the row and the detail icon call onItemClick,
 * and the delete icon calls onDeleteClick.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetChuFangInfoResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class UpdateRecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GetChuFangInfoResponse> list;
    private Context context;
    private onItemClickListener listener;

    public UpdateRecipeAdapter(Context context, List<GetChuFangInfoResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update_recipe, parent, false);
        return new InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        InspectionViewHolder inspectionViewHolder = (InspectionViewHolder) holder;
        // The position is passed along so setData can build the 1-based title number.
        inspectionViewHolder.setData(list.get(position), position);
        inspectionViewHolder.itemView.setTag(position);
        inspectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag set just above is unboxed here; it reflects the position of this view's
                // latest bind.
                int tag = (int) view.getTag();
                if (listener != null) {
                    listener.onItemClick(view, tag);
                }
            }
        });

        // setData sets iv_delete to GONE on each bind, so this handler gets no taps while the icon
        // stays hidden.
        inspectionViewHolder.iv_delete.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDeleteClick(view, position);
            }
        });
        // Reuses onItemClick, so the host receives the same call as for a whole-row tap, only with
        // a different view.
        inspectionViewHolder.iv_look_detial.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads from it.
        return list == null ? 0 : list.size();
    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_recipe_num;
        TextView tv_doctor_name;
        TextView tv_time;
        View group_sign;
        TextView tv_sign;
        TextView tv_Invalid;//可用 1   不可用 0
        ImageView iv_delete;
        ImageView iv_look_detial;

        InspectionViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_recipe_num = itemView.findViewById(R.id.tv_recipe_num);
            tv_doctor_name = itemView.findViewById(R.id.tv_doctor_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            group_sign = itemView.findViewById(R.id.group_sign);
            tv_sign = itemView.findViewById(R.id.tv_sign);
            tv_Invalid = itemView.findViewById(R.id.tv_Invalid);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_look_detial = itemView.findViewById(R.id.iv_look_detial);
        }

        public void setData(GetChuFangInfoResponse response, int index) {

            // The number is position + 1, so the first row is titled "处方单:1".
            tv_title.setText("处方单:" + (index + 1));
            tv_recipe_num.setText(response.getPresCode());
            tv_doctor_name.setText(response.getDoctorName());
            tv_time.setText(response.getCreateDate());
            iv_delete.setVisibility(View.GONE);

            // The signature group and signer name are shown only when the flag is exactly "1".
            if (StringUtils.isNoEmpty(response.getIsSignaTrue()) && "1".equals(response.getIsSignaTrue())) {
                group_sign.setVisibility(View.VISIBLE);
                tv_sign.setText(response.getDoctorName());
            } else {
                group_sign.setVisibility(View.GONE);
            }

            // This check must stay after the signature block. For an invalid prescription it hides
            // group_sign again, so a signed but invalid entry shows only the invalid marker.
            if (StringUtils.isNoEmpty(response.getIsVaild()) && "1".equals(response.getIsVaild())) {
                tv_Invalid.setVisibility(View.GONE);
            } else {
                //失效
                tv_Invalid.setVisibility(View.VISIBLE);
                group_sign.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Both callbacks receive the clicked view and the row position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }
}
