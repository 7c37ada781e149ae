// Stand-in for flexbox (com.google.android.flexbox): alignment of items within a line.
package com.google.android.flexbox;

public final class AlignItems {
    public static final int CENTER = 2;

    private AlignItems() {
    }
}
