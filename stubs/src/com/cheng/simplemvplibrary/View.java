/*
 * Stand-in for com.cheng.simplemvplibrary (not served by any registry here): only the members this
 * app calls, written from its callers.
 */
package com.cheng.simplemvplibrary;

/**
 * The view side of a presenter.
 */
public interface View {

    void showToast(String info);

    void showProgress();
}
