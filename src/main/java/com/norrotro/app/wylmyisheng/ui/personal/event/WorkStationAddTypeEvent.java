/*
 * Immutable event holding the page code; it is set once in the constructor and read back
 * unchanged.
 */
package com.norrotro.app.wylmyisheng.ui.personal.event;

/**
 * 工作站标题栏“新增”：addType 为当前页（2 西药处方，3 中药处方，4 检验单，5 检查单）
 */
public class WorkStationAddTypeEvent {
    private final int addType;

    public WorkStationAddTypeEvent(int addType) {
        this.addType = addType;
    }

    public int getAddType() {
        return addType;
    }
}
