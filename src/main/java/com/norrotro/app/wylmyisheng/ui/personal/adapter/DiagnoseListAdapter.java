/*
 * Lists diagnoses in item_diagnose_info rows. Each row is titled by its 1-based order and shows
 * the name, code and a suspected yes/no label. Delete and view taps go, with the row position, to
 * two OnItemClickListener instances set by the owning screen. Both must be set before a tap, since
 * the handlers call them without a null check.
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
import com.norrotro.libbase.utils.StringUtils;

public class DiagnoseListAdapter extends ListBaseAdapter<DiagnoseModel.ResultValueBean.DiagnosisListBean> {

    private OnItemClickListener deleteListener;
    private OnItemClickListener lookListener;
    public DiagnoseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diagnose_info;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        DiagnoseModel.ResultValueBean.DiagnosisListBean model = getDataList().get(position);
        TextView tvDiagnoseName = holder.getView(R.id.tv_diagnose_name);
        TextView tvDiagnoseNum = holder.getView(R.id.tv_diagnose_num);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvType = holder.getView(R.id.tv_type);
        tvDiagnoseName.setText(model.getDiagName());
        // The code is shown after the fixed label "IDC-10:", so a null code reads IDC-10:null.
        tvDiagnoseNum.setText("IDC-10:"+model.getChineseDiagCode());
        // An isconfirm value that StringUtils.isEmpty accepts, or "0", shows 否 (no); any other
        // value, such as "1", shows 是 (yes).
        tvType.setText("是否疑似:" + ((StringUtils.isEmpty(model.getIsconfirm()) || "0".equals(model.getIsconfirm()))? "否" : "是"));
        // Position is 0-based, so the second row reads 诊断2: (diagnosis 2).
        tvTitle.setText("诊断"+(position + 1) +":");
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.onItemClick(view, position);
            }
        });
        holder.getView(R.id.iv_look_detial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookListener.onItemClick(view,position);
            }
        });
    }

    public void setDeleteListener(OnItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setLookListener(OnItemClickListener lookListener) {
        this.lookListener = lookListener;
    }
}
