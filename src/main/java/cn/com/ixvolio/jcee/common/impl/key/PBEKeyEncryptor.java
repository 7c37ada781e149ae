/*
 * Encrypts and decrypts encoded keys with a password using a password-based Triple DES scheme,
 * keeping ciphertext and PBE parameters in a PKCS #8 EncryptedPrivateKeyInfo. encryptKey picks a
 * fresh random 20-byte salt and 1000 iterations, and both values travel inside the output.
 * decryptKey reads them back instead of taking them as inputs. Both directions derive the secret
 * key from the password alone. Cipher and key factory are looked up through the optional provider
 * name, or through the default provider search when it is null. Failures surface as IOException
 * with the original exception as cause.
 */
package cn.com.ixvolio.jcee.common.impl.key;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * 基于口令的对称密钥加解密类
 * @ClassName:  PBEKeyEncryptor
 * 
 */
public class PBEKeyEncryptor 
{
	
    /**
     * Names the SecretKeyFactory; PBE_ALGORITHM, with the same value, names the cipher and
     * parameter objects, so the two must stay in agreement.
     */
    private static final String ALGORITHM = "PBEWithSHA1AndDESede";
	private static final String PBE_ALGORITHM = "PBEWithSHA1AndDESede";
    
    public PBEKeyEncryptor()  
    {

    }
    
    
    /**
     * The name is only stored; an unknown provider fails later at each getInstance call and is
     * reported as IOException.
     */
    public PBEKeyEncryptor(String provider)  
    {
        this.provider = provider;
    }
    

    // security provider to use (optional)
    private String provider = null;
    
    /**
	 * 口令加密对称密钥
	 * @Title: encryptKey  
	 * @param key 待加密的密钥
	 * @param keypass	口令
	 * @return byte[]  加密并PKCS#8封装过的密钥 
	 * @throws IOException 
	 */
	public byte[] encryptKey(Key key, char[] keypass) throws IOException 
    {
        try 
        {
            SecretKey sKey = deriveSecretKey(keypass);

            Cipher cipher = null;
            cipher = (this.provider == null) ?
                Cipher.getInstance(PBE_ALGORITHM) :
                Cipher.getInstance(PBE_ALGORITHM, this.provider);
            // The same spec goes into the cipher here and into the encoded parameters below. If
            // they differed, decryptKey would rebuild a different key.
            PBEParameterSpec pbeSpec = new PBEParameterSpec(getSalt(), 1000);
            cipher.init(Cipher.ENCRYPT_MODE, sKey, pbeSpec);
            byte[] keyBytes = cipher.doFinal(key.getEncoded());

            // wrap with PKCS #8 PrivateKeyInfo
            AlgorithmParameters algParams = AlgorithmParameters.getInstance(PBE_ALGORITHM);
            // AlgorithmParameters is looked up without the provider name, through the default
            // provider search.
            algParams.init(pbeSpec);	            
            EncryptedPrivateKeyInfo keyInfo = new EncryptedPrivateKeyInfo(
                            algParams, keyBytes);

            return keyInfo.getEncoded();
        } 
        catch (Exception e) 
        {
        	IOException ioe = new IOException("encrypt key failed: " + e.getMessage());
            ioe.initCause(e);
            throw ioe;		
        }
    }
    
	
	/**
	 * 口令解密对称密钥 
	 * @Title: decryptKey  
	 * @param protectedKey 待解密的密钥，PKCS#8封装
	 * @param keypass	口令
	 * @return byte[] 已解密的密钥
	 * @throws IOException 
	 */
	public byte[] decryptKey(byte[] protectedKey, char[] keypass) throws IOException 
    {
        try 
        {
            EncryptedPrivateKeyInfo keyInfo = new EncryptedPrivateKeyInfo(protectedKey);
            AlgorithmParameters algParams = keyInfo.getAlgParameters();
            
            // Salt and iteration count come from the stored parameters, so data written with
            // another count still decrypts.
            PBEParameterSpec pbeSpec = algParams.getParameterSpec(PBEParameterSpec.class);
            
            byte[] keyBytes = keyInfo.getEncryptedData();

            SecretKey sKey = deriveSecretKey(keypass);
            Cipher cipher = null;
            cipher =  (this.provider == null) ?
                Cipher.getInstance(PBE_ALGORITHM):
                Cipher.getInstance(PBE_ALGORITHM, this.provider);

            // The password-only key is combined with pbeSpec's salt and count inside the cipher. A
            // wrong password usually makes doFinal fail on padding, reported as IOException.
            cipher.init(Cipher.DECRYPT_MODE, sKey, pbeSpec);

            return cipher.doFinal(keyBytes);
        } 
        catch (Exception e) 
        {
        	IOException ioe = new IOException("encrypt key failed: " + e.getMessage());
            ioe.initCause(e);
            throw ioe;		
        }
    }
	
	/**
	 * Returns 20 new random bytes from SHA1PRNG on each call.
	 */
	private static byte[] getSalt() 
    {
    	byte[] salt = new byte[20];
    	try 
    	{
			SecureRandom.getInstance("SHA1PRNG").nextBytes(salt);
		} 
    	catch (NoSuchAlgorithmException e) 
    	{
			e.printStackTrace();
		}
    	return salt;
    }

    private SecretKey deriveSecretKey(char[] passwd)  throws IOException 
    {
        try 
        {
            // The spec holds only the password; salt and iteration count are supplied later
            // through PBEParameterSpec at cipher init.
            PBEKeySpec pbeSpec = new PBEKeySpec(passwd);
            SecretKeyFactory skf = null;
            skf = (this.provider == null) ?
				SecretKeyFactory.getInstance(ALGORITHM) :
				SecretKeyFactory.getInstance(ALGORITHM, this.provider);
		
            return skf.generateSecret(pbeSpec);
        } 
        catch (Exception e) 
        {
        	IOException ioe = new IOException("getSecretKey failed: " + e.getMessage());
           ioe.initCause(e);
           throw ioe;
        }
    }
    
}
