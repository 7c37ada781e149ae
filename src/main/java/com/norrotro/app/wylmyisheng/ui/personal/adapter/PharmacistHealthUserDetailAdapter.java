/*
 * Renders each PharmacistUserBean.ResultValueBean as one card from recycler_pharmacist_user,
 * inflated with the Activity passed in. The name, age, sex and date come from getDocTreatrecord();
 * the remaining fields come from getDrugmzemr(). The pharmacist name is written only for entries
 * whose getIsSign() is "1". No click handling is attached.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.PharmacistUserBean;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;

public class PharmacistHealthUserDetailAdapter extends RecyclerView.Adapter<PharmacistHealthUserDetailAdapter.MyHolder> {


    private Activity context;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private ArrayList<PharmacistUserBean.ResultValueBean> list;

    public PharmacistHealthUserDetailAdapter(Activity context, ArrayList<PharmacistUserBean.ResultValueBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_pharmacist_user, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Both getDocTreatrecord() and getDrugmzemr() are dereferenced without checks, so every
        // bound entry needs both sub-objects non-null.
        holder.tv_name.setText(list.get(position).getDocTreatrecord().getPatiname());

        holder.tv_age.setText(list.get(position).getDocTreatrecord().getAge());
        // The raw sex value is converted by StringUtils.getGender before display rather than shown
        // directly.
        String sex = StringUtils.getGender(list.get(position).getDocTreatrecord().getSex());

        holder.tv_sex.setText(sex);
        // The nation, height, weight and profession all come from the getDrugmzemr() record.
        holder.tv_mz.setText(list.get(position).getDrugmzemr().getNation());
        holder.tv_height.setText(list.get(position).getDrugmzemr().getHeight());
        holder.tv_weight.setText(list.get(position).getDrugmzemr().getWeight());
        holder.tv_occupation.setText(list.get(position).getDrugmzemr().getProfession());

        holder.tv_time.setText(list.get(position).getDocTreatrecord().getSdate());
        // tv_blsh, tv_zgms, tv_kgms, tv_pj and tv_zlfa take the drug record's bad habits,
        // subjective and objective descriptions, evaluate value and treatment plan, in that order.
        holder.tv_blsh.setText(list.get(position).getDrugmzemr().getBadhabits());
        holder.tv_zgms.setText(list.get(position).getDrugmzemr().getSubjectivedescription());
        holder.tv_kgms.setText(list.get(position).getDrugmzemr().getObjectivedescription());

        holder.tv_pj.setText(list.get(position).getDrugmzemr().getEvaluate());
        holder.tv_zlfa.setText(list.get(position).getDrugmzemr().getTreatmentplan());
        if (!list.isEmpty()) {
            // Only the exact string "1" writes the doctor name; any other value, including null,
            // skips the assignment.
            if ("1".equals(list.get(position).getIsSign())) {
                holder.tv_pharmacist_name.setText(list.get(position).getDocTreatrecord().getDoctorname());

            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        int size = 0;
        if (null != list && list.size() > 0) {
            size = list.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the 14 text views once per inflated card so binding only sets their text.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_age;
        TextView tv_sex;
        TextView tv_mz;
        TextView tv_height;
        TextView tv_weight;
        TextView tv_occupation;
        TextView tv_time;
        TextView tv_blsh;
        TextView tv_zgms;
        TextView tv_kgms;
        TextView tv_pj;
        TextView tv_zlfa;
        TextView tv_pharmacist_name;


        public MyHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_sex = itemView.findViewById(R.id.tv_sex);
            tv_mz = itemView.findViewById(R.id.tv_mz);
            tv_height = itemView.findViewById(R.id.tv_height);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_occupation = itemView.findViewById(R.id.tv_occupation);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_blsh = itemView.findViewById(R.id.tv_blsh);
            tv_zgms = itemView.findViewById(R.id.tv_zgms);
            tv_kgms = itemView.findViewById(R.id.tv_kgms);
            tv_pj = itemView.findViewById(R.id.tv_pj);
            tv_zlfa = itemView.findViewById(R.id.tv_zlfa);
            tv_pharmacist_name = itemView.findViewById(R.id.tv_pharmacist_name);


        }

    }


}
