/*
 * Generates a fresh key pair on the SM2 domain parameters with the library EC generator; the pair
 * holds ECPublicKeyParameters and ECPrivateKeyParameters.
 */
package cn.com.ixvolio.jcee.common.impl.security;

import cn.com.ixvolio.jcee.common.impl.key.ECDomainParametersHelper;

import java.security.SecureRandom;

import org.spongycastle.crypto.AsymmetricCipherKeyPair;
import org.spongycastle.crypto.params.ECKeyGenerationParameters;

/**
 * SM2 key pairs on the curve of ECDomainParametersHelper.
 */
public class ECKeyPairGenerator {

    public static AsymmetricCipherKeyPair generateKeyPair() {
        org.spongycastle.crypto.generators.ECKeyPairGenerator generator = new org.spongycastle.crypto.generators.ECKeyPairGenerator();
        // A new SecureRandom on every call, so nothing is shared between calls.
        generator.init(new ECKeyGenerationParameters(ECDomainParametersHelper.getECDomainParameters(), new SecureRandom()));
        return generator.generateKeyPair();
    }
}
