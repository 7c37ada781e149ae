package com.norrotro.app.wylmyisheng.ui.patient.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class MyPatientList {
    private String accessFrequency;
    private String age;
    private int imageResId;
    private String name;
    private String phone;
    private String recent;
    private String sex;
    private boolean check;

    public MyPatientList(int imageResId, String name, String phone, String sex, String age, String accessFrequency, String recent) {
        this.imageResId = imageResId;
        this.name = name;
        this.phone = phone;
        this.sex = sex;
        this.age = age;
        this.accessFrequency = accessFrequency;
        this.recent = recent;
    }

    public String getAccessFrequency() {
        return accessFrequency;
    }

    public void setAccessFrequency(String accessFrequency) {
        this.accessFrequency = accessFrequency;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
