// Stand-in for TakePhoto's com.jph.takephoto.model.TResult (library not served): the pictures of one pick.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<TImage>();
        if (image != null) {
            images.add(image);
        }
        return new TResult(images);
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images != null ? images : new ArrayList<TImage>());
    }

    /** The first picture, or null when there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
