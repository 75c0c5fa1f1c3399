/*
 * Stand-in for com.umeng.socialize (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A picture to share. */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
