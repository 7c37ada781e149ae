/*
 * Builds an outgoing payload in a fixed 5120-byte buffer, using nPayloadLen both as the write
 * cursor and as the final length. A string gets a 2-byte length equal to its byte count plus one,
 * then its bytes, then one zero slot that is counted but not written; for example "ab" takes 2+2+1
 * = 5 bytes.
 */
package shipin.im;

public class OutPacket
{
	public byte[] bytePayload = null;
	public int nPayloadLen = 0;
	
	public OutPacket()
	{
		bytePayload = new byte[5 * 1024];
	}
	
	public void push_back(int n)
	{
		byte[] bytes = Converter.int2byte(n);
		System.arraycopy(bytes, 0, bytePayload, nPayloadLen, 4);
		nPayloadLen = nPayloadLen + 4;
	}
	
	public void push_back(short n)
	{
		byte[] bytes = Converter.short2byte(n);
		System.arraycopy(bytes, 0, bytePayload, nPayloadLen, 2);
		nPayloadLen = nPayloadLen + 2;
	}
	
	public void push_back(String s)
	{
		byte[] bytes = s.getBytes();
		int sl = bytes.length;
		push_back((short)(sl + 1));
		System.arraycopy(bytes, 0, bytePayload, nPayloadLen, sl);
		nPayloadLen = nPayloadLen + sl + 1;
	}
	
	/**
	 * No length prefix is written here, but the trailing slot is still counted.
	 */
	public void push_user_data(String s)
	{
		byte[] bytes = s.getBytes();
		int sl = bytes.length;
		System.arraycopy(bytes, 0, bytePayload, nPayloadLen, sl);
		nPayloadLen = nPayloadLen + sl + 1;
	}
}
