// Stand-in for flexbox (com.google.android.flexbox): whether items wrap onto new lines.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
