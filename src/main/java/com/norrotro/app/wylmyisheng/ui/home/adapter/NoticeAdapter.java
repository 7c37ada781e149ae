/*
 * Fills a notice list row from a NoticeModel: the title, the reward through PriceUtil, the joined
 * profession and department names, and a category label chosen from type codes. ListBaseAdapter
 * supplies the data list, the holder's view lookup and mContext. This subclass names the row
 * layout in getLayoutId and does all binding in onBindItemHolder. The look button starts
 * NoticeDetailActivity with the notice id under IntentString.KEY.
 */
package com.norrotro.app.wylmyisheng.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.home.activity.NoticeDetailActivity;
import com.norrotro.libbase.utils.StringUtils;

public class NoticeAdapter extends ListBaseAdapter<NoticeModel> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notice_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position indexes getDataList() directly, so row order matches the data list order.
        NoticeModel data = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_sanshi = holder.getView(R.id.tv_sanshi);
        TextView tv_position = holder.getView(R.id.tv_position);
        TextView tv_dept = holder.getView(R.id.tv_dept);
        TextView tv_look = holder.getView(R.id.tv_look);

        tv_title.setText( data.getTitle());
        // Concatenating with an empty string turns the reward into the String that
        // PriceUtil.setTextPrice takes.
        String reward = data.getReward() + "";
        PriceUtil.setTextPrice(tv_price, reward);
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                // Only the id is passed; the detail screen receives nothing else from this row.
                intent.putExtra(IntentString.KEY,data.getId());
                mContext.startActivity(intent);
            }
        });

        String str = "";
        // Each name is followed by one space. For example, two professions A and B give "A B ",
        // and an empty list leaves the text empty.
        for (int j = 0; j < data.getNoticeProfessions().size(); j++) {
            str += data.getNoticeProfessions().get(j).getProfessionName() + " ";
        }
        tv_position.setText(str);

        String str2 = "";
        // Departments use two spaces as the separator, so two names X and Y become "X  Y  ".
        for (int j = 0; j < data.getNoticeDepts().size(); j++) {
            str2 += (data.getNoticeDepts().get(j).getDepartName()) + "  ";
        }
        tv_dept.setText(str2);

        // The category label comes from the first department's deptType whenever a department
        // exists, otherwise from the first profession's professionType. Only codes "6" to "9" set
        // a label; any other code leaves tv_sanshi empty.
        tv_sanshi.setText("");
        // A null department list also falls through to the profession branch.
        if (data.getNoticeDepts()!=null&&data.getNoticeDepts().size()>0) {
            String deptType = data.getNoticeDepts().get(0).getDeptType();
            if (StringUtils.isNoEmpty(deptType)) {
                if ("6".equals(deptType)) {
                    tv_sanshi.setText("不限");
                } else if ("7".equals(deptType)) {
                    tv_sanshi.setText("医师");
                } else if ("8".equals(deptType)) {
                    tv_sanshi.setText("药师");
                } else if ("9".equals(deptType)) {
                    tv_sanshi.setText("护师");
                }
            }
        }else {
            String professionType = data.getNoticeProfessions().get(0).getProfessionType();
            if (StringUtils.isNoEmpty(professionType)) {
                if ("6".equals(professionType)) {
                    tv_sanshi.setText("不限");
                } else if ("7".equals(professionType)) {
                    tv_sanshi.setText("医师");
                } else if ("8".equals(professionType)) {
                    tv_sanshi.setText("药师");
                } else if ("9".equals(professionType)) {
                    tv_sanshi.setText("护师");
                }
            }
        }
    }
}
