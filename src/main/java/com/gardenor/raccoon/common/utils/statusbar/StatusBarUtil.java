package com.gardenor.raccoon.common.utils.statusbar;

/**
 * 同 StatusBarUtils2（applyImmersive）
 */
public class StatusBarUtil extends StatusBarUtils2 {
    private StatusBarUtil() {
    }
}
