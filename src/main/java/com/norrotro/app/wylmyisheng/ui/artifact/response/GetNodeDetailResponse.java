/*
 * The points and royalty ratio of one share node, both kept exactly as the strings that were sent.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.response;

/**
 * 分享节点: 积分与提成比例
 */
public class GetNodeDetailResponse {

    private String distributeScore;
    private String distributeRoyalty;

    public String getDistributeScore() {
        return distributeScore;
    }

    public String getDistributeRoyalty() {
        return distributeRoyalty;
    }
}
