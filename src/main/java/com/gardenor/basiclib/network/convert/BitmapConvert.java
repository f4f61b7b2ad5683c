package com.gardenor.basiclib.network.convert;

import android.graphics.Bitmap;

import okhttp3.Response;

/**
 * Decodes a response body into a Bitmap (same decoding as BitmapConverter).
 */
public class BitmapConvert {

    private static final BitmapConvert INSTANCE = new BitmapConvert();

    public static BitmapConvert getInstance() {
        return INSTANCE;
    }

    public Bitmap convert(Response response) throws Exception {
        return BitmapConverter.getInstance().convertResponse(response);
    }
}
