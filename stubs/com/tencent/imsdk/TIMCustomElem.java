// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): a custom element carrying bytes.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public TIMCustomElem() { type = TIMElemType.Custom; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
}
