/*
 * Declares an empty public class in the common package, with no members.
 */
package com.norrotro.app.wylmyisheng.common;

public class AppManage {
}
