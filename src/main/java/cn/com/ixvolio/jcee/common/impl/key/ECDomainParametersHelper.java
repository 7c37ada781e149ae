/*
 * Builds one fixed elliptic curve over a prime field, with its base point, once in a static
 * initializer from hex constants, and hands the same shared objects out through static getters.
 * The same curve, point, order and cofactor are packaged twice. One copy is an ECParameterSpec for
 * the JCE key classes. The other is ECDomainParameters for the lightweight crypto API. Both
 * therefore describe identical parameters.
 */
package cn.com.ixvolio.jcee.common.impl.key;

import java.math.BigInteger;

import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.jce.spec.ECParameterSpec;
import org.spongycastle.math.ec.ECCurve;
import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.math.ec.ECPoint;

/**
 * ECDomainParameters帮助类
 * @ClassName:  ECDomainParametersHelper
 * 
 */
public class ECDomainParametersHelper 
{

	/**
	 * Assigned only in the static initializer; every getter returns these exact instances, never
	 * new ones.
	 */
	private static ECCurve ecc_curve;
	private static ECPoint.Fp ecc_point_g;
	private static ECParameterSpec params;
	
	private static ECDomainParameters ecDomainParameters;
	
	
	static {

		BigInteger ecc_p = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", 16);
		BigInteger ecc_a = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC", 16);
		BigInteger ecc_b = new BigInteger("28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93", 16);
		BigInteger ecc_gx = new BigInteger("32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", 16);
		BigInteger ecc_gy = new BigInteger("BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0", 16);
		BigInteger ecc_n = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", 16);
		// Cofactor 1, passed unchanged to both parameter objects below.
		BigInteger ecc_h = BigInteger.valueOf(1);

		// The base point coordinates are wrapped as field elements modulo ecc_p before the point
		// is built on the curve.
		ECFieldElement.Fp ecc_gx_fieldelement = new ECFieldElement.Fp(ecc_p, ecc_gx);
		ECFieldElement.Fp ecc_gy_fieldelement = new ECFieldElement.Fp(ecc_p, ecc_gy);

		ecc_curve = new ECCurve.Fp(ecc_p, ecc_a, ecc_b);
		ecc_point_g = new ECPoint.Fp(ecc_curve, ecc_gx_fieldelement, ecc_gy_fieldelement);

		params = new ECParameterSpec(ecc_curve, ecc_point_g, ecc_n, ecc_h);
		
		ecDomainParameters = new ECDomainParameters(ecc_curve, ecc_point_g, ecc_n, ecc_h);			
	}
	

	public static ECCurve getECCurve() 
	{
		return ecc_curve;
	}
	

	public static ECPoint getECPointG() 
	{
		return ecc_point_g;
	}
	
	
	/**
	 * SM2算法缺省名
	 * @Title: getSM2Algorithm  
	 * @return String    返回类型  
	 */
	public static String getSM2Algorithm() 
	{
		return "";
	}
	
	
	public static ECDomainParameters getECDomainParameters() 
	{
		return ecDomainParameters;
	}

	public static ECParameterSpec getECParameterSpec() 
	{

		return params;
	}


}
