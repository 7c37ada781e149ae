package com.norrotro.libbase.event;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class UpdateVideoCallStatusEvent {
    private long endTime;
    private long startTime;

    public UpdateVideoCallStatusEvent(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
