// Stand-in for TakePhoto's com.jph.takephoto.compress.CompressConfig (library not served): longest side in pixels and
// largest file size in bytes of the compressed picture, and whether the uncompressed one is kept.
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
