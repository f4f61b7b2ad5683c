/*
 * Splits one loaded bitmap into its four quarters and shows each quarter in its own ImageView,
 * rounding only that quarter's outer corner, so four tiles laid out 2×2 read as one rounded image.
 * Pass the views to setViews in the order top-left, top-right, bottom-right, bottom-left, and set
 * the radius before loading. The work happens in onBitmapLoaded when the image loader delivers the
 * bitmap.
 */
package com.gardenor.coursedetail.drawable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.gardenor.basiclib.imageloader.ImageLoader;

import java.io.File;

/**
 * 四个角圆角图片加载
 */
public class FourCornerImageTarget implements Target {
        private ImageView[] views = new ImageView[4];
        private int radius = 10;
        /**
         * v holds a quarter as fractions (left, top, right, bottom), then radii for top-left,
         * top-right, bottom-right and bottom-left; v[7] comes before v[6] because
         * RoundedBitmapDrawable.setRadii takes bottom-left before bottom-right. A null view slot
         * is skipped.
         */
        private void drawCorner(Bitmap bitmap, ImageView view, float[] v) {
            if(view == null) return;
            RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(bitmap, v[0],v[1],v[2],v[3]);
            drawable.setRadii(v[4], v[5], v[7], v[6]);
            view.setImageDrawable(drawable);
        }

        public void loadFile(Context context,File file) {
            ImageLoader.getInstance().loadImage(context, file, this);
        }

        public void loadUrl(Context context,String url) {
            // A finishing or destroyed Activity starts no load; any other context always loads.
            if(context instanceof Activity) {
                Activity activity = (Activity) context;
                if(activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
            }
            ImageLoader.getInstance().loadImage(context, url, this);
        }

        public FourCornerImageTarget setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public FourCornerImageTarget setViews(ImageView... views) {
            // At most four views are copied and extras are ignored; slots past the given count
            // keep whatever an earlier call set.
            int count = views.length < 4 ? views.length: 4;
            for (int i = 0; i < count; i++) {
                this.views[i] = views[i];
            }
            return this;
        }

        /**
         * A failed load leaves the views unchanged.
         */
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (bitmap == null) {
                return;
            }
            // The radius is read here, at delivery time, so the last value set before the bitmap
            // arrives is used. Each row keeps only its quarter's outer corner round; for a 200×100
            // bitmap, the top-right row crops (100, 0, 200, 50).
            float[][] crop = {
                    {
                        0, 0, 0.5f, 0.5f,
                        radius, 0, 0, 0,
                    },
                    {
                        0.5f, 0, 1, 0.5f,
                        0, radius, 0, 0,
                    },
                    {
                        0.5f, 0.5f, 1, 1,
                        0, 0, radius, 0,
                    },
                    {
                        0, 0.5f, 0.5f, 1,
                        0, 0, 0, radius,
                    },
            };
            for (int i = 0; i < 4;i++) {
                drawCorner(bitmap, views[i], crop[i]);
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
}
