/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.compress;

/** Compression settings: the largest size of the compressed file, and of its width or height. */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Largest file size in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Largest width or height in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** The original file is always kept beside the compressed one. */
        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
