/*
 * Built either with a type alone or with an order id and a finished flag. The fields the chosen
 * constructor does not set stay null or false, so subscribers must check which form they got.
 */
package com.norrotro.app.wylmyisheng.eventbus.event;

/**
 * Posted on the EventBus; carries what its subscribers read.
 */
public class UpdateOnlineInfoEvent {
    private String orderId;
    private String type;
    private boolean finished;

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public boolean isFinished() {
        return finished;
    }

    public UpdateOnlineInfoEvent(String type) {
        this.type = type;
    }

    public UpdateOnlineInfoEvent(String orderId, boolean finished) {
        this.orderId = orderId;
        this.finished = finished;
    }
}
