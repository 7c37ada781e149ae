/*
 * Keeps one SM2 private scalar in a file, encrypted with PKCS5PBES2 under a PIN, next to the
 * public point it must match. create derives the point from d and writes the file. open reads and
 * decrypts the file and proves the PIN by recomputing d·G. updatePin and toECPrivateKey both go
 * through open, so each use asks for the PIN again and no decrypted value is kept in a field.
 */
package cn.com.ixvolio.jcee.cm.impl;

import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;
import cn.com.ixvolio.jcee.common.impl.key.PKCS5PBES2;
import cn.com.ixvolio.jcee.common.impl.key.SM2BCPublicKey;
import cn.com.ixvolio.jcee.common.impl.utils.SparkIOUtils;
import cn.com.ixvolio.jcee.exception.InvalidPinException;
import cn.com.ixvolio.jcee.exception.PrivateKeyAccessException;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;

import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.util.BigIntegers;

/**
 * An SM2 private key stored in a file as PKCS#5 PBES2 (PBKDF2, AES) under the user's PIN. A PIN is
 * right when the key it opens matches the public point.
 */
public class SM2PrivateKey implements IPrivateKey {

    private final File file;
    /**
     * Public point in normalized affine form, the reference that every decrypted scalar is checked
     * against.
     */
    private final ECPoint q;

    public SM2PrivateKey(File file, ECPoint q) {
        this.file = file;
        this.q = q.normalize();
    }

    /**
     * Encrypts d under pin into file.
     */
    public static SM2PrivateKey create(File file, BigInteger d, String pin) throws PrivateKeyAccessException {
        // The point is derived from d rather than passed in, so the stored key and q agree from
        // the start; the constructor normalizes it.
        SM2PrivateKey key = new SM2PrivateKey(file, ECDomainParametersHelper.getECPointG().multiply(d));
        key.store(d, pin);
        return key;
    }

    public BigInteger open(String pin) throws InvalidPinException, PrivateKeyAccessException {
        byte[] encrypted;
        try {
            encrypted = SparkIOUtils.readAllBytes(file.getPath());
        } catch (IOException e) {
            throw new PrivateKeyAccessException("private key is not readable", e);
        }
        BigInteger d;
        try {
            // A null PIN becomes an empty char array. Any failure during decryption, including a
            // damaged file, is reported as a wrong PIN.
            d = new BigInteger(1, new PKCS5PBES2().decrypt(encrypted, pin == null ? new char[0] : pin.toCharArray()));
        } catch (Exception e) {
            throw new InvalidPinException("PIN码错误");
        }
        // Zero, or a scalar whose point differs from q, also counts as a wrong PIN; this catches a
        // decryption that does not fail outright but yields the wrong value.
        if (d.signum() == 0 || !ECDomainParametersHelper.getECPointG().multiply(d).normalize().equals(q)) {
            throw new InvalidPinException("PIN码错误");
        }
        return d;
    }

    /**
     * The key as a JCE key for the SM2 signer.
     */
    public BCECPrivateKey toECPrivateKey(String pin) throws InvalidPinException, PrivateKeyAccessException {
        BigInteger d = open(pin);
        return new BCECPrivateKey("SM2", new ECPrivateKeyParameters(d, ECDomainParametersHelper.getECDomainParameters()),
                new SM2BCPublicKey(q), ECDomainParametersHelper.getECParameterSpec(), BouncyCastleProvider.CONFIGURATION);
    }

    @Override
    public void updatePin(String oldPin, String newPin) throws InvalidPinException, PrivateKeyAccessException {
        // Opening first means a wrong old PIN throws before anything is written.
        BigInteger d = open(oldPin);
        // The same non-null PIN twice returns after the check without rewriting the file; a null
        // old PIN never takes this path.
        if (oldPin != null && oldPin.equals(newPin)) {
            return;
        }
        store(d, newPin);
    }

    private void store(BigInteger d, String pin) throws PrivateKeyAccessException {
        if (pin == null || pin.length() == 0) {
            throw new PrivateKeyAccessException("pin is empty", null);
        }
        try {
            // d is written as exactly 32 unsigned big-endian bytes, so d = 1 becomes 31 zero bytes
            // then 0x01; open reads it back as a positive number and drops those zeros.
            byte[] encrypted = new PKCS5PBES2().encrypt(BigIntegers.asUnsignedByteArray(32, d), pin.toCharArray());
            SparkIOUtils.writeAllBytes(encrypted, file.getPath());
        } catch (Exception e) {
            throw new PrivateKeyAccessException("private key is not stored: " + e.getMessage(), e);
        }
    }

    public boolean delete() {
        // Also true when the file was already gone.
        return !file.exists() || file.delete();
    }
}
