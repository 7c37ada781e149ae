/*
 * Describes one station record with code, name, status, parent id, type and audit strings. It
 * plugs into the contrarywind picker by returning nhName from getPickerViewText as the label for
 * an entry. Every other member only stores and returns its field.
 */
package com.norrotro.app.wylmyisheng.model;

import com.contrarywind.interfaces.IPickerViewData;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;

/**
 * Implements IPickerViewData, so a list of these can be given to the picker, which reads
 * getPickerViewText for each row.
 */
public class StationModel extends BaseModel implements IPickerViewData {

    private String id;
    private String nhCode;
    private String nhName;
    private String nhStatus;
    private String nhParentid;
    private String nhType;
    private String nhPy;
    private String nhUpdateuser;
    private String nhCreatuser;
    private String nhCreattime;
    /**
     * An int that reads 0 when never set; nothing in this class sorts or compares by it.
     */
    private int orderNumber;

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

    public String getNhParentid() {
        return nhParentid;
    }

    public void setNhParentid(String nhParentid) {
        this.nhParentid = nhParentid;
    }

    public String getNhType() {
        return nhType;
    }

    public void setNhType(String nhType) {
        this.nhType = nhType;
    }

    public String getNhPy() {
        return nhPy;
    }

    public void setNhPy(String nhPy) {
        this.nhPy = nhPy;
    }

    public String getNhUpdateuser() {
        return nhUpdateuser;
    }

    public void setNhUpdateuser(String nhUpdateuser) {
        this.nhUpdateuser = nhUpdateuser;
    }

    public String getNhCreatuser() {
        return nhCreatuser;
    }

    public void setNhCreatuser(String nhCreatuser) {
        this.nhCreatuser = nhCreatuser;
    }

    public String getNhCreattime() {
        return nhCreattime;
    }

    public void setNhCreattime(String nhCreattime) {
        this.nhCreattime = nhCreattime;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns nhName unchanged, with no null-to-"" mapping, so an unset name yields a null label.
     */
    @Override
    public String getPickerViewText() {
        return nhName;
    }
}
