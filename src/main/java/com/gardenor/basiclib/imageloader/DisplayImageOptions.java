/*
 * Holds per-request display settings for ImageLoader: resource ids for the loading, empty-URI and
 * failure images, the memory-cache switch, and rounding given as a corner radius with a corner
 * bitmask, or as a circle crop. Instances come only from Builder, and the private constructor
 * copies the builder's fields. There are no setters, so the values are fixed once built.
 * newBuilder copies the values back so a variant can be derived from an existing set. A resource
 * id of 0 means "not set", which the shouldShow methods test.
 */
package com.gardenor.basiclib.imageloader;

public final class DisplayImageOptions {
    private final int imageResOnLoading;
    private final int imageResForEmptyUri;
    private final int imageResOnFail;
    private final boolean cacheInMemory;
    private int radius;
    private int corner = 0xF;
    private boolean circle = false;

    /**
     * Corner flags are bits meant to be OR-ed together. CORNER_ALL is 1|2|4|8 = 15, and
     * ImageLoader rounds exactly the corners whose bit is set.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    public static final int CORNER_ALL = 0xF;

    private DisplayImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        imageResOnFail = builder.imageResOnFail;
        cacheInMemory = builder.cacheInMemory;
        radius = builder.radius;
        corner = builder.corner;
        circle = builder.circle;
    }

    public int getImageOnLoading() {
        return imageResOnLoading;
    }

    public int getImageForEmptyUri() {
        return imageResForEmptyUri;
    }

    public int getImageOnFail() {
        return imageResOnFail;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    /**
     * A radius of 0, the Builder default, turns corner rounding off whatever the corner mask
     * holds.
     */
    public boolean shouldShowCorner() {
        return radius != 0;
    }

    public int getCorner() {
        return corner;
    }

    public boolean shouldShowImageOnLoading() {
        return imageResOnLoading != 0;
    }

    public boolean shouldShowImageOnFail() {
        return imageResOnFail != 0;
    }

    public boolean shouldShowImageForEmptyUri() {
        return imageResForEmptyUri != 0;
    }

    public int getImageRadius() {
        return radius;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * Uses every default: no placeholder images, memory caching on and no rounding.
     */
    public static DisplayImageOptions createSimple() {
        return new Builder().build();
    }

    /**
     * Copies every field into a fresh Builder, so later changes to the builder do not alter this
     * instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.imageResOnLoading = imageResOnLoading;
        builder.imageResForEmptyUri = imageResForEmptyUri;
        builder.imageResOnFail = imageResOnFail;
        builder.cacheInMemory = cacheInMemory;
        builder.radius = radius;
        builder.corner = corner;
        builder.circle = circle;

        return builder;
    }

    public static class Builder {
        /**
         * 0 means no resource. cacheInMemory defaults to true. corner defaults to all four
         * corners, which only matters once a non-zero radius is set.
         */
        private int imageResOnLoading = 0;
        private int imageResForEmptyUri = 0;
        private int imageResOnFail = 0;
        private int radius;
        private boolean cacheInMemory = true;
        private int corner = 0xF;
        private boolean circle = false;

        public Builder showImageOnLoading(int res) {
            imageResOnLoading = res;
            return this;
        }

        public Builder showImageForEmptyUri(int res) {
            imageResForEmptyUri = res;
            return this;
        }

        public Builder showImageOnFail(int res) {
            imageResOnFail = res;
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder showCornerRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * Takes a CORNER_* bitmask. For example, CORNER_TOP_LEFT | CORNER_TOP_RIGHT = 3 rounds
         * only the top two corners.
         */
        public Builder corner(int corner) {
            this.corner = corner;
            return this;
        }

        /**
         * When true, ImageLoader applies a circle crop and ignores radius and corner.
         */
        public Builder circle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
