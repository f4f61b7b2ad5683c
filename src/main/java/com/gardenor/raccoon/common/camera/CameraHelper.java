package com.gardenor.raccoon.common.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * 相机工具类
 */
public final class CameraHelper {

    /**
     * Opens the first camera facing the given way (Camera.CameraInfo facing) and starts its preview
     * on holder; null when there is none or it cannot be opened.
     */
    public Camera openCamera(SurfaceHolder holder, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != facing) {
                continue;
            }
            Camera camera = null;
            try {
                camera = Camera.open(i);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                return camera;
            } catch (Exception e) {
                releaseCamera(camera);
                return null;
            }
        }
        return null;
    }

    public void releaseCamera(Camera camera) {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
    }
}
