/*
 * Wraps Glide to load remote images into ImageView targets, hand decoded bitmaps to a callback,
 * and warm the cache before display. Most view-loading methods funnel into
 * loadImageWithPlaceholder. That method converts the URL with WebUrlUtils.toHttps and chooses a
 * GIF or static request by the ".gif" suffix. The rounded variants add a center-crop plus
 * RoundedCorners transform, and delegate to loadImageWithPlaceholder when the radius is zero or
 * less. For static images an errorRid of -1 sets no error drawable; any other value becomes the
 * error image.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.log.AppLog;

public class ImageLoader2 {

    /**
     * 以bitmap方式加载指定地址的图片
     *
     * @param cxt
     * @param url      图片地址
     * @param callback
     */
    public static void loadBitmap(Context cxt, String url, final BitmapCallback callback) {
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result. The
        // CustomTarget gets the bitmap instead of a view, so the caller decides what to do with
        // it.
        Glide.with(cxt).asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A null bitmap calls neither onSuccess nor onFailure.
                if (callback != null && resource != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide clears the target when the request is cleared or its lifecycle ends, and
                // that is reported as a failure too, even after a successful load.
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * onFailure takes no argument, so the caller cannot tell a failed load from a cleared one.
     */
    public interface BitmapCallback {
        void onSuccess(Bitmap bitmap);
        void onFailure();
    }



    /**
     * url must be non-null because endsWith is called on it directly. GIF URLs are preloaded as
     * drawables with a 20px corner transform at preloadW by preloadH. Other URLs are preloaded as
     * bitmaps at original size and ignore both sizes.
     */
    public static void preloadImage(Context cxt, String url, int preloadW, int preloadH) {
        // 根据URL类型决定预加载方式
        if (url.endsWith(".gif")) {
            // GIF预加载
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(20)); // 20px圆角

            ((RequestBuilder) Glide.with(cxt)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        // Both listener methods return true, which tells Glide the event is
                        // handled so the target is not notified; for a preload only the log line
                        // results.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            AppLog.debug("Preload","预加载成功");
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            AppLog.debug("Preload","预加载失败: " + e.getMessage());
                            return true;
                        }
                    })
                    .apply(options)
                    .preload(preloadW, preloadH);

        } else {
            // 普通图片预加载
            ((RequestBuilder) Glide.with(cxt)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .preload(); // 预加载原始尺寸
        }
    }

    /**
     * 加载图片
     *
     * @param cxt
     * @param urlStr
     * @param iv
     */
    public static void loadImage(Context cxt, String urlStr, ImageView iv) {
        // course_intro_default serves as both fallback and error drawable for static images.
        loadImageWithPlaceholder(cxt, urlStr, iv, R.drawable.course_intro_default);
    }



    /**
     * 加载图片，errorRid 为 -1 时不设置错误图
     *
     * @param cxt
     * @param urlStr
     * @param iv
     */
    public static void loadImageWithPlaceholder(Context cxt, String urlStr, ImageView iv, int errorRid) {
        // A null URL returns before any request, leaving the view's current image in place.
        if (urlStr == null) {
            return;
        }
        urlStr = WebUrlUtils.toHttps(urlStr);
        // endsWith is case-sensitive and runs on the converted URL, so ".GIF" or a query string
        // after ".gif" takes the static path. The GIF path sets no error drawable, so errorRid is
        // not applied there.
        if (urlStr.endsWith(".gif")) {
            Glide.with(cxt).asGif().load(urlStr)
                    .into(iv);
        } else {
            // With any errorRid other than -1, the same resource is Glide's fallback for a null
            // model and its error drawable for a failed load.
            if (errorRid == -1)
                Glide.with(cxt).load(urlStr)
                        .into(iv);
            else
            ((RequestBuilder) ((RequestBuilder) Glide.with(cxt).load(urlStr).fallback(errorRid))
                    .error(errorRid)).into(iv);
        }

    }


    public static void loadImageFromView(String urlStr, ImageView iv) {
        loadImage(iv.getContext(), urlStr, iv);
    }

    public static void loadImageFromViewWithError(String urlStr, ImageView iv, int errorRes) {
        loadImageWithPlaceholder(iv.getContext(), urlStr, iv, errorRes);
    }

    /**
     * Passing -1 means static images get no error drawable.
     */
    public static void loadImageFromViewNoError(String urlStr, ImageView iv) {
        loadImageWithPlaceholder(iv.getContext(), urlStr, iv, -1);
    }

    /**
     * 加载圆角图片，GIF 按指定次数循环播放
     *
     * @param cxt
     * @param urlStr
     * @param iv
     * @param errorRid
     * @param radiPx
     * @param count
     */
    public static void loadRoundedGif(Context cxt, String urlStr, final ImageView iv,
                                      int errorRid, int radiPx, final int count) {
        AppLog.info("setRoundGif","url:"+urlStr);
        // This is checked before trim, so a whitespace-only URL passes here and becomes empty
        // after trimming.
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }
        urlStr=urlStr.trim();
        // With radius zero or less the GIF is loaded straight into the view, so count is not
        // applied.
        if (radiPx <= 0) {
            loadImageWithPlaceholder(cxt, urlStr, iv, errorRid);

            return;
        }


            urlStr = WebUrlUtils.toHttps(urlStr);
        // The MultiTransformation runs CenterCrop before RoundedCorners with radiPx, so the
        // corners are cut from the cropped image.
        RequestOptions options = new RequestOptions();
        //设置裁剪
        options.centerCrop();
        //设置圆角
        options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(radiPx)));
        // Glide applies a bitmap transform given to transform to GIF frames too, so animated
        // results get the same crop and corners.
        if (urlStr.endsWith(".gif")) {
            Glide.with(cxt).asGif().load(urlStr)
                    .apply(options)
                    .into(new SimpleTarget<GifDrawable>() {
                        // A custom target is used so the loop count can be set before start();
                        // count follows GifDrawable.setLoopCount, where LOOP_FOREVER and
                        // LOOP_INTRINSIC are special values.
                        @Override
                        public void onResourceReady(GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            AppLog.info("setRoundGif","onResourceReady");
                            iv.setImageDrawable(resource);
                            resource.setLoopCount(count);
                            resource.start();
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The GIF request carries no error drawable, so the view keeps its
                            // previous image on failure.
                            super.onLoadFailed(errorDrawable);
                            AppLog.info("setRoundGif","onLoadFailed");
                        }
                    });
        } else {
            // Unlike loadImageWithPlaceholder, only an error drawable is set here, not a fallback.
            if (errorRid == -1)
                Glide.with(cxt).load(urlStr)
                        .apply(options)
                        .into(iv);
            else
            ((RequestBuilder) Glide.with(cxt)
                    .load(urlStr)
                    .apply(options)
                    .error(errorRid))
                    .into(iv);
        }

    }

    public static void loadRoundedImage(Context cxt, String urlStr, ImageView iv,
                                        int errorRid, int radiPx) {
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }

        // Example: radiPx 0 loads through loadImageWithPlaceholder, which also sets errorRid as
        // the fallback.
        if (radiPx <= 0) {

            loadImageWithPlaceholder(cxt, urlStr, iv, errorRid);

            return;
        }

        urlStr = WebUrlUtils.toHttps(urlStr);
        RequestOptions options = new RequestOptions();
        //设置裁剪
        options.centerCrop();
        //设置圆角
        options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(radiPx)));
        // The GIF branch sets no error drawable; errorRid applies only to static images.
        if (urlStr.endsWith(".gif")) {
            Glide.with(cxt).asGif().load(urlStr)
                    .apply(options)
                    .into(iv);
        } else {
            if (errorRid == -1)
                Glide.with(cxt).load(urlStr)
                        .apply(options)
                        .into(iv);
            else
                ((RequestBuilder) Glide.with(cxt)
                        .load(urlStr)
                        .apply(options)
                        .error(errorRid))
                        .into(iv);
        }

    }

}
