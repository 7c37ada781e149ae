/*
 * Holds one row for a multi-type list adapter, which calls getItemType to choose the row's layout.
 * A heading row fills title and num, while a record row fills id, name, sex, content, trcode,
 * path, businessType and orgName. Each field is stored and returned exactly as given, with no
 * checks, defaults or derived values.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 签名列表的一行：itemType 1 为分组标题（title、num），2 为待签名记录
 */
public class MultipleItem implements MultiItemEntity {
    /**
     * Returned by getItemType. It stays 0 until setItemType is called, and 0 is neither of the two
     * types 1 and 2 described above.
     */
    private int itemType;
    private String title;
    /**
     * Kept as a string, so the count is shown as given and is never parsed or checked here.
     */
    private String num;
    private String id;
    private String name;
    private String sex;
    private String content;
    private String trcode;
    private String path;
    /**
     * Like the other record fields, this is only carried; nothing in this class reads or
     * interprets it.
     */
    private String businessType;
    private String orgName;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
