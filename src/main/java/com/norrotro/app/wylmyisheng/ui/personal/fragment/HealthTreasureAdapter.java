/*
 * Adapts health records to list rows with three layouts. checkLayoutIndex chooses a layout by the
 * record's sourceFlag, and HelperBindData fills the text for "user" rows and for
 * "hos"/"medicalRecord" rows. Clicks on a row's center area are passed, with the row view,
 * position and item, to the listener set through setOnItemClickListener. "lj" rows only get a
 * layout; nothing is bound on them.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.NoDoubleClickListener;
import com.norrotro.app.wylmyisheng.common.util.CommonUtils;
import com.norrotro.app.wylmyisheng.http.model.HealthModel;
import com.norrotro.libbase.utils.StringUtils;
import com.zengcanxiang.baseAdapter.recyclerView.HelperAdapter;
import com.zengcanxiang.baseAdapter.recyclerView.HelperViewHolder;

import java.util.List;

public class HealthTreasureAdapter extends HelperAdapter<HealthModel> {
    /**
     * Stays null until a listener is set; until then, clicks are ignored.
     */
    private OnListItemClickListener mOnItemClickListener = null;
    private ItemAnimHelper helper = new ItemAnimHelper();

    public HealthTreasureAdapter(List<HealthModel> data, Context mContext, int... mLayoutIds) {
        super(data, mContext, mLayoutIds);
    }

    /**
     * Turns a picture-type code into a display label, such as "REPORT" to "化验单". A null, empty or
     * unrecognized code keeps the default "病历".
     */
    public String getConvert(String pictureType) {

        String typestr = "病历";

        if (!TextUtils.isEmpty(pictureType)) {
            switch (pictureType) {
                case "CHECKLIST": {
                    //检验单
                    typestr = "检验单";
                }
                break;
                case "INSPECTION": {
                    //检查报告
                    typestr = "检查报告";
                }
                break;
                case "PRESCRIPTION": {
                    //处方
                    typestr = "处方";
                }
                break;
                case "REPORT": {
                    //化验单
                    typestr = "化验单";
                }
                break;
                case "MOTIONDATA": {
                    //运动数据
                    typestr = "运动数据";
                }
                break;
                case "SLEEPDATA": {
                    //睡眠数据
                    typestr = "睡眠数据";
                }
                break;
                case "PATIENTDESCRIBED": {
                    //病人自述
                    typestr = "病人自述";
                }
                break;
                case "MEDICAL": {
                    //病历
                    typestr = "病历";
                }
                break;
                default:
                    break;
            }
        }
        return typestr;
    }

    @Override
    protected void HelperBindData(final HelperViewHolder viewHolder, int position, final HealthModel item) {
        Log.e("XU111111111111111::::::", "HelperBindData: " + item.getSourceFlag());
        String dateStr;
        // sourceFlag must not be null here or in checkLayoutIndex, because equals is called on it.
        if (item.getSourceFlag().equals("user")) {
            dateStr = item.getCreateTime();
            // This fallback text is shown when createTime is empty or at most 11 characters long.
            String datestr = "2016.02.02";
            // The length check keeps substring(8, 10) in range; a time in the form yyyy-MM-dd
            // HH:mm:ss becomes yyyy.MM.dd, taking characters 0–3, 5–6 and 8–9.
            if (!TextUtils.isEmpty(dateStr) && dateStr.length() > 11){
                datestr = dateStr.substring(0, 4) + "."
                        + dateStr.substring(5, 7) + "."
                        + dateStr.substring(8, 10);
            }
            // Records with no image details show "处方"; otherwise only the first image's picture
            // type decides the label.
            String typestr = "处方";
            if (item.getMedicalrecords_imgdtl() != null && item.getMedicalrecords_imgdtl().size() > 0) {
                typestr = getConvert(item.getMedicalrecords_imgdtl().get(0).getPicturetype());
            }
            viewHolder.setText(R.id.tvuser, CommonUtils.getNullString(item.getInfoTitle()) + "  ");
            viewHolder.setText(R.id.tvdata, typestr + "    " + CommonUtils.getNullString(datestr));
            // Only the rlCenter child handles clicks, and NoDoubleClickListener filters repeated
            // taps. The position passed on is the one given at bind time.
            viewHolder.getItemView().findViewById(R.id.rlCenter).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(viewHolder.getItemView(),position,item);
                    }
                }
            });

        }else if(item.getSourceFlag().equals("hos") || item.getSourceFlag().equals("medicalRecord")) {
            dateStr = item.getCreateTime();
            String datestr = "2016.02.02";
            if (!TextUtils.isEmpty(dateStr) && dateStr.length() > 11) {
                datestr = dateStr.substring(0, 4) + "."
                        + dateStr.substring(5, 7) + "."
                        + dateStr.substring(8, 10);
            }
            // Hospital rows use the doctor's name as the title, and their type label is always
            // "病历".
            viewHolder.setText(R.id.tvuser, CommonUtils.getNullString(item.getDocName()));

            String typestr = "病历";
            viewHolder.setText(R.id.tvdata, typestr + "    " + CommonUtils.getNullString(datestr));
            viewHolder.getItemView().findViewById(R.id.rlCenter).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(viewHolder.getItemView(),position,item);
                    }
                }
            });


            // The hospital name is shown only for regiType "52" or "51"; it is hidden explicitly
            // otherwise, since a recycled row could still show a previous record's name.
            if (StringUtils.isNoEmpty(item.getRegiType())
                    && ("52".equals(item.getRegiType()) || "51".equals(item.getRegiType()))) {
                viewHolder.setText(R.id.tv_hospital, item.getHosName());
                viewHolder.setVisible(R.id.tv_hospital, true);
            } else {
                viewHolder.setVisible(R.id.tv_hospital, false);
            }
        }
    }

    public void setOnItemClickListener(OnListItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The return value indexes the layout ids passed to the constructor: 0 for "user", 1 for "hos"
     * or "medicalRecord", 2 for "lj". Any other flag falls back to layout 0, but HelperBindData
     * binds no data for it.
     */
    @Override
    public int checkLayoutIndex(HealthModel data, int position) {
        Log.e("XU222222222222::::::", "HelperBindData: " + data.getSourceFlag());
        if (data.getSourceFlag().equals("user")) {
            return 0;
        } else if (data.getSourceFlag().equals("hos") || data.getSourceFlag().equals("medicalRecord")) {
            return 1;
        } else if (data.getSourceFlag().equals("lj")) {
            return 2;
        }
        else {
            return 0;
        }
    }

}
