/*
 * Wraps one user certificate with its store id, alias, signing-or-encryption flag and
 * SparkX509Certificate. It derives names, validity dates and CA status from the X.509 data and
 * recomputes the fingerprint on every call.
 */
package cn.valnetia.spark.cm.sdk.data.entity;

import cn.com.ixvolio.jcee.cm.impl.SparkX509Certificate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.spongycastle.util.encoders.Hex;

/**
 * A certificate in the user's store: its id, alias, use (signing or encryption) and the X.509
 * certificate with its private key.
 */
public class Certificate {

    private final String id;
    private final String alias;
    private final boolean sign;
    private final SparkX509Certificate x509Certificate;

    public Certificate(String id, String alias, boolean sign, SparkX509Certificate x509Certificate) {
        this.id = id;
        this.alias = alias;
        this.sign = sign;
        this.x509Certificate = x509Certificate;
    }

    public String getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isSign() {
        return sign;
    }

    public SparkX509Certificate getX509Certificate() {
        return x509Certificate;
    }

    /**
     * SHA-1 of the DER certificate, upper-case hex.
     */
    public String getFingerPrint() {
        try {
            // A 20-byte SHA-1 digest becomes 40 hex characters, upper-cased, such as "A1B2…";
            // callers that compare with equals need upper case.
            return Hex.toHexString(MessageDigest.getInstance("SHA-1").digest(x509Certificate.getEncoded())).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so a missing algorithm is rethrown as an
            // unchecked state error.
            throw new IllegalStateException(e);
        }
    }

    public String getSubject() {
        return x509Certificate.getX509().getSubjectX500Principal().getName();
    }

    public String getIssuer() {
        return x509Certificate.getX509().getIssuerX500Principal().getName();
    }

    public Date getNotBefore() {
        return x509Certificate.getX509().getNotBefore();
    }

    public Date getNotAfter() {
        return x509Certificate.getX509().getNotAfter();
    }

    public boolean isValid(Date when) {
        // Both bounds are inclusive: a time equal to notBefore or notAfter counts as valid.
        return !when.before(getNotBefore()) && !when.after(getNotAfter());
    }

    /**
     * True for a CA certificate (basic constraints cA).
     */
    public boolean isCA() {
        // getBasicConstraints returns -1 for a non-CA certificate and the path length limit
        // otherwise, so a CA with limit 0 still passes.
        return x509Certificate.getX509().getBasicConstraints() >= 0;
    }
}
