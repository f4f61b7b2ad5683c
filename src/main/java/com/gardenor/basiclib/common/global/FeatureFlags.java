/*
 * Two mutable static switches: one starts on, the other off.
 */
package com.gardenor.basiclib.common.global;

/**
 * @Description: 功能开关类
 */
public class FeatureFlags {

    public static boolean featureEnabled = true;
    public static boolean featureForced = false;
}
