/*
 * Holds one FAQ description result: a title, an id, a price kept as text, and a list of keyword
 * entries. Each keyword entry carries only a dictionary name. Every member is plain field access
 * through a getter and setter.
 */
package com.norrotro.app.wylmyisheng.ui.home;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class FindFaqDescResponse extends BaseResponse {
    private String faqTitle;
    private String id;
    private List<KeyWordBean> keyWordList;
    /**
     * The price is a String rather than a number, so any formatting or arithmetic is left to the
     * code that reads it.
     */
    private String price;

    public String getFaqTitle() {
        return faqTitle;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<KeyWordBean> getKeyWordList() {
        return keyWordList;
    }

    public void setKeyWordList(List<KeyWordBean> keyWordList) {
        this.keyWordList = keyWordList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * A static nested class, so keyword entries exist without an outer response object. Each holds
     * one dictName.
     */
    public static class KeyWordBean {
        private String dictName;

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }
}
