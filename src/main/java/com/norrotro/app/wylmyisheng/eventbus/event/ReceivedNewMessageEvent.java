/*
 * Mutable holder of a group name and a message text, filled through setters after construction.
 * Both stay null until set.
 */
package com.norrotro.app.wylmyisheng.eventbus.event;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class ReceivedNewMessageEvent {
    private String groupName;
    private String message;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
