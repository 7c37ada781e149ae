/*
 * A class with no fields, so an instance signals only through its type.
 */
package com.norrotro.app.wylmyisheng.eventbus;

public class CheckTUIKitLoginEvent {
}
