// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): conversation types (values match V2TIMConversation's).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid(0), C2C(1), Group(2), System(3);

    private final int value;

    TIMConversationType(int value) { this.value = value; }
    public int value() { return value; }
}
