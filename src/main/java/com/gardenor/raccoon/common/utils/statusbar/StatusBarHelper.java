/*
 * Inherits every static method of ImmersiveStatusBarUtils and adds none.
 */
package com.gardenor.raccoon.common.utils.statusbar;

/**
 * 同 ImmersiveStatusBarUtils（onWindowFocusChanged）
 */
public class StatusBarHelper extends ImmersiveStatusBarUtils {
    private StatusBarHelper() {
    }
}
