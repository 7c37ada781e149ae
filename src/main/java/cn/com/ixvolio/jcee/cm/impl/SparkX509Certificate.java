/*
 * Pairs one DER certificate with its SM2PrivateKey. The bytes are parsed once into a JCA
 * X509Certificate and once through SM2X509Certificate to pull out the public point, and both
 * results are kept for the getters.
 */
package cn.com.ixvolio.jcee.cm.impl;

import cn.com.ixvolio.jcee.common.impl.key.SM2BCPublicKey;
import cn.com.ixvolio.jcee.common.impl.utils.CertificateConverter;
import cn.com.ixvolio.jcee.common.impl.x509.SM2X509Certificate;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.util.encoders.Base64;

/**
 * A user's SM2 certificate together with its PIN-protected private key.
 */
public class SparkX509Certificate {

    private final byte[] encoded;
    private final X509Certificate certificate;
    private final ECPoint publicKey;
    private final SM2PrivateKey privateKey;

    /**
     * privateKey may be null when only the public side is needed; either parse throws if the bytes
     * are not a readable SM2 certificate.
     */
    public SparkX509Certificate(byte[] encoded, SM2PrivateKey privateKey) throws CertificateException, IOException {
        this.encoded = encoded;
        this.certificate = CertificateConverter.fromBinary(encoded);
        this.publicKey = ((SM2BCPublicKey) SM2X509Certificate.decode(encoded).getPublicKey()).getQ();
        this.privateKey = privateKey;
    }

    public String toBase64String() {
        return Base64.toBase64String(encoded);
    }

    public byte[] getEncoded() {
        // Returns a copy, so callers cannot change the stored bytes; toBase64String reads them
        // directly.
        return encoded.clone();
    }

    public String getAlgorithm() {
        return "SM2";
    }

    public SM2PrivateKey getPrivateKey() {
        return privateKey;
    }

    public ECPoint getPublicPoint() {
        return publicKey;
    }

    public X509Certificate getX509() {
        return certificate;
    }
}
