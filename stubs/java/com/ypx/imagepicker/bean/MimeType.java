package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the YImagePicker library (not served by any registry): the kinds of file the picker offers, by file extension.
 */
public enum MimeType {
    JPEG("jpg", "jpeg"), PNG("png"), WEBP("webp"), BMP("bmp"), GIF("gif"),
    MP4("mp4"), THREEGPP("3gp"), MKV("mkv"), WEBM("webm");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, WEBP, BMP, GIF);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, THREEGPP, MKV, WEBM);
    }

    public boolean matches(String fileName) {
        for (String extension : extensions) {
            if (fileName.toLowerCase().endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
