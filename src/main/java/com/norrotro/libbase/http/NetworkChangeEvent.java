package com.norrotro.libbase.http;

/**
 * Posted on the EventBus when the network connection comes or goes.
 */
public class NetworkChangeEvent {
    private final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
