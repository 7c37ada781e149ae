/*
 * Computes one SM3 digest per handle. The constructor registers a handle with CoreLib and, when
 * given a public key, first feeds in Z built from the key and the id. SKF_Digest then checks that
 * the handle is still open, hashes the data, closes the handle and returns the 32-byte result.
 */
package iie.dcs.securecore;

import cn.com.ixvolio.jcee.common.impl.ecc.sm3.SM3Digest;

import iie.dcs.securecore.blob.ECCPublicKeyBlob;
import iie.dcs.securecore.cls.CryptoHandle;
import iie.dcs.securecore.cls.IDigestHandle;
import iie.dcs.securecore.data.ResultCode;
import iie.dcs.securecore.excep.SecureCoreException;

/**
 * An SM3 digest opened on the device.
 */
class DigestHandle extends BaseCryptoHandle implements IDigestHandle {

    private final SM3Digest sm3 = new SM3Digest();

    DigestHandle(CryptoHandle parent, ECCPublicKeyBlob publicKey, byte[] id) {
        super(parent, CoreLib.getInstance().OpenHandle(), "SM3");
        // Without a key the result is plain SM3 of the data, and the id is not used.
        if (publicKey != null) {
            sm3.addId(publicKey.x, publicKey.y, id != null ? id : SM3Digest.DEFAULT_USER_ID);
        }
    }

    @Override
    public byte[] SKF_Digest(byte[] data) throws SecureCoreException {
        // Rejects handle 0, and any handle CoreLib no longer lists as open.
        if (handle == 0 || !CoreLib.getInstance().isOpen(handle)) {
            throw new SecureCoreException(ResultCode.SAR_INVALIDHANDLEERR, "digest handle is closed");
        }
        if (data == null) {
            throw new SecureCoreException(ResultCode.SAR_INVALIDPARAMERR, "data is null");
        }
        sm3.update(data, 0, data.length);
        // SM3 output is always 256 bits, which is 32 bytes.
        byte[] md = new byte[32];
        sm3.doFinal(md, 0);
        // The handle is closed after each successful digest, so one instance serves a single
        // digest.
        SKF_CloseHandle();
        return md;
    }
}
