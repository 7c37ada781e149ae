package cn.com.ixvolio.jcee.common.impl.crypto.cipher.symmetric;

import cn.com.ixvolio.jcee.common.impl.CipherException;
import cn.com.ixvolio.jcee.common.impl.utils.SparkIOUtils;

import java.io.File;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.spongycastle.util.encoders.Base64;

/**
 * <h2>PBEWithMD5AndDES算法</h2>
 *
 */
public class PBEUtil {

	// iteration count
	static final int ITERATIONS = 1000;

	// eight-byte salt
	static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * 对字节数组进行PBEWithMD5AndDES解密
	 *
	 * @param data     待解密的字节数组
	 * @param password 解密密钥
	 * @return 解密后的字节数组
	 * @throws IOException     异常
	 * @throws CipherException 异常
	 */
	public static byte[] DecryptPBEWithMD5AndDES(byte[] data, String password) throws IOException, CipherException {
		return encryptOrDecrypt(Cipher.DECRYPT_MODE, data, password);
	}

	/**
	 * PBEWithMD5AndDES加密
	 *
	 * @param data     待加密的字节数组
	 * @param password 加密密钥
	 * @return 加密后的字节数组
	 * @throws IOException     异常
	 * @throws CipherException 异常
	 */
	public static byte[] EncryptPBEWithMD5AndDES(byte[] data, String password) throws IOException, CipherException {
		return encryptOrDecrypt(Cipher.ENCRYPT_MODE, data, password);
	}

	/**
	 * 对Base64编码的字符串进行PBEWithMD5AndDES解密
	 *
	 * @param data     待解密的Base64字符串
	 * @param password 解密密钥
	 * @return 解密后数据的Base64字符串
	 * @throws IOException     异常
	 * @throws CipherException 异常
	 */
	public static String DecryptPBEWithMD5AndDES(String data, String password) throws IOException, CipherException {
		return Base64.toBase64String(encryptOrDecrypt(Cipher.DECRYPT_MODE, Base64.decode(data), password));
	}

	/**
	 * 对Base64编码的字符串进行PBEWithMD5AndDES加密
	 *
	 * @param data     待加密的Base64字符串
	 * @param password 加密密钥
	 * @return 加密后数据的Base64字符串
	 * @throws IOException     异常
	 * @throws CipherException 异常
	 */
	public static String EncryptPBEWithMD5AndDES(String data, String password) throws IOException, CipherException {
		return Base64.toBase64String(encryptOrDecrypt(Cipher.ENCRYPT_MODE, Base64.decode(data), password));
	}

	/**
	 * 对文件进行PBEWithMD5AndDES解密
	 *
	 * @param encryptedFile   待解密文件
	 * @param decryptedFile   解密后文件
	 * @param decryptPassword 解密密钥
	 * @throws IOException     异常
	 * @throws CipherException 异常
	 */
	public static void DecryptPBEWithMD5AndDES(File encryptedFile, File decryptedFile, String decryptPassword)
			throws IOException, CipherException {
		byte[] encryptFileBytes = SparkIOUtils.readAllBytes(encryptedFile.getCanonicalPath());
		byte[] decryptedbytes = encryptOrDecrypt(Cipher.DECRYPT_MODE, encryptFileBytes, decryptPassword);
		SparkIOUtils.writeAllBytes(decryptedbytes, decryptedFile.getCanonicalPath());
	}

	/**
	 * 对文件进行PBEWithMD5AndDES加密
	 *
	 * @param decryptedFile   待加密文件
	 * @param encryptedFile   加密后文件
	 * @param encryptPassword 加密密钥
	 * @throws IOException     异常
	 * @throws CipherException 异常
	 */
	public static void EncryptPBEWithMD5AndDES(File decryptedFile, File encryptedFile, String encryptPassword)
			throws IOException, CipherException {
		byte[] decryptFileBytes = SparkIOUtils.readAllBytes(decryptedFile.getCanonicalPath());
		byte[] encryptedbytes = encryptOrDecrypt(Cipher.ENCRYPT_MODE, decryptFileBytes, encryptPassword);
		SparkIOUtils.writeAllBytes(encryptedbytes, encryptedFile.getCanonicalPath());
	}

	private static byte[] encryptOrDecrypt(int mode, byte[] src, String password) throws CipherException {

		String operation = (mode == Cipher.ENCRYPT_MODE) ? "encrypt" : "decrypt";
		try {
			if (mode == Cipher.ENCRYPT_MODE || mode == Cipher.DECRYPT_MODE) {
				PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());
				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
				SecretKey key = keyFactory.generateSecret(keySpec);
				PBEParameterSpec paramSpec = new PBEParameterSpec(salt, ITERATIONS);
				Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
				cipher.init(mode, key, paramSpec);
				return cipher.doFinal(src);
			} else {
				throw new Exception("invalid mode:" + mode);
			}

		} catch (Exception e) {
			throw new CipherException("fail to " + operation + " data.", e);
		}
	}


}
