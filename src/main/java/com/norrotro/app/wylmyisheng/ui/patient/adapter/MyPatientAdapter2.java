/*
 * Shows the doctor's patients from GetPatFamilyDoctorShipListResponse.ResultBean records, one card
 * per record, and reports row taps to a listener. setData fills in the name, gender, age, address
 * and last follow-up time. It picks a male or female drawable as the avatar, then asks Glide for
 * the patient's photo under NetConfig's image base URL when a photo path is given. setAbbreviation
 * shows up to three crowd-category short names in fixed text views, and also adds one coloured
 * chip per category into a HorizontalWrapLineLayout, cycling through colorsList. Holders are
 * recycled, so each bind first hides or clears what an earlier row may have left before filling
 * the card again.
 */
package com.norrotro.app.wylmyisheng.ui.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.List;

/**
 * 我的患者
 */
public class MyPatientAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetPatFamilyDoctorShipListResponse.ResultBean> list;
    private onItemClickListener listener;

    /**
     * Log tag that LogUtils uses when the photo URL is built.
     */
    private String TAG = "MyPatientAdapter2Log";

    public MyPatientAdapter2(Context context, List<GetPatFamilyDoctorShipListResponse.ResultBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_patient2, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder viewHolder = (PatientViewHolder) holder;
        viewHolder.setData(list.get(position));
        // The position is stored as a tag and read back in the click handler, as in the other
        // patient adapters; a null listener ignores taps.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (null != listener) {
                    listener.onItemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;                      //头像
        TextView tv_nickname;                   //名称 患者姓名
        TextView tv_sex;                        //性别
        TextView tv_age;                        //年龄
        TextView tv_abbreviation1;              //人群类别简称(最多3个）
        TextView tv_abbreviation2;
        TextView tv_abbreviation3;
        TextView tv_address;                    //地址 contact_address
        TextView tv_recent;                     //最近访问time
        TextView tv_no;                         //无维护信息
        HorizontalWrapLineLayout hwll_view;     //自定义view


        PatientViewHolder(View itemView) {
            super(itemView);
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
            // Set to false once per holder at creation; what this changes is decided inside
            // HorizontalWrapLineLayout.
            hwll_view.setWordWrap(false);
        }

        public void setData(GetPatFamilyDoctorShipListResponse.ResultBean list) {
            tv_nickname.setText(list.getPatientName());
            // A non-empty patient name is taken as the sign that the record has been filled in.
            // Without a name, the address and recent-visit lines are hidden and tv_no shows a
            // notice instead.
            if (StringUtils.isNoEmpty(list.getPatientName())){
                //有维护信息，显示地址和最近访问时间
                tv_no.setVisibility(View.GONE);
                tv_recent.setVisibility(View.VISIBLE);
                tv_address.setVisibility(View.VISIBLE);
            }else {
                //没有维护信息
                tv_recent.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
                tv_no.setText("该用户没有维护信息，无法进行操作");
            }
            // The male drawable is the default, and only gender "2" switches to the female one, so
            // an empty, null or unrecognised gender keeps the male picture.
            int mipmapId = R.mipmap.patient_male;
            if (StringUtils.isNoEmpty(list.getPatientGender())){
                if ("1".equals(list.getPatientGender())){
                    mipmapId = R.mipmap.patient_male;
                    tv_sex.setText("男");
                }else if ("2".equals(list.getPatientGender())){
                    mipmapId = R.mipmap.patient_female;
                    tv_sex.setText("女");
                } else {
                    tv_sex.setText(" ");
                }
            }else {
                tv_sex.setText(" ");
            }
            tv_sex.setText(StringUtils.getGender(list.getPatientGender()));
            // The local drawable is loaded first with 20-pixel rounded corners, so a recycled card
            // never keeps the previous patient's avatar while a photo loads or when there is no
            // photo.
            Glide.with(context)
                    .load(mipmapId)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))) //圆角图片
                    .into(iv_head);
            // A second Glide request is made only when a photo path exists. It joins
            // NetConfig.getImageBaseUrl() with the relative path and shows the gender drawable
            // while loading and on failure. Because it targets the same ImageView, it replaces the
            // rounded-corner request above.
            if (StringUtils.isNoEmpty(list.getPatientPhotoUrl())){
                LogUtils.i(TAG,"PhotoUrl()"+ NetConfig.getImageBaseUrl()+ list.getPatientPhotoUrl());
                String photoUrl = NetConfig.getImageBaseUrl() + list.getPatientPhotoUrl();
                Glide.with(context)
                        .load(photoUrl)
                        .placeholder(mipmapId)  //图片加载出来前，显示的图片
                        .error(mipmapId)  //图片加载失败后，显示的图片
                        .into(iv_head);
            }
            // StringUtils derives the age text from the birthday. String.format inserts the
            // follow-up time and address as they are, so a null value appears as the text null.
            tv_age.setText(StringUtils.getAge(list.getPatientBirthday()));
            tv_recent.setText(String.format("最近访问时间：%s" ,list.getLastFollowUpTime()));
            tv_address.setText(String.format("地址：%s",list.getContactAddress()));
            // All three fixed labels are hidden first so that a recycled card drops an earlier
            // patient's tags; setAbbreviation then shows only the ones this patient has.
            tv_abbreviation1.setVisibility(View.GONE);
            tv_abbreviation2.setVisibility(View.GONE);
            tv_abbreviation3.setVisibility(View.GONE);
            setAbbreviation(list.getPatCrowdCategoryList());
        }

        private void setAbbreviation(List<GetPatFamilyDoctorShipListResponse.PfdsCrowdCategoryListBean> pfdsCrowdCategoryList){
            //此处是自定义的布局
            hwll_view.removeAllViews();
            // A null or empty category list leaves the fixed labels hidden and the chip layout
            // empty.
            if (ListUtils.isNoEmpty(pfdsCrowdCategoryList)){
                //重点人群缩写
                if (pfdsCrowdCategoryList.size() > 0 && null != pfdsCrowdCategoryList.get(0)
                        && StringUtils.isNoEmpty(pfdsCrowdCategoryList.get(0).getShortName())){
                    tv_abbreviation3.setVisibility(View.VISIBLE);
                    tv_abbreviation3.setText(pfdsCrowdCategoryList.get(0).getShortName());
                }
                if (pfdsCrowdCategoryList.size() > 1 && null != pfdsCrowdCategoryList.get(1)
                        && StringUtils.isNoEmpty(pfdsCrowdCategoryList.get(1).getShortName())){
                    tv_abbreviation2.setVisibility(View.VISIBLE);
                    tv_abbreviation2.setText(pfdsCrowdCategoryList.get(1).getShortName());
                }
                if (pfdsCrowdCategoryList.size() > 2 && null != pfdsCrowdCategoryList.get(2)
                        && StringUtils.isNoEmpty(pfdsCrowdCategoryList.get(2).getShortName())){
                    tv_abbreviation1.setVisibility(View.VISIBLE);
                    tv_abbreviation1.setText(pfdsCrowdCategoryList.get(2).getShortName());
                }
                // Every category, not just the first three, becomes a chip inflated from
                // round_text_view. Backgrounds are picked by i % colorsList.length, so four
                // categories get entries 0, 1, 2 and then 0 again.
                for (int i = 0; i < pfdsCrowdCategoryList.size(); i++) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.round_text_view, null, false);
                    TextView textView = inflate.findViewById(R.id.tv_abbreviation1);
                    //添加重点人群缩写,样式不一
                    textView.setText(pfdsCrowdCategoryList.get(i).getShortName());
                    textView.setBackgroundResource(colorsList[i % colorsList.length]);
                    hwll_view.addView(inflate);
                }
            }
        }
    }

    /**
     * Chip backgrounds that setAbbreviation uses in turn; the array's length decides how often the
     * colours repeat.
     */
    private int[] colorsList = new int[] {
            R.drawable.bg_shape_color_f7ce55_1000,
            R.drawable.bg_shape_color_c49b47_1000,
            R.drawable.bg_shape_blue_1000,
    };



}
