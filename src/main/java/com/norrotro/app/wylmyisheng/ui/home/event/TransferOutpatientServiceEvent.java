package com.norrotro.app.wylmyisheng.ui.home.event;

/**
 * Carries the chat card (CustomMessageData as JSON) of a consultation turned into an outpatient visit.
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
