package iie.dcs.securecore.cls;

import iie.dcs.securecore.excep.SecureCoreException;

public interface IDigestHandle extends CryptoHandle {

    /**
     * Digests the data and closes the handle.
     */
    byte[] SKF_Digest(byte[] data) throws SecureCoreException;
}
