package com.norrotro.app.wylmyisheng.ui.home.event;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class TransferOutpatientServiceEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
