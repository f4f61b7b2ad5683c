package com.gardenor.raccoon.common.utils.statusbar;

/**
 * 同 StatusBarUtils2（onWindowFocusChanged）
 */
public class StatusBarHelper extends StatusBarUtils2 {
    private StatusBarHelper() {
    }
}
