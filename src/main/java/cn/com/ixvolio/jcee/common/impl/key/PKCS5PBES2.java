/*
 * Encrypts and decrypts key bytes under a password with PKCS #5 PBES2. PBKDF2 with HMAC-SHA1 turns
 * the password and a random salt into a 128-bit AES key, and the data is encrypted with AES in ECB
 * mode with PKCS5 padding. encrypt packs the ciphertext, salt and iteration count into a DER
 * EncryptedPrivateKeyInfo. decrypt parses that structure to recover salt and count and derives the
 * same key. Only salt and count are read back; cipher, key size and derivation algorithm come from
 * this class's fields, whatever scheme the input names.
 */
package cn.com.ixvolio.jcee.common.impl.key;

import cn.com.ixvolio.jcee.exception.JCEEException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.spongycastle.asn1.pkcs.EncryptionScheme;
import org.spongycastle.asn1.pkcs.KeyDerivationFunc;
import org.spongycastle.asn1.pkcs.PBES2Parameters;
import org.spongycastle.asn1.pkcs.PBKDF2Params;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

public class PKCS5PBES2 
{
	private String keyAlgo="PBKDF2WithHmacSHA1";
	private int keySize=128;
	/**
	 * Used only when encrypting; decrypt takes the count stored in its input.
	 */
	private int iterationCount=2048;
	private final String CIPHER_ALGO;
	
	public PKCS5PBES2()
	{
		CIPHER_ALGO="AES/ECB/PKCS5Padding";
    }
	
	
	/**
	 * 加密密钥
	 * @Title: encrypt  
	 * @param keyBytes	密钥明文
	 * @param passwd	口令
	 * @return byte[]    返回类型  
	 * @throws JCEEException 
	 * @throws InvalidKeyException 
	 */
	public byte[] encrypt(byte[] keyBytes, char[] passwd) throws InvalidKeyException, JCEEException 
	{
		// A fresh 16-byte salt per call means encrypting the same key with the same password twice
		// gives different output.
		byte[] salt=getSalt();
		SecretKey secretKey=null;
		secretKey=deriveSecretKey(passwd, salt, iterationCount);
		// PKCS5 padding always adds 1 to 16 bytes, so a 32-byte key becomes 48 bytes of
		// ciphertext.
		byte[] encBytes=encryptOrDecrypt(keyBytes, secretKey, Cipher.ENCRYPT_MODE);

		AlgorithmIdentifier algId=buildPBES2Identifier(salt, iterationCount);
		
		EncryptedPrivateKeyInfo ekInfo= new EncryptedPrivateKeyInfo(algId, encBytes);
		
		try 
		{
			return ekInfo.getEncoded();
		} 
		catch (IOException e) 
		{
			throw new JCEEException("fail to encrypt data, cause "+e.getMessage(), e);
		}
	}
	
	/**
	 * 解密密钥
	 * @param cekBytes	已加密的密钥
	 * @param passwd 口令
	 * @return 解密后的密钥
	 * @throws JCEEException
	 */
	 public byte[] decrypt(byte[] cekBytes, char[] passwd) throws InvalidKeyException, JCEEException 
	 {
			
		 // Expects the structure written by encrypt, with PBES2 parameters holding PBKDF2
		 // parameters.
		 EncryptedPrivateKeyInfo ekInfo= EncryptedPrivateKeyInfo.getInstance(cekBytes);

		 PBKDF2Params pbkdf2Params=parse(ekInfo);
			  	
		 // A wrong password derives a different key, and decryption usually fails on padding,
		 // raised as JCEEException.
		 SecretKey derivedKey= deriveSecretKey(passwd, pbkdf2Params.getSalt(), pbkdf2Params.getIterationCount().intValue());
		 return encryptOrDecrypt(ekInfo.getEncryptedData(), derivedKey, Cipher.DECRYPT_MODE);

	 }
	
	
	private AlgorithmIdentifier buildPBES2Identifier(byte[] salt, int iterationCount)
	{
		// PBKDF2
		ASN1ObjectIdentifier kdfOid= new ASN1ObjectIdentifier("1.2.840.113549.1.5.12");
		PBKDF2Params kdfParam=new PBKDF2Params(salt, iterationCount);
		KeyDerivationFunc keyDF=new KeyDerivationFunc(kdfOid, kdfParam);
	
		// AES-128-ECB
		ASN1ObjectIdentifier encSchemeId= new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.1");
		// The scheme parameter is an empty octet string because ECB takes no IV.
		EncryptionScheme encScheme=new EncryptionScheme(encSchemeId, new DEROctetString(new byte[]{}));
		
		PBES2Parameters pbes2Param=new PBES2Parameters(keyDF, encScheme);
		
		// PBES2
		ASN1ObjectIdentifier pbes2Id=new ASN1ObjectIdentifier("1.2.840.113549.1.5.13");
		
		return new AlgorithmIdentifier(pbes2Id, pbes2Param);
	}
	
	
	
	private byte[] encryptOrDecrypt(byte[] data, SecretKey key, int mode) throws JCEEException
	{
		int jceCipherMode = 0;
		// Any mode other than ENCRYPT_MODE is treated as decryption.
		if (mode == Cipher.ENCRYPT_MODE)
			jceCipherMode = Cipher.ENCRYPT_MODE;
		else
			jceCipherMode = Cipher.DECRYPT_MODE;
		Cipher cipher = null;
		try 
		{
			cipher = Cipher.getInstance(CIPHER_ALGO);
			cipher.init(jceCipherMode, key);
			return cipher.doFinal(data);
		} 
		catch (Exception e) 
		{
			throw new JCEEException("fail to encrypt data, cause "+e.getMessage(), e);
		} 
	}

	
	 private SecretKey deriveSecretKey(char[] passwd, byte[] randomSalt, int iterationCount) throws InvalidKeyException
	 {
		 try 
		 {
			SecretKeyFactory factory=SecretKeyFactory.getInstance(keyAlgo);
			// keySize is in bits, so 128 gives a 16-byte key, matching the AES-128 identifier
			// written by buildPBES2Identifier.
			return factory.generateSecret(new PBEKeySpec(passwd, randomSalt, iterationCount, keySize));
		 } 
		 catch (Exception e) 
		 {
			throw new InvalidKeyException("fail to derive secret key, cause:"+e.getMessage(), e);
		 }
	  }
	 
	 
	 private static byte[] getSalt() 
	 {
		 byte[] salt=new byte[16];
		 try 
		 {
		 		SecureRandom.getInstance("SHA1PRNG").nextBytes(salt);
		 } 
		 catch(Exception e)
		 {
		 		e.printStackTrace();
		 }

		 return salt;
   	 }
	 
	 
	 /**
	  * Reads only the key derivation part of the PBES2 parameters; the encryption scheme stored
	  * alongside is ignored.
	  */
	 private PBKDF2Params parse(EncryptedPrivateKeyInfo ekInfo)
	 {
		 PBES2Parameters pbes2Params=PBES2Parameters.getInstance(ekInfo.getEncryptionAlgorithm().getParameters());
		 return PBKDF2Params.getInstance(pbes2Params.getKeyDerivationFunc().getParameters());
	 }
}
