/*
 * Loads Lottie animations from files under StorageUtil.getLottieDir() rather than from packaged
 * assets. A JSON path relative to that directory is opened as a stream and handed to the view, and
 * when an image folder is known an image delegate is installed that decodes each asset's bitmap
 * from that folder on request. loadAnimation derives the folder as "images" beside the JSON, while
 * loadAnimationWithImages takes it explicitly. The constants are relative paths for these methods,
 * mostly in JSON and image-folder pairs.
 */
package com.gardenor.raccoon.common.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileInputStream;

@NBSInstrumented
public class LottieHelper {
    private static final String TAG = "LottieHelper";


    /**
     * Each *_JSON is a path relative to the Lottie directory and each *_IMAGES the folder its
     * bitmaps are read from; this pair follows the images-beside-the-JSON layout that
     * loadAnimation derives.
     */
    public static final String QUIZ_RIGHT_TICK_JSON = "lottie/quiz/quiz_right_tick/quiz_right_tick.json";

    public static final String QUIZ_RIGHT_TICK_IMAGES = "lottie/quiz/quiz_right_tick/images";

    public static final String CHANGE_SKIN_BEFORE_JSON = "lottie_anim/change_skin_before/change_skin_before.json";

    public static final String CHANGE_SKIN_BEFORE_IMAGES = "lottie_anim/change_skin_before/images";
    public static final String CHANGE_SKIN_DONE_JSON = "lottie_anim/change_skin_done/change_skin_done.json";

    /**
     * The trailing slash is harmless: setImageAssets strips it before joining.
     */
    public static final String CHANGE_SKIN_DONE_IMAGES = "lottie_anim/change_skin_done/images/";

    public static final String BOX_SHAKE_JSON = "lottie_anim/box_shake/box_shake.json";

    public static final String BOX_SHAKE_IMAGES = "lottie_anim/box_shake/images";

    public static final String OPEN_TREASURE_BOX_JSON = "lottie_anim/open_treasure_box/open_treasure_box.json";

    public static final String OPEN_TREASURE_BOX_IMAGES = "lottie_anim/open_treasure_box/images";
    public static final String TUICHUZHUANCHANG_JSON = "lottie/tuichuzhuanchang/tuichuzhuanchang.json";
    public static final String TUICHUZHUANCHANG_IMAGES = "lottie/tuichuzhuanchang/images";
    public static final String PB_HOME_BEAN_LIGHT_JSON = "lottie/pb_home_bean/pb_home_bean_light.json";
    public static final String PB_HOME_BEAN_IMAGES = "lottie/pb_home_bean/images/";
    public static final String JIUYIN_TOUCH_JSON = "lottie/jiuyin_touch/touch.json";
    public static final String JIUYIN_TOUCH_IMAGES = "lottie/jiuyin_touch/images";
    /**
     * 下载icon动画
     */
    public static final String DOWNLOAD_ANIM_JSON = "download/xiao5yuandixunhuanrun.json";
    /**
     * loadAnimation on DOWNLOAD_ANIM_JSON derives "download/images", the same folder as this value
     * once its slash is stripped.
     */
    public static final String DOWNLOAD_IMAGES = "download/images/";
    public static final String DOWNLOAD_AR_JSON = "download/xiao5yuandixunhuanrun_ar.json";

    public static final String CHANGE_SKIN_PROCESS_JSON = "lottie_anim/change_skin_process/change_skin_process.json";
    public static final String CHANGE_SKIN_PROCESS_IMAGES = "lottie_anim/change_skin_process/images/";

    /**
     * Same strings as CHANGE_SKIN_DONE_JSON and CHANGE_SKIN_DONE_IMAGES, so either pair loads the
     * same files.
     */
    public static final String CHANGE_SKIN_DONE_ASSET_JSON = "lottie_anim/change_skin_done/change_skin_done.json";
    public static final String CHANGE_SKIN_DONE_ASSET_IMAGES = "lottie_anim/change_skin_done/images/";

    public static final String PAGE_LOADING_JSON = "lottie_page_loading/page_dialog_loading.json";
    public static final String PAGE_LOADING_IMAGES = "lottie_page_loading/images";

    /**
     * Unlike the final constants, these can be reassigned by any code, which changes what every
     * later caller loads.
     */
    public static String SAHUA1_JSON = "lottie/read/sahua1/sahua1.json";
    public static String SAHUA1_IMAGES = "lottie/read/sahua1/images";
    public static String FIREWORKS_JSON = "lottie/read/fireworks/fireworks.json";
    public static final String HUIBEN_SWITCH_IP_JSON = "lottie/booklist/huibenqiehuanIP/huibenqiehuanIP.json";
    public static String FIREWORKS_IMAGES = "lottie/read/fireworks/images";
    public static final String HUIBEN_SWITCH_IP_IMAGES = "lottie/booklist/huibenqiehuanIP/images";

    /**
     * 报告页
     */
    public static String PIAOZHI_JSON = "lottie/report/firepaper/piaozhi.json";
    public static final String NEXT_LEVEL_JSON = "lottie/next_level/next_level.json";
    /**
     * Sits in the same lottie/report/firepaper folder as PIAOZHI_JSON, so it pairs with that JSON.
     */
    public static String FIREPAPER_IMAGES = "lottie/report/firepaper/images";
    public static final String NEXT_LEVEL_IMAGES = "lottie/next_level/images";
    public static String PAOTONG_JSON = "lottie/report/paotong/paotong.json";
    public static final String NEXT_LEVEL_AR_JSON = "lottie/next_level/next_level_ar.json";
    public static String PAOTONG_IMAGES = "lottie/report/paotong/images";
    /**
     * Same value as NEXT_LEVEL_IMAGES; both next-level JSON files sit beside this folder and read
     * their images from it.
     */
    public static final String NEXT_LEVEL_IMAGES_ALT = "lottie/next_level/images";
    /**
     * 手势滑动
     */
    public static String HAND_SLIDE_JSON = "lottie/hand_slide/hd.json";
    public static final String LIBRARY_HOME_JSON = "lottie/library/library_home.json";
    public static String HAND_SLIDE_IMAGES = "lottie/hand_slide/images";
    /**
     * 书架首页
     */
    public static final String LIBRARY_IMAGES = "lottie/library/images";
    public static final String LIBRARY_HOME_AR_JSON = "lottie/library/library_home_ar.json";
    /**
     * Same value as LIBRARY_IMAGES, the folder beside both library JSON files.
     */
    public static final String LIBRARY_IMAGES_ALT = "lottie/library/images";
    /**
     * 支付
     */
    public static final String PAY_VIP_JSON = "lottie/booklist/pay_vip/pay_vip.json";
    public static final String PAY_VIP_IMAGES = "lottie/booklist/pay_vip/images";
    public static final String HBGQRK_JSON = "lottie/booklist/hbgqrk/hbgqrk.json";
    public static final String HBGQRK_IMAGES = "lottie/booklist/hbgqrk/images/";
    public static final String VIPTC_JSON = "lottie/booklist/viptc/viptc.json";
    public static final String VIPTC_IMAGES = "lottie/booklist/viptc/images";
    /**
     * 结算动画
     */
    public static final String LITTLE5_JSON = "lottie/settlement/little5/little5.json";
    public static final String LITTLE5_IMAGES = "lottie/settlement/little5/images";
    public static final String YOU_WIN_JSON = "lottie/settlement/you_win/you_win.json";
    public static final String YOU_WIN_IMAGES = "lottie/settlement/you_win/images";
    public static final String WIN_SAHUA_JSON = "lottie/settlement/win_sahua/win_sahua.json";
    public static final String WIN_SAHUA_IMAGES = "lottie/settlement/win_sahua/images";
    /**
     * 游戏入口
     */
    public static final String GAME_ENTRY_JSON = "lottie/game_entry/game_entry.json";
    public static final String GAME_ENTRY_IMAGES = "lottie/game_entry/images/";

    /**
     * Joins the name to the Lottie directory; an empty or null name gives null, and the file need
     * not exist.
     */
    public static String getFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return null;

        return new File(StorageUtil.getLottieDir(), fileName).getAbsolutePath();
    }

    public static boolean fileExists(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return false;

        return new File(StorageUtil.getLottieDir(), fileName).exists();
    }

    /**
     * Returns the decoded bitmap for one asset, or null when the asset has no file name, the file
     * is missing, decoding fails or anything throws. Only the asset's file name is joined to
     * imageDir, so any folder recorded in the asset is not used.
     */
    private static Bitmap loadLottieImage(File imageDir, LottieImageAsset asset) {
        try {
            // 确保 asset 及其文件名存在
            if (asset == null || TextUtils.isEmpty(asset.getFileName())) {
                return null;
            }

            // 拼接完整的图片文件路径
            File imageFile = new File(imageDir, asset.getFileName());
            // 检查文件是否存在
            if (imageFile.exists()) {
                // 解码图片
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imageFile.getAbsolutePath());
                if (bitmap == null) {
                    RaccoonLog.verboseTagged(TAG, "Failed to decode image: " + imageFile.getAbsolutePath());
                }
                return bitmap;
            } else {
                RaccoonLog.verboseTagged(TAG, "Image file not found: " + imageFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            RaccoonLog.infoTagged(TAG, "Error loading image: " + asset.getFileName() + ", e=" + e);
            return null;
        }
        return null;
    }

    /**
     * 从lottie目录加载动画，图片目录为json所在目录下的images
     *
     * @param view       LottieAnimationView
     * @param jsonAssets json文件相对于lottie目录的路径
     */
    public static void loadAnimation(LottieAnimationView view, String jsonAssets) {
        if (TextUtils.isEmpty(jsonAssets)) {
            RaccoonLog.infoTagged(TAG, "JSON assets path is empty");
            return;
        }

        // Derives the image folder beside the JSON:
        // "lottie/quiz/quiz_right_tick/quiz_right_tick.json" gives
        // "lottie/quiz/quiz_right_tick/images". With no slash, or only a leading one as in
        // "/a.json", the index is not above 0, the folder stays null and no image delegate is
        // installed.
        int lastSlashIndex = jsonAssets.lastIndexOf('/');
        String imageAssetsFolder = null;
        if (lastSlashIndex > 0) {
            String baseUrl = jsonAssets.substring(0, lastSlashIndex);
            imageAssetsFolder = baseUrl + "/images";
        }

        loadAnimationWithImages(view, jsonAssets, imageAssetsFolder);
    }

    /**
     * A null view, an empty path or a missing JSON file returns before the view is touched, so it
     * keeps its previous animation; every failure, including an exception while opening the file,
     * is only logged.
     */
    public static void loadAnimationWithImages(LottieAnimationView view, String jsonAssets, String imageAssetsFolder) {
        if (view == null) {
            RaccoonLog.infoTagged(TAG, "LottieAnimationView is null");
            return;
        }

        if (TextUtils.isEmpty(jsonAssets)) {
            RaccoonLog.infoTagged(TAG, "JSON assets path is empty");
            return;
        }
        try {
            // a. 从指定的目录读取JSON动画
            File jsonFile = new File(StorageUtil.getLottieDir(), jsonAssets);
            if (!jsonFile.exists()) {
                RaccoonLog.infoTagged(TAG, "JSON file not found: " + jsonFile.getAbsolutePath());
                return;
            }
            RaccoonLog.warnTagged(TAG, "jsonFile=" + jsonFile.getAbsolutePath() + ", imageAssetsFolder=" + imageAssetsFolder);

            // The null cache key tells Lottie not to cache the parsed composition, so each call
            // parses the file again.
            view.setAnimation(new FileInputStream(jsonFile), null);

            // b. 设置图片加载器
            if (!TextUtils.isEmpty(imageAssetsFolder)) {
                setImageAssets(view, imageAssetsFolder);
            }

        } catch (Exception e) {
            e.printStackTrace();
            RaccoonLog.infoTagged(TAG, "Error loading Lottie animation from: " + jsonAssets + ", e=" + e.toString());
        }
    }

    private static void setImageAssets(LottieAnimationView view, String imageFolder) {
        // 确保 imageFolder 不以斜杠结尾，便于路径拼接
        String folderPath = imageFolder;
        // Drops one trailing slash, e.g. "download/images/" becomes "download/images".
        if (folderPath.endsWith("/")) {
            folderPath = folderPath.substring(0, folderPath.length() - 1);
        }

        File imageDir = new File(StorageUtil.getLottieDir(), folderPath);
        // A missing folder is only logged; the delegate is still installed, and each image then
        // comes back null through the not-found branch of loadLottieImage.
        if (!imageDir.exists() || !imageDir.isDirectory()) {
            RaccoonLog.verboseTagged(TAG, "Image directory not found: " + imageDir.getAbsolutePath());
        }
        // The delegate captures imageDir and decodes from disk each time Lottie asks for an asset.
        view.setImageAssetDelegate(asset -> loadLottieImage(imageDir, asset));
    }
}
