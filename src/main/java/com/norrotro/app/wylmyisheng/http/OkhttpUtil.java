package com.norrotro.app.wylmyisheng.http;

/**
 * An empty public class: it declares no fields, methods or constructors.
 */
public class OkhttpUtil{
}
