/*
 * Puts Picasso and Glide behind one singleton for loading images into views. The URL displayImage
 * overloads all funnel into the five-argument one. That method rewrites the URL through
 * WebUrlUtils.toHttps, handles an empty URL, then has initRequest turn DisplayImageOptions into
 * placeholder, error, transform and cache settings on a Picasso request. loadImage sends a URL or
 * a file to a Picasso Target with the application context. setGif, setPic and setPicToView use
 * Glide instead, and setPic sends GIF URLs to setGif by their suffix.
 */
package com.gardenor.basiclib.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.gardenor.basiclib.util.WebUrlUtils;

import java.io.File;

/**
 * 供外部调用的图片加载工具类
 */
public class ImageLoader {
    public static final String TAG = "ImageLoader";

    /**
     * The JVM initializes Holder on the first getInstance call, so INSTANCE is created lazily and
     * exactly once.
     */
    private static final class Holder {
        private static final ImageLoader INSTANCE = new ImageLoader();

        static ImageLoader instance() {
            return INSTANCE;
        }
    }

    public static ImageLoader getInstance() {
        return Holder.instance();
    }

    /**
     * 加载图片
     *
     * @param url       图片url
     * @param imageView
     */
    public void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, null);
    }

    /**
     * 加载图片
     *
     * @param url       图片url
     * @param imageView
     * @param options   DisplayImageOptions
     */
    public void displayImage(final String url, final ImageView imageView, DisplayImageOptions options) {
        // Defaults fit to true, so the image is scaled to the view's size.
        displayImage(url, imageView, options, true, null);
    }

    public void displayImage(final String url, final ImageView imageView, DisplayImageOptions options, Callback callback) {
        displayImage(url, imageView, options, true, callback);
    }

    /**
     * 加载图片
     *
     * @param url
     * @param imageView
     * @param fit       是否按控件尺寸缩放
     */
    public void displayImage(final String url, final ImageView imageView, DisplayImageOptions options, boolean fit) {
        displayImage(url, imageView, options, fit, null);
    }

    /**
     * 加载图片
     *
     * @param url
     * @param imageView
     * @param options
     * @param fit
     * @param callback
     */
    public void displayImage(String url, final ImageView imageView, DisplayImageOptions options, boolean fit, Callback callback) {
        // A null view returns without loading anything.
        if (null == imageView) {
            return;
        }
        // 转换URL路径
        url = WebUrlUtils.toHttps(url);
        // For a URL that is empty after conversion, no Picasso request is made. With options, the
        // empty-URI resource id is set directly, and 0 is passed as is when it is unset. Without
        // options, the view keeps whatever it already showed.
        if (TextUtils.isEmpty(url)) {
            if (null != options) {
                imageView.setImageResource(options.getImageForEmptyUri());
            }
            return;
        }
        RequestCreator request = Picasso.with(imageView.getContext()).load(url);
        // fit() resizes the image to the ImageView's measured bounds.
        if (fit) {
            request.fit();
        }
        initRequest(request, options);

        // The callback, null when it comes from the shorter overloads, is handed to Picasso
        // unchanged.
        request.into(imageView, callback);
    }

    /**
     * 加载图片
     * @param url
     * @param target
     */
    public void loadImage(Context context, String url, Target target) {
        // Unlike displayImage, the empty check runs before the https conversion, and an empty URL
        // leaves the target untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 转换URL路径
        url = WebUrlUtils.toHttps(url);
        // Picasso is given the application context, so the request does not hold on to a
        // shorter-lived context passed in by the caller.
        if (null != context) {
            context = context.getApplicationContext();
        }

        Picasso.with(context).load(url).into(target);
    }

    /**
     * 加载文件中的图片
     * @param url
     * @param target
     */
    public void loadImage(Context context, File url, Target target) {
        if (url == null) {
            return;
        }
        if (null != context) {
            context = context.getApplicationContext();
        }

        Picasso.with(context).load(url).into(target);
    }

    /**
     * 加载本地图片
     *
     * @param resDrawable
     * @param imageView
     * @param options
     */
    public void displayImage(int resDrawable, ImageView imageView, DisplayImageOptions options) {
        // Resource ids of 0 or below, or a null view, skip the load. Unlike URL loads, a local
        // resource is always fit to the view.
        if (resDrawable <= 0 || imageView == null) {
            return;
        }
        RequestCreator request = Picasso.with(imageView.getContext()).load(resDrawable).fit();
        initRequest(request, options);

        request.into(imageView);
    }

    /**
     * A null options leaves the request with Picasso's defaults.
     */
    private void initRequest(RequestCreator request, DisplayImageOptions options) {
        if (null == options) {
            return;
        }

        if (options.shouldShowImageOnLoading()) {
            request.placeholder(options.getImageOnLoading());
        }

        if (options.shouldShowImageOnFail()) {
            request.error(options.getImageOnFail());
        }

        // The empty-URI image serves as the placeholder only when no loading image is set, so the
        // loading placeholder takes effect when both are set.
        if (options.shouldShowImageForEmptyUri() && !options.shouldShowImageOnLoading()) {
            request.placeholder(options.getImageForEmptyUri());
        }

        // The circle crop wins over rounded corners. With neither set, no transform is added.
        if (options.isCircle()) {
            request.transform(new CircleTransformation());
        } else if (options.shouldShowCorner()) {
            int corner = options.getCorner();
            int radius = options.getImageRadius();
            // A full mask uses the uniform RoundTransformation. Any other mask gives a radius for
            // each corner.
            if (corner == DisplayImageOptions.CORNER_ALL) {
                request.transform(new RoundTransformation(radius));
            } else {
                // XOR flips the mask, so a corner gets the radius when its flipped bit is 0, which
                // means it was set. Example: mask 3 (the top two) becomes 12. 12&1 and 12&2 are 0,
                // so the top corners get the radius. 12&4 and 12&8 are not 0, so the bottom
                // corners get 0.
                corner ^= 0xF;
                int topLeft = (corner & DisplayImageOptions.CORNER_TOP_LEFT) == 0 ? radius : 0;
                int topRight = (corner & DisplayImageOptions.CORNER_TOP_RIGHT) == 0 ? radius : 0;
                int bottomLeft = (corner & DisplayImageOptions.CORNER_BOTTOM_LEFT) == 0 ? radius : 0;
                int bottomRight = (corner & DisplayImageOptions.CORNER_BOTTOM_RIGHT) == 0 ? radius : 0;
                request.transform(new CustomRoundTransformation(topLeft, topRight, bottomLeft, bottomRight));
            }
        }
        // NO_CACHE skips reading from the memory cache and NO_STORE skips writing to it.
        if (!options.isCacheInMemory()) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
    }

    /**
     * 设置GIF图片
     *
     * @param cxt       上下文
     * @param id        资源ID
     * @param imageView ImageView
     */
    public void setGif(Context cxt, int id, ImageView imageView) {

        // Any exception thrown while building or starting the Glide request is printed and
        // swallowed, so callers never see it.
        try {
            Glide.with(cxt).asGif().load(id).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置GIF图片
     *
     * @param cxt       上下文
     * @param id        资源地址
     * @param imageView ImageView
     */
    public void setGif(Context cxt, String id, ImageView imageView) {

        try {
            Glide.with(cxt).asGif().load(id).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用Glide设置图片
     * @param cxt
     * @param url
     * @param imageView
     * @param loadingResId 加载中占位图，-1 表示不设置
     * @param errorResId 失败占位图，-1 表示不设置
     */
    public void setPic(Context cxt, String url, ImageView imageView, int loadingResId, int errorResId) {
        // Only null is rejected here. There is no empty-URL check as in displayImage.
        if (url == null) {
            return;
        }
        url = WebUrlUtils.toHttps(url);
        // Matching is case-sensitive on the end of the converted URL, so only URLs ending exactly
        // in ".gif" take the GIF path.
        if (url.endsWith(".gif")) {
            setGif(cxt,url,imageView);
        } else {
            RequestBuilder<Drawable> requestOf = Glide.with(cxt).load(url);
            // -1 means "not set" for either id. The error id doubles as Glide's fallback, which is
            // shown when the model is null.
            if (loadingResId == -1 && errorResId == -1) {
                requestOf.into(imageView);
            } else if (loadingResId == -1) {
                requestOf.error(errorResId).fallback(errorResId).into(imageView);
            } else if (errorResId == -1) {
                requestOf.placeholder(loadingResId).into(imageView);
            } else {
                requestOf.placeholder(loadingResId).error(errorResId).fallback(errorResId).into(imageView);
            }
        }
    }

    public void setPicToView(Context cxt, String url, View view, OnResourceReadyListener onResourceReadyListener) {
        // centerCrop is applied before the drawable is delivered. This target draws nothing into
        // the view itself; the listener receives the drawable.
        RequestBuilder<Drawable> requestOf = Glide.with(cxt).load(url);
        requestOf.centerCrop().into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                onResourceReadyListener.onResourceReady(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

        });
    }


    private ImageLoader() {
    }
}
