/*
 * Turns DER bytes or Base64 text into X509Certificate objects through a CertificateFactory bound
 * to one SpongyCastle provider instance.
 */
package cn.com.ixvolio.jcee.common.impl.utils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.util.encoders.Base64;

/**
 * Reads X.509 certificates (SM2 ones included) with the SpongyCastle provider.
 */
public class CertificateConverter {

    /**
     * Passed directly to getInstance, so the provider does not need to be registered with
     * java.security.Security.
     */
    private static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();

    public static X509Certificate fromBinary(byte[] der) throws CertificateException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509", PROVIDER);
        return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der));
    }

    public static X509Certificate fromBase64(String b64) throws CertificateException {
        if (b64 == null) {
            throw new CertificateException("certificate is empty");
        }
        try {
            return fromBinary(Base64.decode(b64));
        } catch (RuntimeException e) {
            throw new CertificateException("bad base64 certificate: " + e.getMessage(), e);
        }
    }
}
