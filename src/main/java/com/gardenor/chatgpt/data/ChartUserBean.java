/*
 * A plain holder pairing a user's id and name with camera and screen views and their flip flags.
 */
package com.gardenor.chatgpt.data;

import android.view.View;

public class ChartUserBean {
    public String mUserId;//用户id
    public String mUserName;//用户名
    public View mCameraSurface;//摄像头surface
    public View mScreenSurface;//屏幕surface
    public boolean mIsCameraFlip = false;//是否翻转
    public boolean mIsScreenFlip = false;//是否翻转
}
