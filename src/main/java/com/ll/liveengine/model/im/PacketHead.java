/*
 * Encodes and decodes a fixed 32-byte packet header made of eight 4-byte integers. In declaration
 * order they sit at offsets 0 through 28: total length, ID, type, payload length, payload
 * encryption, sender, target and target agent. The byte-array constructor copies received bytes
 * into head and decodes every int field from them. The int constructor, like the static
 * MakePacketHead, writes the eight values into that byte layout. The Get…Id methods decode from
 * head rather than from the int fields, so they return the stored ids for a header built either
 * way.
 */
package com.ll.liveengine.model.im;

public class PacketHead {

    /**
     * Byte size of the header, and also the minimum input length the parsing constructor accepts.
     */
    public static final int headLen=32;
    public int   nPacketLen        = 0;          //网络数据包的总长度
    public int   nPacketID         = 0;          //ID
    public int   nPacketType       = 0;          //PacketHead type
    public int   nPayloadLen       = 0;          //payload length
    public int   nPayloadEncryp    = 0;
    public int   nFromUid          = 0;          //from user id
    public int   nToid             = 0;          //to id
    public int   nToAgid           = 0;          //目标人所属的agent id
    /**
     * Raw header bytes; they start as 32 zero bytes and stay that way when parsing is skipped.
     */
    public byte[] head=new byte[32];

    /**
     * Input shorter than 32 bytes returns early, leaving head zeroed and every int field at 0.
     * Bytes past offset 31 are ignored, so a whole packet buffer can be passed in.
     */
    public PacketHead(byte[] data) {
        if(data.length<headLen)
            return;

        System.arraycopy(data, 0, head, 0, headLen);

        // One scratch buffer is reused for each field; every copy overwrites all four bytes, so no
        // data from the previous field carries over.
        byte[] fieldBytes=new byte[4];

        System.arraycopy(data, 0, fieldBytes, 0, 4);
        nPacketLen=Converter.byte2int(fieldBytes);

        System.arraycopy(data, 4, fieldBytes, 0, 4);
        nPacketID=Converter.byte2int(fieldBytes);

        System.arraycopy(data, 8, fieldBytes, 0, 4);
        nPacketType=Converter.byte2int(fieldBytes);

        System.arraycopy(data, 12, fieldBytes, 0, 4);
        nPayloadLen=Converter.byte2int(fieldBytes);

        System.arraycopy(data, 16, fieldBytes, 0, 4);
        nPayloadEncryp=Converter.byte2int(fieldBytes);

        System.arraycopy(data, 20, fieldBytes, 0, 4);
        nFromUid=Converter.byte2int(fieldBytes);

        System.arraycopy(data, 24, fieldBytes, 0, 4);
        nToid=Converter.byte2int(fieldBytes);

        System.arraycopy(data, 28, fieldBytes, 0, 4);
        nToAgid=Converter.byte2int(fieldBytes);
    }

    /**
     * Fills only head, in the same offsets the parsing constructor reads; the getters below read
     * these values back from head.
     */
    public PacketHead(int nPacketLen, int nPacketID, int nPacketType, int nPayloadLen, int nPayloadEncryp, int nFromUid, int nToid, int nToAgid) {
        System.arraycopy(Converter.int2byte(nPacketLen), 0, head, 0, 4);
        System.arraycopy(Converter.int2byte(nPacketID), 0, head, 4, 4);
        System.arraycopy(Converter.int2byte(nPacketType), 0, head, 8, 4);
        System.arraycopy(Converter.int2byte(nPayloadLen), 0, head, 12, 4);
        System.arraycopy(Converter.int2byte(nPayloadEncryp), 0, head, 16, 4);
        System.arraycopy(Converter.int2byte(nFromUid), 0, head, 20, 4);
        System.arraycopy(Converter.int2byte(nToid), 0, head, 24, 4);
        System.arraycopy(Converter.int2byte(nToAgid), 0, head, 28, 4);
    }

    /**
     * Builds a fresh 32-byte array with the same layout as the constructor above, for callers that
     * need only the bytes; for example, nPayloadLen lands at offsets 12 to 15.
     */
    public static byte[] MakePacketHead(int nPacketLen, int nPacketID, int nPacketType, int nPayloadLen, int nPayloadEncryp, int nFromUid, int nToid, int nToAgid) {
        byte[] pHead=new byte[32];
        System.arraycopy(Converter.int2byte(nPacketLen), 0, pHead, 0, 4);
        System.arraycopy(Converter.int2byte(nPacketID), 0, pHead, 4, 4);
        System.arraycopy(Converter.int2byte(nPacketType), 0, pHead, 8, 4);
        System.arraycopy(Converter.int2byte(nPayloadLen), 0, pHead, 12, 4);
        System.arraycopy(Converter.int2byte(nPayloadEncryp), 0, pHead, 16, 4);
        System.arraycopy(Converter.int2byte(nFromUid), 0, pHead, 20, 4);
        System.arraycopy(Converter.int2byte(nToid), 0, pHead, 24, 4);
        System.arraycopy(Converter.int2byte(nToAgid), 0, pHead, 28, 4);
        return pHead;
    }

    /**
     * Decodes bytes 20 to 23 of head, the sender field; GetToId and GetAgencyId do the same at
     * offsets 24 and 28.
     */
    public Integer GetFromId(){
        byte []idBytes=new byte[4];
        System.arraycopy(head, 20, idBytes, 0, 4);
        return Converter.byte2int(idBytes);
    }

    public Integer GetToId(){
        byte []idBytes=new byte[4];
        System.arraycopy(head, 24, idBytes, 0, 4);
        return Converter.byte2int(idBytes);
    }


    public Integer GetAgencyId(){
        byte []idBytes=new byte[4];
        System.arraycopy(head, 28, idBytes, 0, 4);
        return Converter.byte2int(idBytes);
    }

}
