/*
 * Holds one area record as eight nullable strings: an area code, name and type, a node code, an
 * alternate code and three higher-level area codes, each read and written through a plain getter
 * and setter with no validation or defaults.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code;

/**
 * Declares no toString, so an instance's string form is Object's class-and-hash text, not the area
 * name; PubPayCityInfo carries the same fields but returns the name.
 */
public class PubPayAreaInfo {

    private String cityAreacode;
    private String cityAreaname;
    private String cityAreatype;
    private String cityNodecode;
    private String cityOraareacode;
    /**
     * The three numbered top-area codes are independent fields; nothing here orders them or checks
     * them against cityAreacode.
     */
    private String cityTopareacode1;
    private String cityTopareacode2;
    private String cityTopareacode3;

    /**
     * Every getter returns the stored value as is, so a field that was never set reads as null.
     */
    public String getCityAreacode() {
        return cityAreacode;
    }

    public void setCityAreacode(String cityAreacode) {
        this.cityAreacode = cityAreacode;
    }

    public String getCityAreaname() {
        return cityAreaname;
    }

    public void setCityAreaname(String cityAreaname) {
        this.cityAreaname = cityAreaname;
    }

    public String getCityAreatype() {
        return cityAreatype;
    }

    public void setCityAreatype(String cityAreatype) {
        this.cityAreatype = cityAreatype;
    }

    public String getCityNodecode() {
        return cityNodecode;
    }

    public void setCityNodecode(String cityNodecode) {
        this.cityNodecode = cityNodecode;
    }

    public String getCityTopareacode1() {
        return cityTopareacode1;
    }

    public void setCityTopareacode1(String cityTopareacode1) {
        this.cityTopareacode1 = cityTopareacode1;
    }

    public String getCityTopareacode2() {
        return cityTopareacode2;
    }

    public void setCityTopareacode2(String cityTopareacode2) {
        this.cityTopareacode2 = cityTopareacode2;
    }

    public String getCityTopareacode3() {
        return cityTopareacode3;
    }

    public void setCityTopareacode3(String cityTopareacode3) {
        this.cityTopareacode3 = cityTopareacode3;
    }

    public String getCityOraareacode() {
        return cityOraareacode;
    }

    public void setCityOraareacode(String cityOraareacode) {
        this.cityOraareacode = cityOraareacode;
    }
}
