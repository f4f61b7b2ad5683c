/*
 * Decodes the response body into a Bitmap through BitmapConvert, then closes the response before
 * returning it.
 */
package app.net.callback;

import android.graphics.Bitmap;

import com.gardenor.basiclib.network.convert.BitmapConvert;

import okhttp3.Response;

public abstract class BitmapCallback extends ResponseCallback<Bitmap> {

    @Override
    public Bitmap parse(Response rawResponse) throws Exception {
        Bitmap bitmap = BitmapConvert.getInstance().convert(rawResponse);
        rawResponse.close();
        return bitmap;
    }
}
