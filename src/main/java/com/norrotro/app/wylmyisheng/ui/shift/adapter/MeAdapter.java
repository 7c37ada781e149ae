/*
 * Renders each ShiftManageAdapterInfo as a row with a title and four time slots, on top of
 * BaseQuickAdapter. Colors are read once from resources when the adapter is built. convert() then
 * fills the row's texts and, for each slot, toggles its look view and colors its time text
 * according to that slot's type. Taps on the four look views are registered as child clicks, so
 * they reach whatever child-click listener the owner sets on the adapter. When isShowTwo is true,
 * the third and fourth slots are hidden.
 */
package com.norrotro.app.wylmyisheng.ui.shift.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.shift.code.ShiftManageAdapterInfo;

import java.util.List;

public class MeAdapter extends BaseQuickAdapter<ShiftManageAdapterInfo, BaseViewHolder> {

    /**
     * Fixed at construction; only the constructor that takes a layout id and a flag can set it to
     * true.
     */
    private boolean isShowTwo;
    private Context context;
    /**
     * Cached colors for the signed, registered and remaining slot states, filled by initColor().
     */
    private int color_080, color_red,color_aaa;

    public MeAdapter(Context context,int layoutResId,List<ShiftManageAdapterInfo> list) {
        // Takes the item layout and the initial list; with this constructor the third and fourth
        // slots are never hidden.
        super(layoutResId, list);
        this.isShowTwo = false;
        this.context = context;
        initColor();
    }

    public MeAdapter(Context context,int layoutResId, boolean isShowTwo) {
        // Starts with no data, so items must be supplied later through the base adapter.
        super(layoutResId);
        this.isShowTwo = false;
        this.context = context;
        this.isShowTwo = isShowTwo;
        initColor();
    }

    public MeAdapter(Context context,@Nullable List<ShiftManageAdapterInfo> data) {
        super(data);
        this.isShowTwo = false;
        this.context = context;
        initColor();
    }

    /**
     * Needs context, which is why every constructor assigns it before calling this.
     */
    private void initColor(){
        color_080 = context.getResources().getColor(R.color.color_080);
        color_red = context.getResources().getColor(R.color.color_red);
        color_aaa = context.getResources().getColor(R.color.color_aaa);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShiftManageAdapterInfo item) {
       helper.setText(R.id.tv_text,item.getTitle());
       helper.setText(R.id.tv_time1,item.getTime1());
       helper.setText(R.id.tv_time2,item.getTime2());
       helper.setText(R.id.tv_time3,item.getTime3());
       helper.setText(R.id.tv_time4,item.getTime4());
        // Each call pairs a slot's type with its look view and time text; for example, a type1
        // equal to REGISTERED_TYPE shows tv_timeLook1 and paints tv_time1 with color_red.
        setViewAttributes(helper, item.getType1(), R.id.tv_timeLook1, R.id.tv_time1);
        setViewAttributes(helper, item.getType2(), R.id.tv_timeLook2, R.id.tv_time2);
        setViewAttributes(helper, item.getType3(), R.id.tv_timeLook3, R.id.tv_time3);
        setViewAttributes(helper, item.getType4(), R.id.tv_timeLook4, R.id.tv_time4);
        helper.addOnClickListener(R.id.tv_timeLook1);
        helper.addOnClickListener(R.id.tv_timeLook2);
        helper.addOnClickListener(R.id.tv_timeLook3);
        helper.addOnClickListener(R.id.tv_timeLook4);
        // setGone with false hides ll_time3 and ll_time4 in this row.
        if (isShowTwo){
            helper.setGone(R.id.ll_time3,false);
            helper.setGone(R.id.ll_time4,false);
        }
    }

    /**
     * Every branch sets both visibility and color, so a recycled row keeps nothing from the
     * previous item; any type other than the two constants hides the look view and uses color_aaa.
     */
    private void setViewAttributes(BaseViewHolder helper,int type,int lookTextViewId,int timeTextViewId){
        if (type == ShiftManageAdapterInfo.SIGNED_TYPE){
            helper.setVisible(lookTextViewId,false);
            helper.setTextColor(timeTextViewId,color_080);
        }else if (type == ShiftManageAdapterInfo.REGISTERED_TYPE){
            helper.setVisible(lookTextViewId,true);
            helper.setTextColor(timeTextViewId,color_red);
        }else {
            helper.setVisible(lookTextViewId,false);
            helper.setTextColor(timeTextViewId,color_aaa);
        }
    }
}
