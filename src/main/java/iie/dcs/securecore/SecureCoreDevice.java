/*
 * One shared device object answers Initialize and SKF_DigestInit in software. Initialize must
 * succeed first, because SKF_DigestInit throws a not-initialized error while no context is stored.
 * Only SM3 is offered, and each successful call returns a new DigestHandle with no parent.
 */
package iie.dcs.securecore;

import android.content.Context;

import iie.dcs.securecore.blob.ECCPublicKeyBlob;
import iie.dcs.securecore.cls.IDigestHandle;
import iie.dcs.securecore.cls.ILocalDevice;
import iie.dcs.securecore.data.Algorithm;
import iie.dcs.securecore.data.ResultCode;
import iie.dcs.securecore.excep.SecureCoreException;

/**
 * The local secure-core device, computed in software on this host.
 */
public class SecureCoreDevice implements ILocalDevice {

    private static final SecureCoreDevice INSTANCE = new SecureCoreDevice();

    private Context context;

    public static ILocalDevice getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized ResultCode Initialize(Context context) {
        // A null context returns an error code instead of throwing, and leaves any earlier context
        // in place.
        if (context == null) {
            return ResultCode.SAR_INVALIDPARAMERR;
        }
        // Prefers the application context, so the long-lived singleton does not hold on to a
        // shorter-lived one. Falls back to the given context when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return ResultCode.SAR_OK;
    }

    @Override
    public synchronized IDigestHandle SKF_DigestInit(int algorithm, ECCPublicKeyBlob publicKey, byte[] id) throws SecureCoreException {
        if (context == null) {
            throw new SecureCoreException(ResultCode.SAR_NOTINITIALIZEERR, "device is not initialized");
        }
        // Any algorithm id other than SGD_SM3 throws a not-supported error that names the id.
        if (algorithm != Algorithm.SGD_SM3) {
            throw new SecureCoreException(ResultCode.SAR_NOTSUPPORTYETERR, "algorithm " + algorithm);
        }
        return new DigestHandle(null, publicKey, id);
    }
}
