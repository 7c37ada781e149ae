/*
 * Little-endian conversions between byte arrays and int or short, with index 0 holding the lowest
 * byte. The readers need arrays of at least 4 or 2 bytes.
 */
package shipin.im;

public class Converter {
	
	public static int   byte2int(byte[] bytes){
		// The masks stop sign extension of bytes 0 to 2 from leaking into higher bits, and byte 3
		// supplies the sign. For example, {0x20,0,0,0} gives 32 and {0xFF,0xFF,0xFF,0xFF} gives
		// -1.
		return ((bytes[1] << 8) & 0x0000ff00) | (bytes[0] & 0x000000ff) | (bytes[2] << 24) >>> 8 | (bytes[3] << 24);
    }
	
	public static short byte2short(byte[] bytes){
		// The cast drops the sign-extended upper bits of bytes[1] << 8, leaving only 16 bits.
		return (short) ((bytes[1] << 8) | (bytes[0] & 0x00ff));
	}
	
	public static byte[] int2byte(int value){ 
		return new byte[] { 
				(byte) (value & 0xff), 
				(byte) ((value >> 8) & 0xff), 
				(byte) ((value >> 16) & 0xff), 
				(byte) (value >>> 24) }; 
   }
	
	public static byte[] short2byte(short value) {
		return new byte[] {
				(byte) (value & 0xff), 
				(byte) ((value >> 8) & 0xff), };
	}
}
