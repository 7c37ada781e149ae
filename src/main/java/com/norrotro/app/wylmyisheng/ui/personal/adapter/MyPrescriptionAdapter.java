/*
 * Binds a list of prescription records into rows of item_my_prescription and reports clicks
 * through a listener supplied by the caller. The adapter keeps the list reference it is given, so
 * getItemCount and onBindViewHolder read whatever that list holds at the time they run.
 * onCreateViewHolder inflates a row and caches its text views in MyPrescriptionViewHolder.
 * onBindViewHolder fills those views from the record at the position and attaches three click
 * handlers: one for the whole row and one for each of two action labels. Which action labels show,
 * and the status text, depend on the record's prescription state string.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetDocAllPresResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

/**
 * 处方列表
 */

public class MyPrescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * May be null; every click handler checks it before calling, so with a null listener all
     * clicks do nothing.
     */
    private OnItemClickListener listener;
    /**
     * Held by reference rather than copied; a null list yields zero items.
     */
    private List<GetDocAllPresResponse.ResultBean> list;

    public MyPrescriptionAdapter(Context context, List<GetDocAllPresResponse.ResultBean> list,
                           OnItemClickListener listener){
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent's layout params apply while RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_prescription,parent,false);
        return new MyPrescriptionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyPrescriptionViewHolder.
        MyPrescriptionViewHolder viewHolder = (MyPrescriptionViewHolder) holder;
        viewHolder.setData(list.get(position));
        // Handlers are reattached on every bind and capture the position passed to this call, so
        // each callback receives the index the row had when it was last bound.
        viewHolder.itemView.setOnClickListener(v -> {
            if (null != listener){
                listener.onItemClick(v,position);
            }
        });

        viewHolder.tv_goToSign.setOnClickListener(v -> {
            if (null != listener){
                listener.onGoToSign(v,position);
            }
        });

        viewHolder.tv_prescriptionRollback.setOnClickListener(v -> {
            if (null != listener){
                listener.onPrescriptionRollback(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);

        void onGoToSign(View view,int position);

        void onPrescriptionRollback(View view , int position);
    }

    /**
     * Looks up each text view once per inflated row, so rebinding a recycled row only sets text
     * and visibility.
     */
    class MyPrescriptionViewHolder extends RecyclerView.ViewHolder{
        TextView tvRecipeNum,tv_recipe_identification_num,tv_institution_name,tv_patient_name,tv_doctor_name,
        tv_recipe_type,tv_goToSign,tv_prescriptionRollback,tv_create_time,tv_pharmacist_review,tv_type;
        public MyPrescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRecipeNum = itemView.findViewById(R.id.tv_recipe_num);
            tv_recipe_identification_num = itemView.findViewById(R.id.tv_recipe_identification_num);
            tv_institution_name = itemView.findViewById(R.id.tv_institution_name);
            tv_patient_name = itemView.findViewById(R.id.tv_patient_name);
            tv_doctor_name = itemView.findViewById(R.id.tv_doctor_name);
            tv_recipe_type = itemView.findViewById(R.id.tv_recipe_type);
            tv_goToSign = itemView.findViewById(R.id.tv_goToSign);
            tv_prescriptionRollback = itemView.findViewById(R.id.tv_prescriptionRollback);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_pharmacist_review = itemView.findViewById(R.id.tv_pharmacist_review);
        }
        /**
         * Writes every field of the row on each call, because a recycled holder still carries the
         * previous record's text. Recipe type "5" shows the traditional Chinese medicine label,
         * and any other value, including null, shows the Western medicine label; calling
         * "5".equals keeps a null type from throwing.
         */
        public void setData( GetDocAllPresResponse.ResultBean bean){
            tvRecipeNum.setText(bean.getRecipeCode());
            tv_recipe_identification_num.setText(bean.getPresIdentNumber());
            tv_institution_name.setText("推送时间："+bean.getPushTime());
            tv_patient_name.setText("领取时间："+bean.getReceiveTime());
            tv_doctor_name.setText("审核时间："+bean.getAuditTime());
            tv_recipe_type.setText("处方类型："+("5".equals(bean.getRecipeType())?"中药处方":"西药处方"));
            tv_create_time.setText("药师署名："+bean.getPharmSignature());
            tv_pharmacist_review.setText("终审药师署名："+bean.getFinalPharmSignature());
            // The label texts are fixed here; only their visibility changes with the state.
            tv_goToSign.setText("新增处方单");
            tv_prescriptionRollback.setText("查看驳回原因");
            // Both action labels are hidden first, and only the states below turn them back on, so
            // a recycled row never keeps the buttons of a record in another state. Example: state
            // "3" shows both labels, "8" shows only the add label, and "2" shows neither.
            tv_goToSign.setVisibility(View.GONE);
            tv_prescriptionRollback.setVisibility(View.GONE);
            // An empty state clears the status label. A non-empty state not listed below also
            // clears it.
            if (StringUtils.isNoEmpty(bean.getPrescriptionState())){
                if ("0".equals(bean.getPrescriptionState())){
                    tv_type.setText("待领取");
                }else if ("1".equals(bean.getPrescriptionState())){
                    tv_type.setText("待审核");
                }else if ("2".equals(bean.getPrescriptionState())){
                    tv_type.setText("审核通过");
                }else if ("3".equals(bean.getPrescriptionState())){
                    tv_type.setText("审核未通过");
                    tv_goToSign.setVisibility(View.VISIBLE);
                    tv_prescriptionRollback.setVisibility(View.VISIBLE);
                }else if ("4".equals(bean.getPrescriptionState())){
                    tv_type.setText("审核双方都未同意");
                }else if ("5".equals(bean.getPrescriptionState())){
                    tv_type.setText("终审药师审核通过");
                }else if ("6".equals(bean.getPrescriptionState())){
                    tv_type.setText("终审药师审核未通过");
                    tv_goToSign.setVisibility(View.VISIBLE);
                    tv_prescriptionRollback.setVisibility(View.VISIBLE);
                }else if ("7".equals(bean.getPrescriptionState())){
                    tv_type.setText("交由平台协商");
                }else if ("8".equals(bean.getPrescriptionState())){
                    tv_type.setText("已修改还未审核");
                    tv_goToSign.setVisibility(View.VISIBLE);
                }else if ("12".equals(bean.getPrescriptionState())){
                    tv_type.setText("二次驳回");
                }else {
                    tv_type.setText("");
                }
            }else {
                tv_type.setText("");
            }
        }
    }

}
