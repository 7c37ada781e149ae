/*
 * Immutable event for a new chat message: name, id, message text and an int type, plus an unread
 * count that the four-argument constructor sets to 0.
 */
package com.norrotro.libbase.event;

/**
 * A new chat message (or a conversation with unread messages) for the message lists.
 */
public class NewIMMessageEvent {
    private String name;
    private String id;
    private String message;
    private int type;
    private int unreadCount;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public NewIMMessageEvent(String name, String id, String message, int type) {
        // Delegates with unreadCount 0; use the five-argument form when a count is known.
        this(name, id, message, type, 0);
    }

    public NewIMMessageEvent(String name, String id, String message, int type, int unreadCount) {
        this.name = name;
        this.id = id;
        this.message = message;
        this.type = type;
        this.unreadCount = unreadCount;
    }
}
