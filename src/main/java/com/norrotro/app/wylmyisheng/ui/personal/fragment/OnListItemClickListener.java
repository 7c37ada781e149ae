/*
 * Callback for a clicked list row, giving its view, position and item.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;

public interface OnListItemClickListener<T> {
    void onItemClick(View view, int position, T t);
}
