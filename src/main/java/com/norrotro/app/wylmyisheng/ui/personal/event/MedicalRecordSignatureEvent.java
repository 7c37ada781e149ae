/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.norrotro.app.wylmyisheng.ui.personal.event;

public class MedicalRecordSignatureEvent {
}
