/*
 * Stand-in for com.umeng.socialize (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.umeng.socialize.bean;

/** The places a share can go to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
