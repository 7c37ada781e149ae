/*
 * Device kinds, each with an int code; only Unknown, with code 0, is defined.
 */
package iie.dcs.securecore.data;

public enum DeviceType {
    Unknown(0);

    public final int value;

    DeviceType(int value) {
        this.value = value;
    }
}
