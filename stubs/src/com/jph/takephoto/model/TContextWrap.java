/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.model;

import android.app.Activity;

/** The Activity a permission check runs for. */
public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
