// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): the file path of an image message.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    String path;

    public String getPath() { return path; }
}
