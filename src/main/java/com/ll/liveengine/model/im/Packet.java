/*
 * Joins a header and a payload into one byte array: data is the PacketHead bytes followed by the
 * payload, and len is headLen plus the payload length. One constructor takes a received InPacket
 * and the other an outgoing OutPacket; the unused source field stays null. packet_id is the shared
 * counter that IMEgine increments under the Packet.class lock.
 */
package com.ll.liveengine.model.im;

public class Packet {
    public byte[] data;
    public int len;
    public PacketHead head;
    public InPacket in;
    public OutPacket out;
    public static int packet_id;

    public Packet(PacketHead head_, InPacket in_) {
        this.data = null;
        this.len = 0;
        this.head = null;
        this.in = null;
        this.out = null;
        head = head_;
        in = in_;
        len = PacketHead.headLen + in.nPayloadLen;
        data = new byte[len];
        System.arraycopy(head.head, 0, data, 0, PacketHead.headLen);
        System.arraycopy(in.bytePayload, 0, data, PacketHead.headLen, in.nPayloadLen);
    }

    public Packet(PacketHead head_, OutPacket out_) {
        this.data = null;
        this.len = 0;
        this.head = null;
        this.in = null;
        this.out = null;
        head = head_;
        out = out_;
        len = PacketHead.headLen + out.nPayloadLen;
        data = new byte[len];
        // Only the first headLen bytes of head.head and the used part of the 5120-byte buffer are
        // copied.
        System.arraycopy(head.head, 0, data, 0, PacketHead.headLen);
        System.arraycopy(out.bytePayload, 0, data, PacketHead.headLen, out.nPayloadLen);
    }

}
