/*
 * Joins a 32-byte head and a payload into one contiguous data array, 32 bytes plus the payload
 * length, ready for a single write. The payload object of either kind is kept in in or out;
 * packet_id is the shared counter that IMEgine increments under a lock on this class.
 */
package shipin.im;

public class Packet {
	public PacketHead head = null;
	public OutPacket out = null;
	public InPacket in = null;
	public byte[] data = null;
	public int len = 0;
	public static int packet_id = 0;

	public Packet(PacketHead packet_head, InPacket packet) {
		head = packet_head;
		in = packet ;
		len = PacketHead.headLen + packet.nPayloadLen;
		data = new byte[len];
		System.arraycopy(packet_head.head, 0, data, 0, PacketHead.headLen);
		System.arraycopy(packet.bytePayload, 0, data, PacketHead.headLen, packet.nPayloadLen);
	}
	
	public Packet(PacketHead packet_head, OutPacket packet) {
		head = packet_head;
		out = packet;
		len = PacketHead.headLen + packet.nPayloadLen;
		data = new byte[len];
		System.arraycopy(packet_head.head, 0, data, 0, PacketHead.headLen);
		System.arraycopy(packet.bytePayload, 0, data, PacketHead.headLen, packet.nPayloadLen);
	}
}
