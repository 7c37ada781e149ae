package com.norrotro.app.wylmyisheng.http.model;

/**
 * Envelope of the chat account service (WapPatService): the same code ("200" on success), msg and data as
 * BaseBean.
 */
public class BaseWapPatResult<T> extends BaseBean<T> {
}
