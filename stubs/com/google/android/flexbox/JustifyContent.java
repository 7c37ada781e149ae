// Stand-in for flexbox (com.google.android.flexbox): alignment along the main axis.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
