/*
 * Binds a mixed list of MultipleItem rows. Type 1 renders a header with a title and a count; type
 * 2 renders a record card with name, sex, code, an optional institution name and content. The
 * constructor maps each type number to a layout, and convert picks which fields to fill from the
 * holder's view type. For content rows, a flag read from SPUtils on each bind decides whether the
 * content text is shown.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    private Context context;
    public MultipleItemQuickAdapter(List data, Context context) {
        super(data);
        this.context=context;
        // The two numbers registered here are the only view types the switch in convert handles.
        addItemType(1, R.layout.signa_item_title);
        addItemType(2,R.layout.signa_item_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {

            switch (helper.getItemViewType()) {

                case 1:
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_num, item.getNum());

                    break;
                case 2:

                    // Only businessType "1" gets the medical-record label; when isNoEmpty fails,
                    // or for any other value, the prescription label is used.
                    if (StringUtils.isNoEmpty(item.getBusinessType())) {
                        if ("1".equals(item.getBusinessType())) {
                            helper.setText(R.id.tv_code_tip, "病历号：");
                        }else {
                            helper.setText(R.id.tv_code_tip,"处方编号：");
                        }
                    }else {
                        helper.setText(R.id.tv_code_tip,"处方编号：");
                    }

                    helper.setText(R.id.tv_name,item.getName());
                    helper.setText(R.id.tv_sex,item.getSex());
                    helper.setText(R.id.tv_code, item.getTrcode());
                    // Both branches set visibility explicitly because holders are reused, so a row
                    // without orgName must hide views an earlier row made visible; setGone with
                    // false means GONE.
                    if (StringUtils.isNoEmpty(item.getOrgName())){
                        helper.setVisible(R.id.tv_institution_name_tip,true);
                        helper.setVisible(R.id.tv_institution_name,true);
                        helper.setText(R.id.tv_institution_name,item.getOrgName());
                    }else {
                        helper.setGone(R.id.tv_institution_name_tip,false);
                        helper.setGone(R.id.tv_institution_name,false);
                    }
                    // Read again on every bind: "0" shows the item's content, and "1" blanks it.
                    String key_ispharmacist = (String) SPUtils.get(context, "key_ispharmacist", "doctorId");
                    if ("0".equals(key_ispharmacist)){
                        helper.setText(R.id.tv_content, item.getContent());
                    }else if ("1".equals(key_ispharmacist)){
                        helper.setText(R.id.tv_content, "");
                    }
                    break;
            }
    }
}
