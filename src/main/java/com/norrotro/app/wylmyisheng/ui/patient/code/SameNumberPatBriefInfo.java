/*
 * Holds one patient entry as id, patUserId and title, plus two UI flags: isCheck, which starts
 * false, and isEnable, which starts true. The three constructors differ only in how many of these
 * flags they set, so a flag that is not passed keeps its default. For example, new
 * SameNumberPatBriefInfo(a, b, c) gives an entry that is unchecked and enabled. Every field can be
 * changed later through its setter.
 */
package com.norrotro.app.wylmyisheng.ui.patient.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 描述：本手机号其他患者信息简述
 */
public class SameNumberPatBriefInfo extends BaseResponse {

    private String id;
    private String patUserId;
    private String title;
    private boolean isCheck = false; // 是否选中
    private boolean isEnable = true; // 是否可点击

    public SameNumberPatBriefInfo(String id, String patUserId, String title) {
        this.id = id;
        this.patUserId = patUserId;
        this.title = title;
    }

    public SameNumberPatBriefInfo(String id, String patUserId, String title, boolean isCheck) {
        this.id = id;
        this.patUserId = patUserId;
        this.title = title;
        this.isCheck = isCheck;
    }

    /**
     * Sets every field, so it is the only constructor that can create an entry that is disabled
     * from the start.
     */
    public SameNumberPatBriefInfo(String id, String patUserId, String title, boolean isCheck, boolean isEnable) {
        this.id = id;
        this.patUserId = patUserId;
        this.title = title;
        this.isCheck = isCheck;
        this.isEnable = isEnable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatUserId() {
        return patUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
