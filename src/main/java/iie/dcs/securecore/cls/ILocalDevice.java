package iie.dcs.securecore.cls;

import android.content.Context;

import iie.dcs.securecore.blob.ECCPublicKeyBlob;
import iie.dcs.securecore.data.ResultCode;
import iie.dcs.securecore.excep.SecureCoreException;

/**
 * The local crypto device.
 */
public interface ILocalDevice {

    ResultCode Initialize(Context context);

    /**
     * Opens a digest; with an SM3 algorithm and a public key, the digest covers Z (from the key and
     * the id, or the default id when null) and then the data.
     */
    IDigestHandle SKF_DigestInit(int algorithm, ECCPublicKeyBlob publicKey, byte[] id) throws SecureCoreException;
}
