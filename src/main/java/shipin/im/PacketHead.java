/*
 * Lays out the fixed 32-byte packet head as eight 4-byte ints in this order: packet length (head
 * plus payload), packet id, command type, payload length, nPayloadEncryp, sender id, target id and
 * agency id. The int constructor and MakePacketHead encode the values with Converter, and the
 * byte-array constructor decodes them from the first 32 bytes of a buffer. The Get accessors read
 * from the stored bytes, not the int fields, so they also work on heads built from ints, where
 * those int fields stay 0.
 */
package shipin.im;

public class PacketHead {
	public static final int headLen = 32;
	public byte[] head;

	// 基些信息
	public int nPacketLen = 0;
	public int nPacketID = 0;
	public int nPacketType = 0;
	public int nPayloadLen = 0;
	public int nPayloadEncryp = 0;
	public int nFromUid = 0;
	public int nToid = 0;
	public int nToAgid = 0;

	public PacketHead(int nPacketLen, int nPacketID, int nPacketType,
			int nPayloadLen, int nPayloadEncryp, int nFromUid, int nToid,
			int nToAgid) {
		head = new byte[32];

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
	 * A buffer shorter than 32 bytes leaves head all zeros and every field 0 instead of throwing.
	 */
	public PacketHead(byte[] buf) {
		head = new byte[32];
		if (buf.length < headLen)
			return;

		System.arraycopy(buf, 0, head, 0, headLen);

		byte[] b = new byte[4];
		System.arraycopy(buf, 0, b, 0, 4);
		nPacketLen = Converter.byte2int(b);
		System.arraycopy(buf, 4, b, 0, 4);
		nPacketID = Converter.byte2int(b);
		System.arraycopy(buf, 8, b, 0, 4);
		nPacketType = Converter.byte2int(b);
		System.arraycopy(buf, 12, b, 0, 4);
		nPayloadLen = Converter.byte2int(b);
		System.arraycopy(buf, 16, b, 0, 4);
		nPayloadEncryp = Converter.byte2int(b);
		System.arraycopy(buf, 20, b, 0, 4);
		nFromUid = Converter.byte2int(b);
		System.arraycopy(buf, 24, b, 0, 4);
		nToid = Converter.byte2int(b);
		System.arraycopy(buf, 28, b, 0, 4);
		nToAgid = Converter.byte2int(b);
	}

	/**
	 * Same layout as the int constructor, but it returns only the bytes, without a PacketHead
	 * object.
	 */
	public static byte[] MakePacketHead(int nPacketLen, int nPacketID,
			int nPacketType, int nPayloadLen, int nPayloadEncryp,
			int nFromUid, int nToid, int nToAgid) {
		byte[] head = new byte[32];
		System.arraycopy(Converter.int2byte(nPacketLen), 0, head, 0, 4);
		System.arraycopy(Converter.int2byte(nPacketID), 0, head, 4, 4);
		System.arraycopy(Converter.int2byte(nPacketType), 0, head, 8, 4);
		System.arraycopy(Converter.int2byte(nPayloadLen), 0, head, 12, 4);
		System.arraycopy(Converter.int2byte(nPayloadEncryp), 0, head, 16, 4);
		System.arraycopy(Converter.int2byte(nFromUid), 0, head, 20, 4);
		System.arraycopy(Converter.int2byte(nToid), 0, head, 24, 4);
		System.arraycopy(Converter.int2byte(nToAgid), 0, head, 28, 4);
		return head;
	}

	public Integer GetFromId() {
		byte[] bytes = new byte[4];
		System.arraycopy(head, 20, bytes, 0, 4);
		return Converter.byte2int(bytes);
	}

	public Integer GetToId() {
		byte[] bytes = new byte[4];
		System.arraycopy(head, 24, bytes, 0, 4);
		return Converter.byte2int(bytes);
	}

	public Integer GetAgencyId() {
		byte[] bytes = new byte[4];
		System.arraycopy(head, 28, bytes, 0, 4);
		return Converter.byte2int(bytes);
	}
}
