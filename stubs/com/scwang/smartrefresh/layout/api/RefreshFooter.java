// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    /** Tells the footer whether a load is running (true) or the user is still pulling (false). */
    void onLoading(boolean loading);
}
