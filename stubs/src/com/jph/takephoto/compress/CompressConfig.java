/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.compress;

/**
 * Compression settings. Stored only: pictures are not recompressed, so the compressed path of a
 * picture is its original path.
 */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;
    private boolean reserveRaw;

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

        /** Keeps the original file beside the compressed one. */
        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
