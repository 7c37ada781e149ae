/*
 * Describes a device handle: its number, name, type, parent and open state, plus a close call that
 * reports a result code.
 */
package iie.dcs.securecore.cls;

import iie.dcs.securecore.data.DeviceType;
import iie.dcs.securecore.data.ResultCode;

/**
 * A handle opened on the device.
 */
public interface CryptoHandle {

    ResultCode SKF_CloseHandle();

    int getHandle();

    String getName();

    CryptoHandle getParent();

    DeviceType getType();

    boolean isOpened();
}
