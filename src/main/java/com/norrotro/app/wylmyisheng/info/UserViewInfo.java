package com.norrotro.app.wylmyisheng.info;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image handed to the zoom preview.
 */
public class UserViewInfo implements IThumbViewInfo {
    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
