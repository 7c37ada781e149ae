/*
 * Binds ShiftManageAdapterInfo rows to a list. Each row shows a title and four time slots: a
 * slot's text colour comes from its status (type1..type4), and its icon comes from its selection
 * state (selectTime1..selectTime4). For each row, convert sets the texts and registers child click
 * listeners on the four slot containers and the select-all view. It then picks one of two styling
 * paths from the row's type, and finally hides slots 3 and 4 when the adapter was built in
 * two-slot mode. The four colours are resolved once, at construction, and every bind reuses them.
 */
package com.norrotro.app.wylmyisheng.ui.shift.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.shift.code.ShiftManageAdapterInfo;

import java.util.List;

public class SetShiftMeAdapter extends BaseQuickAdapter<ShiftManageAdapterInfo, BaseViewHolder> {

    /**
     * Colour ints filled by initColor in every constructor; the styling helpers read them
     * directly, so they must be set before the first convert.
     */
    private int color_080, color_aaa, color_red,color_328afc;
    //是否显示两个班次
    private boolean isShowTwo = false;
    private Context context;

    /**
     * Supplies the initial list; isShowTwo stays false, so convert never hides slots 3 and 4.
     */
    public SetShiftMeAdapter(Context context, int layoutResId, List<ShiftManageAdapterInfo> data) {
        super(layoutResId, data);
        this.context = context;
        initColor();
    }

    /**
     * The only constructor that sets two-slot mode; it starts with no data, so rows have to be
     * given to the base adapter later.
     */
    public SetShiftMeAdapter(Context context, int layoutResId, boolean isShowTwo) {
        super(layoutResId);
        this.context = context;
        this.isShowTwo = isShowTwo;
        initColor();
    }

    /**
     * No layout id is passed to the base adapter here, and isShowTwo stays false.
     */
    public SetShiftMeAdapter(Context context, List<ShiftManageAdapterInfo> data) {
        super(data);
        this.context = context;
        initColor();
    }

    /**
     * Reads context, so each constructor assigns context before calling this.
     */
    private void initColor() {
        color_080 = context.getResources().getColor(R.color.color_080);
        color_red = context.getResources().getColor(R.color.color_red);
        color_aaa = context.getResources().getColor(R.color.color_aaa);
        color_328afc = context.getResources().getColor(R.color.color_328afc);
    }

    /**
     * Called by the base adapter for each row it binds; it reads the item but never changes it.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShiftManageAdapterInfo item) {
        helper.setText(R.id.tv_text, item.getTitle());
        helper.setText(R.id.tv_time1, item.getTime1());
        helper.setText(R.id.tv_time2, item.getTime2());
        helper.setText(R.id.tv_time3, item.getTime3());
        helper.setText(R.id.tv_time4, item.getTime4());
        // Registering the ids lets the adapter's item-child click callback report which slot or
        // the select-all view was tapped; the handler owns what the tap does.
        helper.addOnClickListener(R.id.ll_time1);
        helper.addOnClickListener(R.id.ll_time2);
        helper.addOnClickListener(R.id.ll_time3);
        helper.addOnClickListener(R.id.ll_time4);
        helper.addOnClickListener(R.id.tv_selectAll);

        // Both paths apply the same colour, icon and label rules; a type other than 1 or 2 leaves
        // slot colours, icons and the select-all label untouched.
        if (item.getType() == 1) {
            setDocRankWorkView(helper, item);
        } else if (item.getType() == 2) {
            setCloseDocRankWork(helper, item);
        }

        // setGone with false sets the view to GONE rather than INVISIBLE, so the row collapses to
        // two slots.
        if (isShowTwo) {
            helper.setGone(R.id.ll_time3, false);
            helper.setGone(R.id.ll_time4, false);
        }
    }

    /**
     * 设置班次界面
     */
    private void setDocRankWorkView(BaseViewHolder helper, ShiftManageAdapterInfo item) {
        // Slot n pairs status typeN and selection selectTimeN with views iv_timeN and tv_timeN.
        setDocRankWorkViewAttributes(helper, item.getType1(), item.getSelectTime1(), R.id.iv_time1, R.id.tv_time1);
        setDocRankWorkViewAttributes(helper, item.getType2(), item.getSelectTime2(), R.id.iv_time2, R.id.tv_time2);
        setDocRankWorkViewAttributes(helper, item.getType3(), item.getSelectTime3(), R.id.iv_time3, R.id.tv_time3);
        setDocRankWorkViewAttributes(helper, item.getType4(), item.getSelectTime4(), R.id.iv_time4, R.id.tv_time4);

        // The label reads 清空 only when no slot is in SELECT_SHIFT_TYPE (5). For example,
        // selections 6,4,6,6 give 清空 and 6,5,4,4 give 全选. A row of 4,4,4,4 or of all-default 0
        // also gives 清空, since neither value is 5.
        if (item.getSelectTime1() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE &&
                item.getSelectTime2() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE &&
                item.getSelectTime3() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE &&
                item.getSelectTime4() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
            helper.setText(R.id.tv_selectAll, "清空");
        } else {
            helper.setText(R.id.tv_selectAll, "全选");
        }
    }

    /**
     * Status picks the text colour: NO_SIGN 0, SIGNED 1, REGISTERED 2 and WITHDRAWAL 3 each map to
     * one colour; any other value leaves the text colour as it was.
     */
    private void setDocRankWorkViewAttributes(BaseViewHolder helper, int type, int selectTime, int imgId, int textId) {
        if (type == ShiftManageAdapterInfo.SIGNED_TYPE) {
            helper.setTextColor(textId, color_080);
        } else if (type == ShiftManageAdapterInfo.REGISTERED_TYPE) {
            helper.setTextColor(textId, color_red);
        } else if (type == ShiftManageAdapterInfo.NO_SIGN_TYPE) {
            helper.setTextColor(textId, color_328afc);
        } else if (type == ShiftManageAdapterInfo.WITHDRAWAL_TYPE) {
            helper.setTextColor(textId, color_aaa);
        }
        // Selection picks the icon: 4 not selectable, 5 selectable but not chosen, 6 chosen; any
        // other value, such as the default 0, leaves the icon as it was.
        if (selectTime == ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE) {
            helper.setImageResource(imgId, R.drawable.bg_shape_gray_1);
        } else if (selectTime == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
            helper.setImageResource(imgId, R.mipmap.unselect_icon);
        } else if (selectTime == ShiftManageAdapterInfo.SELECTED_TYPE) {
            helper.setImageResource(imgId, R.mipmap.select_icon);
        }
    }

    /**
     * 关闭班次
     */
    private void setCloseDocRankWork(BaseViewHolder helper, ShiftManageAdapterInfo item) {
        // Applies the per-slot mapping to all four slots through the close-path helper.
        setCloseDocRankWorkViewAttributes(helper, item.getType1(), item.getSelectTime1(), R.id.iv_time1, R.id.tv_time1);
        setCloseDocRankWorkViewAttributes(helper, item.getType2(), item.getSelectTime2(), R.id.iv_time2, R.id.tv_time2);
        setCloseDocRankWorkViewAttributes(helper, item.getType3(), item.getSelectTime3(), R.id.iv_time3, R.id.tv_time3);
        setCloseDocRankWorkViewAttributes(helper, item.getType4(), item.getSelectTime4(), R.id.iv_time4, R.id.tv_time4);
        // Same label rule as the set-shift path: 清空 when no slot is still at SELECT_SHIFT_TYPE,
        // otherwise 全选.
        if (item.getSelectTime1() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE &&
                item.getSelectTime2() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE &&
                item.getSelectTime3() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE &&
                item.getSelectTime4() != ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
            helper.setText(R.id.tv_selectAll, "清空");
        } else {
            helper.setText(R.id.tv_selectAll, "全选");
        }
    }

    /**
     * Matches setDocRankWorkViewAttributes case for case, so a change to a colour or icon rule has
     * to be made in both methods to keep type 1 and type 2 rows alike.
     */
    private void setCloseDocRankWorkViewAttributes(BaseViewHolder helper, int type, int selectTime, int imgId, int textId) {
        if (type == ShiftManageAdapterInfo.SIGNED_TYPE) {
            helper.setTextColor(textId, color_080);
        } else if (type == ShiftManageAdapterInfo.REGISTERED_TYPE) {
            helper.setTextColor(textId, color_red);
        } else if (type == ShiftManageAdapterInfo.NO_SIGN_TYPE) {
            helper.setTextColor(textId, color_328afc);
        } else if (type == ShiftManageAdapterInfo.WITHDRAWAL_TYPE) {
            helper.setTextColor(textId, color_aaa);
        }
        if (selectTime == ShiftManageAdapterInfo.NOT_SELECTABLE_TYPE) {
            helper.setImageResource(imgId, R.drawable.bg_shape_gray_1);
        } else if (selectTime == ShiftManageAdapterInfo.SELECT_SHIFT_TYPE) {
            helper.setImageResource(imgId, R.mipmap.unselect_icon);
        } else if (selectTime == ShiftManageAdapterInfo.SELECTED_TYPE) {
            helper.setImageResource(imgId, R.mipmap.select_icon);
        }
    }

}
