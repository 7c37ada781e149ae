// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): an image element (a local file path; the list holds it once).
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path;

    public TIMImageElem() { type = TIMElemType.Image; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public ArrayList<String> getImageList() {
        ArrayList<String> list = new ArrayList<>();
        if (path != null) list.add(path);
        return list;
    }
}
