package shipin.utils;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Random;

/**
 * 字符串加密、解密算法:
 *
 */
public class StringEncrypt {
	/**
	 * 字符串加密函数:
	 * @param key 向该密文中加入指定key，使一密文有多种解析方法
	 * @param src 输入的源字符串
	 * @return 加密后的字符串
	 *
	 * 加密后的数据格式:
	 * [1字节校验][1字节随机扰乱字符][1字节加密字符串][1字节加密字符串]...
	 */
	public static byte[] StringEncrypt(String key, String src){
		if( key.length() > 0 && src.length() > 0 ){
			//以key为模来加密字符串<以随机字符为扰乱因子>:
			byte[] pKey = key.getBytes();
			byte[] pSrc = null;
            try {
                pSrc = src.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int nSrcLen = pSrc.length;
			int nKeyLen = pKey.length;
			// The remainder lies in -254..254 and is then narrowed to a byte, so the stored value
			// wraps into -128..127.
			byte rnd = (byte) (new Random().nextInt()%255);
			byte[] dst = new byte[ nSrcLen + 2];
			dst[0] = 0;
			for(int i = 0; i < nKeyLen; ++i ){
				// Byte additions wrap modulo 256; for example, key "ab" sums 97+98=195, and adding
				// rnd=10 gives 205, stored as -51.
				dst[0] += pKey[i];
			}
			dst[0] += rnd;
			dst[1] = rnd;
			for(int i = 0; i < nSrcLen; ++i ){
				// The key repeats every nKeyLen bytes; with a 2-byte key, source bytes 0, 2, 4…
				// use pKey[0].
				dst[i+2] = (byte)(pSrc[i] +  pKey[ i%nKeyLen ] + rnd );
			}
			return dst;
		}
		return null;
	}

	/**
	 * 
	 * @param key 向该密文中加入指定key，使一密文有多种解析方法
	 * @param pCrypto 加密后的字符串
	 * @return 解密后的字符串
	 *
	 * 解密时，无需双方提供水印，自动计算出水印后会进行校验
	 */
	public static String StringDecrypt(String key, byte[] pCrypto){
		if( key.length() > 0 && pCrypto.length > 0 ){
			//以key为模来解密字符串<以随机字符为扰乱因子>:
			byte[] pKey = key.getBytes();
			int nKeyLen = pKey.length;
			int nSrcLen = pCrypto.length;
			int nDestLen =  nSrcLen - 2;
			byte[] dst = new byte[ nDestLen ];

			//校验
			byte rnd = pCrypto[1];
			byte chk = pCrypto[0];
			byte chkR = 0;
			for(int i = 0; i < nKeyLen ; ++i ){
				// Must reproduce the encryption checksum exactly, including wraparound, or a valid
				// ciphertext is rejected.
				chkR += pKey[i];
			}
			chkR += rnd;
			if( chkR != chk ){
				// A checksum mismatch, caused by a wrong key or altered header, yields an empty
				// string rather than null.
				return "";
			}

			//解密:
			for(int i=2; i<pCrypto.length; ++i){
				// Subtraction wraps the same way the encryption addition did, so each byte is
				// restored exactly.
				dst[i-2] = (byte) (pCrypto[i] - pKey[(i-2)%nKeyLen] - rnd);
			}
            String str = null;
            try {
                str = new String(dst,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return str;
		} else
			return "";
	}

	/**
	 * The salt acts as the key and passwd as the source, and the byte result is then
	 * Base64-encoded.
	 */
	public static String S1Encrypt(String passwd, String salt){
		//多字节加密:
		byte[] en = StringEncrypt(salt, passwd);
		return Base64.getEncoder().encodeToString(en);
	}

	public static String S1Decrypt(String encryEvent, String salt){
		String dst = "";
		// Returns null when either input is empty, but "" when the checksum fails.
		if( encryEvent.length() > 0 && salt.length() > 0 ){
			//utf-8中文解密:
			byte[] encry = Base64.getDecoder().decode(encryEvent);
			dst = StringDecrypt(salt, encry);
			return dst;
		} else
			return null;
	}

}
