/*
 * Wraps Glide calls that load image URLs into an ImageView, a callback or the cache. Methods that
 * take a placeholder convert the URL with WebUrlUtils.toHttps, pick the GIF path when it ends in
 * ".gif", and treat a placeholder of -1 as none; the rounded loaders fall back to
 * loadImageWithPlaceholder when the radius is zero or less. Requests run asynchronously and are
 * tied to the given context's lifecycle through Glide.with.
 */
package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.WebUrlUtils;

/**
 * 基于Glide的全局封装加载
 */
public class ImageLoader {

    /**
     * Delivers the decoded bitmap through the callback; DiskCacheStrategy.ALL stores both the
     * source data and the decoded result. Because onLoadCleared also reports onFailed, a caller
     * can get onFailed after onLoaded when Glide clears the target, for example when the context's
     * lifecycle ends.
     */
    public static void loadBitmap(Context context, String url, final ImageCallback callback) {
        Glide.with(context)
                .asBitmap().load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // A null callback or a null bitmap produces no callback at all.
                        if (callback != null && bitmap != null) {
                            callback.onLoaded(bitmap);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
    }

    public interface ImageCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    /**
     * Center-crops and then blurs the image; no corner rounding is applied, and the order means
     * the blur runs on the cropped bitmap.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new jp.wasabeef.glide.transformations.BlurTransformation(14, 3))
                .into(imageView);
    }

    /**
     * FitCenter scales the whole image to fit the view without cropping.
     */
    public static void loadCroppedImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.FitCenter())
                .into(imageView);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(Context context, String url, int width, int height) {
        // The url must not be null. GIF URLs are preloaded with 20 px rounded corners at width by
        // height; other URLs are preloaded as bitmaps at original size, ignoring width and height,
        // so a later display reuses the decoded result only when its options and size match.
        if (url.endsWith(".gif")) {
            RequestOptions options = new RequestOptions()
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20));

            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // 加载成功时的回调
                            AppLog.debug("Preload", "预加载成功");
                            // Returning true marks the event handled, so the preload target is not
                            // notified; both outcomes only log.
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // 加载失败时的回调
                            AppLog.debug("Preload", "预加载失败: " + e.getMessage());
                            return true;
                        }
                    }).apply(options)
                    .preload(width, height);

        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .preload();
        }
    }

    /**
     * @param context   应用程序的上下文
     * @param url       图片的URL
     * @param imageView 目标ImageView
     *                  功能描述：添加默认占位图加载图
     */
    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholder(context, url, imageView, com.gardenor.basiclib.R.drawable.course_intro_default);
    }

    /**
     * 默认加载图片
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResImg) {
        // Only null is rejected here; an empty URL is passed on to Glide, and returning early
        // leaves whatever the view already shows.
        if (url == null) {
            return;
        }

        url = WebUrlUtils.toHttps(url);
        // The suffix test is case-sensitive and sees query strings: "a.gif?x=1" takes the non-GIF
        // path. The GIF path applies no placeholder even when one is given.
        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(imageView);
        } else {
            // -1 means no placeholder; any other id is shown both while loading and on error.
            if (placeholderResImg == -1) {
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            } else {
                Glide.with(context).load(url)
                        .placeholder(placeholderResImg)
                        .error(placeholderResImg)
                        .into(imageView);
            }
        }
    }

    /**
     * 加载指定位置带圆角的gif图
     */
    public static void loadRoundGif(Context context, String url, final ImageView imageView, int placeholderResImg, int enableRoundCorner, final int loops) {
        // Loads with CenterCrop and corners rounded by enableRoundCorner pixels. GIFs go to a
        // custom target so the loop count can be set before playback starts; other images get only
        // an error drawable, with no placeholder while loading.
        AppLog.verbose("setRoundGif", "url:"+url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Trimming before the suffix test lets "a.gif " match as a GIF.
        url = url.trim();
        if (enableRoundCorner <= 0) {
            loadImageWithPlaceholder(context, url, imageView, placeholderResImg);
            return;
        }
        url = WebUrlUtils.toHttps(url);
        // CenterCrop runs first so the corners are cut from the cropped bitmap that fills the
        // view.
        RequestOptions options = new RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(enableRoundCorner));
        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            AppLog.verbose("setRoundGif", "onResourceReady");
                            // The drawable is set, then its loop count, then started; loops takes
                            // GifDrawable.setLoopCount values. A failed GIF only logs and leaves
                            // the view unchanged.
                            imageView.setImageDrawable(resource);
                            resource.setLoopCount(loops);
                            resource.start();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            AppLog.verbose("setRoundGif", "onLoadFailed");
                        }
                    });

        } else {
            if (placeholderResImg == -1) {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(context).load(url)
                        .apply(options)
                        .error(placeholderResImg)
                        .into(imageView);
            }
        }
    }


    /**
     * 默认加载圆角图片
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholderResImg, int enableRoundCorner) {
        // Same flow as loadRoundGif except the URL is not trimmed and a GIF goes straight into the
        // view, so it plays with its own loop count.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (enableRoundCorner <= 0) {
            loadImageWithPlaceholder(context, url, imageView, placeholderResImg);
            return;
        }

        url = WebUrlUtils.toHttps(url);

        RequestOptions options = new RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(enableRoundCorner));


        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(imageView);


        } else {
            if (placeholderResImg == -1) {
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(context).load(url)
                        .apply(options)
                        .error(placeholderResImg)
                        .into(imageView);
            }
        }

    }

}
