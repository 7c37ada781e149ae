/*
 * Computes an SM3 digest of a string, initialised with the public key of a given certificate,
 * returning raw bytes or Base64 text. ChannelConfig.IS_PUHUA picks one of two providers: the
 * SecureCoreDevice path, which initialises the device with the application context on every call,
 * or the SparkMessageDigest software path. Both methods repeat the same steps and differ only in
 * the final encoding, so the two must be kept in step when either path changes. Checked failures
 * on either path become CmSdkException carrying only the original message.
 */
package cn.valnetia.spark.cm.sdk.utils;

import android.util.Base64;

import cn.com.ixvolio.jcee.common.impl.SparkMessageDigest;
import cn.com.ixvolio.jcee.common.impl.key.SM2BCPublicKey;
import cn.com.ixvolio.jcee.common.impl.utils.CertificateConverter;
import cn.com.ixvolio.jcee.common.impl.x509.SM2X509Certificate;
import cn.valnetia.spark.cm.sdk.SparkApplicationContext;
import cn.valnetia.spark.cm.sdk.business.ChannelConfig;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;

import iie.dcs.securecore.SecureCoreDevice;
import iie.dcs.securecore.blob.ECCPublicKeyBlob;
import iie.dcs.securecore.cls.ILocalDevice;
import iie.dcs.securecore.data.Algorithm;
import iie.dcs.securecore.excep.SecureCoreException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;

public class DigestUtil {


    /**
     * 使用证书获取杂凑值
     */
    public static byte[] getSM3Digest(Certificate certificate, String data) throws CmSdkException {
        byte[] digest = null;
        if (ChannelConfig.IS_PUHUA) {
            try {
                // The certificate is turned into Base64 and parsed back to obtain a java.security
                // PublicKey.
                String b64CertStr = certificate.getX509Certificate().toBase64String();
                PublicKey pk = CertificateConverter.fromBase64(b64CertStr).getPublicKey();
                ECCPublicKeyBlob publicKeyBlob = new ECCPublicKeyBlob();
                // The key's standard encoded form is read into the device's ECC public key blob.
                publicKeyBlob.readFromByteArray(pk.getEncoded());
                ILocalDevice iLocalDevice = SecureCoreDevice.getInstance();
                // The device is initialised on every call before any digest operation.
                iLocalDevice.Initialize(SparkApplicationContext.getInstance());

                try {
                    // The digest is initialised with SM3, the key blob and a null third argument,
                    // then run once over the whole input; getBytes uses the platform default
                    // charset.
                    digest = iLocalDevice.SKF_DigestInit(Algorithm.SGD_SM3, publicKeyBlob,
                            null).SKF_Digest(data.getBytes());
                } catch (SecureCoreException e) {
                    throw new CmSdkException(e.getMessage());
                }
            } catch (CertificateException e) {
                throw new CmSdkException(e.getMessage());
            }
        } else {
            try {
                // This path decodes the certificate's DER bytes into an SM2X509Certificate so its
                // key can be read as an SM2 point.
                SM2X509Certificate jceeCert = SM2X509Certificate.decode(CertificateConverter.fromBase64(certificate.getX509Certificate().toBase64String()).getEncoded());
                byte[] dataStr = data.getBytes();
                SparkMessageDigest jceeDigest = SparkMessageDigest.getInstance(SparkMessageDigest.SM3_OID);
                // The key must be an SM2BCPublicKey because its point Q, not the encoded key,
                // initialises the digest.
                jceeDigest.initPublicKey(((SM2BCPublicKey) jceeCert.getPublicKey()).getQ());
                digest = jceeDigest.digest(dataStr);
            } catch (CertificateException e) {
                throw new CmSdkException(e.getMessage());
            } catch (IOException e) {
                throw new CmSdkException(e.getMessage());
            } catch (NoSuchAlgorithmException e) {
                throw new CmSdkException(e.getMessage());
            } catch (InvalidAlgorithmParameterException e) {
                throw new CmSdkException(e.getMessage());
            }
        }
        return digest;
    }

    /**
     * 使用证书获取杂凑值
     */
    public static String getSM3DigestString(Certificate certificate, String data) throws CmSdkException {
        // Same two paths as getSM3Digest, with the result Base64-encoded.
        if (ChannelConfig.IS_PUHUA) {
            try {
                String b64CertStr = certificate.getX509Certificate().toBase64String();
                PublicKey pk = CertificateConverter.fromBase64(b64CertStr).getPublicKey();
                ECCPublicKeyBlob publicKeyBlob = new ECCPublicKeyBlob();
                publicKeyBlob.readFromByteArray(pk.getEncoded());
                ILocalDevice iLocalDevice = SecureCoreDevice.getInstance();
                iLocalDevice.Initialize(SparkApplicationContext.getInstance());
                try {
                    byte[] sign = iLocalDevice.SKF_DigestInit(Algorithm.SGD_SM3, publicKeyBlob,
                            null).SKF_Digest(data.getBytes());
                    // Base64.DEFAULT wraps lines and appends a newline, so a 32-byte SM3 digest
                    // becomes 44 characters followed by "\n".
                    return Base64.encodeToString(sign, Base64.DEFAULT);
                } catch (SecureCoreException e) {
                    throw new CmSdkException(e.getMessage());
                }
            } catch (CertificateException e) {
                throw new CmSdkException(e.getMessage());
            }
        } else {
            try {
                byte[] digest = null;
                SM2X509Certificate jceeCert = SM2X509Certificate.decode(CertificateConverter.fromBase64(certificate.getX509Certificate().toBase64String()).getEncoded());
                byte[] dataStr = data.getBytes();
                SparkMessageDigest jceeDigest = SparkMessageDigest.getInstance(SparkMessageDigest.SM3_OID);
                jceeDigest.initPublicKey(((SM2BCPublicKey) jceeCert.getPublicKey()).getQ());
                digest = jceeDigest.digest(dataStr);
                // Encoded the same way as the device path, so both providers give text in the same
                // layout.
                return Base64.encodeToString(digest, Base64.DEFAULT);
            } catch (CertificateException e) {
                throw new CmSdkException(e.getMessage());
            } catch (IOException e) {
                throw new CmSdkException(e.getMessage());
            } catch (NoSuchAlgorithmException e) {
                throw new CmSdkException(e.getMessage());
            } catch (InvalidAlgorithmParameterException e) {
                throw new CmSdkException(e.getMessage());
            }
        }

    }

}
