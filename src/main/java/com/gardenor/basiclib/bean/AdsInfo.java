/*
 * Holds one cached splash ad, either an image or a video, together with its expiry time.
 * getLocalAdFile maps the ad's url to a file under FOLDER and uses the pad url when
 * GlobalParams.isLocked is set. isValid checks timeout against the server clock.
 */
package com.gardenor.basiclib.bean;

import android.graphics.Bitmap;

import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;

import java.io.File;

/**
 * *
 * 开屏广告缓存数据
 */
public class AdsInfo {
    /**
     * 开屏广告缓存目录
     */
    public static final String FOLDER = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "51talk" + File.separator + ".SplashAds";
    public String adID;
    //1--图片广告 2--视频广告
    public int adType;
    public String title;
    public String content;
    //竖版广告
    public String pic;
    public String newPic;
    public String thumbnail;
    // 平板竖版
    public String newPicIpad;

    /**
     * 横版广告视频
     */
    public String videoUrl;
    /**
     * 平板横版视频地址
     */
    public String videoIpadUrl;
    /**
     * 视频广告缓存地址
     */
    public String videoPath;
    public String link;
    //广告展示时长
    public int duration;
    public long timeout;
    public Bitmap bitmap;
    // 本地图片路径
    public String picLocalPath;

    /**
     * type 1 gives the image file and type 2 the video file, and any other type returns null. The
     * name follows the url chosen through GlobalParams.isLocked, while the extension is always
     * taken from pic or videoUrl.
     */
    public File getLocalAdFile(int type){
        File aPicFile = null;
        if (type == 1) {
            String targetUrl = DownloadHelper.buildTargetName(DownloadHelper.parseTargetUrl(GlobalParams.isLocked ? newPicIpad : pic));
            aPicFile = DownloadHelper.createTargetFile(FOLDER, targetUrl, DownloadHelper.getUrlExtension(pic), false);
        } else if (type == 2) {
                String targetUrl = DownloadHelper.buildTargetName(DownloadHelper.parseTargetUrl(GlobalParams.isLocked ? videoIpadUrl : videoUrl));
                aPicFile = DownloadHelper.createTargetFile(FOLDER, targetUrl, DownloadHelper.getUrlExtension(videoUrl), false);
        }
        return aPicFile;
    }

    /**
     * 是否未超时
     */
    public boolean isValid() {
        // The comparison is strict, so a timeout equal to the server time already counts as
        // expired; a timeout of 0 is expired for any positive clock value.
        return timeout > TimeZoneUtils.getServiceTimeMillis();
    }
}
