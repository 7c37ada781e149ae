/*
 * A mutable holder for a fragment selection, a features selection and a dialog type, each 0 by
 * default. The constructors set only the first two, so the dialog type stays 0 unless
 * setDialogType is called.
 */
package com.norrotro.app.wylmyisheng.eventbus;

public class SelectRecordsFragmentEvent {
    public SelectRecordsFragmentEvent(int selectFragment){
        this.selectFragment = selectFragment;
    }

    public SelectRecordsFragmentEvent(int selectFragment,int selectFeatures){
        this.selectFragment = selectFragment;
        this.selectFeatures = selectFeatures;
    }
    private int selectFragment = 0;
    private int selectFeatures = 0;
    /**
     * No constructor sets this value; only setDialogType can change it from 0.
     */
    private int dialogType = 0;
    public int getSelectFragment() {
        return selectFragment;
    }

    public void setSelectFragment(int selectFragment) {
        this.selectFragment = selectFragment;
    }

    public int getSelectFeatures() {
        return selectFeatures;
    }

    public void setSelectFeatures(int selectFeatures) {
        this.selectFeatures = selectFeatures;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }
}
