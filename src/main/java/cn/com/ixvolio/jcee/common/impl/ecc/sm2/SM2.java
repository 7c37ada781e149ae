/*
 * Signs a prepared digest with a private scalar and computes the check value for verification,
 * both on the curve from ECDomainParametersHelper. Results go into an SM2Result that the caller
 * supplies. A single shared instance holds the SecureRandom used for nonces.
 */
package cn.com.ixvolio.jcee.common.impl.ecc.sm2;

import cn.com.ixvolio.jcee.common.impl.asn1.ec.SM2Signature;
import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.math.ec.ECPoint;

/**
 * SM2 signature primitives (GB/T 32918.2) over the digest e = SM3(Z || M).
 */
public class SM2 {

    private static final SM2 INSTANCE = new SM2();
    private final SecureRandom random = new SecureRandom();

    public static SM2 getInstance() {
        return INSTANCE;
    }

    private static BigInteger n() {
        return ECDomainParametersHelper.getECDomainParameters().getN();
    }

    public void sm2Sign(byte[] md, BigInteger userD, SM2Result result) {
        BigInteger n = n();
        BigInteger e = new BigInteger(1, md);
        ECPoint g = ECDomainParametersHelper.getECPointG();
        BigInteger r;
        BigInteger s;
        do {
            BigInteger k;
            // Rejection sampling gives k uniformly in [1, n-1]: n.bitLength() random bits are
            // drawn again while the value is zero or not below n.
            do {
                k = new BigInteger(n.bitLength(), random);
            } while (k.signum() == 0 || k.compareTo(n) >= 0);
            ECPoint kp = g.multiply(k).normalize();
            r = e.add(kp.getAffineXCoord().toBigInteger()).mod(n);
            // r = 0 or r + k = n is rejected; s is set to zero so the outer loop condition forces
            // a new k.
            if (r.signum() == 0 || r.add(k).equals(n)) {
                s = BigInteger.ZERO;
                continue;
            }
            // d + 1 must be invertible mod n, so d must not be n - 1, or modInverse throws.
            // BigInteger.mod keeps s non-negative even when k - r·d is negative.
            BigInteger dInv = userD.add(BigInteger.ONE).modInverse(n);
            s = dInv.multiply(k.subtract(r.multiply(userD))).mod(n);
        } while (r.signum() == 0 || s.signum() == 0);
        result.r = r;
        result.s = s;
    }

    /**
     * Sets result.R to (e + x1) mod n, where (x1, y1) = s*G + t*Q; the signature holds when R equals r.
     */
    public void sm2Verify(byte[] md, ECPoint userKey, SM2Signature signature, SM2Result result) {
        BigInteger n = n();
        BigInteger r = signature.getR().getValue();
        BigInteger s = signature.getS().getValue();
        // Cleared first, so every rejected signature leaves R null, and null never equals r.
        result.R = null;
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return;
        }
        // t = 0, for example when r + s = n, makes the signature invalid.
        BigInteger t = r.add(s).mod(n);
        if (t.signum() == 0) {
            return;
        }
        ECPoint x1y1 = ECDomainParametersHelper.getECPointG().multiply(s).add(userKey.multiply(t)).normalize();
        if (x1y1.isInfinity()) {
            return;
        }
        result.R = new BigInteger(1, md).add(x1y1.getAffineXCoord().toBigInteger()).mod(n);
    }
}
