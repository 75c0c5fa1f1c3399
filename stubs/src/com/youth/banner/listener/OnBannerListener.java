/*
 * Stand-in for com.youth.banner (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.youth.banner.listener;

/**
 * Told which image of the banner was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
