// Stand-in for PictureSelector 1.x's LocalMedia (com.yalantis.ucrop.entity): one picked file (path, type; no crop or compression is done).
package com.yalantis.ucrop.entity;

public class LocalMedia {
    private final String path;
    private final int type;

    public LocalMedia(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean isCut() {
        return false;
    }
}
