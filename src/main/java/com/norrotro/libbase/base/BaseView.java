package com.norrotro.libbase.base;

/**
 * A view of the contract style: the base screen calls initPresenter() before initData and
 * detaches the presenter when the screen is destroyed.
 */
public interface BaseView {
    BasePresenter initPresenter();
}
