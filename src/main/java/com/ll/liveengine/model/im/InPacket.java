/*
 * Reads typed values from a copy of a received payload, one after another, with mOffset as the
 * cursor. Each getter reads and moves the cursor only when enough bytes remain; otherwise it
 * returns its default and the cursor stays where it is. Strings use the form OutPacket writes: a
 * short length that counts one extra terminator byte, then the bytes.
 */
package com.ll.liveengine.model.im;

public class InPacket {
    public static final String TAG = "InPacket";
    public byte[] bytePayload;
    public int nPayloadLen;
    public int mOffset;

    public InPacket(byte[] data, int nPayloadLen) {
        this.bytePayload = null;
        this.nPayloadLen = nPayloadLen;
        this.bytePayload = new byte[ nPayloadLen ];
        // Copies only the first nPayloadLen bytes; arraycopy throws if data is shorter than that.
        System.arraycopy(data, 0, bytePayload, 0, nPayloadLen);
    }

    public int getValueByInt() {
        return this.getValueByInt(0);
    }

    public int getValueByInt(int defValue) {
        int result = defValue;
        if ((this.nPayloadLen - this.mOffset) >= 4) {
            final byte[] temp = new byte[4];
            System.arraycopy(this.bytePayload, this.mOffset, temp, 0, 4);
            this.mOffset += 4;
            result = Converter.byte2int(temp);
        }
        return result;
    }

    public long getValueByLong(){
        return getValueByLong(0);
    }

    private static long byte2long(byte[] b) {
        // Little-endian like Converter: the low int comes first.
        byte[] low = new byte[4];
        byte[] high = new byte[4];
        System.arraycopy(b, 0, low, 0, 4);
        System.arraycopy(b, 4, high, 0, 4);
        // The low half is masked so that its sign bit does not fill the high 32 bits; a low half
        // that decodes to -1 adds 0xFFFFFFFF.
        return ((long) Converter.byte2int(high) << 32) | (Converter.byte2int(low) & 0xFFFFFFFFL);
    }

    public long getValueByLong(int defValue){
        long result = defValue;
        if((this.nPayloadLen - this.mOffset) >= 8){
            byte[] tmp = new byte[8];
            System.arraycopy(this.bytePayload, this.mOffset, tmp, 0 ,8);
            this.mOffset  += 8;
            result = byte2long(tmp);

        }
        return result;
    }

    public String getValueByString(){
        String result = "";
        // Reading the length moves the cursor by 2 even when the check below fails and "" is
        // returned.
        short len = getValueByShort();
        if(len > 0 && len <= this.nPayloadLen - this.mOffset){
            // The length counts the terminator: a length of 6 reads 5 bytes as text and moves the
            // cursor 6.
            int tmp_len = len - 1;
            byte[] tmp = new byte[tmp_len];
            System.arraycopy(bytePayload, mOffset, tmp, 0, tmp_len );
            this.mOffset += len;
            // Decoded with the platform default charset, as OutPacket's getBytes encodes it.
            result = new String(tmp);
        }
        return result;
    }

    public short getValueByShort(){
        return getValueByShort((short)0);
    }

    public short getValueByShort(short defValue){
        short result = defValue;
        if((this.nPayloadLen - this.mOffset) >= 2){
            byte[] tmp = new byte[2];
            System.arraycopy(this.bytePayload, this.mOffset, tmp, 0, 2);
            this.mOffset += 2;
            result = Converter.byte2short(tmp);
        }
        return result;
    }

    public String getValue(){
        // Ignores mOffset and returns the whole payload except its last byte; a payload of length
        // 0 throws NegativeArraySizeException.
        byte bytTemp[] = new byte[ this.nPayloadLen - 1];
        System.arraycopy(this.bytePayload, 0, bytTemp, 0, this.nPayloadLen - 1);
        return new String(bytTemp);
    }

}
