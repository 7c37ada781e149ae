package cn.com.ixvolio.jcee.cm.impl;

import cn.com.ixvolio.jcee.exception.InvalidPinException;
import cn.com.ixvolio.jcee.exception.PrivateKeyAccessException;

/**
 * A private key kept encrypted under a PIN.
 */
public interface IPrivateKey {

    /**
     * Opens the key with oldPin and stores it again under newPin; the same PIN twice only checks it.
     *
     * @throws InvalidPinException when oldPin does not open the key
     * @throws PrivateKeyAccessException when the key cannot be read or stored
     */
    void updatePin(String oldPin, String newPin) throws InvalidPinException, PrivateKeyAccessException;
}
