/*
 * Empty type with no fields or methods, so only its class identifies it.
 */
package com.norrotro.app.wylmyisheng.ui.shift.event;

public class UpdateDocRankWorkEvent {
}
