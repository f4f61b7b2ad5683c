/*
 * Event carrying an int that tells subscribers which account data changed.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 账户信息有更新（type 表示更新的内容）
 */
public class AccountUpdateEvent {
    public int type;

    public AccountUpdateEvent(int type) {
        this.type = type;
    }
}
