/*
 * Holds one entry of the topic-word dictionary as six text fields with paired getters and setters,
 * on top of whatever BaseResponse adds; HealthFileService.selectDictBase returns these as a list
 * inside its BaseResult.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 查询主题词接口实体类
 */
public class SelectDictBaseResponse extends BaseResponse {
    /**
     * All six values are Strings, so code, status and type arrive as unparsed text, and any check
     * or conversion is left to the code that reads them.
     */
    private String id;
    private String nhCode;
    private String nhName;
    private String nhParentId;
    private String nhStatus;
    private String nhType;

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

    public String getNhStatus() {
        return nhStatus;
    }

    public void setNhStatus(String nhStatus) {
        this.nhStatus = nhStatus;
    }

    public String getNhParentId() {
        return nhParentId;
    }

    public void setNhParentId(String nhParentId) {
        this.nhParentId = nhParentId;
    }

    public String getNhType() {
        return nhType;
    }

    public void setNhType(String nhType) {
        this.nhType = nhType;
    }
}
