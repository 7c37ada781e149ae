/*
 * Wraps a three-element ASN.1 sequence made of an algorithm identifier followed by two bit
 * strings. getInstance reads the elements by position, the getters return them, and
 * toASN1Primitive writes them back as a DER sequence in the same order, so parsing and then
 * encoding keeps the element order.
 */
package cn.com.ixvolio.jcee.common.impl.asn1.rsa;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERBitString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

/**
 * 安全参数文件-私钥结构
 */
public class RSAEnvelopedKey implements ASN1Encodable {

	public static RSAEnvelopedKey getInstance(ASN1Sequence sequence) {
		return new RSAEnvelopedKey(sequence);
	}

	private AlgorithmIdentifier symAlgoID;

	private DERBitString symEncryptedKey;

	private DERBitString encryptedPrivateKey;

	/**
	 * Expects at least three elements: a shorter sequence makes getObjectAt throw, and any
	 * elements after index 2 are ignored.
	 */
	private RSAEnvelopedKey(ASN1Sequence sequence) {
		symAlgoID = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
		symEncryptedKey = DERBitString.getInstance(sequence.getObjectAt(1));
		encryptedPrivateKey = DERBitString.getInstance(sequence.getObjectAt(2));
	}

	public AlgorithmIdentifier getSymAlgoID() {
		return symAlgoID;
	}

	public DERBitString getSymEncryptedKey() {
		return symEncryptedKey;
	}

	public DERBitString getEncryptedPrivateKey() {
		return encryptedPrivateKey;
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(symAlgoID);
		v.add(symEncryptedKey);
		v.add(encryptedPrivateKey);
		return new DERSequence(v);
	}

}
