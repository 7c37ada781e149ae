/*
 * Mutable holder for one business entry: its name, an int resource id, and a flag for whether to
 * show a new-message marker.
 */
package com.norrotro.libbase.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class BusinessTypeInfo implements Serializable {
    private String businessName;
    private int resId;
    private boolean showNewMsg;

    public BusinessTypeInfo() {
    }

    /**
     * Leaves showNewMsg false; set it later with setShowNewMsg. The no-argument constructor leaves
     * the name null and the id 0.
     */
    public BusinessTypeInfo(String businessName, int resId) {
        this.businessName = businessName;
        this.resId = resId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShowNewMsg() {
        return showNewMsg;
    }

    public void setShowNewMsg(boolean showNewMsg) {
        this.showNewMsg = showNewMsg;
    }
}
