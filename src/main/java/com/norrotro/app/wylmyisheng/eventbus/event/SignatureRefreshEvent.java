/*
 * An event with one public flag, set at construction and writable afterwards.
 */
package com.norrotro.app.wylmyisheng.eventbus.event;

public class SignatureRefreshEvent {
    public boolean refresh;

    public SignatureRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
