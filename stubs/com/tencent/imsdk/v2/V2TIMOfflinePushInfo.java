// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): offline-push text of a message (kept, not pushed).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private byte[] ext;
    private String oppoChannelID;

    public void setTitle(String title) { this.title = title; }
    public void setExt(byte[] ext) { this.ext = ext; }
    public void setAndroidOPPOChannelID(String channelID) { this.oppoChannelID = channelID; }
}
