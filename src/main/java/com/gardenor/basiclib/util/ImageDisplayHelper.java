/*
 * Builds DisplayImageOptions for one shared ImageLoader and loads drawable resources through it.
 * Each builder sets an image for loading, for an empty URI and for failure, and turns on memory
 * caching. The single-drawable variants pass one resource to all three slots, and the rounded
 * variants add a corner radius.
 */
package com.gardenor.basiclib.util;

import android.widget.ImageView;

import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;

/**
 * @Description 图片显示帮助类
 */
public class ImageDisplayHelper {

    /**
     * Taken from ImageLoader.getInstance() when the class loads; the field is public and mutable,
     * so reassigning it changes the loader every display call here uses.
     */
    public static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * 加载drawable中的图片
     */
    public static void displayDrawable(int resId, ImageView iv, DisplayImageOptions options) {
        imageLoader.displayImage("drawable://" + resId, iv, options);
    }

    /**
     * 加载图片显示的配置
     */
    public static DisplayImageOptions buildLoadingOptions(int lodingDraw) {
        // One drawable fills the loading, empty-URI and failure slots, with memory caching on.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(lodingDraw)
                .showImageForEmptyUri(lodingDraw)
                .showImageOnFail(lodingDraw)
                .cacheInMemory(true)
                .cacheInMemory(true)
                .build();
        return options;
    }

    /**
     * 加载图片显示中的配置
     */
    public static DisplayImageOptions buildOptionsForDraw(int draw) {
        // Shorthand that fills all three state slots of buildOptionsWithStates with the same
        // drawable.
        return buildOptionsWithStates(draw, draw, draw);
    }

    /**
     * Each call returns a new options object, so callers that reuse one configuration can keep the
     * result instead of rebuilding it.
     */
    public static DisplayImageOptions buildOptionsWithStates(int lodingDraw,
                                                             int emptyDraw,
                                                             int errorDraw) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(lodingDraw)
                .showImageForEmptyUri(emptyDraw)
                .showImageOnFail(errorDraw)
                .cacheInMemory(true)
                .build();
        return options;
    }

    /**
     * 加载圆角图片使用的配置
     */
    public static DisplayImageOptions buildRoundedOptions(int draw, int cornerRadius) {
        // Shares one drawable across the three states and passes the corner radius through
        // unchanged.
        return buildRoundedOptionsWithStates(draw, draw, draw, cornerRadius);
    }

    public static DisplayImageOptions buildRoundedOptionsWithStates(int lodingDraw,
                                                                      int emptyDraw,
                                                                      int errorDraw,
                                                                      int cornerRadius) {
        // Loading, empty-URI and failure images are set here, with memory caching and the given
        // corner radius.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(lodingDraw)
                .showImageForEmptyUri(emptyDraw)
                .showImageOnFail(errorDraw)
                .cacheInMemory(true)
                .showCornerRadius(cornerRadius)
                .build();
        return options;
    }


}
