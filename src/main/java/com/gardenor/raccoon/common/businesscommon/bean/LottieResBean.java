package com.gardenor.raccoon.common.businesscommon.bean;

/**
 * Paths of one unpacked Lottie animation folder: its json file and its images folder; when the
 * folder holds only one sub-folder, nextDirName names it instead.
 */
public class LottieResBean {
    public String lottieJsonPath;
    public String lottieImagePah;
    public String nextDirName;
}
