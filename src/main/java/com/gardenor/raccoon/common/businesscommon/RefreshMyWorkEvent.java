/*
 * Fieldless marker event; it carries nothing beyond its own type and its superclass's.
 */
package com.gardenor.raccoon.common.businesscommon;

/**
 * 刷新我的作品：和 event.RefreshMyWorkEvent 是同一事件，订阅那个类的页面也会收到
 */
public class RefreshMyWorkEvent extends com.gardenor.raccoon.common.businesscommon.event.RefreshMyWorkEvent {
    public RefreshMyWorkEvent() {
    }
}
