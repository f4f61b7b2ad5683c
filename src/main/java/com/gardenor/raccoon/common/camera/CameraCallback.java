package com.gardenor.raccoon.common.camera;

import android.hardware.camera2.CameraDevice;
import android.util.Size;

/**
 * 相机回调。
 */
public interface CameraCallback {

    /**
     * 相机打开回调。
     * @param camera 相机对象。
     * @param currentCameraId 当前相机id。
     * @param previewSize 实际预览尺寸。
     * @param displayOrientation 相机输出的orientation需要顺时针旋转多少角度才能显示。
     * @param flipHorizontal 是否水平翻转。
     */
    void onCameraOpened(CameraDevice camera, String currentCameraId, Size previewSize, int displayOrientation, boolean flipHorizontal);

    /**
     * 相机出错时回调。
     * @param exception 错误。
     */
    void onCameraError(Exception exception);

    /**
     * 相机关闭时回调。
     */
    void onCameraClosed();

    /**
     * 帧数据可用时回调。
     * @param yData Y通道的数据。
     * @param uData U通道的数据。
     * @param vData V通道的数据。
     * @param previewSize 实际的预览尺寸。
     * @param uvRowStride UV通道的行跨度。
     * @param uvPixelStride UV通道的像素跨度。
     * @param displayOrientation 相机输出的orientation需要顺时针旋转多少角度才能显示。
     */
    void onFrameAvailable(byte[] yData, byte[] uData, byte[] vData, Size previewSize, int uvRowStride, int uvPixelStride, int displayOrientation);
}
