/*
 * Decodes a whole OkHttp response body as an image through one shared instance.
 */
package com.gardenor.basiclib.network.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Decodes a response body into a Bitmap.
 */
public class BitmapConverter {

    private static final BitmapConverter INSTANCE = new BitmapConverter();

    public static BitmapConverter getInstance() {
        return INSTANCE;
    }

    public Bitmap convertResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("response body is null");
        }
        // A missing body throws; a body that is not a decodable image gives null from
        // BitmapFactory rather than an exception.
        return BitmapFactory.decodeStream(body.byteStream());
    }
}
