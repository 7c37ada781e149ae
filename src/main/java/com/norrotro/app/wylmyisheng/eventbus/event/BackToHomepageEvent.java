/*
 * An empty marker event with no fields; its class alone carries the signal.
 */
package com.norrotro.app.wylmyisheng.eventbus.event;

/**
 * DESC ： 返回到首页
 */

public class BackToHomepageEvent {

    public BackToHomepageEvent() {
    }
}
