package com.norrotro.libbase.event;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class LiveVideoInitResultEvent {
    private int status;

    public LiveVideoInitResultEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
