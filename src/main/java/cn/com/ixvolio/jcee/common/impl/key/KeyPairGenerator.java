/*
 * Creates key pairs in two ways. RSA pairs come from the standard JCA generator. Elliptic-curve
 * pairs come from lightweight-API key parameters, which are turned into JCE key objects tagged
 * "SM2" that use the shared parameter spec from ECDomainParametersHelper.
 */
package cn.com.ixvolio.jcee.common.impl.key;

import cn.com.ixvolio.jcee.common.impl.security.ECKeyPairGenerator;

import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.spongycastle.crypto.AsymmetricCipherKeyPair;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * 密钥对生成器
 * @ClassName:  KeyPairGenerator
 * 
 */
public class KeyPairGenerator 
{
	
	/**
	 * 创建RSA密钥对
	 * @Title: generateRSAKeyPair  
	 * @param modulusLen	密钥长度
	 * @return KeyPair    返回类型  
	 */
	public static KeyPair generateRSAKeyPair(int modulusLen)  
	{
		KeyPair keyPair = null; 
		try 
		{
			java.security.KeyPairGenerator keyPairGenerator = java.security.KeyPairGenerator.getInstance("RSA");
			// A fresh SecureRandom per call; an unsupported size throws an unchecked exception
			// from initialize, which is not caught here.
			keyPairGenerator.initialize(modulusLen, new SecureRandom());
			keyPair = keyPairGenerator.genKeyPair();
		} 
		catch (NoSuchAlgorithmException e) 
		{
			e.printStackTrace();
		}
		// Null when no RSA implementation is available, since that exception is only printed.
		return keyPair;
	}
	

	public static KeyPair generateBCECKeyPair() 
	{

		AsymmetricCipherKeyPair aKeyPair = ECKeyPairGenerator.generateKeyPair();
		
		// These casts assume the generator returns EC key parameters; anything else throws
		// ClassCastException.
		ECPublicKeyParameters ecPublicKeyParameters = (ECPublicKeyParameters) aKeyPair.getPublic();
		ECPrivateKeyParameters ecPrivateKeyParameters = (ECPrivateKeyParameters) aKeyPair.getPrivate();
		
		BCECPublicKey bcecPublicKey = new BCECPublicKey("SM2", ecPublicKeyParameters, BouncyCastleProvider.CONFIGURATION);
		// The private key is built with its matching public key and the shared ECParameterSpec, so
		// both keys refer to the same curve.
		BCECPrivateKey bcecPrivateKey = new BCECPrivateKey("SM2", ecPrivateKeyParameters, bcecPublicKey, ECDomainParametersHelper.getECParameterSpec(), BouncyCastleProvider.CONFIGURATION);

		return new KeyPair(bcecPublicKey, bcecPrivateKey);
	}


}
