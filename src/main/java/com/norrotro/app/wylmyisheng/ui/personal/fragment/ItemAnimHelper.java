package com.norrotro.app.wylmyisheng.ui.personal.fragment;

/**
 * Held by the health list adapters for their row animation; the rows currently show without one.
 */
public class ItemAnimHelper {
}
