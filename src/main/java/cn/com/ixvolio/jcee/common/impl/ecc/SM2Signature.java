/*
 * Signs and verifies data with SM2 over an SM3 digest that first absorbs public-key coordinates
 * and a user ID through addId. Callers set keys with initSign or initVerify, may replace the ID
 * with initUserID, and hand data to update. sign and verify then digest that data and encode or
 * decode the r and s pair as an ASN.1 signature structure.
 */
package cn.com.ixvolio.jcee.common.impl.ecc;

import cn.com.ixvolio.jcee.common.impl.ecc.sm2.SM2;
import cn.com.ixvolio.jcee.common.impl.ecc.sm2.SM2Result;
import cn.com.ixvolio.jcee.common.impl.ecc.sm3.SM3Digest;

import java.security.InvalidKeyException;
import java.security.SignatureException;
import java.security.cert.Certificate;

import org.spongycastle.jce.interfaces.ECPrivateKey;
import org.spongycastle.jce.interfaces.ECPublicKey;
import org.spongycastle.math.ec.ECPoint;

/**
 * SM<sub>2</sub>签名
 *
 */
public class SM2Signature {

	private ECPrivateKey privateKey;

	private ECPublicKey publicKey;

	/**
	 * Default ID used when initUserID is never called or gets null; signer and verifier must use
	 * the same ID, or their digests differ.
	 */
	private byte[] userID = { 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37,
			0x38 };
	private byte[] toBeVerifiedData = null;

	private SM2 sm2 = SM2.getInstance();

	public void update(byte[] data) throws SignatureException {
		if (data == null) {
			throw new SignatureException("data cannot be null");
		}
		// Stores the caller's array reference and replaces earlier data rather than appending to
		// it.
		toBeVerifiedData = data;
	}

	/**
	 * Same digest as sm3Digest, but it checks that data and public key were set first and throws a
	 * checked exception instead of a NullPointerException.
	 */
	private byte[] makeSM3Digest() throws SignatureException, InvalidKeyException {
		if (toBeVerifiedData == null) {
			throw new SignatureException("data to be verified must be set first");
		}
		if (publicKey == null) {
			throw new InvalidKeyException("public key must be set first");
		}
		SM3Digest sm3 = new SM3Digest();

		sm3.addId(publicKey.getQ().getAffineXCoord().toBigInteger(), publicKey.getQ().getAffineYCoord().toBigInteger(),
				userID);

		sm3.update(toBeVerifiedData, 0, toBeVerifiedData.length);
		byte[] md = new byte[32];
		sm3.doFinal(md, 0);
		return md;
	}

	public void initSign(ECPrivateKey key) {
		privateKey = key;
	}

	public void initVerify(ECPublicKey key) throws InvalidKeyException {
		this.publicKey = key;
	}

	public void initVerify(Certificate cert) throws InvalidKeyException {
		this.publicKey = (ECPublicKey) cert.getPublicKey();
	}

	public void initUserID(String userID) {
		if (userID != null) {
			// Uses the platform default charset to turn the ID into bytes.
			this.userID = userID.getBytes();
		}
	}

	public boolean verify(byte[] signatureWithWrapper) throws SignatureException, InvalidKeyException {

		cn.com.ixvolio.jcee.common.impl.asn1.ec.SM2Signature sm2Wrapper = cn.com.ixvolio.jcee.common.impl.asn1.ec.SM2Signature
				.getInstance(signatureWithWrapper);
		byte[] e = makeSM3Digest();
		SM2Result result = new SM2Result();
		// sm2Verify fills result.R from the digest, the public point and the decoded r and s; the
		// signature holds when that value equals the r carried in the signature.
		sm2.sm2Verify(e, publicKey.getQ(), sm2Wrapper, result);
		return sm2Wrapper.getR().getValue().equals(result.R);
	}

	public byte[] sign(byte[] data, ECPublicKey pubKey) throws SignatureException {
		SM2 sm2 = SM2.getInstance();
		byte[] digest;
		// Runs outside the try, so a null data or key here escapes as a NullPointerException, not
		// a SignatureException.
		digest = sm3Digest(data, pubKey.getQ());

		try {
			SM2Result sm2Result = new SM2Result();
			sm2.sm2Sign(digest, privateKey.getD(), sm2Result);
			// BigInteger.toByteArray may add a leading zero byte or give fewer than 32 bytes for r
			// and s.
			return new cn.com.ixvolio.jcee.common.impl.asn1.ec.SM2Signature(sm2Result.r.toByteArray(),
					sm2Result.s.toByteArray()).toASN1Primitive().getEncoded();
		} catch (Exception e) {
			throw new SignatureException("failed to sign data");
		}
	}

	public byte[] sign(ECPublicKey pubKey) throws SignatureException {
		SM2 sm2 = SM2.getInstance();
		byte[] digest;
		try {
			// Routes a missing update into the catch below, so the caller sees a
			// SignatureException.
			if (toBeVerifiedData == null) {
				throw new NullPointerException();
			}
			digest = sm3Digest(toBeVerifiedData, pubKey.getQ());
			SM2Result sm2Result = new SM2Result();
			sm2.sm2Sign(digest, privateKey.getD(), sm2Result);

			return new cn.com.ixvolio.jcee.common.impl.asn1.ec.SM2Signature(sm2Result.r.toByteArray(),
					sm2Result.s.toByteArray()).toASN1Primitive().getEncoded();
		} catch (Exception e) {
			throw new SignatureException("failed to sign data");
		}
	}

	/**
	 * Treats the update data as an already computed digest and skips SM3, so verify accepts it
	 * only if the caller built it the way sm3Digest does.
	 */
	public byte[] digestSign() throws SignatureException {
		SM2 sm2 = SM2.getInstance();
		try {

			if (toBeVerifiedData == null) {
				throw new NullPointerException();
			}
			byte[] digest = toBeVerifiedData;

			SM2Result sm2Result = new SM2Result();
			sm2.sm2Sign(digest, privateKey.getD(), sm2Result);
			return new cn.com.ixvolio.jcee.common.impl.asn1.ec.SM2Signature(sm2Result.r.toByteArray(),
					sm2Result.s.toByteArray()).toASN1Primitive().getEncoded();
		} catch (Exception e) {
			throw new SignatureException("failed to sign data");
		}
	}

	private byte[] sm3Digest(byte[] data, ECPoint pubKey) {
		byte[] md = new byte[32];
		SM3Digest sm3 = new SM3Digest();
		sm3.addId(pubKey.getAffineXCoord().toBigInteger(), pubKey.getAffineYCoord().toBigInteger(), userID);
		sm3.update(data, 0, data.length);
		sm3.doFinal(md, 0);
		return md;
	}

	public final String getAlgorithm() {
		return "1.2.156.10197.1.501";
	}

}
