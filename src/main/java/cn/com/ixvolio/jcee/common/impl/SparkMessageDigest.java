/*
 * Creates an SM3 digester by name. Once initPublicKey has stored a point, each digest is prefixed
 * with that key's Z value under the default user ID; without a point, digest is plain SM3 of the
 * data.
 */
package cn.com.ixvolio.jcee.common.impl;

import cn.com.ixvolio.jcee.common.impl.ecc.sm3.SM3Digest;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;

import org.spongycastle.math.ec.ECPoint;

/**
 * Message digest by algorithm OID. SM3 (1.2.156.10197.1.401) with a public key set digests Z || M,
 * the input an SM2 signature signs.
 */
public class SparkMessageDigest {

    public static final String SM3_OID = "1.2.156.10197.1.401";

    private ECPoint publicKey;

    private SparkMessageDigest() {
    }

    public static SparkMessageDigest getInstance(String algorithm) throws NoSuchAlgorithmException {
        // The OID must match exactly, while the name SM3 is accepted in any letter case.
        if (!SM3_OID.equals(algorithm) && !"SM3".equalsIgnoreCase(algorithm)) {
            throw new NoSuchAlgorithmException("unsupported digest: " + algorithm);
        }
        return new SparkMessageDigest();
    }

    public void initPublicKey(ECPoint q) throws InvalidAlgorithmParameterException {
        if (q == null || q.isInfinity()) {
            throw new InvalidAlgorithmParameterException("public key is empty");
        }
        // Normalized so that digest can read the affine coordinates.
        this.publicKey = q.normalize();
    }

    public byte[] digest(byte[] data) {
        // A fresh SM3 state on every call, so calls do not affect each other and the only state
        // kept is publicKey; the result is always 32 bytes.
        SM3Digest sm3 = new SM3Digest();
        if (publicKey != null) {
            sm3.addId(publicKey.getAffineXCoord().toBigInteger(), publicKey.getAffineYCoord().toBigInteger());
        }
        sm3.update(data, 0, data.length);
        byte[] md = new byte[32];
        sm3.doFinal(md, 0);
        return md;
    }
}
