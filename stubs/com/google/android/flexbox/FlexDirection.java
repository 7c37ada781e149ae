// Stand-in for flexbox (com.google.android.flexbox): direction of the main axis.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
