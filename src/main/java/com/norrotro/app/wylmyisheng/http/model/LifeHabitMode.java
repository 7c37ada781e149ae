/*
 * Holds three string values, each behind a plain getter and setter with no checks. Each value
 * reads as null until set and accepts any string, including an empty one.
 */
package com.norrotro.app.wylmyisheng.http.model;

public class LifeHabitMode {

    private String issmoke;
    private String isdrink;
    private String isexercise;

    public String getIssmoke() {
        return issmoke;
    }

    public void setIssmoke(String issmoke) {
        this.issmoke = issmoke;
    }

    public String getIsdrink() {
        return isdrink;
    }

    public void setIsdrink(String isdrink) {
        this.isdrink = isdrink;
    }

    public String getIsexercise() {
        return isexercise;
    }

    public void setIsexercise(String isexercise) {
        this.isexercise = isexercise;
    }
}
