/*
 * Shows each diagnosis entry as a row of the item_diagnose_info layout, with its name, its code, a
 * suspected flag and a numbered heading. Taps on the delete icon and on the detail icon go to two
 * separate listeners, each receiving the row position. The host sets both listeners through the
 * setters before rows are tapped.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;

public class WestDiagnoseListAdapter extends ListBaseAdapter<DiagnoseModel.ResultValueBean.DiagnosisListBean> {
    /**
     * Receives taps on the iv_delete icon. It is called without a null check, so setDeleteListener
     * must be called before any row can be tapped.
     */
    private OnItemClickListener deleteListener;
    /**
     * Receives taps on the iv_look_detial icon. The same rule applies: setLookListener must be
     * called first.
     */
    private OnItemClickListener lookListener;
    public WestDiagnoseListAdapter(Context context) {
       super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        DiagnoseModel.ResultValueBean.DiagnosisListBean bean = getDataList().get(position);
        TextView tv_diagnose_name = holder.getView(R.id.tv_diagnose_name);
        TextView tv_diagnose_num = holder.getView(R.id.tv_diagnose_num);
        TextView tv_tile = holder.getView(R.id.tv_title);
        TextView tv_type = holder.getView(R.id.tv_type);
        tv_diagnose_name.setText(bean.getDiagName());
        tv_diagnose_num.setText("IDC-10:"+bean.getDiagCode());
        // Only the exact string "0" shows 否 (no). Any other value, including null, shows 是 (yes).
        tv_type.setText("是否疑似："+("0".equals(bean.getIsconfirm()) ? "否" : "是"));
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound. A recycled row gets a
                // new click listener with the new position on every bind.
                deleteListener.onItemClick(v,position);
            }
        });
        holder.getView(R.id.iv_look_detial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookListener.onItemClick(v,position);
            }
        });
        // The heading counts from 1, so the row at position 0 reads "诊断1:".
        tv_tile.setText("诊断"+(position+1)+":");
    }

    public void setDeleteListener(OnItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setLookListener(OnItemClickListener lookListener) {
        this.lookListener = lookListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diagnose_info;
    }
}
