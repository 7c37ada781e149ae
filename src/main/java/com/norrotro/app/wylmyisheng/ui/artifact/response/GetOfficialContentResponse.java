/*
 * Holds the two text fields returned by the official-content request, with plain getters and
 * setters; HealthArtifactPresenter passes an instance of it to the view.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.response;

import com.norrotro.libbase.base.BaseResponse;

public class GetOfficialContentResponse extends BaseResponse {
    private String officerContent;
    private String policyContent;

    public String getOfficerContent() {
        return officerContent;
    }

    public void setOfficerContent(String officerContent) {
        this.officerContent = officerContent;
    }

    public String getPolicyContent() {
        return policyContent;
    }

    public void setPolicyContent(String policyContent) {
        this.policyContent = policyContent;
    }
}
