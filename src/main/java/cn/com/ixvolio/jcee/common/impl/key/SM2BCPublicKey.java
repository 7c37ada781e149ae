/*
 * Wraps an SM2 point as a SpongyCastle BCECPublicKey labelled "SM2", with the domain parameters
 * and parameter spec from ECDomainParametersHelper, so the point can serve as a
 * java.security.PublicKey.
 */
package cn.com.ixvolio.jcee.common.impl.key;

import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.math.ec.ECPoint;

/**
 * An SM2 public key (a point on the SM2 curve).
 */
public class SM2BCPublicKey extends BCECPublicKey {

    public SM2BCPublicKey(ECPoint q) {
        super("SM2", new ECPublicKeyParameters(q, ECDomainParametersHelper.getECDomainParameters()),
                ECDomainParametersHelper.getECParameterSpec(), BouncyCastleProvider.CONFIGURATION);
    }
}
