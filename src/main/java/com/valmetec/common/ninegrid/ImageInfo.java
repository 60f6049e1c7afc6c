package com.valmetec.common.ninegrid;

import java.io.Serializable;

/**
 * One picture of a nine-grid: the thumbnail shown in the grid and the big image shown on a tap.
 */
public class ImageInfo implements Serializable {
    /**
     * Both URLs stay null until set. NineGridView loads thumbnailUrl, and the preview loads
     * bigImageUrl.
     */
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
