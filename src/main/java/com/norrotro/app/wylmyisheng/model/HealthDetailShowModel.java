/*
 * Holds fourteen numbered text slots and an int type for one health detail view, each written by
 * its setter and read back by its getter with no checks, trimming or conversion. The strings start
 * as null and type starts as 0 until set. There is no declared serialVersionUID, so Java derives
 * one from the class's members, and adding or removing a field changes it and stops older
 * serialized copies from loading.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class HealthDetailShowModel implements Serializable {
    /**
     * The slots are declared in string sort order: show1, then show10 to show14, then show2 to
     * show9. Each slot is reached only through its own accessor pair, so this order has no effect
     * on which value a caller gets.
     */
    private String show1;
    private String show10;
    private String show11;
    private String show12;
    private String show13;
    private String show14;
    private String show2;
    private String show3;
    private String show4;
    private String show5;
    private String show6;
    private String show7;
    private String show8;
    private String show9;
    /**
     * A primitive int, so a model never given a type reads 0, and that cannot be told apart from
     * an explicit 0.
     */
    private int type;

    public String getShow1() {
        return show1;
    }

    public void setShow1(String show1) {
        this.show1 = show1;
    }

    public String getShow10() {
        return show10;
    }

    public void setShow10(String show10) {
        this.show10 = show10;
    }

    public String getShow11() {
        return show11;
    }

    public void setShow11(String show11) {
        this.show11 = show11;
    }

    public String getShow12() {
        return show12;
    }

    public void setShow12(String show12) {
        this.show12 = show12;
    }

    public String getShow13() {
        return show13;
    }

    public void setShow13(String show13) {
        this.show13 = show13;
    }

    public String getShow14() {
        return show14;
    }

    public void setShow14(String show14) {
        this.show14 = show14;
    }

    public String getShow2() {
        return show2;
    }

    public void setShow2(String show2) {
        this.show2 = show2;
    }

    public String getShow3() {
        return show3;
    }

    public void setShow3(String show3) {
        this.show3 = show3;
    }

    public String getShow4() {
        return show4;
    }

    public void setShow4(String show4) {
        this.show4 = show4;
    }

    public String getShow5() {
        return show5;
    }

    public void setShow5(String show5) {
        this.show5 = show5;
    }

    public String getShow6() {
        return show6;
    }

    public void setShow6(String show6) {
        this.show6 = show6;
    }

    public String getShow7() {
        return show7;
    }

    public void setShow7(String show7) {
        this.show7 = show7;
    }

    public String getShow8() {
        return show8;
    }

    public void setShow8(String show8) {
        this.show8 = show8;
    }

    public String getShow9() {
        return show9;
    }

    public void setShow9(String show9) {
        this.show9 = show9;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is stored as given, and no range of type values is checked here.
     */
    public void setType(int type) {
        this.type = type;
    }
}
