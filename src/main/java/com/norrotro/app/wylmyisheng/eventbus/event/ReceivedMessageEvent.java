/*
 * Holds a list of strings and a groupCreate flag, both fixed at construction. The list is stored
 * as passed, not copied.
 */
package com.norrotro.app.wylmyisheng.eventbus.event;

import java.util.List;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class ReceivedMessageEvent {
    private List<String> list;
    private boolean groupCreate;

    public ReceivedMessageEvent(List<String> list, boolean groupCreate) {
        this.list = list;
        this.groupCreate = groupCreate;
    }

    public List<String> getList() {
        return list;
    }

    public boolean isGroupCreate() {
        return groupCreate;
    }
}
