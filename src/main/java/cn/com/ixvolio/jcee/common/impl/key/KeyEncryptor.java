/*
 * Protects an encoded key with a password using a SHA-1 keystream and wraps the result in an
 * EncryptedPrivateKeyInfo; decryptKey reverses encryptKey. The encrypted data has three parts: 20
 * salt bytes, then the key XORed with the keystream, then a 20-byte SHA-1 of password and
 * plaintext key that serves as a checksum. Each keystream block is SHA-1 of the password and the
 * previous block, starting from the salt. Both methods must therefore run the same rounds in the
 * same order.
 */
package cn.com.ixvolio.jcee.common.impl.key;

import cn.com.ixvolio.jcee.exception.JCEEException;

import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.crypto.EncryptedPrivateKeyInfo;

public class KeyEncryptor 
{
	

	public static byte[] encryptKey(Key privateKey, byte[] passwd) throws JCEEException 
	{		
		byte[] salt = null;
		try
		{
			java.security.MessageDigest hash = java.security.MessageDigest.getInstance("SHA1");
			SecureRandom.getInstance("SHA1PRNG");
			
			byte[] plainKey = privateKey.getEncoded();
			
			byte[] encryptedKey = new byte[plainKey.length+40];
			int encrypted = 0;
			int i;
			
			salt = SecureRandom.getSeed(20);
			// The salt is copied into the output before the loop overwrites the salt array with
			// each keystream block.
			System.arraycopy(salt, 0, encryptedKey, 0, 20);
			
			while(encrypted < plainKey.length) 
			{
				hash.reset();
				hash.update(passwd);
				hash.update(salt);
				hash.digest(salt, 0, salt.length);
				for(i = 0; i < salt.length; i++) 
				{
					if(encrypted >= plainKey.length) 
					{
						break;
					}
					
					// The array index is evaluated before the right side increments encrypted, so
					// key byte k lands at offset k+20. A 50-byte key takes three rounds (20, 20,
					// 10 bytes) and yields 90 bytes.
					encryptedKey[encrypted+20]=(byte) (salt[i] ^ plainKey[encrypted++]);
				}
			}
			
			hash.reset();
			hash.update(passwd);
			hash.update(plainKey);
			// The checksum fills the last 20 bytes, after salt and ciphertext.
			hash.digest(encryptedKey, encryptedKey.length-20, 20);
			
			EncryptedPrivateKeyInfo enckey = new EncryptedPrivateKeyInfo("1.3.6.1.4.1.42.2.17.1.1", encryptedKey);
			
			return enckey.getEncoded();
		}
		catch(Exception e)
		{
			throw new JCEEException(e.getMessage());
		}
		
	}
	
	/**
	 * 
	 * @Title: decryptKey  
	 * @param encryptedPrivateKey	待解密的私钥
	 * @param passwd	密码
	 * @return byte[]    返回类型  
	 *
	 * @throws UnrecoverableKeyException 
	 */
	public static byte[] decryptKey(byte[] encryptedPrivateKey, byte[] passwd) throws UnrecoverableKeyException 
	{
		
		try
		{
			EncryptedPrivateKeyInfo ekinfo = new EncryptedPrivateKeyInfo(encryptedPrivateKey);
			
			byte[] encryptedKey = ekinfo.getEncryptedData();
			
			byte[] salt = new byte[20];
			
			System.arraycopy(encryptedKey, 0, salt, 0, 20);
			
			byte[] savedHash = new byte[20];
			System.arraycopy(encryptedKey, encryptedKey.length-savedHash.length, savedHash, 0, savedHash.length);
			
			// Plaintext length is the total minus salt and checksum, so 90 bytes give 50. Input
			// under 40 bytes gives a negative size, which the catch turns into
			// UnrecoverableKeyException.
			byte[] decryptedKey = new byte[encryptedKey.length-(savedHash.length*2)];
			
			MessageDigest hash = MessageDigest.getInstance("SHA1");
			
			int decrypted = 0;
			int i;
			
			while(decrypted < decryptedKey.length) 
			{
				hash.reset();
				hash.update(passwd);
				hash.update(salt);
				hash.digest(salt, 0, salt.length);
				
				for(i = 0; i < salt.length; i++) 
				{
					if(decrypted >= decryptedKey.length) 
					{
						break;
					}
					
					decryptedKey[decrypted]=(byte) (salt[i] ^ encryptedKey[decrypted+salt.length]);
					decrypted++;
				}
			}
			
			hash.reset();
			hash.update(passwd);
			hash.update(decryptedKey);
			// A wrong password yields different key bytes and so a hash mismatch. This exception
			// is itself caught below and rethrown with the same message.
			if(!MessageDigest.isEqual(savedHash, hash.digest()))
			{
				throw new UnrecoverableKeyException("checksum mismatch");
			}
			else
			{
				return decryptedKey;
			}			
		}
		catch(Exception e)
		{
			throw new UnrecoverableKeyException(e.getMessage());
		}		
	}
	

}
