/*
 * Parses a DER certificate with the ASN.1 classes and decodes its subject key bits as a point on
 * the SM2 curve. Both results are kept, so getPublicKey and getEncoded serve the parsed forms.
 */
package cn.com.ixvolio.jcee.common.impl.x509;

import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;
import cn.com.ixvolio.jcee.common.impl.key.SM2BCPublicKey;

import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CertificateException;

import org.spongycastle.asn1.x509.Certificate;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * A certificate whose subject key is an SM2 point.
 */
public class SM2X509Certificate {

    private final Certificate certificate;
    private final SM2BCPublicKey publicKey;

    private SM2X509Certificate(Certificate certificate, SM2BCPublicKey publicKey) {
        this.certificate = certificate;
        this.publicKey = publicKey;
    }

    public static SM2X509Certificate decode(byte[] der) throws CertificateException, IOException {
        Certificate cert = Certificate.getInstance(der);
        SubjectPublicKeyInfo info = cert.getSubjectPublicKeyInfo();
        try {
            // The raw key bits must be an encoded point on that curve. decodePoint throws
            // IllegalArgumentException otherwise, which becomes a CertificateException; errors
            // from Certificate.getInstance pass through unchanged.
            byte[] point = info.getPublicKeyData().getBytes();
            return new SM2X509Certificate(cert, new SM2BCPublicKey(ECDomainParametersHelper.getECCurve().decodePoint(point)));
        } catch (IllegalArgumentException e) {
            throw new CertificateException("not an SM2 certificate: " + e.getMessage(), e);
        }
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public byte[] getEncoded() throws IOException {
        // Re-encodes the parsed structure.
        return certificate.getEncoded();
    }
}
