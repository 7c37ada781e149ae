package com.norrotro.app.wylmyisheng.common;

import android.widget.PopupWindow;

/**
 * PopupWindow subclass with no added behaviour. All behaviour comes from PopupWindow.
 */
public class MorePopWindow extends PopupWindow {
}
