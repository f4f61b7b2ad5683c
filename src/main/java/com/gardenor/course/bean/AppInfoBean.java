/*
 * Holds the welcome reply: the update dialog's texts, image and style sit in public fields, while
 * the remaining values such as the APK link and version code sit behind getters and setters.
 */
package com.gardenor.course.bean;

/**
 * 启动接口 /WelService/welcome 的结果：升级配置、广告位和免费课
 */
public class AppInfoBean {

    /** 升级弹窗背景图 */
    public String updateImg;
    /** "1" 为新样式升级弹窗 */
    public String newStyle;
    public String cancelText;
    public String upgradeText;
    public String dialogTitle;
    /** "1" 时提示升级 */
    public String isUpAndr;

    /** 广告 */
    public String title;
    /**
     * Where the ad leads and its picture, with the picture's size.
     */
    public String contentUrl;
    public String imgUrl;
    public int imgWidth;
    public int imgHeight;

    public int europeCount;

    private String free_course;
    private String apkUrl;
    private String versionCode;
    private String isForcedUp;
    private String strUpDate;

    /**
     * Only the exact string "1" selects the new style; null, empty or any other value gives the
     * old one.
     */
    public boolean isNewUpdateStyle() {
        return "1".equals(newStyle);
    }

    public String getFree_course() {
        return free_course;
    }

    public void setFree_course(String free_course) {
        this.free_course = free_course;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getIsForcedUp() {
        return isForcedUp;
    }

    public void setIsForcedUp(String isForcedUp) {
        this.isForcedUp = isForcedUp;
    }

    public String getStrUpDate() {
        return strUpDate;
    }

    public void setStrUpDate(String strUpDate) {
        this.strUpDate = strUpDate;
    }
}
