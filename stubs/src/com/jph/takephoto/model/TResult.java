/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

/** The pictures a pick returned. */
public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images == null ? new ArrayList<TImage>() : images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
