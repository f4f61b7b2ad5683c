/*
 * Saves splash ad fields into the "splash_ads_config" SharedPreferences, with one key set per
 * splash page formed by putting the page name in front of each field name. loadSplashAd rebuilds
 * an AdsInfo and returns it only when the link is non-empty, isValid passes, a local ad file of at
 * least 1024 bytes exists, and, for picture ads, the image decodes. clearSplashAd blanks the link
 * and sets the timeout to -1, so a later load stops at the link check and returns null.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.bean.AdsInfo;

import java.io.File;

/**
 * ad cache
 */
@NBSInstrumented
public class SplashAdCache {

    /**
     *  保存开屏广告信息
     */
    public static void saveSplashAd(AdsInfo advInfo, String splashPage, Context context){
        // An empty page would give unprefixed keys, so nothing is saved.
        if (TextUtils.isEmpty(splashPage)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("splash_ads_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Keys are the page name plus the field name; for page "home" this key is "homeadID".
        editor.putString(splashPage + "adID", advInfo.adID);
        editor.putString(splashPage + "link", advInfo.link);
        editor.putString(splashPage + "pic", advInfo.pic);
        editor.putString(splashPage + "newPicIpad", advInfo.newPicIpad);//平板的图片地址
        editor.putString(splashPage + "picLocalPath", advInfo.picLocalPath);
        editor.putString(splashPage + "thumbnail", advInfo.thumbnail);// 保存开屏广告的缩略图
        editor.putString(splashPage + "title", advInfo.title);// 保存开屏广告的标题
        editor.putString(splashPage + "content", advInfo.content);// 保存开屏广告的内容
        editor.putLong(splashPage + "timeout", advInfo.timeout);
        editor.putString(splashPage + "videoUrl", advInfo.videoUrl); //视频开屏广告-手机地址
        editor.putString(splashPage + "videoIpadUrl", advInfo.videoIpadUrl); //视频开屏广告-平板地址
        editor.putInt(splashPage + "duration", advInfo.duration); //播放时长
        editor.putInt(splashPage + "adType", advInfo.adType); //开屏广告类型
        // apply commits to memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 清除开屏广告信息
     */
    public static void clearSplashAd(String splashPage, Context context){
        // Only the link and timeout are reset; the other fields stay stored but are never used,
        // because a load with an empty link returns null.
        if (TextUtils.isEmpty(splashPage)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("splash_ads_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(splashPage + "link", "");
        editor.putLong(splashPage + "timeout", -1);
        editor.apply();
    }

    /**
     * 从SharedPreferences中加载开屏广告
     */
    public static AdsInfo loadSplashAd(String splashPage, Context context){
        // No empty-page check here; an empty page reads the unprefixed keys.
        SharedPreferences sp = context.getSharedPreferences("splash_ads_config", Context.MODE_PRIVATE);
        AdsInfo adsInfo = new AdsInfo();
        adsInfo.videoUrl = sp.getString(splashPage + "videoUrl", "");
        adsInfo.videoIpadUrl = sp.getString(splashPage + "videoIpadUrl", "");
        // Defaults for a page that was never saved: duration 3, adType 0, timeout 0, empty
        // strings.
        adsInfo.duration = sp.getInt(splashPage + "duration", 3);
        adsInfo.adType = sp.getInt(splashPage + "adType", 0);
        adsInfo.adID = sp.getString(splashPage + "adID", "");
        adsInfo.link = sp.getString(splashPage + "link", "");
        adsInfo.thumbnail = sp.getString(splashPage + "thumbnail", "");
        adsInfo.timeout = sp.getLong(splashPage + "timeout", 0);
        adsInfo.title = sp.getString(splashPage + "title", "");
        adsInfo.content = sp.getString(splashPage + "content", "");

        // 链接中无效, 则直接放弃之前的广告
        if (TextUtils.isEmpty(adsInfo.link) || !adsInfo.isValid()){
            return null;
        }

        // The picture URLs are read only after the link and validity checks pass.
        adsInfo.pic = sp.getString(splashPage + "pic", "");
        adsInfo.newPicIpad = sp.getString(splashPage + "newPicIpad", "");//平板的图片地址

        //判断本地有没对应的广告文件
        File adFile = adsInfo.getLocalAdFile(adsInfo.adType);
        // The too-small or missing file is deleted when present, so it is not offered again on the
        // next load.
        if (adFile == null || !adFile.exists() || adFile.length() < 1024) {//没有下载完成
            if (adFile != null) {
                adFile.delete();
            }
            return null;
        }

        // 1: 图片广告
        if (adsInfo.adType == 1) {
            adsInfo.picLocalPath = adFile.getAbsolutePath();
            // If decoding fails the method returns null, but the file is kept.
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(adFile.getAbsolutePath(), null);
            if (bitmap == null) {
                return null;
            }
            adsInfo.bitmap = bitmap;
            return adsInfo;
        }

        // 2: 视频广告
        if (adsInfo.adType == 2) {
            adsInfo.videoPath = adFile.getAbsolutePath();
            return adsInfo;
        }
        // Any other adType, including the default 0, returns null even when a file exists.
        return null;
    }
}
