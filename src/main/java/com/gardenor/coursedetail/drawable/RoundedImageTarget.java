/*
 * Image-loader target that shows a loaded bitmap in one ImageView. When any radius is positive,
 * each corner is rounded by its own radius; otherwise the plain bitmap is set. Chain the radius
 * setters and into() before loadFile or loadUrl; placeholder and error drawables go to the same
 * view. Radii are read when the bitmap arrives, so the values current at that moment are used.
 */
package com.gardenor.coursedetail.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.gardenor.basiclib.imageloader.ImageLoader;

import java.io.File;

/**
 * 支持四个角不同的圆弧
 */
public class RoundedImageTarget implements Target {
    private ImageView imageView;
    private float topLeftRadius = 0;
    private float topRightRadius = 0;
    private float bottomRightRadius = 0;
    private float bottomLeftRadius = 0;

    private void applyDrawable(Drawable drawable) {
        // A null view or drawable leaves the current image unchanged, so a load without a
        // placeholder keeps whatever was shown.
        if (imageView != null && drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public boolean hasCornerRadius() {
        // Only positive radii count; if all are zero or negative, the bitmap is shown unrounded.
        return topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0;
    }

    public RoundedImageTarget setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    public RoundedImageTarget setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        return this;
    }

    public void loadFile(Context context, File file){
        ImageLoader.getInstance().loadImage(context, file, this);
    }

    public void loadUrl(Context context, String url){
        ImageLoader.getInstance().loadImage(context, url, this);
    }

    public RoundedImageTarget setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    public RoundedImageTarget setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        return this;
    }

    public RoundedImageTarget setRadius(float radius) {
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        this.bottomLeftRadius = radius;
        return this;
    }

    /**
     * The argument order here is clockwise: top-left, top-right, bottom-right, bottom-left.
     */
    public RoundedImageTarget setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeft;
        return this;
    }

    /**
     * Must be called before the bitmap arrives; with no view set, loaded and placeholder images
     * are dropped.
     */
    public RoundedImageTarget into(ImageView imageView) {
        this.imageView = imageView;
        // Picasso holds targets by weak reference, so tagging the view with this target keeps it
        // alive as long as the view, using the view's id as the tag key.
        if (imageView != null) {
            //让View持有本Target的引用
          imageView.setTag(imageView.getId(), this);
        }
        return this;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        applyDrawable(errorDrawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A null bitmap is ignored, and the view keeps the placeholder.
        if (bitmap == null) {
            return;
        }
        if (hasCornerRadius()) {
            RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(bitmap);
            // The whole bitmap fills the bounds. RoundedBitmapDrawable.setRadii takes bottom-left
            // before bottom-right, so the fields are passed in that order.
            drawable.setRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
            applyDrawable(drawable);
        }else {//正常处理
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        applyDrawable(placeHolderDrawable);
    }
}
