/*
 * A mutable holder for two ints: a fragment selection and a features selection, both 0 by default.
 * The one-argument constructor leaves the features selection at 0.
 */
package com.norrotro.app.wylmyisheng.eventbus;

public class SelectHomeActivityFragmentEvent {

    public SelectHomeActivityFragmentEvent(int selectFragment){
        this.selectFragment = selectFragment;
    }

    public SelectHomeActivityFragmentEvent(int selectFragment,int selectFeatures){
        this.selectFragment = selectFragment;
        this.selectFeatures = selectFeatures;
    }
    /**
     * Field initializers run before the constructor body, so constructor values override these
     * zeros, even though these fields are declared after the constructors.
     */
    private int selectFragment = 0;
    private int selectFeatures = 0;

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
}
