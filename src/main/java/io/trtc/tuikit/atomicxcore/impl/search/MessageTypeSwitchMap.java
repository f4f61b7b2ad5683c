/*
 * Builds a table from MessageType ordinal to a fixed case number, 1 for TEXT through 8 for CUSTOM,
 * so a switch over message types can branch on stable integers. Each entry is set in its own try
 * block. A constant absent at run time therefore leaves its slot at 0 instead of stopping class
 * setup.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import io.trtc.tuikit.atomicxcore.api.message.MessageType;

public abstract class MessageTypeSwitchMap {
    /**
     * Indexed by MessageType.ordinal(). For example, if IMAGE had ordinal 1, entry [1] would hold
     * 2. Any type not listed reads 0 and matches no case.
     */
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$message$MessageType;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] switchMap = new int[MessageType.values().length];
        try {
            switchMap[MessageType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageType.SOUND.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageType.FILE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageType.FACE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageType.SYSTEM.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageType.CUSTOM.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$message$MessageType = switchMap;
    }
}
