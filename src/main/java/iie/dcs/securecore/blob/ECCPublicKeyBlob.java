package iie.dcs.securecore.blob;

import java.math.BigInteger;

import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * ECCPUBLICKEYBLOB of the SKF API: the bit length and the X and Y coordinates of an SM2 point.
 */
public class ECCPublicKeyBlob {

    public int bitLen;
    public BigInteger x;
    public BigInteger y;

    /**
     * Reads a DER SubjectPublicKeyInfo, or a raw uncompressed point (0x04 || X || Y).
     */
    public void readFromByteArray(byte[] data) {
        byte[] point = data;
        if (data.length > 0 && data[0] == 0x30) {
            point = SubjectPublicKeyInfo.getInstance(data).getPublicKeyData().getBytes();
        }
        if (point.length != 65 || point[0] != 0x04) {
            throw new IllegalArgumentException("not an uncompressed 256-bit point");
        }
        byte[] bx = new byte[32];
        byte[] by = new byte[32];
        System.arraycopy(point, 1, bx, 0, 32);
        System.arraycopy(point, 33, by, 0, 32);
        bitLen = 256;
        x = new BigInteger(1, bx);
        y = new BigInteger(1, by);
    }
}
