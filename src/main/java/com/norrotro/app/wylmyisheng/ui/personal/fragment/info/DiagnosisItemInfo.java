/*
 * Holds one diagnosis tag for a list: its name, an optional id, an icon resource and a flag for
 * the trailing entry.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.info;

/**
 * 诊断标签：名称、诊断id、右侧图标（0 表示无图标）；isAdd 标记末尾的“添加诊断”项
 */
public class DiagnosisItemInfo {
    private String name;
    private String id;
    private int imageResId;
    private boolean add;

    /**
     * This constructor leaves id null. The other constructor also stores an id.
     */
    public DiagnosisItemInfo(String name, int imageResId) {
        this.name = name;
        this.imageResId = imageResId;
    }

    public DiagnosisItemInfo(String name, String id, int imageResId) {
        this.name = name;
        this.id = id;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isAdd() {
        return add;
    }

    /**
     * add starts false in both constructors, so only an explicit setAdd(true) marks an item as the
     * trailing entry.
     */
    public void setAdd(boolean add) {
        this.add = add;
    }
}
