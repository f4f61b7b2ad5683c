/*
 * Plain data holder filled from the canary release reply, with no logic of its own.
 */
package com.gardenor.course.bean;

/**
 * 灰度发布信息 /CanaryRelease/getDownLoadUrl
 */
public class CanaryReleaseResp {
    /** 1 时弹出灰度升级窗 */
    public int isShow;
    public String downloadUrl;
    public String updateMsg;
    /** 发布时间，用户处理过同一版本后不再弹出 */
    public String updateTime;
}
