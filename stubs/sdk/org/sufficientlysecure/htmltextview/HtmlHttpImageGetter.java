/*
 * Stand-in for html-textview (org.sufficientlysecure:html-textview, not served by any registry):
 * the image getter for <img> tags. Each image starts as an empty placeholder; a background thread
 * downloads it over HTTP (relative sources are resolved against the base URL), and on the main
 * thread the placeholder takes the picture, scaled to the text view's width when
 * matchParentWidth is set (else as large as fits), and the text view lays out again.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private static final String TAG = "HtmlHttpImageGetter";
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "html-image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final WeakReference<TextView> container;
    private final String baseUrl;
    private final boolean matchParentWidth;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HtmlHttpImageGetter(TextView textView, @Nullable String baseUrl, boolean matchParentWidth) {
        this.container = new WeakReference<>(textView);
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable placeholder = new UrlDrawable();
        String url = resolve(source);
        if (url == null) {
            return placeholder;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) {
                main.post(() -> show(placeholder, bitmap));
            }
        });
        return placeholder;
    }

    private String resolve(String source) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        try {
            return baseUrl == null ? new URL(source).toString() : new URL(new URL(baseUrl), source).toString();
        } catch (java.net.MalformedURLException e) {
            Log.w(TAG, "not an image URL: " + source);
            return null;
        }
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.w(TAG, "image not loaded: " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void show(UrlDrawable placeholder, Bitmap bitmap) {
        TextView textView = container.get();
        if (textView == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available > 0 && width > 0 && (matchParentWidth || width > available)) {
            height = (int) ((long) height * available / width);
            width = available;
        }
        drawable.setBounds(0, 0, width, height);
        placeholder.setDrawable(drawable);
        // The spans keep the placeholder: laying the text out again gives the picture its room.
        textView.setText(textView.getText());
    }

    /** The drawable handed to Html before the picture has arrived; then it draws the picture. */
    private static final class UrlDrawable extends Drawable {
        private Drawable drawable;

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            setBounds(drawable.getBounds());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
