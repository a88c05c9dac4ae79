/*
 * Stand-in for the TitleBar library's listener (com.hjq.bar, not served here): the three clicks a
 * TitleBar reports.
 */
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
