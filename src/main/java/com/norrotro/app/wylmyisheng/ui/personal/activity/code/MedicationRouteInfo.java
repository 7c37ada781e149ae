/*
 * Holds one medication route as a plain mutable record made of a key, a code, a display name and
 * an optional pinyin code, all strings set through a constructor or the setters.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.code;

/**
 * 类描述:给药途径
 */
public class MedicationRouteInfo {
    private String id;//主键ID
    private String nhCode;//编码
    private String nhName;//名称
    /**
     * 拼音码
     */
    private String nhPy;

    /**
     * Leaves nhPy null, so getNhPy returns null until setNhPy is called or the four-argument
     * constructor is used.
     */
    public MedicationRouteInfo(String id, String nhCode, String nhName) {
        this.id = id;
        this.nhCode = nhCode;
        this.nhName = nhName;
    }

    public MedicationRouteInfo(String id, String nhCode, String nhName, String nhPy) {
        this.id = id;
        this.nhCode = nhCode;
        this.nhName = nhName;
        this.nhPy = nhPy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNhCode() {
        return nhCode;
    }

    public void setNhCode(String nhCode) {
        this.nhCode = nhCode;
    }

    public String getNhName() {
        return nhName;
    }

    public void setNhName(String nhName) {
        this.nhName = nhName;
    }

    public String getNhPy() {
        return nhPy;
    }

    public void setNhPy(String nhPy) {
        this.nhPy = nhPy;
    }

    /**
     * Returns only nhName, so any list or spinner that renders items by toString shows the name,
     * or null if no name was set.
     */
    @Override
    public String toString() {
        return nhName;
    }
}
