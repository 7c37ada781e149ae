package com.norrotro.app.wylmyisheng.ui.shift.code;

/**
 * 排班 分组列表的内容行: the text it shows.
 */
public class SectionWyInfo {
    private String msg;

    public SectionWyInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
