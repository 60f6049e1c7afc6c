package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.os.Environment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the YImagePicker library (not served by any registry): instead of a picking screen, it hands back the newest files of the chosen kinds in the
 * device's pictures folder, at most the maximum count. The look-and-feel settings have no effect.
 */
public class MultiPickerBuilder {
    private int maxCount = 9;
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.retainAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        return this;
    }

    /**
     * Ignored, so the items passed in are not shown as already chosen, unlike the library.
     */
    public <T> MultiPickerBuilder setLastImageList(ArrayList<T> list) {
        return this;
    }

    public <T> MultiPickerBuilder setShieldList(ArrayList<T> list) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        ArrayList<ImageItem> items = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File file : files) {
                if (items.size() < maxCount && mimeTypes.stream().anyMatch(type -> type.matches(file.getName()))) {
                    items.add(new ImageItem(file.getAbsolutePath()));
                }
            }
        }
        // The listener runs once, before pick returns, with whatever was found. That may be an
        // empty list when the folder has no matching files or cannot be listed. The library calls
        // it only after the user confirms on its screen.
        listener.onImagePickComplete(items);
    }
}
