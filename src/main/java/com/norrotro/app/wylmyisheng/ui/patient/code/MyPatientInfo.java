package com.norrotro.app.wylmyisheng.ui.patient.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class MyPatientInfo {
    private String deptId;
    private String id;
    private String title;
    private int type;

    public MyPatientInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public MyPatientInfo(String id, String deptId, String title, int type) {
        this.id = id;
        this.deptId = deptId;
        this.title = title;
        this.type = type;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
