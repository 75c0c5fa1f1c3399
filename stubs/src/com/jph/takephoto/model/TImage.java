/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.model;

/** A picked picture as a local file. */
public class TImage {
    private final String originalPath;
    private final String compressPath;

    /** compressPath is null when no compression was asked for. */
    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    @Override
    public String toString() {
        return "TImage{originalPath='" + originalPath + "', compressPath='" + compressPath + "'}";
    }
}
