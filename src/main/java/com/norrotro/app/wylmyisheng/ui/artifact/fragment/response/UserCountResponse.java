/*
 * Holds two int values, a user count and a score. Each getter returns its field exactly as set,
 * and unset fields read 0.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

public class UserCountResponse extends BaseResponse {
    private int myUserCount ;
    private int score;

    public int getMyUserCount() {
        return myUserCount;
    }

    public void setMyUserCount(int myUserCount) {
        this.myUserCount = myUserCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
