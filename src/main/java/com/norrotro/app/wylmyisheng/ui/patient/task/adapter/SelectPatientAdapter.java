/*
 * Binds patient records to selectable RecyclerView rows. Each row shows a checkbox, an avatar, the
 * name, gender, age, last visit time, address and crowd-category tags. onBindViewHolder takes the
 * record at the position, has PatientViewHolder.setData fill the row, then wires row clicks and
 * checkbox changes to the onItemClickListener given at construction. Checkbox changes are written
 * back onto the records of the shared list through setCheck, so the list passed to the constructor
 * is the one whose check flags the caller reads.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.view.HorizontalWrapLineLayout;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libcore.utils.GsonUtils;

import java.util.List;

public class SelectPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GetPatFamilyDoctorShipListResponse.ResultBean> list;
    private SelectPatientAdapter.onItemClickListener listener;
    private String TAG = "WaitingFollowUpAdapterLog";
    /**
     * Tag backgrounds used in turn by setAbbreviation: the tag at index i takes colorsList[i % 3],
     * so a fifth tag (index 4) reuses the second drawable.
     */
    private int[] colorsList = new int[]{R.drawable.bg_shape_color_f7ce55_1000, R.drawable.bg_shape_color_c49b47_1000, R.drawable.bg_shape_blue_1000};


    /**
     * Callbacks for the hosting screen; both receive the adapter position the row was bound with.
     */
    public interface onItemClickListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);

        void onItemClick(View view, int position);

    }

    /**
     * The list is stored by reference, not copied, so after changing it the caller needs the
     * adapter's notify methods before rows reflect the change.
     */
    public SelectPatientAdapter(Context context, List<GetPatFamilyDoctorShipListResponse.ResultBean> list, SelectPatientAdapter.onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_patient_app, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder holder1 = (PatientViewHolder) holder;
        // The old listener is removed before setData calls setChecked; otherwise restoring a
        // recycled row's checkbox state would fire the previous row's listener and overwrite that
        // record's check flag.
        holder1.cb_check.setOnCheckedChangeListener(null);
        holder1.setData(list.get(position));
        // The tag holds the position at bind time, and the click handler reads it back from the
        // clicked view.
        holder1.itemView.setTag(position);
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                if (listener != null)
                    listener.onItemClick(view, pos);
            }
        });
        holder1.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing the flag on the record lets setData restore the right checked state when
                // this row is recycled and bound again.
                list.get(position).setCheck(isChecked);
                if (listener != null)
                    listener.onCheckedChanged(buttonView, isChecked, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        return list == null ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;
        ImageView iv_head;
        TextView tv_nickname;
        TextView tv_sex;
        TextView tv_age;
        TextView tv_abbreviation1;
        TextView tv_abbreviation2;
        TextView tv_abbreviation3;
        TextView tv_recent;
        TextView tv_address;
        TextView tv_no;

        HorizontalWrapLineLayout hwll_view;

        PatientViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_sex = itemView.findViewById(R.id.tv_Sex);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_abbreviation1 = itemView.findViewById(R.id.tv_abbreviation1);
            tv_abbreviation2 = itemView.findViewById(R.id.tv_abbreviation2);
            tv_abbreviation3 = itemView.findViewById(R.id.tv_abbreviation3);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_recent = itemView.findViewById(R.id.tv_recent);
            tv_no = itemView.findViewById(R.id.tv_no);
            hwll_view = itemView.findViewById(R.id.hwll_view);
            // Applied once per holder when it is created, since the setting stays with the view
            // across every later bind.
            hwll_view.setWordWrap(false);
        }


        public void setData(GetPatFamilyDoctorShipListResponse.ResultBean bean) {
            cb_check.setChecked(bean.isCheck());
            // A record that cannot be selected still shows its stored check state, but the user
            // cannot toggle the box.
            cb_check.setEnabled(bean.isCanSelect());
            tv_nickname.setText(bean.getPatientName());
            // With a patient name, the row shows last visit and address. Without one, those lines
            // are hidden and tv_no shows a fixed notice that the user has no maintained
            // information and cannot be acted on.
            if (StringUtils.isNoEmpty(bean.getPatientName())) {
                tv_no.setVisibility(View.GONE);
                tv_recent.setVisibility(View.VISIBLE);
                tv_address.setVisibility(View.VISIBLE);
            } else {
                tv_recent.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
                tv_no.setText("该用户没有维护信息，无法进行操作");

            }
            // The avatar fallback defaults to the male icon. Only gender "2" switches it to the
            // female icon, so empty or unknown codes keep the male icon.
            int GenderDef = R.mipmap.patient_male;
            if (StringUtils.isNoEmpty(bean.getPatientGender())) {
                if ("1".equals(bean.getPatientGender())) {
                    tv_sex.setText("男");
                } else if ("2".equals(bean.getPatientGender())) {
                    tv_sex.setText("女");
                    GenderDef = R.mipmap.patient_female;
                } else {
                    tv_sex.setText(" ");
                }
            } else {
                tv_sex.setText(" ");
            }
            // The label finally shown comes from StringUtils.getGender, set after the branch
            // above; that branch still decides GenderDef.
            tv_sex.setText(StringUtils.getGender(bean.getPatientGender()));

            // The gender icon is loaded first with 20 px rounded corners. When a photo path
            // exists, a second load into the same ImageView replaces it, with the photo URL built
            // as NetConfig.getImageBaseUrl() plus the path and the gender icon used as placeholder
            // and on error.
            Glide.with(context).load(GenderDef).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(iv_head);
            if (StringUtils.isNoEmpty(bean.getPatientPhotoUrl())) {
                LogUtils.i(TAG, "PhotoUrl()" + NetConfig.getImageBaseUrl() + bean.getPatientPhotoUrl());
                Glide.with(context).load(NetConfig.getImageBaseUrl() + bean.getPatientPhotoUrl()).placeholder(GenderDef).error(GenderDef).into(iv_head);
            }
            tv_age.setText(StringUtils.getAge(bean.getPatientBirthday()));

            // String.format turns a null value into the text "null", so a missing time or address
            // appears literally.
            tv_recent.setText(String.format("最近访问时间：%s", bean.getLastFollowUpTime()));
            tv_address.setText(String.format("地址：%s", bean.getContactAddress()));
            // All three fixed tag views are hidden first because holders are reused;
            // setAbbreviation then shows only those it has a short name for.
            tv_abbreviation1.setVisibility(View.GONE);
            tv_abbreviation2.setVisibility(View.GONE);
            tv_abbreviation3.setVisibility(View.GONE);
            LogUtils.i(TAG, "Patient = " + bean.getPatientName() + " " + GsonUtils.toJson(bean.getPatCrowdCategoryList()));
            setAbbreviation(bean.getPatCrowdCategoryList());
        }

        /**
         * Fills category tags in two places. The first three entries go into the fixed views in
         * reverse order (entry 0 to tv_abbreviation3, entry 2 to tv_abbreviation1), skipping null
         * entries and empty short names. Every entry is also added as a colored tag in hwll_view.
         * A null or empty list leaves all tags hidden and hwll_view empty.
         */
        private void setAbbreviation(List<GetPatFamilyDoctorShipListResponse.PfdsCrowdCategoryListBean> list) {
            // Cleared on each bind so tags from the record previously shown in this recycled row
            // do not pile up.
            hwll_view.removeAllViews();
            if (ListUtils.isNoEmpty(list)) {
                if (list.size() > 0 && list.get(0) != null && StringUtils.isNoEmpty(list.get(0).getShortName())) {
                    tv_abbreviation3.setVisibility(View.VISIBLE);
                    tv_abbreviation3.setText(list.get(0).getShortName());
                }
                if (list.size() > 1 && list.get(1) != null && StringUtils.isNoEmpty(list.get(1).getShortName())) {
                    tv_abbreviation2.setVisibility(View.VISIBLE);
                    tv_abbreviation2.setText(list.get(1).getShortName());
                }
                if (list.size() > 2 && list.get(2) != null && StringUtils.isNoEmpty(list.get(2).getShortName())) {
                    tv_abbreviation1.setVisibility(View.VISIBLE);
                    tv_abbreviation1.setText(list.get(2).getShortName());
                }

                for (int i = 0; i < list.size(); i++) {
                    // Inflated with no parent, so the layout's root parameters are dropped and
                    // addView gives the tag hwll_view's default parameters.
                    View view = LayoutInflater.from(context).inflate(R.layout.round_text_view, null, false);
                    TextView newTagView = view.findViewById(R.id.tv_abbreviation1);
                    newTagView.setText(list.get(i).getShortName());
                    newTagView.setBackgroundResource(colorsList[i % colorsList.length]);
                    hwll_view.addView(view);
                }
            }

        }
    }

}
