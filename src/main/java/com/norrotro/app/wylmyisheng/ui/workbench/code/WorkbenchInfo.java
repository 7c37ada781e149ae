package com.norrotro.app.wylmyisheng.ui.workbench.code;

/**
 * 工作台 一格: icon and name of a business.
 */
public class WorkbenchInfo {
    private int resId;
    private String name;

    public WorkbenchInfo(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
