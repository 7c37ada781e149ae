/*
 * Wraps a list of CrowdCategoryResponse and stores the given reference as it is. getList therefore
 * returns that same list, so a change made by any holder of the list is seen by all of them.
 */
package com.norrotro.app.wylmyisheng.ui.patient.event;

import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;

import java.util.List;

public class AddPatientInformationEvent {
    private List<CrowdCategoryResponse> list;

    public AddPatientInformationEvent(List<CrowdCategoryResponse> list) {
        this.list = list;
    }

    public List<CrowdCategoryResponse> getList() {
        return list;
    }

    public void setList(List<CrowdCategoryResponse> list) {
        this.list = list;
    }
}
