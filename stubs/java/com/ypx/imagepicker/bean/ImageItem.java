package com.ypx.imagepicker.bean;

/**
 * Stand-in for the YImagePicker library (not served by any registry): one picked file.
 */
public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
