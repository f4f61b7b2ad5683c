/*
 * Maps task kinds to the int codes passed to native initialization and start.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeTaskType 枚举表示不同类型的感知任务。
 * 每种任务类型对应不同的感知算法和配置参数。
 */
public enum EdgeTaskType {
    VIRTUAL_BACKGROUND(1),    // 虚拟背景（分割背景替换）

    IMAGE_SEGMENTATION(2),    // 图像分割

    OBJECT_DETECTION(3),      // 目标检测

    FACE_DETECTION(4),        // 人脸检测

    POSE_ESTIMATION(5),       // 姿态估计

    HAND_TRACKING(6),         // 手部跟踪

    /**
     * The codes jump from 6 to 100, so no constant has a value from 7 to 99.
     */
    CUSTOM_TASK(100);         // 自定义任务
    
    private final int value;
    
    EdgeTaskType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    public static EdgeTaskType fromValue(int value) {
        for (EdgeTaskType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // An unmatched value, for example 7, returns VIRTUAL_BACKGROUND, which is also the default
        // task in the configs.
        return VIRTUAL_BACKGROUND;
    }
}
