/*
 * Shows SectionWyEntity items as a sectioned list: BaseSectionQuickAdapter calls convertHead() for
 * header entries and convert() for the rest, using the two layout ids given here.
 */
package com.norrotro.app.wylmyisheng.ui.shift.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotro.app.wylmyisheng.R;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<SectionWyEntity, BaseViewHolder> {

    public SectionAdapter(int layoutResId, int sectionHeadResId, List<SectionWyEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionWyEntity item) {
        helper.setText(R.id.tv_head,item.header);
        // Makes the header text a child click target, so the owner can react to taps on headers.
        helper.addOnClickListener(R.id.tv_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionWyEntity item) {
        // Content entries must carry a SectionWyInfo in t, whose getMsg() text fills tv_text.
        helper.setText(R.id.tv_text, item.t.getMsg());

    }
}
