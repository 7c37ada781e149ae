/*
 * Pairs a prescription state string with a second value so the pair can be an option in a picker
 * wheel.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.info;

import com.contrarywind.interfaces.IPickerViewData;
import com.norrotro.libbase.base.BaseResponse;

public class PrescriptionStatusInfoResponse extends BaseResponse implements IPickerViewData {
    private String prescriptionState;
    private String prescriptionValue;

    public PrescriptionStatusInfoResponse(String prescriptionState, String prescriptionValue) {
        this.prescriptionState = prescriptionState;
        this.prescriptionValue = prescriptionValue;
    }

    public String getPrescriptionState() {
        return prescriptionState;
    }

    public void setPrescriptionState(String prescriptionState) {
        this.prescriptionState = prescriptionState;
    }

    public String getPrescriptionValue() {
        return prescriptionValue;
    }

    public void setPrescriptionValue(String prescriptionValue) {
        this.prescriptionValue = prescriptionValue;
    }

    /**
     * The picker shows prescriptionState rather than prescriptionValue, so the first constructor
     * argument is the text the user sees and picks.
     */
    @Override
    public String getPickerViewText() {
        return prescriptionState;
    }
}
