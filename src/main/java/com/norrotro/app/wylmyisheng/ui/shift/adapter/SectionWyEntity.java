/*
 * Wraps either a header title or a SectionWyInfo item, so SectionAdapter can tell header rows from
 * content rows.
 */
package com.norrotro.app.wylmyisheng.ui.shift.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.norrotro.app.wylmyisheng.ui.shift.code.SectionWyInfo;

public class SectionWyEntity extends SectionEntity<SectionWyInfo> {

    public SectionWyEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionWyEntity(SectionWyInfo sectionWyInfo) {
        super(sectionWyInfo);
    }
}
