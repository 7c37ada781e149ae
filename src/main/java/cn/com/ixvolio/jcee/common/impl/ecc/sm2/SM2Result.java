package cn.com.ixvolio.jcee.common.impl.ecc.sm2;

import java.math.BigInteger;

/**
 * Signature parts (r, s) after signing, and the check value R after verifying.
 */
public class SM2Result {
    public BigInteger r;
    public BigInteger s;
    public BigInteger R;
}
