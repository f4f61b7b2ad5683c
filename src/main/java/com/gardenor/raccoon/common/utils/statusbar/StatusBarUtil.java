/*
 * Another name for ImmersiveStatusBarUtils; its private constructor blocks instances.
 */
package com.gardenor.raccoon.common.utils.statusbar;

/**
 * 同 ImmersiveStatusBarUtils（applyImmersive）
 */
public class StatusBarUtil extends ImmersiveStatusBarUtils {
    private StatusBarUtil() {
    }
}
