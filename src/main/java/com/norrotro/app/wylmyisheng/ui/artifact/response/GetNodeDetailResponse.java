package com.norrotro.app.wylmyisheng.ui.artifact.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class GetNodeDetailResponse extends BaseResponse {
    private String distributeRoyalty;
    private String distributeScore;

    public String getDistributeRoyalty() {
        return distributeRoyalty;
    }

    public void setDistributeRoyalty(String distributeRoyalty) {
        this.distributeRoyalty = distributeRoyalty;
    }

    public String getDistributeScore() {
        return distributeScore;
    }

    public void setDistributeScore(String distributeScore) {
        this.distributeScore = distributeScore;
    }
}
