// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): message element types.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid(0), Text(1), Image(2), Custom(4), GroupTips(6), GroupSystem(9);

    private final int value;

    TIMElemType(int value) { this.value = value; }
    public int value() { return value; }
}
