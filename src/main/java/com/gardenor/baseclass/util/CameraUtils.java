/*
 * Computes the clockwise angle to pass to Camera.setDisplayOrientation from a camera's sensor
 * orientation and the window's display rotation. getWindowRotation turns the display's Surface
 * rotation constant into 0, 90, 180 or 270 degrees. The other methods combine that with
 * CameraInfo.orientation, mirroring the result for front-facing cameras.
 */
package com.gardenor.baseclass.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.Surface;

import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;

/**
 * 获取 Android 摄像头拍摄的原始视频的方向
 */
public class CameraUtils {
    /**
     * 获取Camera的角度
     * @return   int
     */
    public static int getCameraDisplayOrientation(Activity activity) {
        // Any exception, for example from the camera service, makes the method log and return -1
        // instead of an angle.
        try {
            int rotation = getWindowRotation(activity);
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The front camera is looked up by its facing; if there is none, camera 0 is queried.
            int cameraId = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            // Re-reads info for the chosen id, because the loop leaves info holding the last
            // camera it queried.
            Camera.getCameraInfo(cameraId, info);
            int result = 0;
            if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                // Front cameras are mirrored, so the sum is negated modulo 360. Example: sensor
                // 270 with window 90 gives 0 and then 0; sensor 270 with window 0 gives 270 and
                // then 90. Back cameras use sensor minus window plus 360, so 90 - 90 + 360 gives
                // 0.
                result = (info.orientation + rotation) % 360;
                result = (360 - result) % 360;
            }else{
                result = (info.orientation  - rotation + 360) % 360;
            }
            String logStr = "VideoRotation getCameraDisplayOrientation >> info="+ JsonHelper.toJsonString(info)+"， result="+result+"， windowRotation="+rotation;
            AppLogger.logClass(logStr);
            AppLog.info(logStr);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logClass("VideoRotation getCameraDisplayOrientation >>  result=-1");
            return -1;
        }
    }


    /**
     * Applies the same formula to the given camera id and sets it on the open camera; unlike
     * getCameraDisplayOrientation, it does not catch exceptions.
     */
    public static void setDisplayOrientation(Activity activity, int cameraId,Camera camera){
        int result = 0;
        int rotation = getWindowRotation(activity);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
            result = (info.orientation + rotation) % 360;
            result = (360 - result) % 360;
            camera.setDisplayOrientation(result);
        }else{
            result = (info.orientation  - rotation + 360) % 360;
            camera.setDisplayOrientation(result);
        }
    }

    /**
     * Returns the Configuration portrait or landscape constant, or 0 for a null activity, which
     * equals ORIENTATION_UNDEFINED.
     */
    public static int getScreenOrientation(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Configuration mConfiguration = activity.getResources().getConfiguration(); //获取设置的配置信息
        return mConfiguration.orientation; //获取屏幕方向
    }

    /**
     * 获取窗口的旋转
     * 0,90,180,270
     */
    public static int getWindowRotation(Activity activity){
        // A null activity and any unlisted rotation value both yield 0.
        if (activity == null) return 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation(); // 竖屏：0
        int windowRation = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                windowRation = 0;
                break;
            case Surface.ROTATION_90:
                windowRation = 90;
                break;
            case Surface.ROTATION_180:
                windowRation = 180;
                break;
            case Surface.ROTATION_270:
                windowRation = 270;
                break;
            default:
        }
        return windowRation;
    }

    /**
     * Same computation and effect as setDisplayOrientation.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera){
        int result = 0;
        int rotation = getWindowRotation(activity);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
            result = (info.orientation + rotation) % 360;
            result = (360 - result) % 360;
            camera.setDisplayOrientation(result);
        }else{
            result = (info.orientation  - rotation + 360) % 360;
            camera.setDisplayOrientation(result);
        }
    }

    public void probeCameraInfo() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    }

}
