/*
 * Fieldless event; receiving it is the whole signal, with nothing carried.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 绘本解锁后刷新
 */
public class BookUnlockEvent {
    public BookUnlockEvent() {
    }
}
