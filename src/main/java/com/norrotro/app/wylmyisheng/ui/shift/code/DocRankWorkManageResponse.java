/*
 * Plain bean holding two integer counts, ZongHaoYuanNum and GuaHaoNum, with getters and setters,
 * plus whatever BaseResponse provides.
 */
package com.norrotro.app.wylmyisheng.ui.shift.code;

import com.norrotro.libbase.base.BaseResponse;

public class DocRankWorkManageResponse extends BaseResponse {

    private int ZongHaoYuanNum;
    private int GuaHaoNum;

    public int getZongHaoYuanNum() {
        return ZongHaoYuanNum;
    }

    public void setZongHaoYuanNum(int ZongHaoYuanNum) {
        this.ZongHaoYuanNum = ZongHaoYuanNum;
    }

    public int getGuaHaoNum() {
        return GuaHaoNum;
    }

    public void setGuaHaoNum(int GuaHaoNum) {
        this.GuaHaoNum = GuaHaoNum;
    }


}
