package com.norrotro.modulehealthfile.healthFile.adapter;

import android.content.Context;

import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;

import java.util.List;

/**
 * Records of the selected visit type: the record id, and its kind of visit (treadType "100" is a
 * record kept by the health file itself).
 */
public class VisitingRecordsAdapter extends TextRowAdapter<FindUserInfoTreadHealthResponse.ResultBean> {

    public VisitingRecordsAdapter(Context context, List<FindUserInfoTreadHealthResponse.ResultBean> list, OnItemClickListener listener) {
        super(list, listener);
    }

    @Override
    protected void bind(RowHolder holder, FindUserInfoTreadHealthResponse.ResultBean item) {
        holder.tv_title.setText("记录 " + item.getTreadId());
        holder.tv_content.setText("100".equals(item.getTreadType()) ? "健康档案" : "就诊");
    }
}
