/*
 * Has no fields, so a receiver can act only on its type.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.event;

public class BindingCardSuccessEvent {
}
