/*
 * Copies a received payload and reads fields from it in order through the mOffset cursor: ints
 * take 4 bytes, shorts 2, and strings a short length that counts one extra byte, followed by the
 * text. A getter moves the cursor only when enough bytes remain; otherwise it returns the default
 * and leaves the cursor where it is, so fields must be read in the order they were written.
 */
package shipin.im;

public class InPacket
{
	public static final String TAG = "InPacket";
	public byte[] bytePayload = null;
	public int nPayloadLen = 0;
	public int mOffset;
	
	public InPacket(byte[] data, int len)
	{
		nPayloadLen = len;
		bytePayload = new byte[len];
		System.arraycopy(data, 0, bytePayload, 0, len);
	}
	
	public int getValueByInt(int nDefaultValue)
	{
		if (nPayloadLen - mOffset >= 4)
		{
			int nRet;
			byte[] bytes = new byte[4];
			System.arraycopy(bytePayload, mOffset, bytes, 0, 4);
			nRet = Converter.byte2int(bytes);
			mOffset = mOffset + 4;
			return nRet;
		}
		else
		{
			return nDefaultValue;
		}
	}
	
	public int getValueByInt()
	{
		return getValueByInt(0);
	}
	
	public short getValueByShort(short nDefaultValue)
	{
		if (nPayloadLen - mOffset >= 2)
		{
			short nRet;
			byte[] bytes = new byte[2];
			System.arraycopy(bytePayload, mOffset, bytes, 0, 2);
			nRet = Converter.byte2short(bytes);
			mOffset = mOffset + 2;
			return nRet;
		}
		else
		{
			return nDefaultValue;
		}
	}

	public short getValueByShort()
	{
		return getValueByShort((short)0);
	}
	
	/**
	 * Example: a length of 6 yields 5 text bytes and moves the cursor 6, skipping the extra byte;
	 * a length of 0 or less, or too few remaining bytes, gives "" after the 2-byte length has
	 * already been consumed.
	 */
	public String getValueByString()
	{
		short nStringLen = getValueByShort();
		String sRet = "";
		if (nStringLen > 0 && nStringLen - 1 <= nPayloadLen - mOffset)
		{
			byte[] bytes = new byte[nStringLen - 1];
			System.arraycopy(bytePayload, mOffset, bytes, 0, nStringLen - 1);
			mOffset = mOffset + nStringLen;
			sRet = new String(bytes);
		}
		return sRet;
	}
	
	/**
	 * Ignores the cursor and returns the whole payload minus its last byte, which matches the
	 * extra byte that push_user_data counts.
	 */
	public String getValue()
	{
		if (nPayloadLen < 1)
			return "";
		byte[] bytes = new byte[nPayloadLen - 1];
		System.arraycopy(bytePayload, 0, bytes, 0, nPayloadLen -1);
		return new String(bytes);
	}
}
