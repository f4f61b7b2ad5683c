/*
 * Converts a successful response into a Bitmap through the shared BitmapConverter and closes the
 * response afterwards; subclasses still supply onSuccess.
 */
package network.callback;

import android.graphics.Bitmap;

import com.gardenor.basiclib.network.convert.BitmapConverter;

import okhttp3.Response;

/**
 * 描    述：Bitmap 响应回调
 */
public abstract class BitmapCallback extends ResponseCallback<Bitmap> {

    @Override
    public Bitmap convertSuccess(Response response) throws Exception {
        Bitmap bitmap = BitmapConverter.getInstance().convertResponse(response);
        response.close();
        return bitmap;
    }

}
