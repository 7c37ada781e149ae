/*
 * Carries the same eight area fields as PubPayAreaInfo through plain accessors, and differs only
 * in toString, which returns the area name so an instance renders as that name wherever its string
 * form is used.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code;

public class PubPayCityInfo {
    /**
     * All fields start null, and no setter trims or validates its input.
     */
    private String cityAreacode;
    private String cityAreaname;
    private String cityAreatype;
    private String cityNodecode;
    private String cityTopareacode1;
    private String cityTopareacode2;
    private String cityTopareacode3;
    //oracle域
    private String cityOraareacode;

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

    /**
     * Returns the raw cityAreaname, so an instance whose name was never set gives null here;
     * string concatenation with it then produces the text "null".
     */
    @Override
    public String toString() {
        return cityAreaname;
    }
}
