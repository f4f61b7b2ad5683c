/*
 * Fieldless event; subscribers act on its type alone, with no payload.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 关闭绘本导读页
 */
public class BookGuidCloseEvent {
    public BookGuidCloseEvent() {
    }
}
