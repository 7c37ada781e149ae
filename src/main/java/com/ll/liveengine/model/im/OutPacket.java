/*
 * Builds an outgoing payload in a fixed 5120-byte buffer. An int takes 4 bytes and a short takes
 * 2. A string is written as a short length (byte count + 1) followed by its bytes and one zero
 * byte. For example, "ab" takes 5 bytes: length 3, 'a', 'b', 0. Writing past 5120 bytes makes
 * arraycopy throw.
 */
package com.ll.liveengine.model.im;

public class OutPacket {
    public byte[] bytePayload;
    public int nPayloadLen;

    public OutPacket() {
        this.bytePayload = null;
        this.nPayloadLen = 0;
        this.bytePayload = new byte[ 5120 ];
    }

    public void push_back(int value) {
        byte[] chNet = Converter.int2byte(value);
        System.arraycopy(chNet, 0, this.bytePayload, this.nPayloadLen, 4);
        this.nPayloadLen += 4;
    }

    public void push_back(short value){
        byte[] chNet = Converter.short2byte(value);
        System.arraycopy(chNet ,0, this.bytePayload, this.nPayloadLen, 2);
        this.nPayloadLen += 2;
    }

    public void push_back(String value){
        byte[] bytes = value.getBytes();
        int len = bytes.length;
        push_back((short)(len + 1));
        System.arraycopy(bytes, 0, bytePayload, this.nPayloadLen, len);
        // The extra byte is never written, so it keeps the zero the new array started with.
        this.nPayloadLen += len + 1;
    }

    public void push_user_data(String value){
        byte[] bytes = value.getBytes();
        int len = bytes.length;
        System.arraycopy(bytes, 0, bytePayload, this.nPayloadLen,len);
        // Same trailing zero byte as push_back(String), but there is no length prefix.
        this.nPayloadLen += len + 1;
    }
}
