/*
 * Extends the library SM3 digest with addId, which computes Z for a public key and user ID and
 * feeds it in. addId must be called before the message bytes so that the state holds Z first.
 */
package cn.com.ixvolio.jcee.common.impl.ecc.sm3;

import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;

import java.math.BigInteger;

import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.util.BigIntegers;

/**
 * SM3 (GB/T 32905). addId feeds the SM2 signer identity value Z (GB/T 32918.2) first, so the digest
 * is SM3(Z || M).
 */
public class SM3Digest extends org.spongycastle.crypto.digests.SM3Digest {

    /**
     * A 16-byte default ID, so its ENTL is 128 bits.
     */
    public static final byte[] DEFAULT_USER_ID = "1234567812345678".getBytes();

    public void addId(BigInteger x, BigInteger y) {
        addId(x, y, DEFAULT_USER_ID);
    }

    public void addId(BigInteger x, BigInteger y, byte[] userId) {
        byte[] z = getZ(x, y, userId);
        update(z, 0, z.length);
    }

    /**
     * Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA).
     */
    public static byte[] getZ(BigInteger x, BigInteger y, byte[] userId) {
        org.spongycastle.crypto.digests.SM3Digest sm3 = new org.spongycastle.crypto.digests.SM3Digest();
        // ENTL is the ID length in bits as two big-endian bytes: 16 bytes gives 128, written 0x00
        // 0x80. An ID longer than 8191 bytes does not fit in 16 bits.
        int bits = userId.length * 8;
        sm3.update((byte) (bits >> 8 & 0xFF));
        sm3.update((byte) (bits & 0xFF));
        sm3.update(userId, 0, userId.length);
        ECPoint g = ECDomainParametersHelper.getECPointG().normalize();
        feed(sm3, ECDomainParametersHelper.getECCurve().getA().toBigInteger());
        feed(sm3, ECDomainParametersHelper.getECCurve().getB().toBigInteger());
        feed(sm3, g.getAffineXCoord().toBigInteger());
        feed(sm3, g.getAffineYCoord().toBigInteger());
        feed(sm3, x);
        feed(sm3, y);
        byte[] z = new byte[32];
        sm3.doFinal(z, 0);
        return z;
    }

    private static void feed(org.spongycastle.crypto.digests.SM3Digest sm3, BigInteger value) {
        // Pads each value to a fixed 32 bytes so that short values keep their position in the hash
        // input; a value longer than 32 bytes makes this throw.
        byte[] b = BigIntegers.asUnsignedByteArray(32, value);
        sm3.update(b, 0, b.length);
    }
}
