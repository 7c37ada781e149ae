/*
 * Event object pairing a string id with an end-of-chat boolean. Both come from the constructor and
 * can be replaced later through setters, with no checks on either.
 */
package com.norrotro.libbase.event;

/**
 * desc：结束会话
 */
public class EndOfChatEvent {

    private String id;
    private boolean isEndOfChat;

    public EndOfChatEvent(String id,boolean isEndOfChat) {
        this.id = id;
        this.isEndOfChat = isEndOfChat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEndOfChat() {
        return isEndOfChat;
    }

    public void setEndOfChat(boolean endOfChat) {
        isEndOfChat = endOfChat;
    }
}
