/*
 * Row model whose display fields are all set once in the constructor; only the check flag can
 * change afterwards, through setCheck.
 */
package com.norrotro.app.wylmyisheng.ui.patient.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A patient row of the older patient lists.
 */
public class MyPatientList extends BaseResponse {

    /**
     * Android resource id of the row's image, passed in by the caller.
     */
    private int imageResId;
    private String name;
    private String phone;
    private String sex;
    private String age;
    private String accessFrequency;
    private String recent;
    /**
     * Selection state of the row; the constructor does not set it, so every row starts unchecked
     * (false).
     */
    private boolean check;

    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getAccessFrequency() {
        return accessFrequency;
    }

    public String getRecent() {
        return recent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public MyPatientList(int imageResId, String name, String phone, String sex, String age, String accessFrequency, String recent) {
        this.imageResId = imageResId;
        this.name = name;
        this.phone = phone;
        this.sex = sex;
        this.age = age;
        this.accessFrequency = accessFrequency;
        this.recent = recent;
    }
}
