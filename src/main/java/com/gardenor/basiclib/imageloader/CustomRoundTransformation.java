/*
 * Picasso transformation that redraws the image through a rounded-rectangle path, with a separate
 * radius for each corner, onto a new bitmap of the same size.
 */
package com.gardenor.basiclib.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds each corner of the image with its own radius (0 leaves the corner square).
 */
public class CustomRoundTransformation implements Transformation {

    private final float topLeft;
    private final float topRight;
    private final float bottomLeft;
    private final float bottomRight;

    /**
     * The int radii are stored as floats for the path, and they print in that form in key.
     */
    public CustomRoundTransformation(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // addRoundRect takes x and y radius pairs clockwise from the top-left corner, so
        // bottomRight comes before bottomLeft here.
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        // The source is recycled because a new bitmap is returned in its place.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso caches by this key, so each set of radii gets its own cache entry; the radii
        // print as floats, e.g. round(8.0,8.0,0.0,0.0).
        return "round(" + topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight + ")";
    }
}
