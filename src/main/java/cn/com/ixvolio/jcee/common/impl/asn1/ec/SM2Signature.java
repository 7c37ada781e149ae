/*
 * ASN.1 form of an SM2 signature. It is built from r and s bytes or parsed from a DER SEQUENCE,
 * and encoded back as a DER SEQUENCE of the two INTEGERs, r first.
 */
package cn.com.ixvolio.jcee.common.impl.asn1.ec;

import java.math.BigInteger;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

/**
 * SM2 signature value: SEQUENCE { r INTEGER, s INTEGER }.
 */
public class SM2Signature extends ASN1Object {

    private final ASN1Integer r;
    private final ASN1Integer s;

    public SM2Signature(byte[] r, byte[] s) {
        // Each byte array is read as a signed big-endian integer.
        this.r = new ASN1Integer(new BigInteger(r));
        this.s = new ASN1Integer(new BigInteger(s));
    }

    private SM2Signature(ASN1Sequence seq) {
        // Only the first two elements are read; a sequence with fewer elements makes getObjectAt
        // throw.
        this.r = ASN1Integer.getInstance(seq.getObjectAt(0));
        this.s = ASN1Integer.getInstance(seq.getObjectAt(1));
    }

    public static SM2Signature getInstance(byte[] encoded) {
        return new SM2Signature(ASN1Sequence.getInstance(encoded));
    }

    public ASN1Integer getR() {
        return r;
    }

    public ASN1Integer getS() {
        return s;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(r);
        v.add(s);
        return new DERSequence(v);
    }
}
