/*
 * Event whose int type tells subscribers which home content to refresh.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 首页需要刷新（type 表示刷新的内容）
 */
public class HomeUpdateEvent {
    public int type;

    public HomeUpdateEvent(int type) {
        this.type = type;
    }
}
