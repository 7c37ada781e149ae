package com.norrotro.app.wylmyisheng.ui.personal.event;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class WorkStationAddTypeEvent {
    private int addType;

    public WorkStationAddTypeEvent(int addType) {
        this.addType = addType;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }
}
