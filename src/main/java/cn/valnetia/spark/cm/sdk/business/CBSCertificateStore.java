/*
 * Manages one user's SM2 certificates on disk and performs signing, verification, encryption and
 * envelope operations with them. Each certificate is stored as two files named by the same id:
 * <id>.json holds the alias, the use flag and the Base64 DER, and <id>.key holds the PIN-encrypted
 * scalar written by SM2PrivateKey. Lookups reload from disk every time, so there is no cache to
 * keep in step. userId must be set and SparkApplicationContext initialised before any storage
 * call. Cryptographic methods open the key with the PIN on each call. Most of them return Base64
 * in a DataProcessResponse; decryption returns plain text and verification returns a boolean.
 */
package cn.valnetia.spark.cm.sdk.business;

import android.util.Log;

import cn.com.ixvolio.jcee.cm.impl.SM2PrivateKey;
import cn.com.ixvolio.jcee.cm.impl.SparkX509Certificate;
import cn.com.ixvolio.jcee.common.impl.ecc.SM2Signature;
import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;
import cn.com.ixvolio.jcee.common.impl.key.SM2BCPublicKey;
import cn.com.ixvolio.jcee.common.impl.utils.SparkIOUtils;
import cn.com.ixvolio.jcee.common.impl.x509.SM2X509Certificate;
import cn.com.ixvolio.jcee.exception.InvalidPinException;
import cn.com.ixvolio.jcee.exception.PrivateKeyAccessException;
import cn.valnetia.spark.cm.sdk.SparkApplicationContext;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.data.response.BaseResponse;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.data.response.ObjectResponse;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Set;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSet;
import org.spongycastle.asn1.cms.CMSObjectIdentifiers;
import org.spongycastle.asn1.cms.ContentInfo;
import org.spongycastle.asn1.cms.EncryptedContentInfo;
import org.spongycastle.asn1.cms.EnvelopedData;
import org.spongycastle.asn1.cms.IssuerAndSerialNumber;
import org.spongycastle.asn1.cms.KeyTransRecipientInfo;
import org.spongycastle.asn1.cms.RecipientIdentifier;
import org.spongycastle.asn1.cms.RecipientInfo;
import org.spongycastle.asn1.cms.SignedData;
import org.spongycastle.asn1.cms.SignerIdentifier;
import org.spongycastle.asn1.cms.SignerInfo;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.crypto.BufferedBlockCipher;
import org.spongycastle.crypto.engines.SM2Engine;
import org.spongycastle.crypto.engines.SM4Engine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;
import org.spongycastle.crypto.params.ParametersWithRandom;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.util.encoders.Base64;

/**
 * The user's certificate store: SM2 signing and encryption certificates with PIN-protected keys,
 * kept under the app's files directory (spark_cm/&lt;userId&gt;/), and the PKI operations on them
 * (P1/P7 signatures, verification, SM2 encryption, SM2/SM4 digital envelopes, PIN and alias changes).
 */
public class CBSCertificateStore {

    private static final String TAG = "spark-cm-sdk";
    /**
     * Object identifiers written into the CMS structures built here: SM3 digest, SM2 signature,
     * SM2 encryption and SM4-CBC.
     */
    private static final String OID_SM3 = "1.2.156.10197.1.401";
    private static final String OID_SM2_SIGN = "1.2.156.10197.1.501";
    private static final String OID_SM2_ENCRYPT = "1.2.156.10197.1.301.3";
    private static final String OID_SM4_CBC = "1.2.156.10197.1.104";

    private static final CBSCertificateStore INSTANCE = new CBSCertificateStore();

    /**
     * Shared by SM2 encryption and by the SM4 key and IV of each envelope.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Volatile, so a user set on one thread is seen by the next call on another. Every storage
     * path reads it again, so changing it switches directories.
     */
    private volatile String userId;

    public static CBSCertificateStore getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // ---- storage ----

    private File userDir() {
        if (userId == null || userId.length() == 0) {
            throw new IllegalStateException("userId is not set");
        }
        // Characters other than letters, digits, '_', '.' and '-' become '_', so "a@b c" maps to
        // directory "a_b_c".
        String safe = userId.replaceAll("[^A-Za-z0-9_.-]", "_");
        return new File(new File(SparkApplicationContext.getInstance().getFilesDir(), "spark_cm"), safe);
    }

    /**
     * Stores a certificate issued for the current user with its private key d, encrypted under pin.
     */
    public synchronized Certificate addCertificate(byte[] certificateDer, BigInteger d, String pin, boolean sign, String alias) throws Exception {
        // A random UUID without dashes, 32 hex characters, names both files.
        String id = UUID.randomUUID().toString().replace("-", "");
        File dir = userDir();
        // The key file is written first because the match check needs the parsed certificate. On a
        // mismatch the key file is deleted again and no metadata is written.
        SM2PrivateKey key = SM2PrivateKey.create(new File(dir, id + ".key"), d, pin);
        Certificate certificate = new Certificate(id, alias, sign, new SparkX509Certificate(certificateDer, key));
        if (!certificate.getX509Certificate().getPublicPoint().equals(ECDomainParametersHelper.getECPointG().multiply(d).normalize())) {
            key.delete();
            throw new IllegalArgumentException("private key does not match the certificate");
        }
        // The metadata is written last, so a certificate appears in listings only after its key
        // file exists.
        writeMeta(dir, id, alias, sign, certificateDer);
        return certificate;
    }

    /**
     * A null alias is stored as an empty string, and the whole file is replaced each time.
     */
    private void writeMeta(File dir, String id, String alias, boolean sign, byte[] der) throws Exception {
        JSONObject meta = new JSONObject();
        meta.put("alias", alias == null ? "" : alias);
        meta.put("sign", sign);
        meta.put("cert", Base64.toBase64String(der));
        SparkIOUtils.writeAllBytes(meta.toString().getBytes(StandardCharsets.UTF_8), new File(dir, id + ".json").getPath());
    }

    /**
     * Logs and returns null for a missing metadata file or any read, parse or decode failure, so
     * callers treat a corrupt entry like an absent one. The key file is not opened here; a missing
     * key file shows up only when a PIN is used.
     */
    private Certificate load(File dir, String id) {
        File metaFile = new File(dir, id + ".json");
        if (!metaFile.isFile()) {
            return null;
        }
        try {
            JSONObject meta = new JSONObject(new String(SparkIOUtils.readAllBytes(metaFile.getPath()), StandardCharsets.UTF_8));
            byte[] der = Base64.decode(meta.getString("cert"));
            ECPoint q = ((SM2BCPublicKey) SM2X509Certificate.decode(der).getPublicKey()).getQ();
            SM2PrivateKey key = new SM2PrivateKey(new File(dir, id + ".key"), q);
            // An absent alias reads as empty, and an absent use flag reads as signing.
            return new Certificate(id, meta.optString("alias", ""), meta.optBoolean("sign", true), new SparkX509Certificate(der, key));
        } catch (Exception e) {
            Log.e(TAG, "certificate " + id + " is not readable: " + e.getMessage());
            return null;
        }
    }

    public synchronized List<Certificate> getAllCertificates() {
        List<Certificate> list = new ArrayList<>();
        // listFiles returns null when the directory does not exist yet, which gives an empty list.
        File[] files = userDir().listFiles();
        if (files == null) {
            return list;
        }
        // Oldest modification time first. setAlias rewrites the metadata file, so renaming a
        // certificate moves it to the end.
        Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
        for (File file : files) {
            if (file.getName().endsWith(".json")) {
                // Strips ".json" (5 characters) to get the id; .key files are skipped by the check
                // above.
                Certificate certificate = load(file.getParentFile(), file.getName().substring(0, file.getName().length() - 5));
                if (certificate != null) {
                    list.add(certificate);
                }
            }
        }
        return list;
    }

    /**
     * @param ca        true for CA certificates only, false for user (non-CA) certificates only
     * @param validOnly true to leave out certificates outside their validity period
     * @param keyword   part of the subject to match, or null for all
     * @param sign      true for signing certificates, false for encryption certificates
     * @return an ObjectResponse holding the List of matching certificates
     */
    public ObjectResponse queryCertificates(boolean ca, boolean validOnly, String keyword, boolean sign) {
        List<Certificate> result = new ArrayList<>();
        Date now = new Date();
        for (Certificate certificate : getAllCertificates()) {
            // A certificate must match ca and sign exactly, be valid now when validOnly is set,
            // and contain keyword in its subject (case-sensitive) when keyword is non-empty. The
            // response is success even when the list is empty.
            if (certificate.isCA() != ca || certificate.isSign() != sign) {
                continue;
            }
            if (validOnly && !certificate.isValid(now)) {
                continue;
            }
            if (keyword != null && keyword.length() > 0 && !certificate.getSubject().contains(keyword)) {
                continue;
            }
            result.add(certificate);
        }
        return new ObjectResponse(BaseResponse.MSG_SUCCESS, "", result);
    }

    /**
     * Same as queryCertificates with the same arguments.
     */
    public ObjectResponse getCertificateList(boolean ca, boolean validOnly, String keyword, boolean sign) {
        return queryCertificates(ca, validOnly, keyword, sign);
    }

    public synchronized ObjectResponse getCertificate(String id) {
        // A null id is answered as not found without touching storage.
        Certificate certificate = id == null ? null : load(userDir(), id);
        if (certificate == null) {
            return new ObjectResponse(BaseResponse.MSG_FAILURE, "certificate not found: " + id, null);
        }
        return new ObjectResponse(BaseResponse.MSG_SUCCESS, "", certificate);
    }

    /**
     * Like getCertificate, and the certificate must also have the asked use.
     */
    public ObjectResponse findCertificate(String id, boolean sign) {
        ObjectResponse response = getCertificate(id);
        Certificate certificate = (Certificate) response.getObject();
        // A not-found response passes through unchanged; a found certificate of the other use
        // becomes a failure with no object.
        if (certificate != null && certificate.isSign() != sign) {
            return new ObjectResponse(BaseResponse.MSG_FAILURE, "certificate is not a " + (sign ? "signing" : "encryption") + " certificate", null);
        }
        return response;
    }

    public synchronized ObjectResponse deleteCertificate(String id) {
        Certificate certificate = id == null ? null : load(userDir(), id);
        if (certificate == null) {
            return new ObjectResponse(BaseResponse.MSG_FAILURE, "certificate not found: " + id, null);
        }
        // The key file is removed first; the response reports only whether the metadata file was
        // deleted.
        certificate.getX509Certificate().getPrivateKey().delete();
        boolean deleted = new File(userDir(), id + ".json").delete();
        return new ObjectResponse(deleted ? BaseResponse.MSG_SUCCESS : BaseResponse.MSG_FAILURE, deleted ? "" : "delete failed", null);
    }

    /**
     * Sets the alias of a certificate.
     */
    public synchronized ObjectResponse setAlias(String id, String alias) throws Exception {
        Certificate certificate = id == null ? null : load(userDir(), id);
        if (certificate == null) {
            return new ObjectResponse(BaseResponse.MSG_FAILURE, "certificate not found: " + id, null);
        }
        // Only the metadata is rewritten, keeping the use flag and the certificate bytes; the key
        // file and its PIN are untouched.
        writeMeta(userDir(), id, alias, certificate.isSign(), certificate.getX509Certificate().getEncoded());
        return new ObjectResponse(BaseResponse.MSG_SUCCESS, "", null);
    }

    /**
     * Changes the PIN of a certificate's private key.
     */
    public synchronized BaseResponse updatePin(String id, String oldPin, String newPin) {
        Certificate certificate = id == null ? null : load(userDir(), id);
        if (certificate == null) {
            return new ObjectResponse(BaseResponse.MSG_FAILURE, "certificate not found: " + id, null);
        }
        try {
            // A wrong old PIN and storage errors both come back as failure responses instead of
            // exceptions; the wrong-PIN message is the same one SM2PrivateKey uses.
            certificate.getX509Certificate().getPrivateKey().updatePin(oldPin, newPin);
            return new ObjectResponse(BaseResponse.MSG_SUCCESS, "", null);
        } catch (InvalidPinException e) {
            return new ObjectResponse(BaseResponse.MSG_FAILURE, "PIN码错误", null);
        } catch (PrivateKeyAccessException e) {
            return new ObjectResponse(BaseResponse.MSG_FAILURE, e.getMessage(), null);
        }
    }

    // ---- P1 signatures ----

    private byte[] p1Sign(Certificate certificate, byte[] data, String pin) throws Exception {
        SM2Signature signer = new SM2Signature();
        // toECPrivateKey decrypts with the PIN here, so a wrong PIN throws InvalidPinException
        // before any signing. The certificate's public point is passed along with the data.
        signer.initSign(certificate.getX509Certificate().getPrivateKey().toECPrivateKey(pin));
        return signer.sign(data, new SM2BCPublicKey(certificate.getX509Certificate().getPublicPoint()));
    }

    private Certificate require(String id) {
        // Turns a not-found response into an IllegalArgumentException for the methods that throw.
        Certificate certificate = (Certificate) getCertificate(id).getObject();
        if (certificate == null) {
            throw new IllegalArgumentException("certificate not found: " + id);
        }
        return certificate;
    }

    /**
     * P1 signature of text (UTF-8) with the certificate of that id.
     */
    public DataProcessResponse signP1Text(String id, String data, String pin) throws Exception {
        // The text is signed as its UTF-8 bytes, and the signature comes back as Base64.
        return ok(p1Sign(require(id), data.getBytes(StandardCharsets.UTF_8), pin));
    }

    /**
     * P1 signature of bytes.
     */
    public DataProcessResponse signP1Bytes(Certificate certificate, byte[] data, String pin) throws Exception {
        return ok(p1Sign(certificate, data, pin));
    }

    /**
     * P1 signature of a digest already made (SM3 of Z || M for SM2).
     */
    public DataProcessResponse signP1Digest(Certificate certificate, byte[] digest, String algorithm, String pin) throws Exception {
        // Only SM2 is accepted, in any letter case. The digest must already be SM3(Z || M), as
        // SparkMessageDigest produces after initPublicKey.
        if (!"SM2".equalsIgnoreCase(algorithm)) {
            throw new IllegalArgumentException("unsupported algorithm: " + algorithm);
        }
        SM2Signature signer = new SM2Signature();
        signer.initSign(certificate.getX509Certificate().getPrivateKey().toECPrivateKey(pin));
        signer.update(digest);
        return ok(signer.digestSign());
    }

    /**
     * Verifies a P1 signature (Base64) of text against a certificate (Base64).
     */
    public boolean verifyP1(String signature, String data, String certificateB64) throws Exception {
        // The certificate and the signature both arrive as Base64; the text is checked as its
        // UTF-8 bytes, matching signP1Text.
        return p1Verify(Base64.decode(certificateB64), data.getBytes(StandardCharsets.UTF_8), Base64.decode(signature));
    }

    private boolean p1Verify(byte[] certificateDer, byte[] data, byte[] signature) throws Exception {
        // Verification needs no private key, so none is attached.
        SparkX509Certificate certificate = new SparkX509Certificate(certificateDer, null);
        SM2Signature verifier = new SM2Signature();
        verifier.initVerify(new SM2BCPublicKey(certificate.getPublicPoint()));
        verifier.update(data);
        return verifier.verify(signature);
    }

    // ---- P7 signatures ----

    /**
     * P7 (CMS SignedData, content attached) signature of text.
     */
    public DataProcessResponse signP7Text(Certificate certificate, String data, String pin) throws Exception {
        return signP7Bytes(certificate, data.getBytes(StandardCharsets.UTF_8), pin);
    }

    /**
     * P7 (CMS SignedData, content attached) signature of bytes.
     */
    public DataProcessResponse signP7Bytes(Certificate certificate, byte[] data, String pin) throws Exception {
        // The CMS signature value is the same P1 signature over the raw content. No signed
        // attributes are included, so no attribute digest is involved.
        byte[] signature = p1Sign(certificate, data, pin);
        org.spongycastle.asn1.x509.Certificate cert = org.spongycastle.asn1.x509.Certificate.getInstance(certificate.getX509Certificate().getEncoded());
        AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(new ASN1ObjectIdentifier(OID_SM3));
        // The signer is identified by the certificate's issuer and serial number.
        SignerInfo signerInfo = new SignerInfo(
                new SignerIdentifier(new IssuerAndSerialNumber(cert.getIssuer(), cert.getSerialNumber().getValue())),
                digestAlgorithm, (ASN1Set) null, new AlgorithmIdentifier(new ASN1ObjectIdentifier(OID_SM2_SIGN)),
                new DEROctetString(signature), (ASN1Set) null);
        // Holds the SM3 algorithm, the content as attached data, the signer's certificate, no CRLs
        // and one SignerInfo.
        SignedData signedData = new SignedData(new DERSet(digestAlgorithm),
                new ContentInfo(CMSObjectIdentifiers.data, new DEROctetString(data)),
                new DERSet(cert), null, new DERSet(signerInfo));
        return ok(new ContentInfo(CMSObjectIdentifiers.signedData, signedData).getEncoded());
    }

    /**
     * Verifies a P7 signature (Base64 SignedData with attached content and the signer's certificate)
     * against the certificate (Base64) that the caller trusts, not the one the signature carries.
     */
    public boolean verifyP7(String signedDataB64, String certificateB64) throws Exception {
        ContentInfo contentInfo = ContentInfo.getInstance(Base64.decode(signedDataB64));
        SignedData signedData = SignedData.getInstance(contentInfo.getContent());
        // Reads the attached content bytes, the data that was signed.
        byte[] content = ASN1OctetString.getInstance(signedData.getEncapContentInfo().getContent()).getOctets();
        // With no embedded certificate or no SignerInfo, the answer is false rather than an
        // exception.
        if (signedData.getCertificates() == null || signedData.getCertificates().size() == 0 || signedData.getSignerInfos().size() == 0) {
            return false;
        }
        // Only the first SignerInfo is checked, against the caller's certificate; the embedded
        // certificate only has to be present.
        SignerInfo signerInfo = SignerInfo.getInstance(signedData.getSignerInfos().getObjectAt(0));
        return p1Verify(Base64.decode(certificateB64), content, signerInfo.getEncryptedDigest().getOctets());
    }

    // ---- encryption and envelopes ----

    private byte[] sm2(boolean encrypt, Certificate certificate, byte[] data, String pin) throws Exception {
        SM2Engine engine = new SM2Engine();
        if (encrypt) {
            // Encryption needs only the public point and the shared random. Decryption opens the
            // key with the PIN, so a wrong PIN throws InvalidPinException.
            engine.init(true, new ParametersWithRandom(new ECPublicKeyParameters(certificate.getX509Certificate().getPublicPoint(),
                    ECDomainParametersHelper.getECDomainParameters()), random));
        } else {
            engine.init(false, new ECPrivateKeyParameters(certificate.getX509Certificate().getPrivateKey().open(pin),
                    ECDomainParametersHelper.getECDomainParameters()));
        }
        // The library engine's default layout is C1 || C2 || C3, with C1 as an uncompressed point.
        // On the 256-bit SM2 curve a 16-byte input gives 65 + 16 + 32 = 113 bytes.
        return engine.processBlock(data, 0, data.length);
    }

    /**
     * SM2 encryption of text; the result is Base64 of C1 || C2 || C3.
     */
    public DataProcessResponse encrypt(Certificate certificate, String data) throws Exception {
        return encrypt(certificate, data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * SM2 encryption of bytes; the result is Base64 of C1 || C2 || C3.
     */
    public DataProcessResponse encrypt(Certificate certificate, byte[] data) throws Exception {
        // Encrypting needs no PIN.
        return ok(sm2(true, certificate, data, null));
    }

    /**
     * SM2 decryption of Base64 cipher text; the result is the plain text.
     */
    public DataProcessResponse decrypt(Certificate certificate, String data, String pin) throws Exception {
        byte[] plain = sm2(false, certificate, Base64.decode(data), pin);
        // The plain bytes are decoded as UTF-8 text, not as Base64.
        return new DataProcessResponse(BaseResponse.MSG_SUCCESS, "success", new String(plain, StandardCharsets.UTF_8));
    }

    private static byte[] sm4(boolean encrypt, byte[] key, byte[] iv, byte[] data) throws Exception {
        // CBC with the padded cipher's default PKCS#7 padding, so 20 bytes of input become 32
        // bytes of cipher text.
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()));
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        // getOutputSize is an upper bound. When decrypting, padding removal makes the result
        // shorter, so the output is trimmed to the count actually written: 32 bytes in, 20 out in
        // the example above.
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int n = cipher.processBytes(data, 0, data.length, out, 0);
        n += cipher.doFinal(out, n);
        return Arrays.copyOf(out, n);
    }

    /**
     * Seals bytes in a digital envelope (CMS EnvelopedData: SM4-CBC content, key sent with SM2 to the
     * certificate); the result is Base64.
     */
    public DataProcessResponse sealEnvelope(Certificate certificate, byte[] data) throws Exception {
        // A fresh 16-byte SM4 key and IV for every envelope.
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(key);
        random.nextBytes(iv);
        org.spongycastle.asn1.x509.Certificate cert = org.spongycastle.asn1.x509.Certificate.getInstance(certificate.getX509Certificate().getEncoded());
        // The SM4 key travels SM2-encrypted to the certificate, which is identified by its issuer
        // and serial number.
        RecipientInfo recipient = new RecipientInfo(new KeyTransRecipientInfo(
                new RecipientIdentifier(new IssuerAndSerialNumber(cert.getIssuer(), cert.getSerialNumber().getValue())),
                new AlgorithmIdentifier(new ASN1ObjectIdentifier(OID_SM2_ENCRYPT)),
                new DEROctetString(sm2(true, certificate, key, null))));
        // The IV is stored as the SM4-CBC algorithm parameter, where openEnvelope reads it back.
        EncryptedContentInfo content = new EncryptedContentInfo(CMSObjectIdentifiers.data,
                new AlgorithmIdentifier(new ASN1ObjectIdentifier(OID_SM4_CBC), new DEROctetString(iv)),
                new DEROctetString(sm4(true, key, iv, data)));
        // No originator information and no unprotected attributes.
        EnvelopedData envelope = new EnvelopedData(null, new DERSet(recipient), content, (ASN1Set) null);
        return ok(new ContentInfo(CMSObjectIdentifiers.envelopedData, envelope).getEncoded());
    }

    /**
     * Opens a digital envelope (Base64 EnvelopedData) with the certificate's private key; the result
     * is the content as text.
     */
    public DataProcessResponse openEnvelope(Certificate certificate, String data, String pin) throws Exception {
        EnvelopedData envelope = EnvelopedData.getInstance(ContentInfo.getInstance(Base64.decode(data)).getContent());
        byte[] key = null;
        // The key == null condition stops the loop at the first matching recipient.
        for (int i = 0; i < envelope.getRecipientInfos().size() && key == null; i++) {
            ASN1Encodable info = RecipientInfo.getInstance(envelope.getRecipientInfos().getObjectAt(i)).getInfo();
            if (info instanceof KeyTransRecipientInfo) {
                // Each recipient identifier is read as issuer and serial number, and only the
                // serial number is compared with the certificate's.
                IssuerAndSerialNumber rid = IssuerAndSerialNumber.getInstance(((KeyTransRecipientInfo) info).getRecipientIdentifier().getId());
                if (rid.getSerialNumber().getValue().equals(certificate.getX509Certificate().getX509().getSerialNumber())) {
                    // A wrong PIN throws here rather than leaving key null.
                    key = sm2(false, certificate, ((KeyTransRecipientInfo) info).getEncryptedKey().getOctets(), pin);
                }
            }
        }
        // No matching recipient means no key, which is reported as an exception.
        if (key == null) {
            throw new IllegalArgumentException("the envelope is not for this certificate");
        }
        EncryptedContentInfo content = envelope.getEncryptedContentInfo();
        byte[] iv = ASN1OctetString.getInstance(content.getContentEncryptionAlgorithm().getParameters()).getOctets();
        byte[] plain = sm4(false, key, iv, content.getEncryptedContent().getOctets());
        // The content is decoded as UTF-8 text.
        return new DataProcessResponse(BaseResponse.MSG_SUCCESS, "success", new String(plain, StandardCharsets.UTF_8));
    }

    private static DataProcessResponse ok(byte[] result) {
        // Base64 of the bytes, with the message "success".
        return new DataProcessResponse(BaseResponse.MSG_SUCCESS, "success", Base64.toBase64String(result));
    }
}
