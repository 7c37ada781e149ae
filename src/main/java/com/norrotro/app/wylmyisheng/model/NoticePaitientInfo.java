/*
 * Holds a patient's age, city, name and sex as plain strings, each stored and returned unchanged.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class NoticePaitientInfo implements Serializable {
    /**
     * Age is text, not a number, so any comparison or arithmetic needs a parse, and that parse
     * fails on null or non-numeric input.
     */
    private String age;
    private String city;
    private String name;
    private String sex;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
