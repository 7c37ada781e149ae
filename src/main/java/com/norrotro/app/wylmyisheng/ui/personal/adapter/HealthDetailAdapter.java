/*
 * Renders health-detail rows of six kinds through one HelperAdapter: checkLayoutIndex maps each
 * item's type to a layout index, and HelperBindData fills that layout's views from the item's
 * generic show fields. Types 1 to 3 are table rows, and a row whose first column reads 序号 is
 * treated as the header and gets the white_91 background. Type 5 turns a signed flag into either a
 * name or 未签名 (unsigned). All taps go to one OnListItemClickListener, and type 0 rows also report
 * taps on their choice area after tagging the item.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.HealthDetailShowModel;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ItemAnimHelper;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.OnListItemClickListener;
import com.zengcanxiang.baseAdapter.recyclerView.HelperAdapter;
import com.zengcanxiang.baseAdapter.recyclerView.HelperViewHolder;

import java.util.List;

public class HealthDetailAdapter extends HelperAdapter<HealthDetailShowModel> {

    private OnListItemClickListener mOnItemClickListener = null;
    private ItemAnimHelper helper = new ItemAnimHelper();

    /**
     * checkLayoutIndex returns the type number itself as the layout index, so the ids here are
     * expected in type order, 0 through 5; the fifth id given is the layout for type 4.
     */
    public HealthDetailAdapter(List<HealthDetailShowModel> mList, Context mContext, int... layoutIds) {
        super(mList, mContext, layoutIds);
    }

    @Override
    protected void HelperBindData(HelperViewHolder viewHolder, final int position, final HealthDetailShowModel item) {

        if (item.getType() == 0) {
            viewHolder.setText(R.id.mTvtitle,item.getShow1());
            // Before the listener is called, the item's show11 is overwritten with "lj" and keeps
            // that value afterwards. This happens only when a listener is set. The whole-row
            // handler below passes the item without touching show11.
            viewHolder.getItemView().findViewById(R.id.mRlchoice).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mOnItemClickListener != null) {
                        item.setShow11("lj");
                        mOnItemClickListener.onItemClick(viewHolder.getItemView(), position, item);
                    }
                }
            });

        } else if (item.getType() == 1) {
            // Null or empty show1, or any text other than 序号, gives a white background; only 序号
            // marks the header row with white_91. Both branches set a colour because reused row
            // views would otherwise keep a header background.
            if (TextUtils.isEmpty(item.getShow1())||!item.getShow1().equals("序号")){
                viewHolder.getItemView().findViewById(R.id.mLLback1).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else {
                viewHolder.getItemView().findViewById(R.id.mLLback1).setBackgroundColor(mContext.getResources().getColor(R.color.white_91));
            }
            // show5 is skipped: mTv4 takes show4 and mTv5 takes show6, so each later view reads
            // the field one number above its own, up to mTv13 showing show14.
            viewHolder.setText(R.id.mTv1,item.getShow1())
                    .setText(R.id.mTv2,item.getShow2())
                    .setText(R.id.mTv3,item.getShow3())
                    .setText(R.id.mTv4,item.getShow4())
                    .setText(R.id.mTv5,item.getShow6())
                    .setText(R.id.mTv6,item.getShow7())
                    .setText(R.id.mTv7,item.getShow8())
                    .setText(R.id.mTv8,item.getShow9())
                    .setText(R.id.mTv9,item.getShow10())
                    .setText(R.id.mTv10,item.getShow11())
                    .setText(R.id.mTv11,item.getShow12())
                    .setText(R.id.mTv12,item.getShow13())
                    .setText(R.id.mTv13,item.getShow14());
        } else if (item.getType() == 2) {
            if (TextUtils.isEmpty(item.getShow1())||!item.getShow1().equals("序号")){
                viewHolder.getItemView().findViewById(R.id.mLLback1).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else {
                viewHolder.getItemView().findViewById(R.id.mLLback1).setBackgroundColor(mContext.getResources().getColor(R.color.white_91));
            }
            // Six columns with the same show5 gap, ending with mTv6 showing show7.
            viewHolder.setText(R.id.mTv1,item.getShow1())
                    .setText(R.id.mTv2,item.getShow2())
                    .setText(R.id.mTv3,item.getShow3())
                    .setText(R.id.mTv4,item.getShow4())
                    .setText(R.id.mTv5,item.getShow6())
                    .setText(R.id.mTv6,item.getShow7());  
        } else if (item.getType() == 3) {
            if (TextUtils.isEmpty(item.getShow1())||!item.getShow1().equals("序号")){
                viewHolder.getItemView().findViewById(R.id.mLLback1).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else {
                viewHolder.getItemView().findViewById(R.id.mLLback1).setBackgroundColor(mContext.getResources().getColor(R.color.white_91));
            }

            // Seven columns with the same show5 gap, ending with mTv7 showing show8.
            viewHolder.setText(R.id.mTv1,item.getShow1())
                    .setText(R.id.mTv2,item.getShow2())
                    .setText(R.id.mTv3,item.getShow3())
                    .setText(R.id.mTv4,item.getShow4())
                    .setText(R.id.mTv5,item.getShow6())
                    .setText(R.id.mTv6,item.getShow7())
                    .setText(R.id.mTv7,item.getShow8());

        } else if (item.getType() == 4) {

            // Type 4 has no header check, so its background comes from the layout alone; it has
            // five columns, with mTv5 showing show6.
            viewHolder.setText(R.id.mTv1,item.getShow1())
                    .setText(R.id.mTv2,item.getShow2())
                    .setText(R.id.mTv3,item.getShow3())
                    .setText(R.id.mTv4,item.getShow4())
                    .setText(R.id.mTv5,item.getShow6());

        } else if (item.getType() == 5) {
            String sign;
            // isEmpty is checked first, so equals is never called on null. Only a show7 of exactly
            // "1" counts as signed and shows the name held in show8; empty, null or any other
            // value shows 未签名.
            if (!TextUtils.isEmpty(item.getShow7()) && item.getShow7().equals("1")){
                sign = item.getShow8();
            }else {
                sign = "未签名";
            }
            // Unlike the table types, this layout uses every field from show1 to show6 with no gap
            // and puts the signature text in the seventh view.
            viewHolder.setText(R.id.mTvhealth5_1,item.getShow1())
                    .setText(R.id.mTvhealth5_2,item.getShow2())
                    .setText(R.id.mTvhealth5_3,item.getShow3())
                    .setText(R.id.mTvhealth5_4,item.getShow4())
                    .setText(R.id.mTvhealth5_5,item.getShow5())
                    .setText(R.id.mTvhealth5_6,item.getShow6())
                    .setText(R.id.mTvhealth5_7, sign);
        }

        // Set for every type, including 0, so a type 0 row reports both its choice-area tap and
        // its whole-row tap through the same callback.
        viewHolder.getItemView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(viewHolder.getItemView(), position, item);
                }
            }
        });

    }


    public void setOnItemClickListener(OnListItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Types 0 to 5 map to the matching index. Any other type, for example 7, falls back to 0 and
     * gets the type 0 layout, but HelperBindData binds nothing for it except the row click.
     */
    @Override
    public int checkLayoutIndex(HealthDetailShowModel item, int position) {
        if (item.getType() == 0) {
            return 0;
        } else if (item.getType() == 1) {
            return 1;
        } else if (item.getType() == 2) {
            return 2;
        } else if (item.getType() == 3) {
            return 3;
        } else if (item.getType() == 4) {
            return 4;
        } else if (item.getType() == 5) {
            return 5;
        }
        return 0;
    }


}
