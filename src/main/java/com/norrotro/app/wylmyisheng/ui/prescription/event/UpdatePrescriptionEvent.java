/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.event;

public class UpdatePrescriptionEvent {
}
