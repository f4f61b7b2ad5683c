package com.gardenor.raccoon.common.camera;

/**
 * 相机工具类
 */
public final class CameraHelper {
}
