/*
 * Starts Lottie animations on a LottieAnimationView from a raw resource, an asset file or a file
 * path. Each public method rejects a null context or view and an empty source, makes the view
 * visible, stops the running animation and then applies the loaded composition from frame zero
 * with the requested looping. Raw and asset sources load asynchronously and play from a success
 * callback. The file source loads synchronously on the caller's thread and always loops.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.gardenor.basiclib.common.utils.log.AppLog;

public class LottieAnimHelper {
    /**
     * 开始一个lottie动画，动画资源来自raw
     *
     * @param ctx
     * @param jsonID
     * @param lottieAnimationView
     * @param repeat              是否循环动画
     */
    public static void playRawAnim(Context ctx, int jsonID, final LottieAnimationView lottieAnimationView, final boolean repeat) {
        // A resource id of 0 never refers to a real resource, so it is rejected along with a null
        // context or view.
        if (null == ctx || null == lottieAnimationView || 0 == jsonID) {
            AppLog.info("playLottieAnim " + jsonID + ":出错");
            return;
        }

        try {
            //开启lottieView,否则无法启动动画
            lottieAnimationView.setVisibility(View.VISIBLE);

            // Stopping the current animation first keeps the old composition from running on while
            // the new one loads.
            lottieAnimationView.cancelAnimation();
            // Only a success listener is attached; the try block covers only the synchronous calls
            // up to the start of the load.
            LottieCompositionFactory.fromRawRes(ctx, jsonID).addListener(composition -> {
                playLoadedCompositionCopy(lottieAnimationView, repeat, composition);
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.info("启动本地动画 " + jsonID + ":出错");
        }
    }

    /**
     * 播放动画
     *
     * @param lottieComposition
     */
    private static void playLoadedCompositionCopy(final LottieAnimationView lottieAnimationView, boolean repeat, LottieComposition lottieComposition) {
        // A null composition leaves the view visible with its previous content and nothing
        // playing.
        if (lottieComposition != null) {
            // Progress is reset before the new composition is set, so playback starts at the first
            // frame.
            lottieAnimationView.setProgress(0.f);
            lottieAnimationView.setComposition(lottieComposition);
            lottieAnimationView.loop(repeat);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * 开始一个lottie动画，动画的来自assets下对应的动画文件
     *
     * @param ctx
     * @param jsonPath
     * @param lottieAnimationView
     * @param repeat              是否循环动画
     */
    public static void playAssetAnim(Context ctx, String jsonPath, final LottieAnimationView lottieAnimationView, final boolean repeat) {
        if (null == ctx || null == lottieAnimationView || TextUtils.isEmpty(jsonPath)) {
            AppLog.info("playLottieAnim " + jsonPath + ":出错");
            return;
        }

        try {
            //开启lottieView,否则无法启动动画
            lottieAnimationView.setVisibility(View.VISIBLE);

            lottieAnimationView.cancelAnimation();
            // The callback runs once loading finishes; repeat and the view are captured as final
            // parameters for use there.
            LottieComposition.Factory.fromAssetFileName(ctx, jsonPath, composition -> {
                playLoadedComposition(lottieAnimationView, repeat, composition);
            });

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.info("启动本地动画 " + jsonPath + ":出错");
        }
    }

    /**
     * 播放动画
     *
     * @param lottieComposition
     */
    private static void playLoadedComposition(final LottieAnimationView lottieAnimationView, boolean repeat, LottieComposition lottieComposition) {
        if (lottieComposition != null) {
            lottieAnimationView.setProgress(0.f);
            lottieAnimationView.setComposition(lottieComposition);
            lottieAnimationView.loop(repeat);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * 同步加载动画文件并循环播放，imagePath为动画使用的图片资源目录
     *
     * @param ctx
     * @param jsonPath
     * @param imagePath           图片资源目录
     * @param lottieAnimationView
     */
    public static void playFileAnim(Context ctx, String jsonPath, String imagePath, final LottieAnimationView lottieAnimationView) {
        if (null == ctx || null == lottieAnimationView || TextUtils.isEmpty(jsonPath) || TextUtils.isEmpty(imagePath)) {
            AppLog.info("playLottieAnim " + jsonPath + ":出错");
            return;
        }

        try {
            //开启lottieView,否则无法启动动画
            lottieAnimationView.setVisibility(View.VISIBLE);
            // The image folder is set before the composition, so the images it references are
            // looked up under imagePath.
            lottieAnimationView.setImageAssetsFolder(imagePath);
            // Loaded synchronously, so the calling thread waits until the file is read and parsed.
            LottieComposition lottieComposition = LottieComposition.Factory.fromFileSync(ctx, jsonPath);
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setProgress(0.f);
            lottieAnimationView.setComposition(lottieComposition);
            // Looping is always on for file animations; this method takes no repeat flag.
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.info("启动本地动画 " + jsonPath + ":出错");
        }
    }
}
