/*
 * Fieldless event; the businesscommon RefreshMyWorkEvent extends this class.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 刷新我的作品
 */
public class RefreshMyWorkEvent {
    public RefreshMyWorkEvent() {
    }
}
