// Stand-in for TakePhoto's com.jph.takephoto.model.TImage (library not served): one taken picture, its (cropped)
// original path and its compressed path (null when no compression was asked for).
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private String compressPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
