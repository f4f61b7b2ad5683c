/*
 * Loads Lottie animations into a LottieAnimationView, either from the app's assets or from a JSON
 * file on disk whose images are also read from disk. For the file route, the JSON is read whole,
 * an image delegate is installed that resolves each image asset to imageDir plus the asset's file
 * name, and the composition is parsed through the Lottie factory. When the composition arrives,
 * the view is rewound to progress 0 and started. An exception thrown while reading or parsing is
 * printed and swallowed, so the caller gets no failure signal.
 */
package com.gardenor.raccoon.common.utils;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONObject;

public class LottieUtil {

    private static final String TAG = "LottieUtil";

    /**
     * Delegates with times = -1, so the animation repeats forever and reverses direction at each
     * end.
     */
    public static void loadAnimation(String path, String imageDir, LottieAnimationView view){
        loadAnimationWithRepeat(path, imageDir, view, -1);
    }

    /** Loads an animation shipped in the app's assets; the caller plays it. */
    public static void loadAnimation(LottieAnimationView view, String path, String imageDir){
        view.setImageAssetsFolder(imageDir);
        view.setAnimation(path);
    }

    /**
     * path is a file-system path to the JSON. imageDir is joined to each asset file name by plain
     * concatenation, so it must end with a separator. Any times other than -1 leaves the view's
     * repeat settings as they were.
     */
    public static void loadAnimationWithRepeat(String path, String imageDir, final LottieAnimationView view,int times){
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            StringBuilder builder = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without their line breaks, which JSON tolerates because
                    // breaks between tokens are only whitespace.
                    builder.append(line);
                }
            } finally {
                reader.close();
            }
            // Building a JSONObject makes malformed text fail here, inside the try; the object is
            // turned back into a string for the factory below.
            final JSONObject json = new JSONObject(builder.toString());
            view.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    FileInputStream inputStream = null;
                    Bitmap bm = null;
                    try {
                        // Example: imageDir "/x/img/" and asset file "a.png" give "/x/img/a.png".
                        inputStream = new FileInputStream(imageDir + asset.getFileName());
                        bm = NBSBitmapFactoryInstrumentation.decodeStream(inputStream);
                        if (bm == null) {
                            // A 1x1 ALPHA_8 bitmap stands in when decoding yields null, so the
                            // delegate hands Lottie a blank image rather than null.
                            bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // The same placeholder covers a missing image file.
                        bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }

                    return bm;
                }
            });

            // Infinite repeat with REVERSE plays forward, then backward, and so on.
            if(times == -1){
                view.setRepeatMode(ValueAnimator.REVERSE);
                view.setRepeatCount(ValueAnimator.INFINITE);
            }
            LottieComposition.Factory.fromJsonString(String.valueOf(json), new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {

                    // A null composition means parsing failed; the view is left untouched.
                    if(composition == null){
                        return;
                    }
                    // Cancel and rewind before swapping compositions, so playback starts at the
                    // first frame rather than at the old progress.
                    view.cancelAnimation();
                    view.setProgress(0);
                    view.setComposition(composition);
                    view.playAnimation();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
