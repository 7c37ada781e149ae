package com.norrotro.libbase.event;

/**
 * LiveVideoInitResultEvent.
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
